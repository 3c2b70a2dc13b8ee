/*
 * Renders JobInfoBean sections, each a title above a table that is built at bind time from the
 * section's JobBaseBean items. Data lives in an internal list that replaceItem replaces in full,
 * copying the given entries and redrawing everything. Until the first replaceItem the list is
 * empty and nothing shows. Only items with a non-empty value become table rows.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.JobBaseBean;
import com.norretra.work91_guangzhou.entity.bean.JobInfoBean;

import java.util.ArrayList;
import java.util.List;

public class JobDetailAdapter extends RecyclerView.Adapter<JobDetailAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list. replaceItem copies entries into it, so later additions or
     * removals in the caller's list are not seen here.
     */
    private final List<JobInfoBean> mListData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public JobDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching it keeps the layout params of the
        // item_job_detail root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        JobInfoBean data = mListData.get(position);
        holder.tv_title_tile.setText(data.getTitle());
        // A rebound holder drops its last section's rows first. getJobItems is walked directly,
        // so a null list throws here.
        holder.tablelayout.removeAllViews();
        for (JobBaseBean jobBaseBean : data.getJobItems()) {
            // Items whose value is null or empty are skipped. A section of three items where one
            // has no value gets two rows, and a section where no item has a value shows only its
            // title.
            if (!TextUtils.isEmpty(jobBaseBean.getValue())) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_table_row, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_title.setText(jobBaseBean.getTitle());
                tv_content.setText(jobBaseBean.getValue());
                holder.tablelayout.addView(view);
            }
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
     * The list is cleared before adding, so this call replaces rather than appends. A null
     * argument throws in addAll after the list has already been cleared.
     */
    public void replaceItem(List<JobInfoBean> jobInfoBeans) {
        mListData.clear();
        mListData.addAll(jobInfoBeans);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_tile)
        TextView tv_title_tile;
        @BindView(R.id.tablelayout)
        TableLayout tablelayout;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Gives callers the section's title view.
         */
        public TextView getTitleItem() {
            return tv_title_tile;
        }

    }


    /**
     * 自定义条目点击事件的监听器
     */
    public interface OnItemClickListener {
        void click(View v, int position);
    }

}
