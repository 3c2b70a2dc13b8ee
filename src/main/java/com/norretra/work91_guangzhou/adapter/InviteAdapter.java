/*
 * Shows invitation rows with a store photo, store name, address, adviser name and invite time.
 * Each row also has a status label whose text, color and clickability depend on the row's isExpire
 * value. Rows come straight from the list given to the constructor. A tap on a clickable row goes
 * to the OnItemClickListener registered with setOnItemClickListener, which is looked up when the
 * tap happens.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.InviteBean;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list itself, read on every bind and on every count.
     */
    private final List<InviteBean.RowsBean> mListData;
    private OnItemClickListener onItemClickListener;


    public InviteAdapter(Context context, List<InviteBean.RowsBean> myInviteBeenList) {
        mContext = context;
        mListData = myInviteBeenList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext().getApplicationContext();
        View view = View.inflate(context, R.layout.item_invite, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        InviteBean.RowsBean data = mListData.get(position);
        holder.tvStoreName.setText(data.getInviteStoreName());
        // Glide is tied to mContext, the constructor's context, while inflation uses the
        // application context.
        Glide.with(mContext).load(data.getInviteStorePhoto()).into(holder.pic);
        holder.tvAdress.setText(data.getInviteStoreAddress());
        holder.tvKefuName.setText(data.getAdviserName());
        holder.tvDate.setText(data.getInviteTime());

        // TextUtils.equals treats null and "1" as different, so a null isExpire takes the else
        // branch. For example, isExpire "1" shows the first label in color_2896F4 and makes the
        // whole row clickable. "0" or null shows the second label in color_999999 and gives the
        // row no click.
        if (TextUtils.equals(data.getIsExpire(), "1")) {
            holder.tv_go.setText("应邀前往");
            holder.tv_go.setTextColor(ContextCompat.getColor(mContext,R.color.color_2896F4));



            //开启点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.click(v, position);
                    }
                }
            });


        }else {
            holder.tv_go.setText("已到店");
            holder.tv_go.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            // a recycled holder may still carry the listener of a previous item
            holder.itemView.setOnClickListener(null);


        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_kefu_name)
        TextView tvKefuName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_go)
        TextView tv_go;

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
