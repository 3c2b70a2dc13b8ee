/*
 * Fills four text views of a list row from a string map, reading the keys "statusName",
 * "typeName", "time" and "amount". setMap stores the map, sets dirty bit 1 and requests a rebind.
 * executeBindings clears the flags, and if bit 1 or the full-invalidation bit 2 is set, it looks
 * up the keys and writes the values. A null map or a missing key gives null, which is passed to
 * the text setter as is. The map is not observed, so later edits to it need another setMap call.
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

import java.util.Map;

public class ItemZzxBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private Map<String, String> mMap;
    /**
     * Bit 1 marks the map and bit 2 a full invalidation. The initial -1 ensures the first pass
     * writes all four views.
     */
    private long mDirtyFlags = -1L;

    public ItemZzxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indexes follow the layout's tags, not field order: tvTitle is 1, tvAddress 2, tvPhone 3
        // and tvTime 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.map:
                // The raw cast accepts any Map, so wrong value types show up only when a value is
                // read as a String.
                setMap((Map) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMap(@Nullable Map<String, String> Map) {
        this.mMap = Map;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.map);
        requestRebind();
    }

    @Nullable
    public Map<String, String> getMap() {
        return this.mMap;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String time = null;
        String typeName = null;
        String statusName = null;
        String amount = null;
        // Copying and zeroing the flags under the lock keeps a setMap made during this pass from
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Map<String, String> map = this.mMap;
        // Each lookup is guarded separately; when map is null all four locals stay null.
        if ((dirtyFlags & 3) != 0) {
            if (map != null) {
                statusName = map.get("statusName");
            }
            if (map != null) {
                typeName = map.get("typeName");
            }
            if (map != null) {
                time = map.get("time");
            }
            if (map != null) {
                amount = map.get("amount");
            }
        }
        // Mask 3 matches the read block above. The pairs are tvAddress amount, tvPhone time,
        // tvTime statusName and tvTitle typeName.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, amount);
            TextViewBindingAdapter.setText(this.tvPhone, time);
            TextViewBindingAdapter.setText(this.tvTime, statusName);
            TextViewBindingAdapter.setText(this.tvTitle, typeName);
        }
    }

    @NonNull
    public static ItemZzxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZzxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemZzxBinding) DataBindingUtil.inflate(inflater, R.layout.item_zzx, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemZzxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZzxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_zzx, null, false), bindingComponent);
    }

    @NonNull
    public static ItemZzxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZzxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout gets a binding. Any other tag, or none, throws.
        if ("layout/item_zzx_0".equals(view.getTag())) {
            return new ItemZzxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
