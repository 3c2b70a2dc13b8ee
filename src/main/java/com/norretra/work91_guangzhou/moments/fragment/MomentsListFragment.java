/*
 * Shows a paged list of posts through BaseRequestFragment's request flow, which this class feeds
 * through its overrides: path, parameters, bean class, row check and row extraction. The fragment
 * is registered with EventBus from initView until onDestroy. Three event types let other screens
 * refresh everything, update the counts of one row, or delete one row. A row's detail is opened
 * with its index and listKey(), and these are the values the row events must carry back to reach
 * that row.
 */
package com.norretra.work91_guangzhou.moments.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.tools.SpUtil;
import com.norretra.retrofit.BaseBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseRequestFragment;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.moments.AddMomentAcitivity;
import com.norretra.work91_guangzhou.moments.MomentsDetailActivity;
import com.norretra.work91_guangzhou.moments.adapter.MomentsListAdapter;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.interfaces.AutoScrollListener;
import com.norretra.work91_guangzhou.moments.interfaces.ModifyTitleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collection;
import java.util.Map;

/**
 * The posts list: the posts of the user "blogUserId" (all posts without one), from
 * api/adviser/blog/&lt;requestPathType&gt;, paged. A tap on a row opens the post; on one's own list
 * the publish button opens the publish screen.
 */
public class MomentsListFragment extends BaseRequestFragment implements AutoScrollListener {

    /**
     * Together these two form listKey(), which ties single-row events to this list.
     */
    private String requestPathType, blogUserId;
    /**
     * Passed on both to the adapter and to each opened detail.
     */
    private boolean disableLookOtherPost;

