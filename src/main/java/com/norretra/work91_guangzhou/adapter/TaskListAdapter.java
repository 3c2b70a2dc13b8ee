package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.TaskListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Points tasks: name, points, and 已完成 or 去完成; a tap reports the task.
 */
public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<TaskListBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public TaskListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows these tasks in place of the earlier ones (the screen fetches them on every resume). */
    public void addAllItem(List<TaskListBean> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_score_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TaskListBean bean = list.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getTaskName());
        ((TextView) v.findViewById(R.id.tv_time)).setText("+" + bean.getIntegral() + "积分");
        ((TextView) v.findViewById(R.id.tv_score)).setText(TextUtils.equals(bean.getAttr1(), "1") ? "已完成" : "去完成");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.click(view, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void click(View view, TaskListBean taskListBean);
    }
}
