/*
 * Lists selectable categories as chips for the publish page and draws each one on or off from its
 * AddTypeBean's choose flag. A tap on an unchosen chip is passed to the listener by position. The
 * adapter never changes the flags itself, so the caller updates the beans and hands them back
 * through replacetem to redraw the selection.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.moments.bean.AddTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈发布页面
 * 添加分类Adapter
 */
public class AddTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    /**
     * Filled only by replacetem.
     */
    private List<AddTypeBean> mList = new ArrayList<>();

    public AddTypeAdapter() {
    }

    public AddTypeAdapter(Activity context) {
        mContext = context;
    }

    OnItemClickListener onItemClickListener;

    // 设置监听方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same chip layout, whatever the view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_type.setText(mList.get(position).getLabel());
            // Chosen chips get white text on the on background, others grey text on the off
            // background. Both branches set both values, so a recycled row never keeps its old
            // look.
            if (mList.get(position).isChoose()){
                myViewHolder.tv_type.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                myViewHolder.tv_type.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.circle_post_button));
            }else {
                myViewHolder.tv_type.setTextColor(ContextCompat.getColor(mContext,R.color.color_8a8a8a));
                myViewHolder.tv_type.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.circle_post_button_off));
            }
            myViewHolder.tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip that is already chosen does nothing, so the callback fires
                    // only for a change of selection.
                    if (!mList.get(position).isChoose()){
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    // 自定义方法，替换当前显示的项
    public void replacetem(List<AddTypeBean> reaplaceItem) {
        // Clears and copies the given list, then redraws all chips with their new flags.
        mList.clear();
        mList.addAll(reaplaceItem);
        notifyDataSetChanged();
    }

    // 自定义（监听器）接口
    public  interface OnItemClickListener {
        void onClick(int pos);
    }

    class PicViewHolder extends RecyclerView.ViewHolder {

        public PicViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 分类项的 ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;

        public MyViewHolder(View view) {
            super(view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
        }
    }
}
