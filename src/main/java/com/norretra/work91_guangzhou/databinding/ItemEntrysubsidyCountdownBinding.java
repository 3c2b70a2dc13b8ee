/*
 * Binds one list card to a Map<String, String> record. The card shows the company name, the
 * subsidy days, the amount, a delete icon, and either a time row or a result label depending on
 * the "examineStatus" entry. setMap stores the map, sets dirty bit 0x2 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings later takes and clears those bits under the
 * lock, reads the map once and writes text, color and visibility into the views. The static
 * inflate and bind helpers build the instance, and bind accepts only a root tagged with this
 * layout's tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidyAdapter;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.OnDeleteListener;

import java.util.Map;

public class ItemEntrysubsidyCountdownBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The countdown view has no binding expression, so it is found by its id rather than by a tag,
     * and this entry puts it in slot 10 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.countdown_view, 10);
    }

    public final CountdownView countdownView;
    public final ImageView imgDelete;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final View mboundView8;
    public final TextView tvHint;
    public final TextView tvResult;
    public final TextView tvTime;
    private OnDeleteListener mListener;
    private Map<String, String> mMap;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemEntrysubsidyCountdownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 9 are the tagged views, and 10 is the countdown view located through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The countdown view's tag is not cleared, because mapBindings found it by id, not by a
        // binding tag.
        this.countdownView = (CountdownView) bindings[10];
        this.imgDelete = (ImageView) bindings[3];
        // Clears the tag that mapBindings used to find this view, so the tag is free again once
        // the binding exists.
        this.imgDelete.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHint = (TextView) bindings[9];
        this.tvHint.setTag(null);
        this.tvResult = (TextView) bindings[6];
        this.tvResult.setTag(null);
        this.tvTime = (TextView) bindings[7];
        this.tvTime.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll schedules a first full pass;
        // if setMap has not run yet, that pass sees a null map and every map-derived value is
        // null.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x2 for a new map or 0x4 for a full invalidation, means executeBindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id it does not know, so the caller can tell that the variable does
        // not belong to this layout.
        if (BR.listener == variableId) {
            setListener((OnDeleteListener) variable);
        } else if (BR.map == variableId) {
            setMap((Map<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable OnDeleteListener Listener) {
        this.mListener = Listener;
    }

    @Nullable
    public OnDeleteListener getListener() {
        return mListener;
    }

    public void setMap(@Nullable Map<String, String> Map) {
        this.mMap = Map;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask that executeBindings tests, so the next pass re-reads
            // every map entry.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so only setMap and invalidateAll can schedule a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together under the lock means a setMap that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Map<String, String> map = mMap;
        int imgDeleteViewVISIBLEViewGONE = 0;
        int mboundView4AndroidColorColor8a8a8aAndroidColorColorFF3F2A = 0;
        int tvResultViewGONEViewVISIBLE = 0;
        int tvTimeViewVISIBLEViewGONE = 0;
        boolean mapExamineStatusEquals0 = false;
        boolean mapExamineStatusEquals4 = false;
        String mboundView2AndroidStringEntrysubsidyFormatMapSubsidyDay = null;
        String tvTimeAndroidStringEntrysubsidyDateFormatMapGrantTime = null;
        String tvTimeText = null;
        String mapExamineStatus = null;
        String mapCompanyName = null;
        String mapAmount = null;
        // Mask 0x6 covers both a new map (0x2) and a full invalidation (0x4), and either one
        // forces every derived value to be rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            String mapSubsidyDay = null;
            String mapIsDelete = null;
            // A null map leaves every entry null. TextUtils.equals then yields false for each
            // test, so the card shows the amount in color_FF3F2A, hides the delete icon and the
            // time row, and shows tvResult.
            if (map != null) {
                // read map.get("subsidyDay")
                mapSubsidyDay = map.get("subsidyDay");
                // read map.get("examineStatus")
                mapExamineStatus = map.get("examineStatus");
                // read map.get("isDelete")
                mapIsDelete = map.get("isDelete");
                // read map.get("companyName")
                mapCompanyName = map.get("companyName");
                // read map.get("amount")
                mapAmount = map.get("amount");
            }

            // Substitutes the subsidy days into the entrysubsidy_format string resource.
            mboundView2AndroidStringEntrysubsidyFormatMapSubsidyDay = mboundView2.getResources().getString(R.string.entrysubsidy_format, mapSubsidyDay);

            // read map.get("examineStatus").equals("0")
            mapExamineStatusEquals0 = TextUtils.equals("0", mapExamineStatus);
            // read map.get("examineStatus").equals("3")
            boolean mapExamineStatusEquals3 = TextUtils.equals("3", mapExamineStatus);
            // read map.get("isDelete").equals("1")
            boolean mapIsDeleteEquals1 = TextUtils.equals("1", mapIsDelete);
            // mark the dependent expressions that have to be evaluated below
            if((dirtyFlags & 0x6L) != 0) {
                // Records which later steps must run: 0x400 means status "0", so the grant date
                // text is needed, and 0x2000 means any other status, so the "4" test is needed.
                dirtyFlags |= mapExamineStatusEquals0 ? (0x400L | 0x4000L): (0x200L | 0x2000L);
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= mapExamineStatusEquals3 ? 0x40L: 0x20L;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= mapIsDeleteEquals1 ? 0x100L : 0x80L;
            }
            // read map.get("examineStatus").equals("3") ? @color/color_8a8a8a : @color/color_FF3F2A
            mboundView4AndroidColorColor8a8a8aAndroidColorColorFF3F2A = mapExamineStatusEquals3 ?
                    getColorFromResource(mboundView4, R.color.color_8a8a8a) :
                    getColorFromResource(mboundView4, R.color.color_FF3F2A);
            // read map.get("isDelete").equals("1") ? View.VISIBLE : View.GONE
            imgDeleteViewVISIBLEViewGONE = mapIsDeleteEquals1 ? View.VISIBLE : View.GONE;
        }
        // Only status "0" shows the grant date, so the date string is formatted only on that
        // branch; otherwise it stays null and is never shown.
        if ((dirtyFlags & 0x400L) != 0) {
            // read map.get("grantTime")
            String mapGrantTime = map != null ? map.get("grantTime") : null;

            tvTimeAndroidStringEntrysubsidyDateFormatMapGrantTime = tvTime.getResources().getString(R.string.entrysubsidy_date_format, mapGrantTime);
        }
        // Example: status "4" makes the "0" test false, which sets 0x2000, and this test then
        // yields true, so the combined check below is true.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read map.get("examineStatus").equals("4")
            mapExamineStatusEquals4 = TextUtils.equals("4", mapExamineStatus);
        }
        // For status "0", tvTime shows the formatted grant date; for any other status it gets the
        // examine_coudown string, which is visible only for status "4".
        if ((dirtyFlags & 0x6L) != 0) {
            // read map.get("examineStatus").equals("0") ? date text : @string/examine_coudown
            tvTimeText = mapExamineStatusEquals0 ?
                    tvTimeAndroidStringEntrysubsidyDateFormatMapGrantTime : tvTime.getResources().getString(R.string.examine_coudown);

            // read map.get("examineStatus").equals("0") || map.get("examineStatus").equals("4")
            boolean mapExamineStatusEquals0OrEquals4 = mapExamineStatusEquals0 ? true : mapExamineStatusEquals4;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= mapExamineStatusEquals0OrEquals4 ? 0x10L | 0x1000L : 0x8L | 0x800L;
            }
            // Statuses "0" and "4" hide tvResult and show the time row (tvTime, mboundView5 and
            // mboundView8). Every other status, null included, does the reverse.
            tvResultViewGONEViewVISIBLE = mapExamineStatusEquals0OrEquals4 ? View.GONE : View.VISIBLE;
            tvTimeViewVISIBLEViewGONE = mapExamineStatusEquals0OrEquals4 ? View.VISIBLE : View.GONE;
        }
        // Every view is written after all values are computed, under the same 0x6 mask, so a pass
        // with no dirty bits touches no view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgDelete.setVisibility(imgDeleteViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, mapCompanyName);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringEntrysubsidyFormatMapSubsidyDay);
            TextViewBindingAdapter.setText(this.mboundView4, mapAmount);
            this.mboundView4.setTextColor(mboundView4AndroidColorColor8a8a8aAndroidColorColorFF3F2A);
            this.mboundView5.setVisibility(tvTimeViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(tvTimeViewVISIBLEViewGONE);
            // The hint and result labels are styled by EntrySubsidyAdapter from the raw status
            // string, which may be null.
            EntrySubsidyAdapter.setAttributeByExamineStatus(tvHint, mapExamineStatus);
            EntrySubsidyAdapter.setAttributeByExamineStatus(tvResult, mapExamineStatus);
            this.tvResult.setVisibility(tvResultViewGONEViewVISIBLE);
            this.tvTime.setVisibility(tvTimeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
    }

    @NonNull
    public static ItemEntrysubsidyCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEntrysubsidyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_entrysubsidy_countdown, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEntrysubsidyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEntrysubsidyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding creation to DataBindingUtil, which attaches the view to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemEntrysubsidyCountdownBinding>inflate(inflater, R.layout.item_entrysubsidy_countdown, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static ItemEntrysubsidyCountdownBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ItemEntrysubsidyCountdownBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails here with a RuntimeException that names the tag it
        // carried.
        if (!"layout/item_entrysubsidy_countdown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEntrysubsidyCountdownBinding(bindingComponent, view);

    }
}
