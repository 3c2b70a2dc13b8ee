/*
 * Hosts ListFragment, which gives BaseRequestFragment three things: an adapter, a request path and
 * a row click handler. Each row is a Map bound to item_zzx through data binding. A click copies
 * that map into a HashMap passed as the "map" extra to ZzxDetailActivity.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.base.BaseRequestFragment;
import com.norretra.work91_guangzhou.databinding.ItemZzxBinding;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 周周薪: the user's weekly-pay records, paged; a row opens its detail.
 */
public class ZzxActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrysubsidy_list);
        new TitleBar(activity).setTitle("周周薪").back();
        // A recreated screen keeps its restored list.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, new ListFragment()).commit();
    }

    /** The record list, from api/recruit/rWeekPay/list. */
    public static class ListFragment extends BaseRequestFragment {

        @Override
        protected BaseBindingAdapter getAdapter() {
            // Uses the raw Map type: each list item is a row map and is bound as it is.
            return new BaseBindingAdapter<Map, ItemZzxBinding>(mContext) {
                @Override
                protected int getLayoutResId(int viewType) {
                    return R.layout.item_zzx;
                }

                @Override
                protected void onBindItem(ItemZzxBinding binding, Map item) {
                    binding.setMap(item);
                    // Applies the binding immediately, so a recycled row shows its new values in
                    // this bind rather than on the next frame.
                    binding.executePendingBindings();
                }
            };
        }

        @Override
        protected void OnItemClick(Map item) {
            // Copies the row into a HashMap because an extra must be Serializable;
            // ZzxDetailActivity reads it back with getSerializableExtra.
            startActivity(new Intent(mContext, ZzxDetailActivity.class).putExtra("map", new HashMap<String, String>(item)));
        }

        @Override
        protected String getRequestPath() {
            return "api/recruit/rWeekPay/list";
        }
    }
}
