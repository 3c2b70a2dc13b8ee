/*
 * Shows the entry-subsidy list through EntrySubsidySimpleAdapter on a base request fragment and
 * opens a detail screen when a row is clicked. It registers on EventBus in initView and
 * unregisters in onDestroy. Between those calls it receives RefreshSingleItemEvent on the main
 * thread and replaces the row whose countdown ended.
 */
package com.norretra.work91_guangzhou.mvp.entrysubsidy;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseRequestFragment;
import com.norretra.work91_guangzhou.ui.EntrySubsidyDetailActivity;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrySubsidySimpleFragment extends BaseRequestFragment {

    //倒计时结束后替换单个item的数据
    public static class RefreshSingleItemEvent {
        /**
         * Holds the row index and the already-updated map that the adapter posts when a countdown
         * finishes.
         */
        private int position;
        private Map data;

        public RefreshSingleItemEvent(int position, Map data) {
            this.position = position;
            this.data = data;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected BaseBindingAdapter getAdapter() {
        return new EntrySubsidySimpleAdapter(mContext);
    }

    @Override
    protected void OnItemClick(Map map) {
        Intent it = new Intent(mContext, EntrySubsidyDetailActivity.class);
        // Both extras are cast to String, so id and showType must be strings or absent in the row
        // map.
        it.putExtra("id", (String) map.get("id"));
        it.putExtra("showType", (String) map.get("showType"));
        startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDividerDrawable() {
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_horizontal_page_bg_f8f8f8));
        recyclerView.addItemDecoration(decoration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshSingleItemEvent event) {
        // Replaces only the list element at the posted position; the map is the same one the
        // adapter already changed in place.
        adapter.getItems().set(event.position, event.data);
    }

    @Override
    protected String getRequestPath() {
        return "/api/recruit/rRecruit/userAllSubsidy";
    }
}
