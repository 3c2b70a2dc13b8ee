package com.norretra.work91_guangzhou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.OnItemClickListener2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The options of a search filter popup as buttons; the chosen ones show selected.
 */
public class PopConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> conditions;
    private final Set<Integer> selected = new HashSet<>();
    private OnItemClickListener2<String> listener;

    public PopConditionAdapter(List<String> conditions) {
        this.conditions = conditions;
    }

    public void setOnItemClickListener2(OnItemClickListener2<String> listener) {
        this.listener = listener;
    }

    /**
     * One chosen option, or none for -1.
     */
    public void select(int position) {
        selected.clear();
        selected.add(position);
        notifyDataSetChanged();
    }

    public void selectMulti(Set<Integer> positions) {
        selected.clear();
        selected.addAll(positions);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_condition, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(conditions.get(position));
        view.setSelected(selected.contains(position));
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(conditions.get(position), position);
        });
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }
}
