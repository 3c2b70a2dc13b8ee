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
import java.util.HashMap;

/**
 * Rows of one message type over the caller's list (shared, not copied): title, text, time and an
 * unread dot. In editor mode each row shows whether it is in the selection map (position to
 * message); scroll off hides the delete button a swipe would reveal.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
    private final Context mContext;
    private final ArrayList<MsgListBean> list;
    private HashMap<Integer, MsgListBean> sel_map = new HashMap<>();
    private boolean isEditor, scroll = true;

    public MyAdapter(Context context, ArrayList<MsgListBean> list) {
        mContext = context;
        this.list = list;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public void setSel_map(HashMap<Integer, MsgListBean> sel_map) {
        this.sel_map = sel_map;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_center, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MsgListBean bean = list.get(position);
        holder.itemView.findViewById(R.id.item_click).setTranslationX(0);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getContent());
        holder.tv_time.setText(bean.getCrtTime());
        holder.v_unread.setVisibility(TextUtils.equals(bean.getReadFlag(), "0") ? View.VISIBLE : View.INVISIBLE);
        holder.iv_select.setVisibility(isEditor ? View.VISIBLE : View.GONE);
        holder.iv_select.setSelected(sel_map.get(position) != null);
        holder.tv_delete.setVisibility(scroll ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_title, tv_content, tv_time, tv_delete;
        final View v_unread, iv_select;

        Holder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_delete = view.findViewById(R.id.tv_delete);
            v_unread = view.findViewById(R.id.v_unread);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }
}
