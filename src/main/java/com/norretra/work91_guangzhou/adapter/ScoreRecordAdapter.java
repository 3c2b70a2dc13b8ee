package com.norretra.work91_guangzhou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.ScoreRecordBean;

import java.util.List;

/**
 * Points records: name and time on the left, the points on the right. addData appends to the
 * list given to the constructor.
 */
public class ScoreRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ScoreRecordBean.ListBean> list;

    public ScoreRecordAdapter(List<ScoreRecordBean.ListBean> list) {
        this.list = list;
    }

    public void addData(List<ScoreRecordBean.ListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreRecordBean.ListBean bean = list.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getIntegralName());
        ((TextView) v.findViewById(R.id.tv_time)).setText(bean.getCrtTime());
        ((TextView) v.findViewById(R.id.tv_score)).setText(bean.getIntegral());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
