/*
 * Binds Map rows of an entry-subsidy list into one of three item layouts and runs a countdown on
 * the countdown layout. getItemViewType picks a type from showType and examineStatus, and
 * getLayoutResId maps both countdown types to the style2 layout, so only style2 bindings carry a
 * CountdownView. Countdown rows with examineStatus "0" or "4" are started on bind, resumed from a
 * stored absolute end time on attach and stopped on detach. When a countdown ends, the row's map
 * moves to the next status and is posted on EventBus as a RefreshSingleItemEvent for the fragment.
 * Two static binding adapters turn status codes into text, colors, icons and time labels.
 */
package com.norretra.work91_guangzhou.mvp.entrysubsidy;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.common.DateUtils;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidySimpleSytle1Binding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidySimpleSytle2Binding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidySimpleSytle3Binding;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 入职补贴 简单类型
 */
public class EntrySubsidySimpleAdapter extends BaseBindingAdapter<Map, ViewDataBinding> {
    /**
     * View type constants returned by getItemViewType and read back by getLayoutResId; their
     * values only need to differ from each other.
     */
    private final static int TYPE_TIME_LINE = 0;
    private final static int TYPE_COUNT_DOWN = 1;
    private final static int TYPE_COUNT_SIMPLE = 2;
    private final static int TYPE_COUNT_DOWN_EXAMINE = 3;

