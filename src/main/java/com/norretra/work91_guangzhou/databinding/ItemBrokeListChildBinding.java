/*
 * Shows one child row of a broker recommendation list: the title, the count with a 人 suffix and
 * the amount of a RecommendBean.RowsBean.SecondExtendBean. setBean stores the bean and marks it
 * dirty, and executeBindings then copies the three strings into the row's text views. The bean's
 * own fields are not observed, so the row only changes when setBean is called again or everything
 * is invalidated.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.broker.bean.RecommendBean;

public class ItemBrokeListChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Row data; it may be null, in which case all three texts are set to null.
     */
    @Nullable
    private RecommendBean.RowsBean.SecondExtendBean mBean;
    /**
     * Bit 1 is a new bean and bit 2 a full rebind; executeBindings tests both with mask 3.
     */
    private long mDirtyFlags;

    /**
     * Four slots: the root layout and the three text views, all bound by position without ids.
     */
    public ItemBrokeListChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is inside mask 3, so the first pass fills in the texts even before a bean is
            // set.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any id other than BR.bean returns false; a value of another type throws ClassCastException
     * at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.bean != variableId) {
            return false;
        } else {
            this.setBean((RecommendBean.RowsBean.SecondExtendBean)variable);
            return true;
        }
    }

    /**
     * Unlike beans that are observed through updateRegistration, this one is only stored, so later
     * edits to its fields are not drawn until setBean is called again.
     */
    public void setBean(@Nullable RecommendBean.RowsBean.SecondExtendBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public RecommendBean.RowsBean.SecondExtendBean getBean() {
        return this.mBean;
    }

    /**
     * Always false, since the row observes no fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RecommendBean.RowsBean.SecondExtendBean Bean = this.mBean;
        String beanCountStringBuilderMboundView2String = null;
        String beanTitle = null;
        String beanAmount=null;
        // Reads the bean only when a pass is due; with bits 0 nothing is read or written.
        if ((dirtyFlags & 3) != 0) {
            // With no bean all three strings stay null, and the suffix below is then skipped.
            if (Bean != null) {
                beanAmount = Bean.getAmount();
                beanCountStringBuilderMboundView2String = Bean.getCount();
                beanTitle = Bean.getTitle();
            }

            // The count is shown with a 人 suffix, e.g. "12" becomes "12人"; a missing count shows nothing.
            if (beanCountStringBuilderMboundView2String != null) beanCountStringBuilderMboundView2String+="人";

        }

        // Title goes to the first text view, the suffixed count to the second and the amount to
        // the third. For example, title "A", count "3", amount "100" show as "A", "3人", "100".
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, beanCountStringBuilderMboundView2String);
            TextViewBindingAdapter.setText(this.mboundView3, beanAmount);
        }

    }

    @NonNull
    public static ItemBrokeListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrokeListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBrokeListChildBinding)DataBindingUtil.inflate(inflater, R.layout.item_broke_list_child, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemBrokeListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and checks the root tag in bind.
     */
    @NonNull
    public static ItemBrokeListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_broke_list_child, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBrokeListChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrokeListChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or the view is rejected with a RuntimeException.
        if (!"layout/item_broke_list_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBrokeListChildBinding(bindingComponent, view);
        }
    }

    static {
        // No includes and no id lookups, since every view is bound by its position.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
