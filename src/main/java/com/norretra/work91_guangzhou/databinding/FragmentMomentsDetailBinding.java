/*
 * Binds the moment detail screen's views to a moment, a list callback and a detail flag, and hosts
 * an included item_moments_list binding that receives all three. Setters store a value, set a
 * dirty bit and request a rebind; changes to the bean's laud or comment properties also set bits
 * through onFieldChange. executeBindings takes and clears the bits, forwards only the changed
 * variables to the included binding, and shows or hides the laud and comment sections. It decides
 * this with Utils.isCommentEmpty on the bean's laud and comment strings.
 */
package com.norretra.work91_guangzhou.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback;
import com.norretra.work91_guangzhou.moments.utils.Utils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMomentsDetailBinding extends ViewDataBinding {
    /**
     * Records that the view in slot 3 hosts the included item_moments_list layout, whose binding
     * is kept in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the bindings array, so mapBindings can find views
     * that bind no data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout commentContent;
    public final MaterialHeader header;
    @Nullable
    public final ItemMomentsListBinding itemMomentsList;
    @Nullable
    public final View layerError;
    @Nullable
    public final View layerPostNotExist;
    @Nullable
    public final View layoutBottomBar;
    @Nullable
    public final View layoutTitleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    @Nullable
    private MomentsListCallback mCallback;
    /**
     * Bit 1 is a change in the included binding, 2 a new bean, 4 the callback, 8 isDetail, 16 the
     * bean's laud, 32 the bean's comment and 64 a full rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private MomentBean.RowsBean mBean;
    @Nullable
    private Boolean mIsDetail;
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayer;
    public final ScrollView scrollView;
    public final FrameLayout zanContent;

    /**
     * The 2 passed to super is the number of observed local fields: 0 is the included binding and
     * 1 is the bean.
     */
    public FragmentMomentsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Fills 15 slots; the indices used below come from sIncludes, sViewsWithIds and the
        // positions of bound views in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.commentContent = (FrameLayout)bindings[14];
        this.header = (MaterialHeader)bindings[12];
        this.itemMomentsList = (ItemMomentsListBinding)bindings[10];
        // Registers the included binding so that its rebinds and changes are tied to this one.
        this.setContainedBinding(this.itemMomentsList);
        this.layerError = (View)bindings[9];
        this.layerPostNotExist = (View)bindings[8];
        this.layoutBottomBar = (View)bindings[7];
        this.layoutTitleBar = (View)bindings[6];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the binding tag on each bound view once it has been found, so it is not read as
        // layout metadata later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout)bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[11];
        this.rootLayer = (LinearLayout)bindings[2];
        this.rootLayer.setTag(null);
        this.scrollView = (ScrollView)bindings[13];
        this.zanContent = (FrameLayout)bindings[4];
        this.zanContent.setTag(null);
        this.setRootTag(root);
        // Schedules the first binding pass, in which every section is filled in.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is in every mask used by executeBindings, so each block runs on the next
            // pass.
            this.mDirtyFlags = 64;
        }

        // The included binding is invalidated too, or it would keep values from before the full
        // rebind.
        this.itemMomentsList.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits, or when the included binding still
     * has pending bindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.itemMomentsList.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false for a variable id that this layout does not declare; a value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.callback == variableId) {
            this.setCallback((MomentsListCallback)variable);
        } else if (BR.isDetail == variableId) {
            this.setIsDetail((Boolean)variable);
        } else {
            if (BR.bean != variableId) {
                return false;
            }

            this.setBean((MomentBean.RowsBean)variable);
        }

        return true;
    }

    public void setCallback(@Nullable MomentsListCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Only bit 4 is set, so the next pass just passes the callback on to the included
            // binding (mask 68).
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Nullable
    public MomentsListCallback getCallback() {
        return this.mCallback;
    }

    public void setIsDetail(@Nullable Boolean IsDetail) {
        this.mIsDetail = IsDetail;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(BR.isDetail);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsDetail() {
        return this.mIsDetail;
    }

    public void setBean(@Nullable MomentBean.RowsBean Bean) {
        // Observes the bean as local field 1, so its property changes arrive at onFieldChange case
        // 1; passing a new bean replaces the earlier registration.
        this.updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public MomentBean.RowsBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemMomentsList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change to the handler for the local field it came from; false means the change needs
     * no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItemMomentsList((ItemMomentsListBinding)object, fieldId);
            case 1:
                return this.onChangeBean((MomentBean.RowsBean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemMomentsList(ItemMomentsListBinding ItemMomentsList, int fieldId) {
        // Only a change of every property (BR._all) in the included binding is marked;
        // single-property changes are ignored.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeBean(MomentBean.RowsBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == BR.laud) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        } else if (fieldId == BR.comment) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter that runs during this pass
            // marks the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MomentsListCallback Callback = this.mCallback;
        Boolean IsDetail = this.mIsDetail;
        MomentBean.RowsBean Bean = this.mBean;
        int beanCommentGONE = 0;
        int beanLaudGONE = 0;
        // 114 is 64+32+16+2. For example, a comment change alone (32) passes mask 98 but not mask
        // 82, so only the comment visibility is recomputed.
        if ((dirtyFlags & 114) != 0) {
            boolean beanCommentIsEmptyViewGONE = false;
            if ((dirtyFlags & 98) != 0) {
                beanCommentIsEmptyViewGONE = false;
                String beanComment;
                if (Bean != null) {
                    beanComment = Bean.getComment();
                } else {
                    beanComment = null;
                }

                // With no bean, null is passed on as the comment.
                beanCommentIsEmptyViewGONE = Utils.isCommentEmpty(beanComment);
                if ((dirtyFlags & 98) != 0) {
                    if (beanCommentIsEmptyViewGONE) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }

                // An empty comment hides the comment section and any other comment shows it.
                if (beanCommentIsEmptyViewGONE) {
                    beanCommentGONE = View.GONE;
                } else {
                    beanCommentGONE = View.VISIBLE;
                }
            }

            boolean beanLaudIsEmptyViewGONE = false;
            if ((dirtyFlags & 82) != 0) {
                beanLaudIsEmptyViewGONE = false;
                String beanLaud;
                if (Bean != null) {
                    beanLaud = Bean.getLaud();
                } else {
                    beanLaud = null;
                }

                beanLaudIsEmptyViewGONE = Utils.isCommentEmpty(beanLaud);
                if ((dirtyFlags & 82) != 0) {
                    if (beanLaudIsEmptyViewGONE) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                if (beanLaudIsEmptyViewGONE) {
                    beanLaudGONE = View.GONE;
                } else {
                    beanLaudGONE = View.VISIBLE;
                }
            }
        }

        // Mask 66 is a full rebind or a new bean; a laud or comment change alone does not pass the
        // bean to the included binding again.
        if ((dirtyFlags & 66) != 0) {
            this.itemMomentsList.setBean(Bean);
        }

        if ((dirtyFlags & 68) != 0) {
            this.itemMomentsList.setCallback(Callback);
        }

        if ((dirtyFlags & 72) != 0) {
            this.itemMomentsList.setIsDetail(IsDetail);
        }

        // Only mboundView5 and zanContent change visibility; the included list item draws the rest
        // of the moment.
        if ((dirtyFlags & 98) != 0) {
            this.mboundView5.setVisibility(beanCommentGONE);
        }

        if ((dirtyFlags & 82) != 0) {
            this.zanContent.setVisibility(beanLaudGONE);
        }

        // Runs the included binding's pending work inside this pass, after its variables have been
        // set above.
        executeBindingsOn(this.itemMomentsList);
    }

    /**
     * Inflates through DataBindingUtil with the default component, optionally adding the root to
     * the parent.
     */
    @NonNull
    public static FragmentMomentsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMomentsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMomentsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_moments_detail, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentMomentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then checks the root tag in bind.
     */
    @NonNull
    public static FragmentMomentsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_moments_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMomentsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMomentsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, otherwise the view is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_moments_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMomentsDetailBinding(bindingComponent, view);
        }
    }

    static {
        // Slot count 15 must match the one passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, new String[]{"item_moments_list"}, new int[]{10}, new int[]{R.layout.item_moments_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 6);
        sViewsWithIds.put(R.id.layout_bottom_bar, 7);
        sViewsWithIds.put(R.id.layer_post_not_exist, 8);
        sViewsWithIds.put(R.id.layer_error, 9);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.comment_content, 14);
    }
}