    public EntrySubsidySimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Map item) {
        // Each layout's binding class exposes a map variable. executePendingBindings applies it
        // now rather than on the next frame, so a recycled row does not briefly show the previous
        // item. Bindings of any other class are left untouched.
        if (binding instanceof ItemEntrysubsidySimpleSytle1Binding) {
            ((ItemEntrysubsidySimpleSytle1Binding) binding).setMap(item);
            binding.executePendingBindings();
        } else if (binding instanceof ItemEntrysubsidySimpleSytle2Binding) {
            ((ItemEntrysubsidySimpleSytle2Binding) binding).setMap(item);
            binding.executePendingBindings();
        } else if (binding instanceof ItemEntrysubsidySimpleSytle3Binding) {
            ((ItemEntrysubsidySimpleSytle3Binding) binding).setMap(item);
            binding.executePendingBindings();
        }
    }

    @Override
    protected void onBindItem(final ViewDataBinding binding, final Map item, final int position) {
        if (binding instanceof ItemEntrysubsidySimpleSytle2Binding) {
            long millisInFuture;
            // Status "0" counts down to the countDown time. getTimeInterval's result is used as
            // milliseconds left, so zero or a negative value means the countdown is already over
            // and the view shows all zeros. The value must be a CharSequence or null, or the cast
            // throws.
            if (TextUtils.equals("0", (CharSequence) item.get("examineStatus"))) {
                millisInFuture = DateUtils.getTimeInterval(((String) (item.get("countDown")))); //距离查询时间（当前时间）
                if (millisInFuture > 0) {
                    //还没到开始倒计时
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.start(millisInFuture);
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            //倒计时结束
                            item.put("examineStatus", "4");
                            item.put("statusName", "财务审核倒计时");
                            EventBus.getDefault().post(new EntrySubsidySimpleFragment.RefreshSingleItemEvent(position, item));
                        }
                    });
                } else {
                    //倒计时已结束
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.allShowZero();
                }
            } else if (TextUtils.equals("4", (CharSequence) item.get("examineStatus"))) {
                // Status "4" counts down to auditTime instead, and on end moves the row to status
                // "1", which falls to the simple layout.
                millisInFuture = DateUtils.getTimeInterval((String) item.get("auditTime")); //距离查询时间（当前时间）
                if (millisInFuture > 0) {
                    //还没到开始倒计时
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.start(millisInFuture);
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            //倒计时结束
                            item.put("examineStatus", "1");
                            item.put("statusName", "正在审核");
                            EventBus.getDefault().post(new EntrySubsidySimpleFragment.RefreshSingleItemEvent(position, item));
                        }
                    });
                } else {
                    //倒计时已结束
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.allShowZero();
                }
            }
            binding.executePendingBindings();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so showType "1" wins over any examineStatus. For example, a row
        // with showType "1" and examineStatus "0" gets TYPE_TIME_LINE and the style3 layout, not a
        // countdown. Unlisted or missing values fall to TYPE_COUNT_SIMPLE.
        if (TextUtils.equals("1", (CharSequence) (items.get(position)).get("showType"))) {
            return TYPE_TIME_LINE;
        } else if (TextUtils.equals("0", (CharSequence) (items.get(position)).get("examineStatus"))) {
            return TYPE_COUNT_DOWN;
        } else if (TextUtils.equals("4", (CharSequence) (items.get(position)).get("examineStatus"))) {
            return TYPE_COUNT_DOWN_EXAMINE;
        } else {
            return TYPE_COUNT_SIMPLE;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder has no item; items.get would fail on it.
        if (position == RecyclerView.NO_POSITION) return;
        final Map bean = items.get(position);
        // getBinding returns the binding already attached to the item view, so the instanceof test
        // below picks out the style2 countdown layout.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding instanceof ItemEntrysubsidySimpleSytle2Binding) {
            if (TextUtils.equals("0", (CharSequence) bean.get("examineStatus"))) {
                long millisInFuture = DateUtils.getTimeInterval((String) bean.get("countDown")); //距离查询时间（当前时间）
                // On the first attach with time left, the code only records the absolute end time
                // in the map (endSubsidyTime, epoch millis) and starts nothing. Later attaches
                // subtract the current clock from that stored time. Example: an interval of 90000
                // ms at time T stores T+90000; when the view is reattached at T+30000, last is
                // 60000 and the countdown restarts from 60000.
                if (millisInFuture > 0) {
                    //还没到开始倒计时
                    if (!bean.containsKey("endSubsidyTime")) {
                        bean.put("endSubsidyTime", millisInFuture + System.currentTimeMillis());
                    } else {
                        // The stored value must be a Long, as put above; the cast fails for any
                        // other type under this key.
                        long last = (Long) bean.get("endSubsidyTime") - System.currentTimeMillis();//距离当前时间还剩余的毫秒数
                        if (last > 0) {//在倒计时之内
                            ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.start(last);
                        } else {//倒计时已结束
                            ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
                            ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.allShowZero();
                        }
                    }
                } else {
                    //倒计时已结束
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.allShowZero();
                }
            } else if (TextUtils.equals("4", (CharSequence) bean.get("examineStatus"))) {
                long millisInFuture = DateUtils.getTimeInterval((String) bean.get("auditTime")); //距离查询时间（当前时间）
                // Uses the same resume scheme as status "0", but with auditTime and its own key,
                // endExamineTime, so the two phases keep separate end times in one map.
                if (millisInFuture > 0) {
                    //还没到开始倒计时
                    if (!bean.containsKey("endExamineTime")) {
                        bean.put("endExamineTime", millisInFuture + System.currentTimeMillis());
                    } else {
                        long last = (Long) bean.get("endExamineTime") - System.currentTimeMillis();//距离当前时间还剩余的毫秒数
                        if (last > 0) {//在倒计时之内
                            ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.start(last);
                        } else {//倒计时已结束
                            ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
                            ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.allShowZero();
                        }
                    }
                } else {
                    //倒计时已结束
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
                    ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.allShowZero();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Detaching stops a running countdown for status "0" or "4" rows; onViewAttachedToWindow
        // restarts it from the stored end time when one exists.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        final Map bean = items.get(position);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding instanceof ItemEntrysubsidySimpleSytle2Binding) {
            if (TextUtils.equals("0", (CharSequence) bean.get("examineStatus")) || TextUtils.equals("4", (CharSequence) bean.get("examineStatus"))) {
                ((ItemEntrysubsidySimpleSytle2Binding) binding).countdownView.stop();
            }
        }
    }


    @Override
    protected int getLayoutResId(int viewType) {
        // Both countdown types share the style2 layout, so examineStatus alone decides which
        // countdown they run. The time-line type uses style3 and everything else uses style1.
        if (viewType == TYPE_TIME_LINE) {
            return R.layout.item_entrysubsidy_simple_sytle3;
        } else if (viewType == TYPE_COUNT_DOWN) {
            return R.layout.item_entrysubsidy_simple_sytle2;
        } else if (viewType == TYPE_COUNT_DOWN_EXAMINE) {
            return R.layout.item_entrysubsidy_simple_sytle2;
        } else {
            return R.layout.item_entrysubsidy_simple_sytle1;
        }
    }

    /**
     * Binding adapter for the status_list attribute. It switches on the view's id, so one
     * attribute styles four different views, and views with any other id are left as they are. The
     * casts assume tv_state2 and tv_state3 are TextViews and pic_2 and pic_3 are ImageViews.
     */
    @BindingAdapter({"status_list"})
    public static void setAttributeByStatus(View view, String status) {
        switch (view.getId()) {
            case R.id.tv_state2:
                // For tv_state2, status "2" and any unlisted status, including null, share the
                // grey pass text; "3" and "4" get red text.
                if (TextUtils.equals("2", status)) {
                    ((TextView) view).setText("面试通过");
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                } else if (TextUtils.equals("3", status)) {
                    ((TextView) view).setText("面试不通过");
                    ((TextView) view).setTextColor(Color.parseColor("#FF4429"));
                } else if (TextUtils.equals("4", status)) {
                    ((TextView) view).setText("面试放弃");
                    ((TextView) view).setTextColor(Color.parseColor("#FF4429"));
                } else {
                    ((TextView) view).setText("面试通过");
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                }
                break;
            case R.id.pic_2:
                // pic_2 shows the pass icon for "2", "5" and "6", the fail icon for "3" and "4",
                // and the wait icon otherwise, including null.
                if (TextUtils.equals("2", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_pass);
                } else if (TextUtils.equals("3", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_fail);
                } else if (TextUtils.equals("4", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_fail);
                } else if (TextUtils.equals("5", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_pass);
                } else if (TextUtils.equals("6", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_pass);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_wait);
                }
                break;
            case R.id.tv_state3:
                // tv_state3 only distinguishes "5" and "6", which get red text; every other status
                // shows the grey pass text.
                if (TextUtils.equals("5", status)) {
                    ((TextView) view).setText("入职不通过");
                    ((TextView) view).setTextColor(Color.parseColor("#FF4429"));
                } else if (TextUtils.equals("6", status)) {
                    ((TextView) view).setText("入职放弃");
                    ((TextView) view).setTextColor(Color.parseColor("#FF4429"));
                } else {
                    ((TextView) view).setText("入职通过");
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                }
                break;
            case R.id.pic_3:
                // pic_3 shows the fail icon for "5" and "6" and the wait icon for everything else.
                if (TextUtils.equals("5", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_fail);
                } else if (TextUtils.equals("6", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_fail);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_wait);
                }
                break;
        }

    }

    /**
     * Fills tv_time with a formatted string resource chosen by examineStatus. By default, data
     * binding calls this only when all three attributes are set on the view.
     */
    @BindingAdapter({"examineStatus", "time", "time2"})
    public static void setAttributeByExamineStatus(View view, String status, String time1, String time2) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Statuses "0" to "3" format time1. Status "4" formats time2 into the same start
                // string as "1". Any other status leaves the view's text unchanged.
                if (TextUtils.equals("0", status)) {
                    ((TextView) view).setText(view.getContext().getResources().getString(R.string.entrysubsidy_countdown, time1));
                } else if (TextUtils.equals("1", status)) {
                    ((TextView) view).setText(view.getContext().getResources().getString(R.string.entrysubsidy_start, time1));
                } else if (TextUtils.equals("2", status)) {
                    ((TextView) view).setText(view.getContext().getResources().getString(R.string.entrysubsidy_pass, time1));
                } else if (TextUtils.equals("3", status)) {
                    ((TextView) view).setText(view.getContext().getResources().getString(R.string.entrysubsidy_fail, time1));
                } else if (TextUtils.equals("4", status)) {
                    ((TextView) view).setText(view.getContext().getResources().getString(R.string.entrysubsidy_start, time2));
                }
                break;
        }
    }
}
