/*
 * Binds a comment's map to its row: the avatar through GlideUtil, then the nickname and time.
 * There are no observable slots, so setMap only stores the map and schedules a rebind.
 * executeBindings reads the three keys at that moment, so later edits to the same map are not
 * shown until setMap or invalidateAll runs again.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;

import java.util.Map;

/**
 * Binding for a comment row (item_comment). The content text is set by the adapter, so it is not
 * bound here. Dirty bits: 1 = map, 2 = full invalidate.
 */
public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content view is located by id at index 4 rather than by a binding tag, so its tag is
        // never cleared.
        sViewsWithIds.put(R.id.content, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView content;
    @Nullable
    private Map<String, String> mMap;
    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing is listened to, and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgHead = (ImageView) bindings[1];
        this.imgHead.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.content = (TextView) bindings[4];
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.map == variableId) {
            // Unchecked cast; a variable that is not a Map throws ClassCastException here.
            setMap((Map) variable);
            return true;
        }
        return false;
    }

    public void setMap(@Nullable Map<String, String> Map) {
        this.mMap = Map;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.map);
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String mapPhoto = null, mapNickname = null, mapCreateTime = null;
        // Taking and clearing the flags under one lock means a setMap during binding leaves its
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Map<String, String> map = this.mMap;
        // Mask 3 is both bits, so any pending change rebinds all three views.
        if ((dirtyFlags & 3) != 0) {
            // A null map passes null to GlideUtil and clears both texts; a missing key does the
            // same for its own view.
            if (map != null) {
                mapPhoto = map.get("photo");
                mapNickname = map.get("nickname");
                mapCreateTime = map.get("createTime");
            }
            GlideUtil.showRoundHeadImg(this.imgHead, mapPhoto);
            TextViewBindingAdapter.setText(this.mboundView2, mapNickname);
            TextViewBindingAdapter.setText(this.mboundView3, mapCreateTime);
        }
    }
}