    @Override
    protected View getViewRoot(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moments_list, container, false);
    }

    @Override
    protected void initView() {
        // Requires the fragment to have arguments; getArguments() returning null would throw here.
        requestPathType = getArguments().getString("requestPathType");
        blogUserId = getArguments().getString("blogUserId");
        disableLookOtherPost = getArguments().getBoolean("disableLookOtherPost");
        // The arguments are read first, so they are already set if the base initView reaches
        // getRequestPath, initDefaultRequestParams or getAdapter.
        super.initView();
        // EventBus throws when an object registers twice, so the check keeps a repeated initView
        // on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The publish button shows only when the stored user id is non-empty and equals
        // blogUserId; on the all-posts list blogUserId is null, TextUtils.equals returns false and
        // the button stays hidden.
        String userId = new SpUtil(mContext, "sputil").getStringValue(Const.USERID);
        View publish = root.findViewById(R.id.iv_publish);
        publish.setVisibility(!TextUtils.isEmpty(userId) && TextUtils.equals(userId, blogUserId) ? View.VISIBLE : View.GONE);
        publish.setOnClickListener(v -> startActivity(new Intent(mContext, AddMomentAcitivity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the events stop once the fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDefaultRequestParams() {
        super.initDefaultRequestParams();
        // Without a blogUserId no user filter is sent, so the request is not limited to one user.
        if (!TextUtils.isEmpty(blogUserId))
            request_params.put("blogUserId", blogUserId);
        // userType is forwarded only when the caller supplied it.
        if (getArguments().getString("userType") != null)
            request_params.put("userType", getArguments().getString("userType"));
    }

    @Override
    public void initDividerDrawable() {
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Replaces DividerItemDecoration's default divider with this app drawable.
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_horizontal_gray_layer_dp7));
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected BaseBindingAdapter getAdapter() {
        return new MomentsListAdapter(mContext, this, disableLookOtherPost);
    }

    @Override
    protected String getRequestPath() {
        return "api/adviser/blog/" + requestPathType;
    }

    @Override
    protected Class requestClass() {
        return MomentBean.class;
    }

    /** Also names the list's user in the host's title. */
    @Override
    protected <T extends BaseBean> BaseBean getData(T msgBean) {
        // Unwraps the page from the response wrapper. The title changes only when the host context
        // implements ModifyTitleListener and the nickname is non-empty. The page is returned so
        // the base class works on the page, not the wrapper.
        MomentBean bean = (MomentBean) msgBean.getData();
        if (mContext instanceof ModifyTitleListener && !TextUtils.isEmpty(bean.getNickname()))
            ((ModifyTitleListener) mContext).setTitle(bean.getNickname());
        return bean;
    }

    @Override
    protected boolean hasRows(BaseBean baseBean) {
        // The instanceof test guards both casts; a null or empty rows list counts as no rows.
        return baseBean instanceof MomentBean && ((MomentBean) baseBean).getRows() != null
                && !((MomentBean) baseBean).getRows().isEmpty();
    }

    @Override
    protected Collection getDataCollectionFromBean(BaseBean baseBean) {
        return ((MomentBean) baseBean).getRows();
    }

    /** A row opens its post; the post reports back with this list's key as its type. */
    @Override
    protected void setOnItemListener() {
        // The position is the row's index in the adapter's items at tap time. indexOf gives -1
        // when the item is missing, and the row-event handlers ignore negative positions.
        adapter.setOnItemClickListener(item -> startActivity(new Intent(mContext, MomentsDetailActivity.class)
                .putExtra("item", (MomentBean.RowsBean) item)
                .putExtra("position", adapter.getItems().indexOf(item))
                .putExtra("type", listKey())
                .putExtra("disableLookOtherPost", disableLookOtherPost)));
    }

    @Override
    protected void OnItemClick(Map item) {
    }

    private String listKey() {
        // For example, path type "a" and user "7" give "a/7"; the detail sends this string back as
        // the event type.
        return requestPathType + "/" + blogUserId;
    }

    @Override
    public void scroll(int dy) {
        // Scrolls by dy pixels; a negative dy scrolls up.
        recyclerView.scrollBy(0, dy);
    }

    /**
     * Scrolling is allowed only after a successful request, and not while the state is shown.
     */
    public boolean isCanScroll() {
        // isRequestOk and tv_state come from the base class; a visible state view means the list
        // has no rows to scroll.
        return isRequestOk && tv_state.getVisibility() != View.VISIBLE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshAllItemEvent event) {
        // Reloads the list through the base class's pull-to-refresh path.
        onRefresh(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshSingleItemEvent event) {
        // Only the list whose key matches acts. The bounds check drops positions that are no
        // longer valid, for example after rows changed while the detail was open.
        if (TextUtils.equals(event.type, listKey()) && event.position >= 0 && event.position < adapter.getItems().size()) {
            MomentBean.RowsBean bean = (MomentBean.RowsBean) adapter.getItems().get(event.position);
            // Each setter notifies the bound views on its own. A key missing from values sets that
            // field to null.
            bean.setIsLaud(event.values.get("isLaud"));
            bean.setLaud(event.values.get("laud"));
            bean.setComment(event.values.get("comment"));
            bean.setForward(event.values.get("forward"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteItemEvent event) {
        if (event.position >= 0 && event.position < adapter.getItems().size()) {
            // Removed by index, since position is an int.
            adapter.getItems().remove(event.position);
            // When the last row is gone, the list shows its no-data state instead of an empty
            // list.
            if (adapter.getItemCount() == 0)
                showNoDataState();
        }
    }

    /**
     * Reload every row, e.g. after a login changes what the user may do.
     */
    public static class RefreshAllItemEvent {
    }

    /**
     * A post's like and comment counts (isLaud, laud, comment, forward) changed in its detail.
     */
    public static class RefreshSingleItemEvent {
        /**
         * Package-private and final: set once by the sender, read by the handlers above.
         */
        final String type;
        final int position;
        final Map<String, String> values;

        public RefreshSingleItemEvent(String type, int position, Map<String, String> values) {
            this.type = type;
            this.position = position;
            this.values = values;
        }
    }

    /**
     * The post in row position was deleted.
     */
    public static class DeleteItemEvent {
        final int position;

        public DeleteItemEvent(int position) {
            this.position = position;
        }
    }
}
