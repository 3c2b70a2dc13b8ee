/*
 * Lists the user's invitations. onCreate sets up the title bar and a RecyclerView over a list
 * shared with the adapter, then requests a single page of up to 100 invitations. Success appends
 * the returned rows, redraws, and shows the no-data view when the list is empty. Tapping any row
 * opens StoreActivity.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.InviteAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.InviteBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀约: the stores that invited the user; a standing invitation opens the store information.
 */
public class MyYaoYueActivity extends BaseActivity {
    /**
     * The same list object is passed to the adapter when it is created. Success fills this list
     * and then notifies the adapter.
     */
    private final List<InviteBean.RowsBean> list = new ArrayList<>();
    private InviteAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        // Pads the title bar so that it clears the status bar under the immersive bar.
        ImmersionBar.setTitleBar(activity, findViewById(R.id.rl_title_bar));
        new TitleBar(activity).setTitle("我的邀约").back();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InviteAdapter(activity, list);
        adapter.setOnItemClickListener(new InviteAdapter.OnItemClickListener() {
            @Override
            public void click(View v, int position) {
                // The position is ignored and no extra is passed, so every row opens the same
                // StoreActivity.
                startActivity(new Intent(activity, StoreActivity.class));
            }
        });
        recyclerView.setAdapter(adapter);
        // Only page 1 is requested, with a limit of 100, and there is no load-more.
        new HttpBuilder(activity, "api/recruit/rInvite/myInvite")
                .params("page", "1").params("limit", "100")
                .tag(activity).callback(this).request(HttpBuilder.Method.GET, InviteBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        super.Success(url, bean);
        list.addAll(((InviteBean) bean.getData()).getRows());
        adapter.notifyDataSetChanged();
        // Visibility depends on the whole list after the append, so an empty reply shows the
        // no-data view.
        findViewById(R.id.ll_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
