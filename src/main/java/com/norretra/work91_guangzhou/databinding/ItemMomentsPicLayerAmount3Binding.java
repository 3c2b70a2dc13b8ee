/*
 * Binds a moment row with up to three pictures. The setters for callback, isDetail and bean mark
 * bits in mDirtyFlags and request a rebind, and executeBindings turns those bits into only the
 * reads and view updates they need. Thumbnails for img1, img2 and img3 come from the bean's
 * allResList at indices 0, 1 and 2, and are not read at all while isDetail is true. The visibility
 * of img2, the frame and the count text follows list size checks, and the text comes from the
 * pic_count string. The bean is observed at local field 0, and taps on the three images come back
 * through one method keyed by source ids 1 to 3.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback;
import com.norretra.work91_guangzhou.moments.utils.Utils;
import com.norretra.work91_guangzhou.moments.view.SquareImageView;

import java.util.List;

@SuppressWarnings("unchecked")
public class ItemMomentsPicLayerAmount3Binding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SquareImageView img1;
    @NonNull
    public final SquareImageView img2;
    @NonNull
    public final SquareImageView img3;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mImg3ClickListener;
    @Nullable
    private final View.OnClickListener mImg2ClickListener;
    @Nullable
    private final View.OnClickListener mImg1ClickListener;
    @Nullable
    private MomentsListCallback mCallback;
    @Nullable
    private Boolean mIsDetail;
    @Nullable
    private MomentBean.RowsBean mBean;
    /**
     * Bit 0x1 is bean, 0x2 callback, 0x4 isDetail and 0x8 a full rebind; higher bits are branch
     * markers added only to the local copy in executeBindings. So 0xd means bean, isDetail or all,
     * and 0x9 means bean or all.
     */
    private long mDirtyFlags = -1L;

    public ItemMomentsPicLayerAmount3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six tagged views come back by binding number; img3 is at index 4, after the frame at 3,
        // so image numbers and indices differ.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.img1 = (SquareImageView) bindings[1];
        this.img1.setTag(null);
        this.img2 = (SquareImageView) bindings[2];
        this.img2.setTag(null);
        this.img3 = (SquareImageView) bindings[4];
        this.img3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mImg3ClickListener = new OnClickListener(this, 3);
        mImg2ClickListener = new OnClickListener(this, 2);
        mImg1ClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 matches every group test below (0xd, 0x9 and 0x8), so this one pass sets all
                // views and attaches the three listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false; a known id given an object of the wrong type fails
        // its cast.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((MomentsListCallback) variable);
        }
        else if (BR.isDetail == variableId) {
            setIsDetail((Boolean) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MomentBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable MomentsListCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Nullable
    public MomentsListCallback getCallback() {
        return mCallback;
    }
    /**
     * Setting isDetail alone marks 0x4, which reaches the image URLs through the 0xd tests but
     * skips the 0x9 size, visibility and count updates.
     */
    public void setIsDetail(@Nullable Boolean IsDetail) {
        this.mIsDetail = IsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDetail);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsDetail() {
        return mIsDetail;
    }
    public void setBean(@Nullable MomentBean.RowsBean Bean) {
        // Moves observation of local field 0 to the new bean before storing it, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public MomentBean.RowsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((MomentBean.RowsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(MomentBean.RowsBean Bean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty; single-property notifications
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        int img2Visibility = 0;
        boolean isListSizeGreat1Bean = false;
        boolean beanResourcesListSizeGreat3 = false;
        boolean beanResourcesListSizeGreat2 = false;
        List<MomentBean.PhotoBean> beanAllResList = null;
        boolean isListEmptyOrOneBean = false;
        String mboundView5AndroidStringPicCountBeanResourcesCount = null;
        String beanResourcesCount = null;
        List<String> beanResourcesList = null;
        String beanThumbnail0 = null;
        String beanThumbnail1 = null;
        String beanThumbnail2 = null;
        String img1Thumbnail = null;
        String img2Thumbnail = null;
        String img3Thumbnail = null;
        String img1Url = null;
        String img2Url = null;
        String img3Url = null;
        boolean safeUnboxIsDetail = false;
        MomentBean.RowsBean bean = mBean;
        Boolean isDetail = mIsDetail;

        // safeUnbox turns a null mIsDetail into false, so an unset flag behaves as the non-detail
        // case and thumbnails are loaded.
        if ((dirtyFlags & 0xdL) != 0) {
                // read ViewDataBinding.safeUnbox(isDetail)
                safeUnboxIsDetail = ViewDataBinding.safeUnbox(isDetail);
            if((dirtyFlags & 0xdL) != 0) {
                // Only the non-detail branch adds 0x40, 0x1000 and 0x40000, and the 0x41040 test
                // below needs one of them before any thumbnail work starts.
                if(safeUnboxIsDetail) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Size checks, count text and their visibility values depend only on bean, so a change to
        // isDetail alone skips this block and leaves those views as they were.
        if ((dirtyFlags & 0x9L) != 0) {
                if (bean != null) {
                    // read bean.allResList
                    beanAllResList = bean.getAllResList();
                    // read bean.resourcesCount
                    beanResourcesCount = bean.getResourcesCount();
                    // read bean.resourcesList
                    beanResourcesList = bean.getResourcesList();
                }

                // read Utils.isListSizeGreat1(bean.getAllResList())
                isListSizeGreat1Bean = Utils.isListSizeGreat1(beanAllResList);
                // read @string/pic_count
                mboundView5AndroidStringPicCountBeanResourcesCount = mboundView5.getResources().getString(R.string.pic_count, beanResourcesCount);
                // read Utils.isListSizeGreat3(bean.getResourcesList())
                beanResourcesListSizeGreat3 = Utils.isListSizeGreat3(beanResourcesList);
                // read Utils.isListSizeGreat2(bean.getResourcesList())
                beanResourcesListSizeGreat2 = Utils.isListSizeGreat2(beanResourcesList);
            if((dirtyFlags & 0x9L) != 0) {
                if(isListSizeGreat1Bean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(beanResourcesListSizeGreat3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(beanResourcesListSizeGreat2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // evaluate expression
            img2Visibility = ((isListSizeGreat1Bean) ? (View.VISIBLE) : (View.INVISIBLE));
            // evaluate expression
            mboundView5Visibility = ((beanResourcesListSizeGreat3) ? (View.VISIBLE) : (View.INVISIBLE));
            // evaluate expression
            mboundView3Visibility = ((beanResourcesListSizeGreat2) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Reads allResList again because this block can run without the 0x9 block, for example
        // when only isDetail changed to false; a null bean leaves the list null.
        if ((dirtyFlags & 0x41040L) != 0) {
                if (bean != null) {
                    // read bean.allResList
                    beanAllResList = bean.getAllResList();
                }

                // read Utils.isListEmptyOrOne(bean.getAllResList())
                isListEmptyOrOneBean = Utils.isListEmptyOrOne(beanAllResList);
            // Each per-image branch turns isListEmptyOrOne into one bit that gates a thumbnail
            // read: 0x100 for index 1 (img2), 0x400 for index 2 (img3) and 0x100000 for index 0
            // (img1).
            if((dirtyFlags & 0x1000L) != 0) {
                if(isListEmptyOrOneBean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(isListEmptyOrOneBean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(isListEmptyOrOneBean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Example: setBean with isDetail false gives flags 0x1, and the 0xd test adds 0x40, 0x1000
        // and 0x40000. If isListEmptyOrOne returns false, 0x400, 0x100000 and 0x100 follow, so all
        // three thumbnails are read here. If it returns true, none are read and all three URLs are
        // empty.
        if ((dirtyFlags & 0x400L) != 0) {
                // read Utils.getThumbnail(bean.getAllResList(), 2)
                beanThumbnail2 = Utils.getThumbnail(beanAllResList, 2);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                // read Utils.getThumbnail(bean.getAllResList(), 0)
                beanThumbnail0 = Utils.getThumbnail(beanAllResList, 0);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read Utils.getThumbnail(bean.getAllResList(), 1)
                beanThumbnail1 = Utils.getThumbnail(beanAllResList, 1);
        }
        // an empty list or one with a single item shows no thumbnails here
        if ((dirtyFlags & 0x1000L) != 0) {
            img2Thumbnail = ((isListEmptyOrOneBean) ? ("") : (beanThumbnail1));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            img3Thumbnail = ((isListEmptyOrOneBean) ? ("") : (beanThumbnail2));
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            img1Thumbnail = ((isListEmptyOrOneBean) ? ("") : (beanThumbnail0));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the detail view leaves all three thumbnails empty
            img3Url = ((safeUnboxIsDetail) ? ("") : (img3Thumbnail));
            img2Url = ((safeUnboxIsDetail) ? ("") : (img2Thumbnail));
            img1Url = ((safeUnboxIsDetail) ? ("") : (img1Thumbnail));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // All three images get a URL, possibly empty, on any bean, isDetail or full change; a
            // change to the callback alone leaves them alone.
            GlideUtil.showImg(this.img1, img1Url);
            GlideUtil.showImg(this.img2, img2Url);
            GlideUtil.showImg(this.img3, img3Url);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the full rebind from the constructor, not on each bean change.
            this.img1.setOnClickListener(mImg1ClickListener);
            this.img2.setOnClickListener(mImg2ClickListener);
            this.img3.setOnClickListener(mImg3ClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // img2's visibility comes from allResList, while the frame's and the count text's come
            // from resourcesList.
            this.img2.setVisibility(img2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            // The text is set even while the view is INVISIBLE, so it is already current when the
            // view becomes visible.
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringPicCountBeanResourcesCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId picks the image: 1 reports position 0, 2 reports 1 and 3 reports 2. Each case
        // reads bean and callback at tap time and does nothing if either is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MomentBean.RowsBean bean = mBean;
                MomentsListCallback callback = mCallback;
                if (callback != null && bean != null) {
                    callback.clickImages(callbackArg_0, 0, bean.getAllResList(), bean);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MomentBean.RowsBean bean = mBean;
                MomentsListCallback callback = mCallback;
                if (callback != null && bean != null) {
                    callback.clickImages(callbackArg_0, 1, bean.getAllResList(), bean);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MomentBean.RowsBean bean = mBean;
                MomentsListCallback callback = mCallback;
                if (callback != null && bean != null) {
                    callback.clickImages(callbackArg_0, 2, bean.getAllResList(), bean);
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static ItemMomentsPicLayerAmount3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsPicLayerAmount3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMomentsPicLayerAmount3Binding>inflate(inflater, R.layout.item_moments_pic_layer_amount3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMomentsPicLayerAmount3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsPicLayerAmount3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_moments_pic_layer_amount3, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMomentsPicLayerAmount3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentsPicLayerAmount3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout tag exactly; any other view, or one with no
        // tag, throws instead of being bound.
        if (!"layout/item_moments_pic_layer_amount3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentsPicLayerAmount3Binding(bindingComponent, view);
    }
}
