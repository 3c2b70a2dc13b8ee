/*
 * Shows FindBean rows as a title with an image by filling in the two hooks of its base adapter.
 * onCreateViewHolder inflates item_find through inflateItemView and wraps it in an ItemViewHolder,
 * and bindDataToItemView copies one row's title and logo into that holder.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseAdapter;
import com.norretra.work91_guangzhou.entity.bean.FindBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;

import java.util.List;

public class FindAdapter extends BaseAdapter<FindBean.RowsBean, FindAdapter.ItemViewHolder> {

    /**
     * Context handed to GlideUtil on every image load; it is kept from construction.
     */
    private Context mContext;

    public FindAdapter(Context context, List<FindBean.RowsBean> data) {
        super(data);
        mContext = context;
    }

    @Override
    protected void bindDataToItemView(ItemViewHolder holder, FindBean.RowsBean bean) {
        holder.tv_title.setText(bean.getTitle());
        // Image loading goes to the GlideUtil singleton with the row's logo value, the holder's
        // image view, a true flag and the find_placeholder mipmap.
        GlideUtil.getInstance().loadImage(mContext,holder.img_main,bean.getLogo(),true,R.mipmap.find_placeholder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateItemView(parent, R.layout.item_find));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView img_main;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binding a row only sets the text and
            // the image.
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            img_main = (ImageView) itemView.findViewById(R.id.img_main);
        }
    }

}
