/*
 * Shows a single round head image taken from the "photo" entry of a string map. setMap stores the
 * map, sets dirty bit 1 and asks for a rebind. executeBindings clears the flags and loads the
 * image through GlideUtil when bit 1 or the full-invalidation bit 2 is set. The map is not
 * observed, so edits to it show only after setMap runs again.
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
import android.widget.ImageView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;

import java.util.Map;

public class ItemZanHeadBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imgHead;
    @Nullable
    private Map<String, String> mMap;
    /**
     * Bit 1 marks the map and bit 2 a full invalidation. Starting at -1 makes the first pass load
     * the image.
     */
    private long mDirtyFlags = -1L;

    public ItemZanHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The image view is the only tagged view, at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imgHead = (ImageView) bindings[0];
        this.imgHead.setTag(null);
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
                // The raw cast accepts any Map. A non-String value under "photo" surfaces only
                // when executeBindings reads it.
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
        String mapPhoto = null;
        // Flags are copied and zeroed under the lock so a setMap made during the pass schedules a
        // new one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Map<String, String> map = this.mMap;
        // A null map, or one without a "photo" key, leaves mapPhoto null.
        if ((dirtyFlags & 3) != 0 && map != null) {
            mapPhoto = map.get("photo");
        }
        if ((dirtyFlags & 3) != 0) {
            // The null case is still passed to GlideUtil, so an earlier image is not simply left
            // in place by this code.
            GlideUtil.showRoundHeadImg(this.imgHead, mapPhoto);
        }
    }

    @NonNull
    public static ItemZanHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZanHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemZanHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_zan_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemZanHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZanHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_zan_head, null, false), bindingComponent);
    }

    @NonNull
    public static ItemZanHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZanHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views lacking this exact tag, including untagged ones, fall through to the exception.
        if ("layout/item_zan_head_0".equals(view.getTag())) {
            return new ItemZanHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
