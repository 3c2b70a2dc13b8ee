/*
 * Binds one moment row to a nine-grid image layout by pushing the row's combined resource list and
 * the adapter position into its single NineGridlayout view. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only what they cover. The row bean is also observed, so a whole-object notification from it
 * marks the bean dirty again. The static inflate and bind methods create instances, and the root
 * view must carry this layout's tag.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback;
import com.norretra.work91_guangzhou.moments.ninegrid.NineGridlayout;

import java.util.List;

public class ItemMomentsPicLayerAmountNinegridBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NineGridlayout ngridLayout;
    @Nullable
    private int mAdapterPosition;
    @Nullable
    private MomentBean.RowsBean mBean;
    @Nullable
    private MomentsListCallback mCallback;
    /**
     * Bit 1 marks the bean, bit 4 the adapter position and bit 8 a full invalidation. Starting at
     * -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ItemMomentsPicLayerAmountNinegridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, which setBean fills as slot 0
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Puts the layout's one tagged view in bindings[0]. Its tag is cleared afterwards, once
        // the lookup has used it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.ngridLayout = (NineGridlayout) bindings[0];
        this.ngridLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. Bit 8 alone is enough because
            // both masks in executeBindings include it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for ids this layout does not declare. Unboxing the position throws if the
     * value is null or not an Integer.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.adapter_position:
                setAdapterPosition(((Integer) variable).intValue());
                break;
            case BR.bean:
                setBean((MomentBean.RowsBean) variable);
                break;
            case BR.callback:
                setCallback((MomentsListCallback) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setCallback(@Nullable MomentsListCallback Callback) {
        this.mCallback = Callback;
    }

    @Nullable
    public MomentsListCallback getCallback() {
        return this.mCallback;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.mAdapterPosition = adapterPosition;
        synchronized (this) {
            // Only the position bit is set, so the next pass updates the grid's position but not
            // its images.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.adapter_position);
        requestRebind();
    }

    public int getAdapterPosition() {
        return this.mAdapterPosition;
    }

    public void setBean(@Nullable MomentBean.RowsBean Bean) {
        // Moves observation slot 0 from the previous bean to this one, so only the current bean's
        // notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bean);
        requestRebind();
    }

    @Nullable
    public MomentBean.RowsBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((MomentBean.RowsBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(MomentBean.RowsBean Bean, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the bean dirty and returns true to ask for a
            // rebind. Single-property changes are ignored here.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        List<MomentBean.PhotoBean> allResList = null;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int adapterPosition = this.mAdapterPosition;
        MomentBean.RowsBean bean = this.mBean;
        // Mask 9 is the bean bit plus bit 8. A null bean leaves allResList null, and that null is
        // still handed to the grid.
        if ((dirtyFlags & 9) != 0) {
            if (bean != null) {
                allResList = bean.getAllResList();
            }
        }
        // Mask 12 is the position bit plus bit 8. After setBean alone the flags are 1, so 1 & 12
        // is 0 and the position is not pushed again.
        if ((dirtyFlags & 12) != 0) {
            this.ngridLayout.setAdapterPosition(adapterPosition);
        }
        if ((dirtyFlags & 9) != 0) {
            this.ngridLayout.setImagesData(allResList);
        }
    }

    @NonNull
    public static ItemMomentsPicLayerAmountNinegridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMomentsPicLayerAmountNinegridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMomentsPicLayerAmountNinegridBinding) DataBindingUtil.inflate(inflater, R.layout.item_moments_pic_layer_amount_ninegrid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMomentsPicLayerAmountNinegridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMomentsPicLayerAmountNinegridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_moments_pic_layer_amount_ninegrid, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMomentsPicLayerAmountNinegridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMomentsPicLayerAmountNinegridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with another tag, or no tag at all (equals on null is false), ends in the
        // exception below.
        if ("layout/item_moments_pic_layer_amount_ninegrid_0".equals(view.getTag())) {
            return new ItemMomentsPicLayerAmountNinegridBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
