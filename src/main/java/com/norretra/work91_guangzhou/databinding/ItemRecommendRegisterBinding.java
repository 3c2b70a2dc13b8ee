/*
 * Shows one recommended-registration entry: the bean's photo goes to a round image view through
 * GlideUtil, and its name and code go to two text views. setBean stores the bean, sets dirty bit 1
 * and requests a rebind. executeBindings takes and clears the flags, and if bit 1 or the
 * full-invalidation bit 2 is set, it reads the three values and pushes them out. The bean is not
 * observed, so changes inside it appear only after setBean runs again. The static inflate and bind
 * methods create instances after checking the root's layout tag.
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
import com.norretra.work91_guangzhou.entity.bean.RecommentRegisterBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.widget.CircleImageView;

public class ItemRecommendRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private RecommentRegisterBean.ListBean mBean;
    /**
     * Bit 1 marks the bean and bit 2 a full invalidation. The initial -1 sets every bit, so the
     * first pass writes all three views.
     */
    private long mDirtyFlags = -1L;

    public ItemRecommendRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The four tagged views come back at indexes 0 to 3, the root LinearLayout first.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 is enough, since mask 3 in executeBindings includes it.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.bean:
                setBean((RecommentRegisterBean.ListBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBean(@Nullable RecommentRegisterBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bean);
        requestRebind();
    }

    @Nullable
    public RecommentRegisterBean.ListBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String beanName = null;
        // Snapshot and reset happen under the lock so a concurrent setBean sets new bits for a
        // later pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommentRegisterBean.ListBean bean = this.mBean;
        String beanPhoto = null;
        String beanCode = null;
        // With a null bean all three values stay null, and they are still passed to GlideUtil and
        // the text setters below.
        if ((dirtyFlags & 3) != 0) {
            if (bean != null) {
                beanPhoto = bean.getPhoto();
            }
            if (bean != null) {
                beanCode = bean.getCode();
            }
            if (bean != null) {
                beanName = bean.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Both blocks test the same mask, so the views are written exactly when the values
            // were read.
            GlideUtil.showRoundHeadImg(this.mboundView1, beanPhoto);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
            TextViewBindingAdapter.setText(this.mboundView3, beanCode);
        }
    }

    @NonNull
    public static ItemRecommendRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecommendRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecommendRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout parameters, then wraps the view
        // through bind.
        return bind(inflater.inflate(R.layout.item_recommend_register, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecommendRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, leads to the exception below instead of a binding.
        if ("layout/item_recommend_register_0".equals(view.getTag())) {
            return new ItemRecommendRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
