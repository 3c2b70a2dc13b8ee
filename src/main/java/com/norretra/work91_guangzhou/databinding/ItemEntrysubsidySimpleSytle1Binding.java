/*
 * Binds a simple list row to a Map<String, String> record. The row shows the status name, the
 * amount formatted through the current_money string, and a time label whose content
 * EntrySubsidySimpleAdapter derives from the examine status, grant time and start time. setMap
 * sets dirty bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and executeBindings clears
 * both under the lock before writing the views. Instances come from the static inflate and bind
 * helpers, and bind accepts only a root tagged with this layout's tag.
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
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidySimpleAdapter;

import java.util.Map;

public class ItemEntrysubsidySimpleSytle1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id; all four views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    public final TextView tvTime;
    private Map<String, String> mMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEntrysubsidySimpleSytle1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout, the two text views and tvTime.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll schedules a first pass,
        // which runs with a null map until setMap supplies one.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while bit 0x1 (new map) or bit 0x2 (full invalidation) is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the map variable; any other id returns false.
        if (BR.map == variableId) {
            setMap((Map<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMap(@Nullable Map<String, String> Map) {
        this.mMap = Map;
        synchronized (this) {
            // Bit 0x1 is inside the 0x3 mask tested by executeBindings, so the next pass re-reads
            // all five entries.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.map);
        super.requestRebind();
    }

    @Nullable
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setMap and invalidateAll can schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and resetting the flags together under the lock means a setMap that races with
        // this pass leaves its bit set for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Map<String, String> map = mMap;
        String mboundView2AndroidStringCurrentMoneyMapGetAmount = null;
        String mapStatusName = null;
        String mapExamineStatus = null;
        String mapGrantTime = null;
        String mapStartTime = null;

        // With a null map every entry stays null, but the amount string is still formatted and all
        // three views are still written.
        if ((dirtyFlags & 0x3L) != 0) {
            String mapAmount = null;
            if (map != null) {
                // read Map.get("statusName")
                mapStatusName = map.get("statusName");
                // read Map.get("examineStatus")
                mapExamineStatus = map.get("examineStatus");
                // read Map.get("grantTime")
                mapGrantTime = map.get("grantTime");
                // read Map.get("amount")
                mapAmount = map.get("amount");
                // read Map.get("startTime")
                mapStartTime = map.get("startTime");
            }

            // read String.format(@string/current_money, Map.get("amount"))
            mboundView2AndroidStringCurrentMoneyMapGetAmount = mboundView2.getResources().getString(R.string.current_money, mapAmount);
        }
        // Views are written only after every value has been read, under the same mask, so a pass
        // with no dirty bits changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mapStatusName);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCurrentMoneyMapGetAmount);
            // tvTime's content is set by EntrySubsidySimpleAdapter from the status together with
            // both dates; this class never writes tvTime itself.
            EntrySubsidySimpleAdapter.setAttributeByExamineStatus(this.tvTime, mapExamineStatus
                    , mapGrantTime, mapStartTime);
        }
    }

    @NonNull
    public static ItemEntrysubsidySimpleSytle1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEntrysubsidySimpleSytle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_entrysubsidy_simple_sytle1, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEntrysubsidySimpleSytle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEntrysubsidySimpleSytle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding creation to DataBindingUtil, which attaches the view to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemEntrysubsidySimpleSytle1Binding>inflate(inflater, R.layout.item_entrysubsidy_simple_sytle1, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static ItemEntrysubsidySimpleSytle1Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ItemEntrysubsidySimpleSytle1Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected with a RuntimeException that names the tag it
        // carried.
        if (!"layout/item_entrysubsidy_simple_sytle1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEntrysubsidySimpleSytle1Binding(bindingComponent, view);

    }
}
