/*
 * Feeds a RecyclerView with registration entries. Once there are more than three, it reports an
 * effectively endless item count and wraps each position back onto the data, so the list can keep
 * scrolling. The first row that measures to a real height gives the caller, through the listener,
 * a height of three rows.
 */
package com.norretra.work91_guangzhou.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.RecommentRegisterBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    /**
     * Held by reference, not copied; bound positions are wrapped onto its current size.
     */
    private final List<RecommentRegisterBean.ListBean> mData;  // 定義一個資料來源
    /**
     * Zero until a measurement succeeds, then cached for the life of the adapter.
     */
    private int singleItemHeight;// 定義單個Item高度
    private OnSetRecyclerViewHeight listener;

    public AutoPollAdapter(List<RecommentRegisterBean.ListBean> data, OnSetRecyclerViewHeight listener) {
        this.mData = data;
        this.listener = listener;
    }

    @Override
    public AutoPollAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recommend_cell, parent, false);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the row reports its natural height;
        // if that is still 0, the check repeats on the next created row.
        if (singleItemHeight == 0) {
            view.measure(0, 0);//通知測量
            //測量到高度，則不用再次測量
            singleItemHeight = view.getMeasuredHeight();
            // Example: a 60 px row asks for 180 px, so three rows stay visible.
            if (singleItemHeight != 0) {
                //返回三個Item的高度
                listener.setRecyclerViewHeight(singleItemHeight * 3);
            }
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AutoPollAdapter.BaseViewHolder holder, int position) {
        //用position對資料長度取模，每次單迴圈列舉所有資料，否則會出現數組指標越界
        RecommentRegisterBean.ListBean bean = mData.get(position % mData.size());
        // Example: with 5 entries, position 7 shows entry 7 % 5 = 2.
        holder.name.setText(bean.getName());
        holder.code.setText(bean.getCode());
        GlideUtil.showRoundHeadImg(holder.img, bean.getPhoto());
    }

    /**
     * An empty list gives 0 items, so onBindViewHolder never divides by zero; 1 to 3 entries show
     * once, with no wrap.
     */
    @Override
    public int getItemCount() {
        //超過三條資料時無限迴圈滾動
        return mData.size() > 3 ? Integer.MAX_VALUE : mData.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView code;
        ImageView img;


        public BaseViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            code = itemView.findViewById(R.id.code);
            img = itemView.findViewById(R.id.img);
        }
    }
}
