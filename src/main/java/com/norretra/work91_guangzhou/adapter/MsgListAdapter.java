package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.MsgListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app mail rows: title (bold while unread), text and time. addItem appends; a long press
 * reaches the listener with the row's position.
 */
public class MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<MsgListBean> list = new ArrayList<>();
    private OnItemLongClickListener onItemLongClickListener;

    public MsgListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void addItem(List<MsgListBean> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MsgListBean bean = list.get(position);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        title.setText(bean.getTitle());
        title.getPaint().setFakeBoldText(TextUtils.equals(bean.getReadFlag(), "0"));
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getCrtTime());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null)
                    onItemLongClickListener.longClick(v, holder.getAdapterPosition());
                return onItemLongClickListener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemLongClickListener {
        void longClick(View view, int pos);
    }
}
