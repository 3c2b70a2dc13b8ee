/*
 * Hosts the entry-subsidy list: it gives the base request fragment the request path
 * "/api/recruit/rRecruit/userSubsidy" and an EntrySubsidyAdapter, and shows an advert image
 * instead when the load fails or returns nothing. It listens on EventBus for the adapter's events.
 * These write back one changed map, reload everything after a server-side delete, or forward a tap
 * to a parent MineFragment. Loading is not automatic; callers start it through refresh().
 */
package com.norretra.work91_guangzhou.mvp.entrysubsidy;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.view.ViewGroup;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseRequestFragment;
import com.norretra.work91_guangzhou.mvp.mine.view.MineFragment;
import com.norretra.work91_guangzhou.ui.EntrySubsidyDetailActivity;
import com.norretra.work91_guangzhou.widget.advertiseImage.AdvertiseImageView;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrySubsidyFragment extends BaseRequestFragment implements OnDeleteListener {
    private AdvertiseImageView advertiseImageView;

    @Override
    protected void addParams() {

    }

    @Override
    protected String getRequestPath() {

        return "/api/recruit/rRecruit/userSubsidy";
    }

    @Override
    protected void resetParams() {

    }

    @Override
    protected void initDefaultRequestParams() {

    }

    /**
     * Turned off, so nothing loads until refresh() or a RefreshAllItemEvent calls onRefresh.
     */
    @Override
    protected boolean isAutoRequest() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        initAdvertiseImage();

        // This registration is paired with the unregister call in onDestroy. The @Subscribe
        // methods below run on the main thread.
        EventBus.getDefault().register(this);

        // Pull-to-refresh and load-more are both off, so reloads only come from refresh() and
        // RefreshAllItemEvent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Rows fade in from the left when added and fade out when removed, each over 500 ms.
        recyclerView.setItemAnimator(new FadeInLeftAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    private void initAdvertiseImage() {
        advertiseImageView = new AdvertiseImageView(mContext);
        advertiseImageView.setAttr2("1");
        advertiseImageView.setPath("api/admin/sAdvert/getUseAdvert");
        advertiseImageView.refresh();
    }

    /**
     * Reloads the list through the base onRefresh and fetches the advert again. advertiseImageView
     * is only created in initView, so this must not be called before it.
     */
    public void refresh() {
        onRefresh(refreshLayout);
        advertiseImageView.refresh();
    }

    @Override
    protected void initData() {
        isFirstLoad = true;
    }

    @Override
    protected BaseBindingAdapter getAdapter() {
        return new EntrySubsidyAdapter(mContext);
    }

    @Override
    protected void OnItemClick(Map map) {
        Intent intent = new Intent(mContext, EntrySubsidyDetailActivity.class);
        // Passes the same "id" and "showType" pair that the adapter's delMsg sends.
        intent.putExtra("id", (String) map.get("id"));
        intent.putExtra("showType", (String) map.get("showType"));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDividerDrawable() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext
                , DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_horizontal_page_bg_f8f8f8));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ToClickParentEvent event) {
        if (getParentFragment() instanceof MineFragment) {
            ((MineFragment) getParentFragment()).ll_capitalPerformClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshSingleItemEvent event) {
        // Replaces the element at the position captured when the countdown started, using the map
        // the adapter has already mutated.
        adapter.getItems().set(event.position, event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshAllItemEvent event) {
        onRefresh(refreshLayout);
    }

    /**
     * OnDeleteListener hook: removes the item from the adapter's list without any server call.
     */
    @Override
    public void delete(Object item) {
        adapter.getItems().remove(item);
    }

    @Override
    public void showErrorState() {
        advertiseImageView.setVisibility(View.VISIBLE);
        // The advert view is added to pic_layer only once. Adding a view that already has a parent
        // would throw IllegalStateException.
        if (advertiseImageView.getParent() == null) {
            pic_layer.addView(advertiseImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void showNoDataState() {
        advertiseImageView.setVisibility(View.VISIBLE);
        if (advertiseImageView.getParent() == null) {
            pic_layer.addView(advertiseImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideState() {
        // Only hides the advert; it stays attached to pic_layer so the error and no-data states
        // can reuse it.
        advertiseImageView.setVisibility(View.GONE);
    }

    public static class ToClickParentEvent {

    }

    public static class RefreshAllItemEvent {

    }

    /**
     * Carries the index and the map from a finished countdown. Its private fields are read
     * directly by the Event handler above, which the enclosing class is allowed to do.
     */
    public static class RefreshSingleItemEvent {
        private int position;
        private Map data;

        public RefreshSingleItemEvent(int position, Map data) {
            this.position = position;
            this.data = data;
        }
    }
}
