/*
 * Shows the moment notifications list in one of two modes chosen by isRead. In unread mode the
 * messages are followed by one extra "more" row, and an empty list shows nothing at all; in read
 * mode only the messages are shown. getItemCount and getItemViewType both read isRead and
 * mList.size(), so the extra row is type 2 exactly at index mList.size(). Each message row shows
 * the sender, the time, either the comment text or a like marker, and a preview of the post or a
 * deleted notice. Row taps, long presses and the "more" tap all reach the OnItemClickListener with
 * the row position.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.bean.MomentMsgBean;
import com.norretra.work91_guangzhou.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈消息
 */
public class MomentMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflation and image loading both use this field, so the adapter is built with the Activity
     * constructor.
     */
    private Activity mContext;
    private List<MomentMsgBean> mList = new ArrayList<>();
    /**
     * Starts false, so a new adapter is in unread mode with the "more" row.
     */
    boolean isRead = false;

    public MomentMsgAdapter() {
    }

    public MomentMsgAdapter(Activity context) {
        mContext = context;
    }

    OnItemClickListener onItemClickListener;

    // 设置监听方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //true 是已读消息   false 是未读消息
    public boolean isRead() {
        return isRead;
    }

    /**
     * Changes the row count and the view types but does not refresh, so the caller must notify or
     * replace items after switching mode.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 is a message. Type 2 is the "more" row, which is used only in unread mode at the
        // last index.
        if (viewType!=1){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mement_more, parent, false);
            return new MoreViewHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mement_msg, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            MomentMsgBean momentMsgBean = mList.get(position);
            GlideUtil.getInstance().loadImage(mContext, myViewHolder.iv_head, momentMsgBean.getPhoto(), true, R.mipmap.personal_portrait);
            // A userType of "2" shows the type badge; any other value hides it, which also resets
            // recycled rows.
            if (TextUtils.equals(momentMsgBean.getUserType(),"2")){
                myViewHolder.iv_type.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.iv_type.setVisibility(View.GONE);
            }
            myViewHolder.tv_name.setText(momentMsgBean.getNickname());
            myViewHolder.tv_time.setText(momentMsgBean.getCreateTime());
            // Rows of type "1" show the comment text; every other type shows the like marker
            // instead.
            if (TextUtils.equals(momentMsgBean.getType(),"1")){
                myViewHolder.tv_zan.setVisibility(View.GONE);
                myViewHolder.tv_content.setText(momentMsgBean.getContent());
                myViewHolder.tv_content.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.tv_zan.setVisibility(View.VISIBLE);
                myViewHolder.tv_content.setVisibility(View.GONE);
            }
            // A delFlag of "1" wins over any post picture: the text box shows the deleted notice
            // and the picture stays hidden.
            if (TextUtils.equals(momentMsgBean.getDelFlag(),"1")){
                myViewHolder.rl_pic.setVisibility(View.VISIBLE);
                myViewHolder.iv_pic.setVisibility(View.GONE);
                myViewHolder.tv_wenzi.setText("该帖子已被删除");
            }else {
                // A post with a picture is previewed by its image; without one the preview falls
                // back to the post's text.
                if (!TextUtils.isEmpty(momentMsgBean.getBlogPicture())){
                    GlideUtil.getInstance().loadImage(mContext, myViewHolder.iv_pic, momentMsgBean.getBlogPicture(), true);
                    myViewHolder.rl_pic.setVisibility(View.GONE);
                    myViewHolder.iv_pic.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.rl_pic.setVisibility(View.VISIBLE);
                    myViewHolder.iv_pic.setVisibility(View.GONE);
                    myViewHolder.tv_wenzi.setText(momentMsgBean.getBlogContent());
                }
            }
            // The position is captured at bind time; removeItem, addItem and replaceItem redraw
            // every row, so the value is refreshed after each change.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onLongClick(v,position);
                    }
                    // Consumed, so the release does not also click the row.
                    return true;
                }
            });
        }else if(holder instanceof MoreViewHolder){
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            // setFlags replaces all paint flags, which is why anti-aliasing is switched back on
            // right after.
            viewHolder.tv_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            viewHolder.tv_more.getPaint().setAntiAlias(true);// 抗锯齿
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // Here the position equals mList.size(), which lets the listener tell the
                        // "more" row from a message.
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //true 是已读消息   false 是未读消息
        if (!isRead){
            // Five unread messages give six rows, with the "more" row at position 5; no messages
            // give zero rows, not a lone "more" row.
            if (mList != null&&mList.size()>0) {
                return mList.size()+1;
            }
            return 0;
        }else {
            // Read mode lists only the messages.
            return mList.size();
        }
    }

    // 自定义方法，替换当前显示的项
    public void replaceItem(List<MomentMsgBean> reaplaceItem) {
        mList.clear();
        mList.addAll(reaplaceItem);
        notifyDataSetChanged();
    }

    // 自定义方法，添加数据
    public void addItem(List<MomentMsgBean> reaplaceItem) {
        // Appends after the current messages, so in unread mode the "more" row moves to the new
        // end.
        mList.addAll(reaplaceItem);
        notifyDataSetChanged();
    }

    // 未读消息时最后一项为“查看更多”
    @Override
    public int getItemViewType(int position) {
        //true 是已读消息   false 是未读消息
        if (!isRead){
            // Matches the extra slot that getItemCount adds in unread mode.
            if (position == mList.size()) {
                return 2;
            } else {
                return 1;
            }
        }else {
            // Read mode has no extra slot, so every row is a message.
            return 1;
        }

    }

    // 移除指定位置的item
    public void removeItem(int position) {
        // The index must point at a message, below mList.size(); the full refresh then rebinds the
        // remaining rows with their new positions.
        mList.remove(position);
        notifyDataSetChanged();
    }

    // 自定义（监听器）接口
    public interface OnItemClickListener {
        void onClick(int pos);

        void onLongClick(View view, int pos);
    }

    /**
     * 消息列表
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_zan;
        TextView tv_content;
        TextView tv_wenzi;
        RelativeLayout rl_pic;
        ImageView iv_pic;
        ImageView iv_type;

        public MyViewHolder(View view) {
            super(view);
            iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_zan = (TextView) view.findViewById(R.id.tv_zan);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_wenzi = (TextView) view.findViewById(R.id.tv_wenzi);
            rl_pic = (RelativeLayout) view.findViewById(R.id.rl_pic);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
        }
    }

    /**
     * 查看更多的布局
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {

        TextView tv_more;

        public MoreViewHolder(View view) {
            super(view);
            tv_more = (TextView) view.findViewById(R.id.tv_more);
        }
    }
}
