/*
 * Shows reward rows in a RecyclerView. addItem appends each fetched batch to one list and redraws
 * it, and each bound row shows the row's title, its creation time and its amount followed by 元.
 */
package com.norretra.work91_guangzhou.recommend.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.recommend.bean.RewardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rewards of one type (TabFragment's): what for, when, and how much.
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Rows are only ever appended: no method here clears or replaces them, so rows added twice
     * show twice.
     */
    private final List<RewardBean.RowsBean> items = new ArrayList<>();

    public RewardAdapter(Activity activity, String type) {
        this.activity = activity;
    }

    /**
     * Appends after the rows already held and redraws the whole list. An empty list changes
     * nothing on screen, and a null list makes addAll throw.
     */
    public void addItem(List<RewardBean.RowsBean> rows) {
        items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself, while the
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RewardBean.RowsBean row = items.get(position);
        holder.tvTitle.setText(row.getTitle());
        holder.tvTime.setText(row.getCreateTime());
        // The amount string is shown as it comes with 元 appended, so "12.50" becomes "12.50元".
        holder.tvMoney.setText(row.getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three text views once for each inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
