/*
 * Binds each like entry, held as a Map, to the like head layout. The number of rows shown comes
 * from setCount rather than from the list size, so the count set there decides how many rows
 * appear.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.content.Context;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.databinding.ItemZanHeadBinding;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.adapter.MyObservableArrayList;

import java.util.Map;

public class ZanAdapter extends BaseBindingAdapter<Map, ItemZanHeadBinding> {

    private int count;      //数量
    public ZanAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initObservableArrayList() {
        items = new MyObservableArrayList<Map>();
    }

    public void setCount (int count) {
        this.count = count;
    }

    /**
     * Returns the stored count, which starts at 0, so no rows show until setCount is called.
     */
    public int getItemCount() {
        return count;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_zan_head;
    }

    @Override
    protected void onBindItem(ItemZanHeadBinding binding, Map map) {
        binding.setMap(map);
        binding.executePendingBindings();
    }
}
