/*
 * Binds a Map<String, String> of record fields onto the views of layout activity_zzx_detail. It
 * shows or hides three table rows and a state hint by comparing the map's "status" entry with the
 * sh_pass and sh_no_pass string resources. Callers create the binding through the static inflate
 * or bind factories, then hand over the map through setMap or setVariable. Each change sets a bit
 * in mDirtyFlags and requests a rebind. The framework later calls executeBindings, which reads and
 * clears the flags and pushes text and visibility to the views. Bits 0x1 and 0x2 trigger that
 * work, and the higher bits record which side of each status comparison was taken.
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
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norretra.retrofit.BR;
import com.norretra.work91_guangzhou.R;

import java.util.Map;

public class ActivityZzxDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title_bar, 14);
        sViewsWithIds.put(R.id.tv_bar_title, 15);
        sViewsWithIds.put(R.id.tv_right, 16);
        sViewsWithIds.put(R.id.tv_left, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.iv_right, 19);
        sViewsWithIds.put(R.id.tv_option, 20);
    }

    /**
     * Last map given to setMap, read only inside executeBindings; it stays null until a map is
     * set.
     */
    private Map<String, String> mMap;
    /**
     * Pending-change bits guarded by synchronized(this): 0x1 means the map changed and 0x2 means
     * everything was invalidated. The initial -1 marks every bit until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    private final LinearLayout llRoot;

    @NonNull

    private final TextView tvName;

    @NonNull

    private final TableRow rowPass;

    @NonNull

    private final TableRow rowNoPass;

    @NonNull

    private final TextView tvRemark;

    @NonNull

    private final TextView tvIdNum;

    @NonNull

    private final TableRow rowNoPassInfo;

    @NonNull

    private final TextView tvCompanyName;

    @NonNull

    private final TextView tvJobName;

    @NonNull

    private final TextView tvWorkDate;

    @NonNull

    private final TextView tvAmount;

    @NonNull

    public final RelativeLayout rlTitleBar;

    @NonNull

    public final TextView tvBarTitle;

    @NonNull

    public final TextView tvLeft;

    @NonNull

    public final TextView tvOption;

    @NonNull

    public final TextView tvRight;

    @NonNull

    public final TextView tvState;

    @NonNull

    public final TextView tvStatusName;

    @NonNull

    public final TextView tvTime;

    /**
     * Finds all 21 views in one mapBindings pass, tags the root with this binding and schedules
     * the first full bind.
     */
    public ActivityZzxDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot numbers in the casts below must match the layout's binding tags and
        // sViewsWithIds, or the wrong view is cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[18];
        this.ivRight = (ImageView) bindings[19];
        this.llRoot = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker left in the inflated layout from each bound
        // view.
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.rowPass = (TableRow) bindings[10];
        this.rowPass.setTag(null);
        this.rowNoPass = (TableRow) bindings[11];
        this.rowNoPass.setTag(null);
        this.tvRemark = (TextView) bindings[12];
        this.tvRemark.setTag(null);
        this.tvIdNum = (TextView) bindings[2];
        this.tvIdNum.setTag(null);
        this.rowNoPassInfo = (TableRow) bindings[8];
        this.rowNoPassInfo.setTag(null);
        this.tvCompanyName = (TextView) bindings[4];
        this.tvCompanyName.setTag(null);
        this.tvJobName = (TextView) bindings[5];
        this.tvJobName.setTag(null);
        this.tvWorkDate = (TextView) bindings[6];
        this.tvWorkDate.setTag(null);
        this.tvAmount = (TextView) bindings[7];
        this.tvAmount.setTag(null);
        this.rlTitleBar = (RelativeLayout) bindings[14];
        this.tvBarTitle = (TextView) bindings[15];
        this.tvLeft = (TextView) bindings[17];
        this.tvOption = (TextView) bindings[20];
        this.tvRight = (TextView) bindings[16];
        this.tvState = (TextView) bindings[13];
        this.tvState.setTag(null);
        this.tvStatusName = (TextView) bindings[9];
        this.tvStatusName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x2 alone falls inside the 0x3 mask
            // that recomputes every value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setMap or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This is the generic entry point keyed by BR ids, and only BR.map is accepted. A non-Map
        // value fails the cast with ClassCastException, while null passes through to setMap.
        boolean variableSet = true;
        if (BR.map == variableId) {
            setMap((Map<java.lang.String, java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the map, sets bit 0x1, notifies listeners of BR.map and schedules a rebind; the views
     * change later in executeBindings, not here.
     */
    public void setMap(@Nullable Map<java.lang.String, java.lang.String> Map) {
        this.mMap = Map;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.map);
        super.requestRebind();
    }

    @Nullable
    public Map<java.lang.String, java.lang.String> getMap() {
        return mMap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setMap that arrives mid-bind set
        // fresh bits and get its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValuename = null;
        java.lang.String stringValuephone = null;
        java.lang.String stringValueworkDate = null;
        java.lang.String stringValuestatusName = null;
        java.lang.String stringValuecompanyName = null;
        java.lang.String stringValueamount = null;
        java.lang.String stringValuestatus = null;
        java.lang.String stringValuejobName = null;
        java.lang.String stringValueremark = null;
        java.lang.String stringValueidNum = null;
        boolean statusEqualsPassRowPass = false;
        boolean statusEqualsPassRowNoPassInfo = false;
        boolean statusEqualsNoPassTvState = false;
        boolean statusEqualsNoPassRowNoPass = false;
        boolean statusEqualsNoPassRowNoPassInfo = false;
        boolean statusEmpty = false;
        boolean tvStateHidden = false;
        boolean rowNoPassInfoShown = false;
        int rowPassVisibility = 0;
        int rowNoPassVisibility = 0;
        int rowNoPassInfoVisibility = 0;
        int tvStateVisibility = 0;

        // The map is read once into a local, so the whole pass uses a single map even if setMap
        // runs meanwhile.
        Map<java.lang.String, java.lang.String> map = mMap;

        // Mask 0x3 covers both a new map and a full invalidate; with neither pending, no value is
        // computed and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null map every value stays null. Every status comparison is then false and
            // statusEmpty becomes true, so all three rows and tvState end up GONE.
            if (map != null) {
                stringValuename = map.get("name");
                stringValuephone = map.get("phone");
                stringValueworkDate = map.get("workDate");
                stringValuestatusName = map.get("statusName");
                stringValuecompanyName = map.get("companyName");
                stringValueamount = map.get("amount");
                stringValuestatus = map.get("status");
                stringValuejobName = map.get("jobName");
                stringValueremark = map.get("remark");
                stringValueidNum = map.get("idNum");
            }


            // Each comparison loads the resource string through the view it controls. The first
            // two compare the same pair of values, and so do the last two.
            statusEqualsPassRowPass = android.text.TextUtils.equals(stringValuestatus, rowPass.getResources().getString(R.string.sh_pass));
            statusEqualsPassRowNoPassInfo = android.text.TextUtils.equals(stringValuestatus, rowNoPassInfo.getResources().getString(R.string.sh_pass));
            statusEqualsNoPassTvState = android.text.TextUtils.equals(stringValuestatus, tvState.getResources().getString(R.string.sh_no_pass));
            statusEqualsNoPassRowNoPass = android.text.TextUtils.equals(stringValuestatus, rowNoPass.getResources().getString(R.string.sh_no_pass));


            // These branches record each comparison's outcome in bits 0x4 to 0x2000. The blocks
            // below use those bits to compute statusEmpty and the second no-pass test only when a
            // visibility depends on them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusEqualsPassRowPass) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }

            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusEqualsPassRowNoPassInfo) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }

            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusEqualsNoPassTvState) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }

            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusEqualsNoPassRowNoPass) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }

            }
            rowPassVisibility = statusEqualsPassRowPass ? View.VISIBLE : View.GONE;
            rowNoPassVisibility = statusEqualsNoPassRowNoPass ? View.VISIBLE : View.GONE;
        }
        // Bit 0x4 means status is not sh_no_pass, the only case in which tvState's visibility can
        // depend on whether status is empty.
        if ((dirtyFlags & 0x4L) != 0) {
            statusEmpty = android.text.TextUtils.isEmpty(stringValuestatus);
        }
        // Bit 0x1000 means status is not sh_pass, the only case in which rowNoPassInfo still needs
        // the sh_no_pass test.
        if ((dirtyFlags & 0x1000L) != 0) {
            statusEqualsNoPassRowNoPassInfo = android.text.TextUtils.equals(stringValuestatus, rowNoPassInfo.getResources().getString(R.string.sh_no_pass));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // tvState, the hint for a record still under review, hides for a passed or failed review
            // or an empty status; rowNoPassInfo shows for passed and failed reviews
            tvStateHidden = statusEqualsNoPassTvState || statusEqualsPassRowPass ? true : statusEmpty;
            rowNoPassInfoShown = statusEqualsPassRowNoPassInfo ? true : statusEqualsNoPassRowNoPassInfo;

            // The two derived results are recorded as flag bits in the same way, 0x100 or 0x200
            // for tvState and 0x40 or 0x80 for rowNoPassInfo.
            if ((dirtyFlags & 0x3L) != 0) {
                if (tvStateHidden) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }

            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowNoPassInfoShown) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }

            }
            // When status equals sh_no_pass, rowNoPass and rowNoPassInfo become VISIBLE while
            // rowPass and tvState become GONE. When it equals sh_pass, rowPass and rowNoPassInfo
            // become VISIBLE. Any other non-empty status leaves only tvState VISIBLE.
            tvStateVisibility = tvStateHidden ? View.GONE : View.VISIBLE;
            rowNoPassInfoVisibility = rowNoPassInfoShown ? View.VISIBLE : View.GONE;
        }


        // Views are written only here, and only when bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, stringValuename);
            this.rowPass.setVisibility(rowPassVisibility);
            this.rowNoPass.setVisibility(rowNoPassVisibility);
            TextViewBindingAdapter.setText(this.tvRemark, stringValueremark);
            TextViewBindingAdapter.setText(this.tvIdNum, stringValueidNum);
            TextViewBindingAdapter.setText(this.tvCompanyName, stringValuecompanyName);
            TextViewBindingAdapter.setText(this.tvJobName, stringValuejobName);
            TextViewBindingAdapter.setText(this.tvWorkDate, stringValueworkDate);
            TextViewBindingAdapter.setText(this.tvAmount, stringValueamount);
            this.rowNoPassInfo.setVisibility(rowNoPassInfoVisibility);
            this.tvState.setVisibility(tvStateVisibility);
            TextViewBindingAdapter.setText(this.tvStatusName, stringValuestatusName);
            TextViewBindingAdapter.setText(this.tvTime, stringValuephone);
        }
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static ActivityZzxDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZzxDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds this class from the
        // result.
        return DataBindingUtil.<ActivityZzxDetailBinding>inflate(inflater, R.layout.activity_zzx_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZzxDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZzxDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached view.
        return bind(inflater.inflate(R.layout.activity_zzx_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZzxDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZzxDetailBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The root tag that data binding places on this layout identifies a matching view; any
        // other view, including one without a tag, throws.
        if (!"layout/activity_zzx_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZzxDetailBinding(bindingComponent, view);
    }
}
