package com.norretra.work91_guangzhou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.entity.bean.BottomBean;

import java.util.List;

/**
 * The choices of a bottom list dialog, one centred line each; a tap reports the choice's index.
 */
public class RecyclerViewBottomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BottomBean> list;
    private final OnDialogClickListener listener;

    public RecyclerViewBottomListAdapter(List<BottomBean> list, OnDialogClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(0xff333333);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * parent.getResources().getDisplayMetrics().density)));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getLabel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnDialogClickListener {
        void onClick(int item);
    }
}
