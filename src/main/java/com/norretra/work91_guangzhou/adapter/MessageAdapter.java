/*
 * Binds each unread-message entry to a row that shows its label and a count badge, and reports
 * taps to one listener by the row's current adapter position.
 */
package com.norretra.work91_guangzhou.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.UnReadMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The message types with their unread counts (the badge hides at 0). addItem replaces the rows, in
 * the caller's order, so a tapped position indexes the caller's list too.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<UnReadMsgBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addItem(List<UnReadMsgBean> items) {
        list.clear();
        // items must not be null.
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_message, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        UnReadMsgBean bean = list.get(position);
        TextView count = holder.itemView.findViewById(R.id.tv_count);
        ((TextView) holder.itemView.findViewById(R.id.tv_label)).setText(bean.getList().getLabel());
        // Counts above 99 are capped in the text: 150 shows as 99+, and 99 as 99.
        count.setText(bean.getCount() > 99 ? "99+" : String.valueOf(bean.getCount()));
        // A negative count hides the badge too.
        count.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind, replacing the one a recycled view had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after binding; without one,
                // taps do nothing. getAdapterPosition gives the row's position at tap time rather
                // than at bind, and is -1 while the row is being removed.
                if (onItemClickListener != null)
                    onItemClickListener.click(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void click(View v, int position);
    }
}
