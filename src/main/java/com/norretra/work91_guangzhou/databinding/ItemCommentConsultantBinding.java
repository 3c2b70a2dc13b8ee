/*
 * Binds an EvaluateBean to an evaluation row: the name, content and time go into three TextViews,
 * while ratingBar is only exposed for the adapter. The bean is not observed. setBean marks bit 1
 * and schedules a rebind, and executeBindings later copies the three fields. Changes inside the
 * same bean appear only after setBean or invalidateAll is called again.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.EvaluateBean;

/**
 * Binding for one evaluation of a consultant: the member's name, text and time from the bean; the
 * stars (ratingBar, by id) are set by the adapter. Dirty bits: 1 = bean, 2 = full invalidate.
 */
public class ItemCommentConsultantBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ratingBar is found by its id at index 4 rather than by a binding tag.
        sViewsWithIds.put(R.id.ratingBar, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SimpleRatingBar ratingBar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @Nullable
    private EvaluateBean mBean;
    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentConsultantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // Binding indices: 0 root, 1 tvName, 2 tvContent, 3 tvTime, 4 ratingBar (by id).
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // It was found by id, so no binding tag is cleared on it.
        this.ratingBar = (SimpleRatingBar) bindings[4];
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Id 2 is the generated BR id for "bean". Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.bean) {
            // An argument of any other type fails this cast with ClassCastException.
            setBean((EvaluateBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable EvaluateBean Bean) {
        // The bean is only stored; no listener is attached to it.
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bean);
        requestRebind();
    }

    @Nullable
    public EvaluateBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock lets a setBean that lands mid-bind schedule
        // its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EvaluateBean bean = this.mBean;
        // Mask 3 covers both bits, so a new bean and a full invalidate both rewrite all three
        // texts.
        if ((dirtyFlags & 3) != 0) {
            // A null bean clears each text rather than leaving the previous row's values.
            TextViewBindingAdapter.setText(this.tvName, bean == null ? null : bean.getNickName());
            TextViewBindingAdapter.setText(this.tvContent, bean == null ? null : bean.getContent());
            TextViewBindingAdapter.setText(this.tvTime, bean == null ? null : bean.getCrtTime());
        }
    }

    @NonNull
    public static ItemCommentConsultantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, the same one that bind below passes in.
        return (ItemCommentConsultantBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_consultant, root, attachToRoot);
    }

    @NonNull
    public static ItemCommentConsultantBinding bind(@NonNull View view) {
        // Throws unless the view carries the item_comment_consultant root tag.
        if ("layout/item_comment_consultant_0".equals(view.getTag())) {
            return new ItemCommentConsultantBinding(DataBindingUtil.getDefaultComponent(), view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
