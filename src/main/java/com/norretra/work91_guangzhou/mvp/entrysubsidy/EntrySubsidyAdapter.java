/*
 * Renders up to three subsidy-progress rows from server maps, picking a plain or a countdown
 * layout by each map's "showType", and styles the row views through two static data-binding
 * adapters keyed on "status" and "examineStatus". Countdown rows start a timer from "countDown" or
 * "auditDown". When the timer ends, the map's "examineStatus" is advanced in place and a
 * RefreshSingleItemEvent tells EntrySubsidyFragment to write the map back. Tapping a row's delete
 * icon removes the map locally and then sends a DELETE request; if it succeeds, a
 * RefreshAllItemEvent makes the fragment reload the whole list.
 */
package com.norretra.work91_guangzhou.mvp.entrysubsidy;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.common.DateUtils;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidyCountdownBinding;
import com.norretra.work91_guangzhou.databinding.ItemEntrysubsidyTimelineBinding;
import com.norretra.work91_guangzhou.ui.TodayRecommmendActivity;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.adapter.MyObservableArrayList;
import com.feichang.base.tools.PhoneUtil;
import com.feichang.base.tools.TextStyleUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Items are raw Maps whose values are cast to String or CharSequence. A non-string value under
 * "showType", "examineStatus", "id", "countDown" or "auditDown" fails with a ClassCastException at
 * the cast.
 */
public class EntrySubsidyAdapter extends BaseBindingAdapter<Map, ViewDataBinding> {
    /**
     * View-type codes returned by getItemViewType and turned back into layouts by getLayoutResId.
     */
    private static final int TYPE_TIME_LINE = 0;//文字提示
    private static final int TYPE_COUNT_DOWN = 1;//倒计时提示

