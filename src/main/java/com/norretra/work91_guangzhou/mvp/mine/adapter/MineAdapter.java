/*
 * Builds RecyclerView rows from a list, picking one of three item layouts by view type and
 * wrapping each inflated view in a holder that looks up two text views. The row count follows the
 * list size, and the layout choice follows getItemViewType.
 */
package com.norretra.work91_guangzhou.mvp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List mList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 select the location and hot layouts, and any other value falls to the tips
        // layout.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, parent, false);
                return new MyViewHolder(view);
            case 2:
                View hotView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_layout, parent, false);
                return new MyViewHolder(hotView);

            default:
                View tipsView = LayoutInflater.from(mContext).inflate(R.layout.item_string_king_tips, parent, false);
                return new MyViewHolder(tipsView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * The base adapter returns 0 for every position, so while this defers to it, each row takes
     * the default branch of onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_location;
        private TextView tv_reLocation;

        /**
         * findViewById returns null for either field when the inflated layout lacks that id, so
         * the tips and hot rows may carry null fields.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_location = (TextView) view.findViewById(R.id.tv_location);
            tv_reLocation = (TextView) view.findViewById(R.id.tv_reLocation);
        }
    }
}
