/*
 * Data binding for one referral row. setBean subscribes to the bean in slot 0, so a later setState
 * reaches onFieldChange and marks only the toggle text dirty. Each change schedules a rebind.
 * executeBindings then takes and clears the dirty bits under a lock and writes only the views
 * those bits cover. The root and the four TextViews come from mapBindings by binding index.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.broker.bean.RecommendBean;

/**
 * Binds one RowsBean row: name, phone, amount, and 收起/展开 by its observed state. Dirty bits: 1 =
 * bean, 2 = bean.state, 4 = full invalidate.
 */
public class ItemBrokeListParentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private RecommendBean.RowsBean mBean;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    public ItemBrokeListParentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: the bean.
        super(bindingComponent, root, 1);
        // Five bound views, the root LinearLayout and four TextViews; each one's layout tag is
        // cleared once it is found.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false, and the bean is left as it was.
        if (BR.bean != variableId) {
            return false;
        }
        this.setBean((RecommendBean.RowsBean) variable);
        return true;
    }

    public void setBean(@Nullable RecommendBean.RowsBean Bean) {
        // Moves the property listener of slot 0 to the new bean, so state changes on it rebind
        // this row.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public RecommendBean.RowsBean getBean() {
        return this.mBean;
    }

    /**
     * Only a state change on the bean in slot 0 counts; any other property returns false and
     * causes no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 11 is the generated BR id for "state".
        if (localFieldId == 0 && fieldId == BR.state) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together, so a change that arrives during binding sets
        // fresh bits and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendBean.RowsBean Bean = this.mBean;
        String beanName = null;
        String beanPhone = null;
        String beanAmount = null;
        String beanState = null;
        // With no bean, every text is set to null and the toggle reads 展开.
        if (Bean != null) {
            beanName = Bean.getName();
            beanPhone = Bean.getPhone();
            beanAmount = Bean.getAmount();
            beanState = Bean.getState();
        }
        // Mask 5 is bits 1 and 4, so name, phone and amount change only for a new bean or a full
        // invalidate. After setState("open") only bit 2 is set; 2 & 5 is 0, so these three are
        // skipped.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanName);
            TextViewBindingAdapter.setText(this.mboundView2, beanPhone);
            TextViewBindingAdapter.setText(this.mboundView3, beanAmount);
        }
        // Mask 7 covers all three bits, so the toggle also follows a state change: with bit 2 set,
        // 2 & 7 = 2 and the text becomes 收起.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, TextUtils.equals(beanState, "open") ? "收起" : "展开");
        }
    }

    @NonNull
    public static ItemBrokeListParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ItemBrokeListParentBinding) DataBindingUtil.inflate(inflater, R.layout.item_broke_list_parent, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrokeListParentBinding bind(@NonNull View view) {
        // The root must carry the item_broke_list_parent tag; a view from any other layout is
        // refused.
        if (!"layout/item_broke_list_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBrokeListParentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
