/*
 * Holds the views of the zan list layout, a header image and text above a RecyclerView, and binds
 * no data to them. Callers fill the public fields imgZan, tvZan and zanList themselves; the
 * binding lifecycle methods only clear a single dirty bit.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;

public class FragmentZanListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgZan;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView tvZan;
    public final RecyclerView zanList;

    /**
     * The 0 passed to super means no local fields are observed, so onFieldChange never has work to
     * do.
     */
    public FragmentZanListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0 and the three views found by id at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgZan = (ImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvZan = (TextView)bindings[3];
        this.zanList = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is all this binding tracks, and it only means a pass is pending.
            this.mDirtyFlags = 1;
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
     * Reports every variable as set, whatever its id, and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass only takes and clears the flags, because no view here has a bound value.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentZanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentZanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentZanListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zan_list, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentZanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then checks the root tag in bind.
     */
    @NonNull
    public static FragmentZanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_zan_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentZanListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentZanListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag does not name this layout is rejected with a RuntimeException.
        if (!"layout/fragment_zan_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentZanListBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts; each public view is found through its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_zan, 1);
        sViewsWithIds.put(R.id.zan_list, 2);
        sViewsWithIds.put(R.id.tv_zan, 3);
    }
}
