/*
 * Feeds a RecyclerView from a list of notice strings, each bound as the text of one inflated item
 * view; replaceItem swaps the whole list and redraws it.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices under a job's subsidies, one line each.
 */
public class JobSubsidyTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> notices = new ArrayList<>();

    public JobSubsidyTipsAdapter(Context context) {
        this.context = context;
    }

    public void replaceItem(List<String> list) {
        notices.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null)
            notices.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, since binding casts itemView to it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subsidy_tip, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(notices.get(position));
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }
}
