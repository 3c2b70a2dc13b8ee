/*
 * Shows a list of AdviserBean.RowsBean rows, one item_adviser row each. The list goes to
 * BaseAdapter's constructor, onCreateViewHolder inflates through its inflateItemView helper, and
 * bindDataToItemView puts the adviser's name and date range into the row.
 */
package com.norretra.work91_guangzhou.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseAdapter;
import com.norretra.work91_guangzhou.entity.bean.AdviserBean;

import java.util.List;

public class AdviserAdapter extends BaseAdapter<AdviserBean.RowsBean, AdviserAdapter.ItemViewHolder> {

    public AdviserAdapter(List<AdviserBean.RowsBean> list) {
        super(list);
    }

    @Override
    protected void bindDataToItemView(final ItemViewHolder holder, final AdviserBean.RowsBean bean) {
        holder.tv_name.setText(bean.getAdviserName());
        // Start and end are joined by a bare hyphen, so start "A" and end "B" show as "A-B"; a
        // null part is concatenated as the text "null".
        holder.tv_time.setText(bean.getStartDate()+"-"+bean.getEndDate());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateItemView(parent, R.layout.item_adviser));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_time;

        /**
         * Both text views are looked up once here, so each later bind only sets text and does not
         * search the row's view tree again.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }
}
