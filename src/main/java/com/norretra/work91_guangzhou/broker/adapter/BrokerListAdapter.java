/*
 * Data-binding adapter for one flat list that mixes parent rows (RecommendBean.RowsBean) and child
 * rows (SecondExtendBean). getItemViewType gives RowsBean the parent type and gives every other
 * item the child type. getLayoutResId maps that type to a layout, and onBindItem sets the bean on
 * the generated binding class that was inflated. A tap on a row passes the item itself to the base
 * adapter's click listener.
 */
package com.norretra.work91_guangzhou.broker.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.broker.bean.MObservableArrayList;
import com.norretra.work91_guangzhou.broker.bean.RecommendBean;
import com.norretra.work91_guangzhou.databinding.ItemBrokeListChildBinding;
import com.norretra.work91_guangzhou.databinding.ItemBrokeListParentBinding;
import com.feichang.base.adapter.BaseBindingAdapter;

public class BrokerListAdapter extends BaseBindingAdapter<Object, ViewDataBinding> {


    private static final int ITEM_PARENT = 0;
    private static final int ITEM_CHILD = 1;


    public BrokerListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initObservableArrayList() {
        items = new MObservableArrayList<>();
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item) {
        if (binding instanceof ItemBrokeListParentBinding) {
            ((ItemBrokeListParentBinding) binding).setBean((RecommendBean.RowsBean) item);
            // executePendingBindings applies the bean now rather than on the next frame, so a
            // recycled row does not briefly show the previous item.
            binding.executePendingBindings();
        } else if (binding instanceof ItemBrokeListChildBinding) {
            ((ItemBrokeListChildBinding) binding).setBean((RecommendBean.RowsBean.SecondExtendBean) item);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (getItems().get(position) instanceof RecommendBean.RowsBean) {
            return ITEM_PARENT;
        } else {
            // Every item that is not a RowsBean must be a SecondExtendBean, or the cast in
            // onBindItem throws ClassCastException.
            return ITEM_CHILD;
        }

    }

    @Override
    protected void setupItemViewClickListener(RecyclerView.ViewHolder holder, final Object item, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mItemClickListener is read on each tap, so it may be set after rows are bound.
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(item);
                }

            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {

        if (viewType == ITEM_PARENT) {
            return R.layout.item_broke_list_parent;
        } else {
            return R.layout.item_broke_list_child;
        }
    }
}
