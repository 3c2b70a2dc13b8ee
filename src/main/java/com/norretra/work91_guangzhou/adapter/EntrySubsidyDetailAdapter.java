/*
 * Shows a timeline of entry-subsidy steps, one row per ListBean. Each bind first resets the
 * recycled row, then the bean's type string picks the icon, title colour, reason text and action
 * link. Links open the recommended-jobs screen, call the support number from R.string.phone, or
 * open CapitalActivity. Some types show a countdown instead of the time text and post a
 * RefreshEvent on EventBus when it ends. addItem replaces the whole list.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.EntrySubsidyBean;
import com.norretra.work91_guangzhou.mvp.capital.view.CapitalActivity;
import com.norretra.work91_guangzhou.ui.EntrySubsidyDetailActivity;
import com.norretra.work91_guangzhou.ui.TodayRecommmendActivity;
import com.feichang.base.tools.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntrySubsidyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private, set at construction and only cleared or refilled, so it is never null.
     */
    private List<EntrySubsidyBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    /**
     * mContext stays null here, but onCreateViewHolder and binding use it, so rows need the
     * Context constructor.
     */
    public EntrySubsidyDetailAdapter() {
    }

    public EntrySubsidyDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_entry_subsidy_detail, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final EntrySubsidyBean.ListBean bean = mList.get(position);
            MyViewHolder myHolder = (MyViewHolder) holder;
            // The connector above the first row and below the last row is hidden; with three rows
            // the middle one shows both lines.
            myHolder.linel.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            myHolder.line2.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // A recycled row first goes back to the layout's state, so no countdown, hidden view,
            // icon, colour or link of its last type stays.
            myHolder.countdown_view.setVisibility(View.GONE);
            myHolder.item_content.setVisibility(View.VISIBLE);
            myHolder.ll_reason.setVisibility(View.VISIBLE);
            myHolder.tv_operate.setVisibility(View.VISIBLE);
            myHolder.tv_operate.setOnClickListener(null);
            myHolder.ll_reason2.setVisibility(View.GONE);
            myHolder.iv_icon.setBackgroundResource(0);
            myHolder.item_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            // setFlags replaces every paint flag, so anti-aliasing has to be set again right after
            // the underline.
            myHolder.tv_operate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            myHolder.tv_operate.getPaint().setAntiAlias(true);
            myHolder.tv_operate2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            myHolder.tv_operate2.getPaint().setAntiAlias(true);
            myHolder.item_title.setText(bean.getText());
            myHolder.item_content.setText(bean.getTime());
            // Type "0" gets the pass icon and hides the reason line, leaving the title and time
            // only.
            if (TextUtils.equals(bean.getType(), "0")) {
                myHolder.iv_icon.setBackgroundResource(R.mipmap.entrysubsidy_state_pass);
                myHolder.item_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                myHolder.ll_reason.setVisibility(View.GONE);
            } else if (TextUtils.equals(bean.getType(), "1") || TextUtils.equals(bean.getType(), "3")) {
                myHolder.iv_icon.setBackgroundResource(R.mipmap.entrysubsidy_state_fail);
                myHolder.item_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3F2A));
                myHolder.tv_reason.setText(bean.getText()+"？不要灰心，立即查看");
                myHolder.tv_operate.setText("更多职位");
                myHolder.tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       Intent intent = new Intent(mContext, TodayRecommmendActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if (TextUtils.equals(bean.getType(), "5")) {
                myHolder.tv_reason.setText("再坚持一下，就可以获得入职补助啦！");
                myHolder.tv_operate.setVisibility(View.GONE);
                myHolder.countdown_view.setVisibility(View.VISIBLE);
                myHolder.item_content.setVisibility(View.GONE);
                // For this type getTime holds the remaining time in milliseconds, for example
                // "90000" counts down 90 seconds; text that is not a number throws
                // NumberFormatException.
                long millisInFuture = Long.parseLong(bean.getTime());
                // A value of 0 or less leaves the countdown visible but not started.
                if (millisInFuture > 0) {//设置了时间
                    myHolder.countdown_view.start(millisInFuture);
                    myHolder.countdown_view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // Posted when time runs out, so a subscriber can reload the steps.
                            EventBus.getDefault().post(new EntrySubsidyDetailActivity.RefreshEvent());
                        }
                    });
                }
            } else if (TextUtils.equals(bean.getType(), "6")) {
                myHolder.tv_reason.setText("审核周期一般为20天，如需帮助请");
                myHolder.tv_operate.setText("联系客服");
                myHolder.tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtil.call(mContext, mContext.getString(R.string.phone));
                    }
                });
            } else if (TextUtils.equals(bean.getType(), "7")) {//审核通过
                myHolder.tv_reason.setText("审核通过，补贴已到余额。");
                myHolder.tv_operate.setText("立刻提现");
                myHolder.tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CapitalActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if (TextUtils.equals(bean.getType(), "8")) {
                myHolder.iv_icon.setBackgroundResource(R.mipmap.entrysubsidy_state_fail);
                myHolder.item_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3F2A));
                myHolder.ll_reason.setVisibility(View.GONE);
                myHolder.tv_operate.setVisibility(View.GONE);
            } else if (TextUtils.equals(bean.getType(), "9")) {
                myHolder.tv_reason.setText("审核周期一般为20天，如需帮助请");
                myHolder.tv_operate.setText("联系客服");
                myHolder.tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtil.call(mContext, mContext.getString(R.string.phone));
                    }
                });
                myHolder.countdown_view.setVisibility(View.VISIBLE);
                myHolder.item_content.setVisibility(View.GONE);
                // Parsed and started exactly as for type "5".
                long millisInFuture = Long.parseLong(bean.getTime());
                if (millisInFuture > 0) {//设置了时间
                    myHolder.countdown_view.start(millisInFuture);
                    myHolder.countdown_view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            EventBus.getDefault().post(new EntrySubsidyDetailActivity.RefreshEvent());
                        }
                    });
                }
            } else if (TextUtils.equals(bean.getType(), "2") || TextUtils.equals(bean.getType(), "4")) {
                myHolder.iv_icon.setBackgroundResource(R.mipmap.entrysubsidy_state_fail);
                myHolder.item_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF3F2A));
                myHolder.tv_reason.setText("马上就成功了，为什么要放弃呢？");
                myHolder.tv_operate.setVisibility(View.GONE);
                myHolder.ll_reason2.setVisibility(View.VISIBLE);
                myHolder.tv_reason2.setText("重新报名请");
                myHolder.tv_operate2.setText("联系客服");
                myHolder.tv_operate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtil.call(mContext, mContext.getString(R.string.phone));
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        return 0;
    }

    /**
     * Replaces the rows instead of appending, then rebinds all of them so the first and last
     * connectors are recomputed.
     */
    public void addItem(List<EntrySubsidyBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every row has the same type, so onCreateViewHolder always builds MyViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Holds all views the type branches switch between; binding resets them first because a holder
     * is reused across types.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_title;
        private TextView item_content;
        private ImageView iv_icon;
        private View linel;
        private View line2;
        private LinearLayout ll_reason;
        private TextView tv_reason;
        private TextView tv_operate;
        private LinearLayout ll_reason2;
        private TextView tv_reason2;
        private TextView tv_operate2;
        private CountdownView countdown_view;


        public MyViewHolder(View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.item_title);
            item_content = (TextView) itemView.findViewById(R.id.item_content);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            linel = (View) itemView.findViewById(R.id.linel);
            line2 = (View) itemView.findViewById(R.id.line2);
            ll_reason = (LinearLayout) itemView.findViewById(R.id.ll_reason);
            tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
            tv_operate = (TextView) itemView.findViewById(R.id.tv_operate);
            ll_reason2 = (LinearLayout) itemView.findViewById(R.id.ll_reason2);
            tv_reason2 = (TextView) itemView.findViewById(R.id.tv_reason2);
            tv_operate2 = (TextView) itemView.findViewById(R.id.tv_operate2);
            countdown_view = (CountdownView) itemView.findViewById(R.id.countdown_view);
        }
    }


}
