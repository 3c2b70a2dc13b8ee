package com.norretra.work91_guangzhou.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.RecommentDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Invited friends: name and phone, registration time, points earned. addItem appends.
 */
public class RecommentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<RecommentDetailBean.RowsBean> list = new ArrayList<>();

    public RecommentDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addItem(List<RecommentDetailBean.RowsBean> rows) {
        if (rows != null)
            list.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_score_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommentDetailBean.RowsBean bean = list.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getName() + "  " + bean.getPhone());
        ((TextView) v.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        ((TextView) v.findViewById(R.id.tv_score)).setText("+" + bean.getIntegral());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