    public EntrySubsidyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at three however many maps are held. For example, five items show
        // the first three, and two items show both. Maps past index 2 stay in the list and become
        // visible as earlier ones are removed.
        if (super.getItemCount() > 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void initObservableArrayList() {
        // Creates the list held in the base class's items field.
        items = new MyObservableArrayList<Map>();
    }

    @Override
    protected void onBindItem(final ViewDataBinding binding, final Map item) {
        // Both layouts get the same wiring: bind the map, make the hint's spans tappable, and hook
        // the delete icon. The cast is needed because setMap is generated separately on each
        // layout's binding class.
        if (binding instanceof ItemEntrysubsidyTimelineBinding) {
            ItemEntrysubsidyTimelineBinding timelineBinding = (ItemEntrysubsidyTimelineBinding) binding;
            timelineBinding.setMap(item);
            // LinkMovementMethod routes touches to the ClickableSpans that the binding adapters
            // put into the hint text. Without it those underlined links would not react to taps.
            timelineBinding.tvHint.setMovementMethod(LinkMovementMethod.getInstance());
            timelineBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map is removed from the local list before the request is sent. The
                    // server call identifies the record by the map's own "id" and "showType".
                    getItems().remove(item);
                    delMsg((String) item.get("id"), (String) item.get("showType"));
                }
            });
            // Runs pending binding expressions, and with them the "status" and "examineStatus"
            // binding adapters, right away instead of on the next frame. This way the row is
            // styled before it is drawn.
            binding.executePendingBindings();
        } else if (binding instanceof ItemEntrysubsidyCountdownBinding) {
            ItemEntrysubsidyCountdownBinding countdownBinding = (ItemEntrysubsidyCountdownBinding) binding;
            countdownBinding.setMap(item);
            countdownBinding.tvHint.setMovementMethod(LinkMovementMethod.getInstance());
            countdownBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItems().remove(item);
                    delMsg((String) item.get("id"), (String) item.get("showType"));
                }
            });
            binding.executePendingBindings();
        }
    }

    @Override
    protected void onBindItem(final ViewDataBinding binding, final Map item, final int position) {
        // Only countdown rows need the position. The timer callbacks capture it so the updated map
        // can be written back at the same index.
        if (binding instanceof ItemEntrysubsidyCountdownBinding) {
            // Status "0" counts down to "countDown" and then moves to "4". On rebind, "4" counts
            // down to "auditDown" and then moves to "1". Any other status leaves the view's timer
            // untouched.
            if (TextUtils.equals("0", (CharSequence) item.get("examineStatus"))) {//报名倒计时
                // CountdownView.start takes milliseconds. A result of zero or less takes the else
                // branch, which stops the timer and shows all zeros.
                long time = DateUtils.getTimeInterval((String) item.get("countDown"));
                if (time > 0) {
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.start(time);
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // The shared map is mutated before posting, so the event carries the
                            // new status. For example, a row at position 1 with status "0" is
                            // posted as position 1 with a map whose status is now "4".
                            item.put("examineStatus", "4");
                            EventBus.getDefault().post(new EntrySubsidyFragment.RefreshSingleItemEvent(position, item));
                        }
                    });
                } else {
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.stop();
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.allShowZero();
                }
            } else if (TextUtils.equals("4", (CharSequence) item.get("examineStatus"))) {//审核倒计时
                // Same pattern for the audit phase: it is driven by "auditDown" and ends by
                // setting status "1".
                long time = DateUtils.getTimeInterval((String) item.get("auditDown"));
                if (time > 0) {
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.start(time);
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            item.put("examineStatus", "1");
                            EventBus.getDefault().post(new EntrySubsidyFragment.RefreshSingleItemEvent(position, item));
                        }
                    });
                } else {
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.stop();
                    ((ItemEntrysubsidyCountdownBinding) binding).countdownView.allShowZero();
                }
            }
            binding.executePendingBindings();
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Any view type other than TYPE_TIME_LINE falls through to the countdown layout.
        if (viewType == TYPE_TIME_LINE) {
            return R.layout.item_entrysubsidy_timeline;
        } else {
            return R.layout.item_entrysubsidy_countdown;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Map item = getItems().get(position);
        // A missing or null "showType" is not equal to "1", so such maps render with the countdown
        // layout.
        if (TextUtils.equals("1", (CharSequence) item.get("showType"))) {
            return TYPE_TIME_LINE;
        } else {
            return TYPE_COUNT_DOWN;
        }
    }

    /**
     * Called by data binding for each view that sets the "status" attribute. The view id picks
     * which part of the row is styled; views with other ids are left untouched.
     */
    @BindingAdapter({"status"})
    public static void setAttributeByStatus(View view, String status) {
        switch (view.getId()) {
            case R.id.line_hint:
                // Hidden for status "1" or "2"; shown for any other value, null included.
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_state2:
                // Statuses "3" and "4" get red failure texts. "2" and every other value, null
                // included, get the grey pass text.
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
            case R.id.tv_state3:
                // Only "5" and "6" turn this stage red; anything else shows the grey pass text.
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
            case R.id.tv_amount:
                // The amount turns grey for the four statuses "3" to "6" and stays red for all
                // other values.
                if (TextUtils.equals("3", status) || TextUtils.equals("4", status) || TextUtils.equals("5", status) || TextUtils.equals("6", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#8a8a8a"));
                } else {
                    ((TextView) view).setTextColor(Color.parseColor("#FF402A"));
                }
                break;
            case R.id.pic_2:
                // Pass icon for "2", "5" and "6", fail icon for "3" and "4", waiting icon
                // otherwise. For example, "5" shows pass here but fail on pic_3.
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
            case R.id.pic_3:
                // Fail icon only for "5" and "6"; every other status shows the waiting icon.
                if (TextUtils.equals("5", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_fail);
                } else if (TextUtils.equals("6", status)) {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_fail);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.entrysubsidy_state_wait);
                }
                break;
            case R.id.tv_hint:
                // "1" and "2" hide the hint. "3" to "6" show a message with a red underlined link:
                // span type 0 opens the job list and type 1 dials the phone. Other values, null
                // included, change neither visibility nor text, so a recycled view keeps what it
                // showed before.
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    view.setVisibility(View.GONE);
                } else if (TextUtils.equals("3", status)) {
                    view.setVisibility(View.VISIBLE);
                    // The link part only reacts to taps because onBindItem set LinkMovementMethod
                    // on this TextView.
                    TextStyleUtils.getBuilder("")
                            .append("面试不通过？不要灰心，快去查看")
                            .append("更多岗位").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(0))
                            .into(((TextView) view));
                } else if (TextUtils.equals("4", status)) {
                    view.setVisibility(View.VISIBLE);
                    TextStyleUtils.getBuilder("")
                            .append("马上就成功了，为什么要放弃呢？重新报名请")
                            .append("联系客服").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(1))
                            .into(((TextView) view));
                } else if (TextUtils.equals("5", status)) {
                    view.setVisibility(View.VISIBLE);
                    TextStyleUtils.getBuilder("")
                            .append("入职不通过？不要灰心，快去查看")
                            .append("更多岗位").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(0))
                            .into(((TextView) view));
                } else if (TextUtils.equals("6", status)) {
                    view.setVisibility(View.VISIBLE);
                    TextStyleUtils.getBuilder("")
                            .append("马上就成功了，为什么要放弃呢？重新报名请")
                            .append("联系客服").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(1))
                            .into(((TextView) view));
                }
                break;
        }
    }

    /**
     * Styles the subtitle and result views from the "examineStatus" attribute; views with other
     * ids are ignored.
     */
    @BindingAdapter({"examineStatus"})
    public static void setAttributeByExamineStatus(View view, String status) {
        switch (view.getId()) {
            case R.id.tv_hint://副标题提示
                // Only the "2" hint takes taps; a recycled view drops the listener it had.
                view.setOnClickListener(null);
                // "1" and "4" share the review-cycle wording with a customer-service link. "0" and
                // "2" are orange and the rest grey. A status outside "0" to "4" leaves text and
                // colour unchanged.
                if (TextUtils.equals("0", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#FF8E1F"));
                    ((TextView) view).setText("再坚持一下就可以获得补助啦！");
                } else if (TextUtils.equals("1", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                    TextStyleUtils.getBuilder("")
                            .append("审核周期一般为20天，如需帮助请")
                            .append("联系客服").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(1))
                            .into((TextView) view);
                } else if (TextUtils.equals("2", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#FF8E1F"));
                    ((TextView) view).setText("立即提现");
                    // The hint only takes direct clicks in this branch. The event reaches
                    // EntrySubsidyFragment, which calls ll_capitalPerformClick on a parent
                    // MineFragment if the fragment has one.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new EntrySubsidyFragment.ToClickParentEvent());
                        }
                    });
                } else if (TextUtils.equals("3", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                    TextStyleUtils.getBuilder("")
                            .append("如需帮助请")
                            .append("联系客服").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(1))
                            .into((TextView) view);
                } else if (TextUtils.equals("4", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                    TextStyleUtils.getBuilder("")
                            .append("审核周期一般为20天，如需帮助请")
                            .append("联系客服").setUnderline().setForegroundColor(Color.parseColor("#FF4429")).setClickSpan(new MyClickableSpan(1))
                            .into((TextView) view);
                }
                break;
            case R.id.tv_result://结果显示
                // Only "1", "2" and "3" set a result. "0", "4" and any other value keep whatever
                // the view already held.
                if (TextUtils.equals("1", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                    ((TextView) view).setText("财务审核中，请耐心等待");
                } else if (TextUtils.equals("2", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                    ((TextView) view).setText("财务审核通过，补助已到余额");
                } else if (TextUtils.equals("3", status)) {
                    ((TextView) view).setTextColor(Color.parseColor("#8A8A8A"));
                    ((TextView) view).setText("未达到补助条件，补贴作废");
                }
                break;
        }
    }

    /**
     * Link span whose type picks the action: 0 starts TodayRecommmendActivity, 1 calls the number
     * in R.string.phone, and any other value does nothing. The widget's context is used for both.
     */
    static class MyClickableSpan extends ClickableSpan {
        private int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            if (type == 0) {//立即找工作
                Intent intent = new Intent(widget.getContext(), TodayRecommmendActivity.class);
                widget.getContext().startActivity(intent);
            } else if (type == 1) {//联系客服
                PhoneUtil.call(widget.getContext(), widget.getContext().getString(R.string.phone));
            }
        }

        /**
         * The empty override stops ClickableSpan from applying its default link colour and
         * underline, so only the colour and underline the builder set are shown.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    static ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };


    /**
     * Sends the id and showType as parameters of a DELETE request without a progress dialog. On
     * success, RefreshAllItemEvent makes the fragment reload the list. On error nothing further
     * happens, so the row stays removed from the local list.
     */
    public void delMsg(String id, String showType) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("showType", showType);
        new HttpBuilder(context, "api/recruit/rRecruit/disSubsidy").isShowDialog(false).params(map)
                .tag(context).callback(new ResultCallBack() {
            @Override
            public <T extends BaseBean> void Success(String code, T bean) {
                EventBus.getDefault().post(new EntrySubsidyFragment.RefreshAllItemEvent());
            }

            @Override
            public void Error(Object... objects) {

            }
        }).request(HttpBuilder.Method.DELETE, BaseBean.class);
    }
}
