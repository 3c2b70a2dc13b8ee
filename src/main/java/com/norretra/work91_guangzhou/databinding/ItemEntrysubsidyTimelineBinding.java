/*
 * Binds one timeline card of the item_entrysubsidy_timeline layout to a map of strings. Company
 * name, amount and three time values go into text views, the isDelete value decides whether the
 * delete icon shows, and the status string goes to EntrySubsidyAdapter.setAttributeByStatus for
 * seven views. setMap stores the map, marks it dirty and requests a rebind. executeBindings then
 * copies and clears the dirty bits under the lock and updates the views. A delete listener can
 * also be stored, but storing it starts no rebind.
 */
package com.norretra.work91_guangzhou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidyAdapter;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.OnDeleteListener;

import java.util.Map;

public class ItemEntrysubsidyTimelineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pic_1, 13);
        sViewsWithIds.put(R.id.dashed_line, 14);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView companyNameText;
    @NonNull
    private final TextView entryTimeText;
    @NonNull
    private final TextView uploadTimeText;
    @NonNull
    private final TextView interviewTimeText;
    /**
     * Its visibility is recomputed from the isDelete key on every binding pass that reads the map.
     */
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final View lineHint;
    @NonNull
    public final ImageView pic1;
    @NonNull
    public final ImageView pic2;
    @NonNull
    public final ImageView pic3;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvState2;
    @NonNull
    public final TextView tvState3;
    @NonNull
    public final View dashedLine;
    /**
     * Stored and returned as is. Setting it marks no dirty bit.
     */
    @Nullable
    private OnDeleteListener mListener;
    @Nullable
    private Map<String, String> mMap;
    /**
     * Bit 0x2 means the map changed and bit 0x4 means a full invalidation. The starting value -1
     * sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemEntrysubsidyTimelineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 15 views from the tree. Slots 0 to 12 are found by binding tags, and slots 13
        // and 14 are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.dashedLine = (View) bindings[14];
        this.imgDelete = (ImageView) bindings[2];
        // Each tagged view has its binding tag cleared once stored. pic1 and dashedLine were found
        // by id and are left untouched.
        this.imgDelete.setTag(null);
        this.lineHint = (View) bindings[11];
        this.lineHint.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.companyNameText = (TextView) bindings[1];
        this.companyNameText.setTag(null);
        this.entryTimeText = (TextView) bindings[10];
        this.entryTimeText.setTag(null);
        this.uploadTimeText = (TextView) bindings[4];
        this.uploadTimeText.setTag(null);
        this.interviewTimeText = (TextView) bindings[7];
        this.interviewTimeText.setTag(null);
        this.pic1 = (ImageView) bindings[13];
        this.pic2 = (ImageView) bindings[5];
        this.pic2.setTag(null);
        this.pic3 = (ImageView) bindings[8];
        this.pic3.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvHint = (TextView) bindings[12];
        this.tvHint.setTag(null);
        this.tvState2 = (TextView) bindings[6];
        this.tvState2.setTag(null);
        this.tvState3 = (TextView) bindings[9];
        this.tvState3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the invalidate-all bit. The mask 0x6 in executeBindings treats it
                // the same as a map change.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // The listener id is checked before the map id, and an id matching neither returns false.
        // A value of the wrong type for either id throws a ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((OnDeleteListener) variable);
        }
        else if (BR.map == variableId) {
            setMap((Map<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable OnDeleteListener Listener) {
        // Unlike setMap, this neither sets a dirty bit nor requests a rebind, so setting it alone
        // updates no view.
        this.mListener = Listener;
    }
    @Nullable
    public OnDeleteListener getListener() {
        return mListener;
    }

    public void setMap(@Nullable Map<String, String> Map) {
        this.mMap = Map;
        synchronized(this) {
            // ORed under the lock so the bit survives a binding pass that is clearing the flags on
            // another thread.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and reset happen in one locked step, so a map set during this pass leaves
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, String> map = mMap;
        int imgDeleteVisibility = 0;
        boolean androidTextTextUtilsEqualsMapIsDeleteIs1 = false;
        boolean uploadTimeNotEmpty = false;
        boolean entryAuditTimeNotEmpty = false;
        boolean interviewAuditTimeNotEmpty = false;
        java.lang.String mapUploadTime = null;
        java.lang.String mapEntryAuditTime = null;
        java.lang.String mapCompanyName = null;
        java.lang.String mapAmount = null;
        java.lang.String mapInterviewAuditTime = null;
        java.lang.String mapStatus = null;
        java.lang.String mapIsDelete = null;
        java.lang.String uploadTimeValue = null;
        java.lang.String entryAuditTimeValue = null;
        java.lang.String interviewAuditTimeValue = null;

        // Example: after setMap the flags are 0x2, and 0x2 & 0x6 is nonzero, so all seven keys are
        // read. With a null map they all stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (map != null) {
                    // read map.get("isDelete")
                    mapIsDelete = map.get("isDelete");
                    // read map.get("uploadTime")
                    mapUploadTime = map.get("uploadTime");
                    // read map.get("companyName")
                    mapCompanyName = map.get("companyName");
                    // read map.get("amount")
                    mapAmount = map.get("amount");
                    // read map.get("entryAuditTime")
                    mapEntryAuditTime = map.get("entryAuditTime");
                    // read map.get("status")
                    mapStatus = map.get("status");
                    // read map.get("interviewAuditTime")
                    mapInterviewAuditTime = map.get("interviewAuditTime");
                }

                // TextUtils.equals accepts null. Example: an isDelete of "1" gives true, while
                // "0", an empty string or a missing key all give false.
                androidTextTextUtilsEqualsMapIsDeleteIs1 = TextUtils.equals("1", mapIsDelete);
                // isEmpty treats null and an empty string alike, so a missing time and an empty
                // time fall into the same branch.
                uploadTimeNotEmpty = !TextUtils.isEmpty(mapUploadTime);
                entryAuditTimeNotEmpty = !TextUtils.isEmpty(mapEntryAuditTime);
                interviewAuditTimeNotEmpty = !TextUtils.isEmpty(mapInterviewAuditTime);

            if((dirtyFlags & 0x6L) != 0) {
                if(androidTextTextUtilsEqualsMapIsDeleteIs1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // the delete icon is shown only when isDelete is "1"
                imgDeleteVisibility = androidTextTextUtilsEqualsMapIsDeleteIs1 ? View.VISIBLE : View.GONE;

                    if((dirtyFlags & 0x6L) != 0) {
                        if(uploadTimeNotEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(entryAuditTimeNotEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                            if((dirtyFlags & 0x6L) != 0) {
                                if(interviewAuditTimeNotEmpty) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // empty times are shown as ""
            uploadTimeValue = uploadTimeNotEmpty ? mapUploadTime : "";
            entryAuditTimeValue = entryAuditTimeNotEmpty ? mapEntryAuditTime : "";
            // Example: with no entryAuditTime key the value is null, the check is false, and
            // entryTimeText receives an empty string.
            interviewAuditTimeValue = interviewAuditTimeNotEmpty ? mapInterviewAuditTime : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE removes the delete icon from layout entirely. Example: isDelete "0" gives GONE
            // and "1" gives VISIBLE.
            this.imgDelete.setVisibility(imgDeleteVisibility);
            // lineHint, the two images, tvAmount, tvHint and both state labels all receive the
            // same status string. What each call does to its view is decided in
            // EntrySubsidyAdapter.
            EntrySubsidyAdapter.setAttributeByStatus(this.lineHint, mapStatus);
            // The company name is bound exactly as read, without the empty check used for the
            // times.
            TextViewBindingAdapter.setText(this.companyNameText, mapCompanyName);
            TextViewBindingAdapter.setText(this.entryTimeText, entryAuditTimeValue);
            TextViewBindingAdapter.setText(this.uploadTimeText, uploadTimeValue);
            TextViewBindingAdapter.setText(this.interviewTimeText, interviewAuditTimeValue);
            EntrySubsidyAdapter.setAttributeByStatus(this.pic2, mapStatus);
            EntrySubsidyAdapter.setAttributeByStatus(this.pic3, mapStatus);
            // The raw amount string is set as the text, with no resource formatting. Only after
            // that is tvAmount passed to setAttributeByStatus.
            TextViewBindingAdapter.setText(this.tvAmount, mapAmount);
            EntrySubsidyAdapter.setAttributeByStatus(this.tvAmount, mapStatus);
            EntrySubsidyAdapter.setAttributeByStatus(this.tvHint, mapStatus);
            EntrySubsidyAdapter.setAttributeByStatus(this.tvState2, mapStatus);
            EntrySubsidyAdapter.setAttributeByStatus(this.tvState3, mapStatus);
        }
    }
    @NonNull
    public static ItemEntrysubsidyTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEntrysubsidyTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the card layout, optionally attaches it to root, and returns
        // the binding it creates.
        return DataBindingUtil.<ItemEntrysubsidyTimelineBinding>inflate(inflater, com.norretra.work91_guangzhou.R.layout.item_entrysubsidy_timeline, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEntrysubsidyTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEntrysubsidyTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds the new view directly.
        return bind(inflater.inflate(com.norretra.work91_guangzhou.R.layout.item_entrysubsidy_timeline, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEntrysubsidyTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEntrysubsidyTimelineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's single-variant tag is accepted. Any other tag,
        // including null, raises a RuntimeException.
        if (!"layout/item_entrysubsidy_timeline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEntrysubsidyTimelineBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }
}
