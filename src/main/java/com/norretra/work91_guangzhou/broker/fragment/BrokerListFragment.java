/*
 * Shows the user's referral records by supplying BaseRequestFragment with a request path, a
 * response class and the way to pull rows out of a RecommendBean. A top-level row expands by
 * inserting its second- and third-level entries as list items right after it, and collapses by
 * removing them. A click first closes any open row, so only one stays expanded. When the host
 * activity implements NotifyParent, the empty, error and loaded states are passed on so it can
 * toggle page scrolling and end its own refresh. search() replaces the searchKey parameter and
 * reloads.
 */
package com.norretra.work91_guangzhou.broker.fragment;

import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.view.View;

import com.norretra.retrofit.BaseBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseRequestFragment;
import com.norretra.work91_guangzhou.broker.adapter.BrokerListAdapter;
import com.norretra.work91_guangzhou.broker.bean.MObservableArrayList;
import com.norretra.work91_guangzhou.broker.bean.RecommendBean;
import com.norretra.work91_guangzhou.broker.interfaces.NotifyParent;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BrokerListFragment extends BaseRequestFragment {
    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off; search() reloads by calling onRefresh directly.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initDefaultRequestParams() {
        super.initDefaultRequestParams();
        // searchKey is sent with every request, and search() overwrites it.
        request_params.put("searchKey", "");
    }

    @Override
    protected boolean isAutoRequest() {
        // Requests data by itself only when created with arguments; otherwise it waits for an
        // explicit call such as search().
        return getArguments() != null;
    }

    @Override
    protected BaseBindingAdapter getAdapter() {
        return new BrokerListAdapter(mContext);
    }

    @Override
    protected void setOnItemListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onClick(final Object clicked) {
                // Closes every open parent first. If the clicked row was one of them, closing it
                // is the whole action. Clicking a child row only closes its parent, because a
                // child is not a RowsBean.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    Object parent = adapter.getItems().get(i);
                    if (parent instanceof RecommendBean.RowsBean && TextUtils.equals("open", ((RecommendBean.RowsBean) parent).getState())) {
                        collapseParent(parent);
                        if (adapter.getItems().indexOf(parent) == adapter.getItems().indexOf(clicked)) {
                            return;
                        }
                    }
                }
                if (clicked instanceof RecommendBean.RowsBean) {
                    RecommendBean.RowsBean parent = (RecommendBean.RowsBean) clicked;
                    // Any non-empty state other than "close" counts as open.
                    if (!TextUtils.isEmpty(parent.getState()) && !TextUtils.equals("close", parent.getState())) {
                        collapseParent(clicked);
                    } else {
                        // Children come only from the non-null second and third entries, so there
                        // are zero to two; with none, the row stays closed and nothing is
                        // inserted.
                        List<Object> children = null;
                        if (parent.getSecondExtend() != null) {
                            children = new ArrayList<>();
                            children.add(parent.getSecondExtend());
                        }
                        if (parent.getThirdExtend() != null) {
                            if (children == null) children = new ArrayList<>();
                            children.add(parent.getThirdExtend());
                        }
                        if (children != null && !children.isEmpty()) {
                            parent.setState("open");
                            // Children go right after the clicked row, and the view scrolls to the
                            // last one inserted: for a row at 4 with two children, items land at 5
                            // and 6 and the view scrolls to 6.
                            adapter.getItems().addAll(adapter.getItems().indexOf(clicked) + 1, children);
                            recyclerView.scrollToPosition(adapter.getItems().indexOf(clicked) + children.size());
                        }
                    }
                }
            }
        });
    }

    /**
     * The removal count uses the same null checks as the expansion, so it matches what was
     * inserted. For a row at 2 with both entries, removeFromTo gets 3 and 5. The cast needs the
     * adapter's item list to be an MObservableArrayList.
     */
    private void collapseParent(Object clicked) {
        RecommendBean.RowsBean parent = (RecommendBean.RowsBean) clicked;
        int removeCount = 0;
        if (parent.getSecondExtend() != null) {
            removeCount++;
        }
        if (parent.getThirdExtend() != null) {
            removeCount++;
        }
        parent.setState("close");
        ((MObservableArrayList) (adapter.getItems())).removeFromTo(adapter.getItems().indexOf(clicked) + 1, adapter.getItems().indexOf(clicked) + 1 + removeCount);
    }

    @Override
    public void showNoDataState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        ((PercentRelativeLayout.LayoutParams) img_state.getLayoutParams()).getPercentLayoutInfo().widthPercent = 0.3f;
        img_state.requestLayout();
        GlideUtil.getInstance().loadLocalImage(mContext, img_state, R.mipmap.zzx_nodata);
        tv_state.setText(mContext.getResources().getString(R.string.no_record));
        // Empty and error states stop the host's page scrolling, and hideState turns it back on.
        if (activity instanceof NotifyParent) {
            ((NotifyParent) activity).canPageScroll(false);
        }
    }

    @Override
    public void showErrorState() {
        super.showErrorState();
        if (activity instanceof NotifyParent) {
            ((NotifyParent) activity).canPageScroll(false);
        }
    }

    public void search(String keyWords) {
        request_params.put("searchKey", keyWords);
        onRefresh(refreshLayout);
    }

    @Override
    protected void setRequestOk(boolean isRequestOk) {
        super.setRequestOk(isRequestOk);
        // The host's refresh ends only when the request succeeded.
        if (isRequestOk && activity instanceof NotifyParent) {
            ((NotifyParent) activity).finishRefresh();
        }
    }

    @Override
    public void hideState() {
        super.hideState();
        if (activity instanceof NotifyParent) {
            ((NotifyParent) activity).canPageScroll(true);
        }
    }


    @Override
    protected Class requestClass() {
        return RecommendBean.class;
    }

    @Override
    protected <T extends BaseBean> BaseBean getData(T response) {
        return (RecommendBean) response.getData();
    }

    @Override
    protected boolean hasRows(BaseBean response) {
        // Any response that is not a RecommendBean counts as having no rows.
        if (response instanceof RecommendBean) {
            RecommendBean recommendBean = (RecommendBean) response;
            return recommendBean != null && recommendBean.getRows() != null && !recommendBean.getRows().isEmpty();
        }
        return false;
    }

    @Override
    protected Collection getDataCollectionFromBean(BaseBean response) {
        if (response instanceof RecommendBean) {
            RecommendBean recommendBean = (RecommendBean) response;
            return recommendBean.getRows();
        }
        return null;
    }

    @Override
    protected void isShowProgress() {
        // Inside a NotifyParent host the base behaviour runs; anywhere else the flag is simply set
        // to true.
        if (activity instanceof NotifyParent) {
            super.isShowProgress();
        } else {
            isShowProgress = true;
        }
    }

    @Override
    protected String getRequestPath() {
        return "api/recruit/rExtend/rExtendRecord";
    }

    @Override
    protected void OnItemClick(Map temp) {

    }
}
