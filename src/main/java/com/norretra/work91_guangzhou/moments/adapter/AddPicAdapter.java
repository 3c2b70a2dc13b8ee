/*
 * Feeds the publish page's media grid: each PublishFileBean in mList becomes a square tile showing
 * an image or a video thumbnail. An extra add tile follows them while more files can be picked.
 * replacetem swaps in the caller's list and refreshes the grid. getItemCount decides whether the
 * add tile exists, getItemViewType marks index mList.size() as type 2, and onCreateViewHolder maps
 * that type to the add layout. Taps on the add tile, a picture or its delete icon go to the
 * OnItemClickListener with the tile position.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.bean.PublishFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈发布页面
 * 添加图片Adapter
 */
public class AddPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflation and the screen-width reads both go through this field, so the adapter is built
     * with the Activity constructor.
     */
    private Activity mContext;
    /**
     * Holds the adapter's own copy of the picked files; only replacetem changes it.
     */
    private List<PublishFileBean> mList = new ArrayList<>();

    public AddPicAdapter() {
    }

    public AddPicAdapter(Activity context) {
        mContext = context;
    }

    OnItemClickListener onItemClickListener;

    // 设置监听方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 is a picked file; any other type, which is 2 from getItemViewType, gets the add
        // tile layout.
        if (viewType!=1){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_default, parent, false);
            return new MyViewHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_pic, parent, false);
            return new PicViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyViewHolder) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels; //屏幕宽度
            // Fits three tiles per row after 120 px of spacing; on a 1080 px wide screen that is
            // (1080 - 120) / 3 = 320 px square.
            int itemWidth = (screenWidth - 120) / 3;
            MyViewHolder myViewHolder = ((MyViewHolder) holder);
            ViewGroup.LayoutParams layoutParams = myViewHolder.rl_layout.getLayoutParams();
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            myViewHolder.rl_layout.setLayoutParams(layoutParams);
            myViewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.add();
                    }
                }
            });
        }else if(holder instanceof PicViewHolder){
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels; //屏幕宽度
            // Uses the same sizing as the add tile, so picked files and the add tile line up in
            // the grid.
            int itemWidth = (screenWidth - 120) / 3;
            PicViewHolder picViewHolder = ((PicViewHolder) holder);
            ViewGroup.LayoutParams layoutParams = picViewHolder.iv_pic.getLayoutParams();
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            picViewHolder.iv_pic.setLayoutParams(layoutParams);
            File file = new File(mList.get(position).getFilePath());
            // Only the type string "video" gets the play overlay and a thumbnail; any other type
            // is loaded as an image.
            if (TextUtils.equals("video", mList.get(position).getFileType())){
                picViewHolder.video_play.setVisibility(View.VISIBLE);
                // The video's still supplies only the width and height passed to the thumbnail
                // call. When it cannot be made, no thumbnail load is started.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                if (null != bitmap){
                    GlideUtil.showVideoThumbNail(picViewHolder.iv_pic, new int[]{bitmap.getWidth(), bitmap.getHeight()}, file);
                }
            }else {
                picViewHolder.video_play.setVisibility(View.GONE);
                Glide.with(mContext).load(file).into(picViewHolder.iv_pic);
            }
            // The position is captured at bind time; replacetem rebinds every row, so it stays in
            // step with mList.
            picViewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                }
            });
            // Deleting a video calls clearVideo and deleting anything else calls del, both with
            // the tile position.
            picViewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals("video", mList.get(position).getFileType())){
                        onItemClickListener.clearVideo(position);
                    }else {
                        onItemClickListener.del(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // At six or more files the grid is full and there is no add tile, and a single video
            // also hides it. Otherwise one slot is added: three images give 4 items, with the add
            // tile at position 3.
            if (mList.size()>=6){
                return mList.size();
            }else {
                if (mList.size()==1&&TextUtils.equals("video", mList.get(0).getFileType())){
                    return mList.size();
                }else {
                    return mList.size() + 1;
                }
            }
        }
        // Reached only if mList were null, which leaves just the add tile.
        return 1;
    }

    // 自定义方法，替换当前显示的项
    public void replacetem(List<PublishFileBean> reaplaceItem) {
        // Copies the entries instead of keeping the caller's list, then redraws every row.
        mList.clear();
        mList.addAll(reaplaceItem);
        notifyDataSetChanged();
    }

    // 最后一项为添加按钮，其余为图片项
    @Override
    public int getItemViewType(int position) {
        // Index mList.size() exists only when getItemCount added the extra slot, so type 2 is
        // always the add tile.
        if (position == mList.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    // 自定义（监听器）接口
    public  interface OnItemClickListener {
        void onClick(View view, int pos);

        void del(int pos);

        void clearVideo(int pos);

        void add();
    }

    /**
     * 已添加图片的 ViewHolder
     */
    class PicViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        ImageView iv_del;
        ImageView video_play;

        public PicViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            iv_del = (ImageView) view.findViewById(R.id.iv_del);
            video_play = (ImageView) view.findViewById(R.id.video_play);
        }
    }

    /**
     * 默认状态的 ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_add;
        LinearLayout rl_layout;

        public MyViewHolder(View view) {
            super(view);
            iv_add = (ImageView) view.findViewById(R.id.iv_add);
            rl_layout = (LinearLayout) view.findViewById(R.id.rl_layout);
        }
    }
}
