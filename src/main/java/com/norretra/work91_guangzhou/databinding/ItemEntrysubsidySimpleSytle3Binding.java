/*
 * Binds one list row of the item_entrysubsidy_simple_sytle3 layout to a map of strings. The status
 * name, the formatted amount and three time values go into text views, and the status string is
 * passed to EntrySubsidySimpleAdapter.setAttributeByStatus for two images and two state labels.
 * setMap stores the map, marks a dirty bit and requests a rebind. executeBindings later copies and
 * clears the dirty bits under the lock, then pushes every value to the views. Each static inflate
 * and bind method ends in the constructor, which finds the views and schedules the first full
 * binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidySimpleAdapter;

import java.util.Map;

public class ItemEntrysubsidySimpleSytle3Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pic_1, 10);
        sViewsWithIds.put(R.id.dashed_line, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView statusNameText;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView uploadTimeText;
    @NonNull
    private final TextView interviewTimeText;
    @NonNull
    private final TextView entryTimeText;
    @NonNull
    public final ImageView pic1;
    @NonNull
    public final ImageView pic2;
    @NonNull
    public final ImageView pic3;
    @NonNull
    public final TextView tvState2;
    @NonNull
    public final TextView tvState3;
    @NonNull
    public final View dashedLine;
    /**
     * The row's data, looked up by key name. It may be null, in which case every key reads as null
     * during binding.
     */
    @Nullable
    private Map<String, String> mMap;
    /**
     * Bit 0x1 means the map changed and bit 0x2 means a full invalidation. The starting value -1
     * has every bit set, so a binding is pending from construction until invalidateAll narrows it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEntrysubsidySimpleSytle3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local fields, here zero, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Collects 12 views from the tree. Slots 0 to 9 are found by their binding tags, and slots
        // 10 and 11 are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dashedLine = (View) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it is stored, which frees the tag for
        // other use. pic1 and dashedLine were found by id, so they are not cleared.
        this.rootLayout.setTag(null);
        this.statusNameText = (TextView) bindings[1];
        this.statusNameText.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.uploadTimeText = (TextView) bindings[3];
        this.uploadTimeText.setTag(null);
        this.interviewTimeText = (TextView) bindings[6];
        this.interviewTimeText.setTag(null);
        this.entryTimeText = (TextView) bindings[9];
        this.entryTimeText.setTag(null);
        this.pic1 = (ImageView) bindings[10];
        this.pic2 = (ImageView) bindings[4];
        this.pic2.setTag(null);
        this.pic3 = (ImageView) bindings[7];
        this.pic3.setTag(null);
        this.tvState2 = (TextView) bindings[5];
        this.tvState2.setTag(null);
        this.tvState3 = (TextView) bindings[8];
        this.tvState3.setTag(null);
        // Marks the root as belonging to this binding. invalidateAll then queues a first pass,
        // which runs with a null map if no map has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate-all bit. executeBindings
                // treats that bit like a map change because its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.map is accepted. Any other id returns false, so the caller knows the value was
        // not applied. A non-Map value for BR.map fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.map == variableId) {
            setMap((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMap(@Nullable Map<String, String> Map) {
        this.mMap = Map;
        // The bit is ORed under the lock so that it is not lost if another thread is reading or
        // clearing the flags at the same moment.
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step. A setMap that arrives during this
            // pass therefore sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, String> map = mMap;
        boolean uploadTimeNotEmpty = false;
        boolean entryAuditTimeNotEmpty = false;
        boolean interviewAuditTimeNotEmpty = false;
        java.lang.String mapStatusName = null;
        java.lang.String mapUploadTime = null;
        java.lang.String mapAmount = null;
        java.lang.String mapEntryAuditTime = null;
        java.lang.String mapStatus = null;
        java.lang.String mapInterviewAuditTime = null;
        java.lang.String amountText = null;
        java.lang.String uploadTimeValue = null;
        java.lang.String entryAuditTimeValue = null;
        java.lang.String interviewAuditTimeValue = null;

        // Example: after setMap the flags are 0x1, and 0x1 & 0x3 is nonzero, so the keys are read
        // and the views updated. With neither bit set, nothing below touches the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (map != null) {
                    // read map.get("statusName")
                    mapStatusName = map.get("statusName");
                    // read map.get("uploadTime")
                    mapUploadTime = map.get("uploadTime");
                    // read map.get("amount")
                    mapAmount = map.get("amount");
                    // read map.get("entryAuditTime")
                    mapEntryAuditTime = map.get("entryAuditTime");
                    // read map.get("status")
                    mapStatus = map.get("status");
                    // read map.get("interviewAuditTime")
                    mapInterviewAuditTime = map.get("interviewAuditTime");
                }

            // mapAmount is passed as the format argument of the entrysubsidy_money resource. When
            // the map or its amount key is missing, null is passed in its place.
            amountText = amountView.getResources().getString(R.string.entrysubsidy_money, mapAmount);
            // TextUtils.isEmpty is true for both null and an empty string, so a missing key and an
            // empty value take the same branch.
            uploadTimeNotEmpty = !TextUtils.isEmpty(mapUploadTime);
            entryAuditTimeNotEmpty = !TextUtils.isEmpty(mapEntryAuditTime);
            interviewAuditTimeNotEmpty = !TextUtils.isEmpty(mapInterviewAuditTime);

            if((dirtyFlags & 0x3L) != 0) {
                if(uploadTimeNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(entryAuditTimeNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(interviewAuditTimeNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // empty times are shown as ""
            uploadTimeValue = uploadTimeNotEmpty ? mapUploadTime : "";
            entryAuditTimeValue = entryAuditTimeNotEmpty ? mapEntryAuditTime : "";
            // Example: with no interviewAuditTime key the value is null, isEmpty(null) is true,
            // and interviewTimeText receives an empty string instead of null.
            interviewAuditTimeValue = interviewAuditTimeNotEmpty ? mapInterviewAuditTime : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The status name is bound exactly as read, without the empty check applied to the
            // time values.
            TextViewBindingAdapter.setText(this.statusNameText, mapStatusName);
            TextViewBindingAdapter.setText(this.amountView, amountText);
            TextViewBindingAdapter.setText(this.uploadTimeText, uploadTimeValue);
            TextViewBindingAdapter.setText(this.interviewTimeText, interviewAuditTimeValue);
            TextViewBindingAdapter.setText(this.entryTimeText, entryAuditTimeValue);
            // The same status string drives four views. What each call changes on its view is
            // decided inside EntrySubsidySimpleAdapter.
            EntrySubsidySimpleAdapter.setAttributeByStatus(this.pic2, mapStatus);
            EntrySubsidySimpleAdapter.setAttributeByStatus(this.pic3, mapStatus);
            EntrySubsidySimpleAdapter.setAttributeByStatus(this.tvState2, mapStatus);
            EntrySubsidySimpleAdapter.setAttributeByStatus(this.tvState3, mapStatus);
        }
    }
    @NonNull
    public static ItemEntrysubsidySimpleSytle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEntrysubsidySimpleSytle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding created for the inflated view.
        return DataBindingUtil.<ItemEntrysubsidySimpleSytle3Binding>inflate(inflater, com.norretra.work91_guangzhou.R.layout.item_entrysubsidy_simple_sytle3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEntrysubsidySimpleSytle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEntrysubsidySimpleSytle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view directly.
        return bind(inflater.inflate(com.norretra.work91_guangzhou.R.layout.item_entrysubsidy_simple_sytle3, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEntrysubsidySimpleSytle3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEntrysubsidySimpleSytle3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag of this layout's single variant. A view from any other
        // layout, or one whose tag was already cleared, is rejected with a RuntimeException.
        if (!"layout/item_entrysubsidy_simple_sytle3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEntrysubsidySimpleSytle3Binding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
