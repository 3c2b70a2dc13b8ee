package android.databinding;

import android.view.View;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.databinding.ActivityZzxDetailBinding;
import com.norretra.work91_guangzhou.databinding.FragmentMomentsDetailBinding;
import com.norretra.work91_guangzhou.databinding.FragmentZanListBinding;
import com.norretra.work91_guangzhou.databinding.ItemBrokeListChildBinding;
import com.norretra.work91_guangzhou.databinding.ItemBrokeListParentBinding;
import com.norretra.work91_guangzhou.databinding.ItemCommentBinding;
import com.norretra.work91_guangzhou.databinding.ItemCommentConsultantBinding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidyCountdownBinding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidySimpleSytle1Binding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidySimpleSytle2Binding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidySimpleSytle3Binding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidyTimelineBinding;
import com.norretra.work91_guangzhou.databinding.ItemMomentsListBinding;
import com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount1Binding;
import com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmount3Binding;
import com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmountNinegridBinding;
import com.norretra.work91_guangzhou.databinding.ItemRecommendRegisterBinding;
import com.norretra.work91_guangzhou.databinding.ItemZanHeadBinding;
import com.norretra.work91_guangzhou.databinding.ItemZzxBinding;

/**
 * Maps layout resource ids, view tags and variable ids to each other for the binding classes
 * imported above. Each layout appears once in getDataBinder and once in getLayoutId, and its tag
 * string must be spelled the same in both places.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single-root view inflated from layoutId. An unlisted layoutId falls
   * through and returns null, so other mappers can be asked. A listed layoutId always either
   * returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  R.layout.activity_zzx_detail: {
        final Object tag = view.getTag();
        // A listed layout reaching here without a tag is an error, not a fall-through, so the view
        // is rejected outright.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag is an Object, so a non-String tag fails this equals and lands on the
        // IllegalArgumentException below, with the tag's toString in the message.
        if(tag.equals("layout/activity_zzx_detail_0")) {
          return new ActivityZzxDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_zzx_detail is invalid. Received: " + tag);
      }
      case  R.layout.fragment_moments_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_moments_detail_0")) {
          return new FragmentMomentsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_detail is invalid. Received: " + tag);
      }
      case  R.layout.fragment_zan_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_zan_list_0")) {
          return new FragmentZanListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zan_list is invalid. Received: " + tag);
      }
      case  R.layout.item_broke_list_child: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_broke_list_child_0")) {
          return new ItemBrokeListChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_broke_list_child is invalid. Received: " + tag);
      }
      case  R.layout.item_broke_list_parent: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_broke_list_parent_0")) {
          return new ItemBrokeListParentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_broke_list_parent is invalid. Received: " + tag);
      }
      case  R.layout.item_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_comment_0")) {
          return new ItemCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  R.layout.item_comment_consultant: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_comment_consultant_0")) {
          return new ItemCommentConsultantBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_consultant is invalid. Received: " + tag);
      }
      case  R.layout.item_entrysubsidy_countdown: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_entrysubsidy_countdown_0")) {
          return new ItemEntrysubsidyCountdownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_entrysubsidy_countdown is invalid. Received: " + tag);
      }
      case  R.layout.item_entrysubsidy_simple_sytle1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_entrysubsidy_simple_sytle1_0")) {
          return new ItemEntrysubsidySimpleSytle1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_entrysubsidy_simple_sytle1 is invalid. Received: " + tag);
      }
      case  R.layout.item_entrysubsidy_simple_sytle2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_entrysubsidy_simple_sytle2_0")) {
          return new ItemEntrysubsidySimpleSytle2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_entrysubsidy_simple_sytle2 is invalid. Received: " + tag);
      }
      case  R.layout.item_entrysubsidy_simple_sytle3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_entrysubsidy_simple_sytle3_0")) {
          return new ItemEntrysubsidySimpleSytle3Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_entrysubsidy_simple_sytle3 is invalid. Received: " + tag);
      }
      case  R.layout.item_entrysubsidy_timeline: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_entrysubsidy_timeline_0")) {
          return new ItemEntrysubsidyTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_entrysubsidy_timeline is invalid. Received: " + tag);
      }
      case  R.layout.item_moments_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_moments_list_0")) {
          return new ItemMomentsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_moments_list is invalid. Received: " + tag);
      }
      case  R.layout.item_moments_pic_layer_amount1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_moments_pic_layer_amount1_0")) {
          return new ItemMomentsPicLayerAmount1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_moments_pic_layer_amount1 is invalid. Received: " + tag);
      }
      case  R.layout.item_moments_pic_layer_amount3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_moments_pic_layer_amount3_0")) {
          return new ItemMomentsPicLayerAmount3Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_moments_pic_layer_amount3 is invalid. Received: " + tag);
      }
      case  R.layout.item_moments_pic_layer_amount_ninegrid: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_moments_pic_layer_amount_ninegrid_0")) {
          return new ItemMomentsPicLayerAmountNinegridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_moments_pic_layer_amount_ninegrid is invalid. Received: " + tag);
      }
      case  R.layout.item_recommend_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_recommend_register_0")) {
          return new ItemRecommendRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_register is invalid. Received: " + tag);
      }
      case  R.layout.item_zan_head: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_zan_head_0")) {
          return new ItemZanHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_zan_head is invalid. Received: " + tag);
      }
      case  R.layout.item_zzx: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_zzx_0")) {
          return new ItemZzxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_zzx is invalid. Received: " + tag);
      }
    }
    // Null, not an exception, signals "not mine" for layouts this mapper does not know.
    return null;
  }

  /**
   * Returns the variable name stored at position localId. For example, 2 gives "bean" and 0 gives
   * "_all". Ids below 0 or at or above the array length, such as 12, give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Bounds are checked here so an out-of-range id yields null instead of
    // ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout id. It returns 0 for a null tag and for
   * any tag not listed, so 0 means "unknown" to callers.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A String switch matches by content, so case order is irrelevant. Each case must match the
    // corresponding tag in getDataBinder character for character, or a view would map to a layout
    // that then rejects it.
    switch(tag) {
      case "layout/item_moments_list_0":
        return R.layout.item_moments_list;
      case "layout/item_entrysubsidy_simple_sytle3_0":
        return R.layout.item_entrysubsidy_simple_sytle3;
      case "layout/item_moments_pic_layer_amount1_0":
        return R.layout.item_moments_pic_layer_amount1;
      case "layout/item_comment_consultant_0":
        return R.layout.item_comment_consultant;
      case "layout/item_recommend_register_0":
        return R.layout.item_recommend_register;
      case "layout/item_entrysubsidy_simple_sytle1_0":
        return R.layout.item_entrysubsidy_simple_sytle1;
      case "layout/item_zan_head_0":
        return R.layout.item_zan_head;
      case "layout/item_broke_list_parent_0":
        return R.layout.item_broke_list_parent;
      case "layout/item_entrysubsidy_countdown_0":
        return R.layout.item_entrysubsidy_countdown;
      case "layout/item_broke_list_child_0":
        return R.layout.item_broke_list_child;
      case "layout/item_entrysubsidy_simple_sytle2_0":
        return R.layout.item_entrysubsidy_simple_sytle2;
      case "layout/item_zzx_0":
        return R.layout.item_zzx;
      case "layout/item_moments_pic_layer_amount_ninegrid_0":
        return R.layout.item_moments_pic_layer_amount_ninegrid;
      case "layout/item_comment_0":
        return R.layout.item_comment;
      case "layout/fragment_zan_list_0":
        return R.layout.fragment_zan_list;
      case "layout/activity_zzx_detail_0":
        return R.layout.activity_zzx_detail;
      case "layout/item_entrysubsidy_timeline_0":
        return R.layout.item_entrysubsidy_timeline;
      case "layout/item_moments_pic_layer_amount3_0":
        return R.layout.item_moments_pic_layer_amount3;
      case "layout/fragment_moments_detail_0":
        return R.layout.fragment_moments_detail;
      default:
        break;
    }
    return 0;
  }

  /**
   * Multi-root views are never handled by this mapper. Every call returns null whatever the
   * layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Holder for the name table, kept as a nested class so the array is created only on first use by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A name's array position is the id convertBrIdToString resolves it from. Inserting or
     * removing an entry shifts the names returned for every later id. The entries are sorted, with
     * "_all" at position 0.
     */
    static String[] sKeys = new String[] {
      "_all",
      "adapter_position",
      "bean",
      "callback",
      "comment",
      "forward",
      "isDetail",
      "isLaud",
      "laud",
      "listener",
      "map",
      "state"    };
  }
}
