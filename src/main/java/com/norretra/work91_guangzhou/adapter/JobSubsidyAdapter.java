/*
 * Shows JobBaseBean entries as a list of rows, each with its title in tv_day and its value in
 * tv_sub. Each row has two connector views: the first row hides line1 and the last row hides
 * line2. Entries sit in an internal list that replaceItem empties, refills from its argument and
 * then redraws in full.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.JobBaseBean;

import java.util.ArrayList;
import java.util.List;

public class JobSubsidyAdapter extends RecyclerView.Adapter<JobSubsidyAdapter.MyViewHolder> {

    private Context mContext;
    private final List<JobBaseBean> mListData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public JobSubsidyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_subsidy_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        JobBaseBean data = mListData.get(position);
        holder.tv_day.setText(data.getTitle());
        holder.tv_sub.setText(data.getValue());
        // Both branches set visibility because holders are reused, and INVISIBLE keeps the space
        // the line takes. With three entries, position 0 hides line1, position 2 hides line2 and
        // position 1 shows both. A single entry hides both.
        if (position == 0) {
            holder.line1.setVisibility(View.INVISIBLE);
        } else {
            holder.line1.setVisibility(View.VISIBLE);
        }
        if (position == mListData.size() - 1) {
            holder.line2.setVisibility(View.INVISIBLE);
        } else {
            holder.line2.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Clears and then copies the given entries, so later changes to the caller's list are not
     * seen. Every row is rebound, so the end rows' lines are recomputed.
     */
    public void replaceItem(List<JobBaseBean> subsidyBeans) {
        mListData.clear();
        mListData.addAll(subsidyBeans);
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub)
        TextView tv_sub;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.tv_day)
        TextView tv_day;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 自定义条目点击事件的监听器
     */
    public interface OnItemClickListener {
        void click(View v, int position);
    }

}
