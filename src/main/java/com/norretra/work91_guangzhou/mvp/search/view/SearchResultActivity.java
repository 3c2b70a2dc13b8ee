/*
 * Shows a paged list of jobs for a search term, a weekWage flag or a type-and-city query, with
 * pull-to-refresh and load-more moving the page counter. onCreate reads the Intent extras, starts
 * three dictionary requests whose Success results fill the area, tag and sort lists, and asks
 * SearchPresenter for page 1. The presenter's replies go to replaceSearchList for a fresh list and
 * to addSearchList for a further page. Each filter header opens a grid popup, and choosing an area
 * or sort, or confirming tags, goes back to page 1 with the chosen values. When type is "1", "2"
 * or "3" the filter bar is hidden and every fetch uses the city-based presenter call instead.
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.PopConditionAdapter;
import com.norretra.work91_guangzhou.adapter.WorkAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.base.OnItemClickListener2;
import com.norretra.work91_guangzhou.base.SwipeToLoadHelper;
import com.norretra.work91_guangzhou.entity.bean.CityBean;
import com.norretra.work91_guangzhou.entity.bean.SortBean;
import com.norretra.work91_guangzhou.entity.bean.TagBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.interfaces.IPageStateChanged;
import com.norretra.work91_guangzhou.interfaces.IProgressVisible;
import com.norretra.work91_guangzhou.mvp.search.presenter.SearchPresenter;
import com.norretra.work91_guangzhou.mvp.search.presenter.SearchPresenterImpl;
import com.norretra.work91_guangzhou.widget.CustomPopWindowNew;
import com.norretra.work91_guangzhou.widget.SpaceItemDecoration;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the presenter's SearchView, as the HttpBuilder callback for the dictionary lists and as
 * the RefreshLayout listener. SwipeToLoadHelper's onLoad is left empty, so paging comes only from
 * the RefreshLayout callbacks.
 */
public class SearchResultActivity extends BaseActivity implements SearchView, SwipeToLoadHelper.LoadMoreListener, OnRefreshLoadMoreListener, IProgressVisible, IPageStateChanged {


    @BindView(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.rl_tag)
    RelativeLayout rl_tag;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;

    @BindView(R.id.li_condition)
    LinearLayout li_condition;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_order)
    TextView tv_order;
    /**
     * Header arrows: pushup while that header's popup is open, pushdown otherwise.
     * setCompoundDrawables draws them only with bounds set, so initDrawable must run before any
     * header is changed.
     */
    private Drawable pushup;
    private Drawable pushdown;

    /**
     * The popup built most recently. The tap listeners wired in initPopContent dismiss through
     * this field, and it is assigned before the popup is shown.
     */
    CustomPopWindowNew PopWindow;
    /**
     * Adapter of the most recently built popup; the tag panel's reset button and multi-select taps
     * refresh it through this field.
     */
    private PopConditionAdapter adapter;
    private WorkAdapter workAdapter;

    /**
     * Next page to request. onRefresh sets 1, replaceSearchList sets 2 after a non-empty result,
     * and addSearchList adds 1 per non-empty page. After a refresh and two further successful
     * loads, page is 4.
     */
    int page = 1;
    int limit = 10;
    /**
     * Filled from Intent extras in onCreate. getStringExtra returns null for a missing extra,
     * which replaces these empty defaults.
     */
    String searchName = "";
    String weekWage = "";
    String type = "";
    String cityName = "";

    SearchPresenter searchPresenter;

    /**
     * Labels shown by the open popup. The list is cleared and refilled from areas, tags or orders
     * each time a panel opens, and the new adapter holds this same list.
     */
    private List<String> conditions = new ArrayList<>();

    /**
     * Backing list handed to WorkAdapter; rows change through the adapter's replaceList and
     * addList.
     */
    private List<WorkBean.RowsBean> listData = new ArrayList<>();

    /**
     * Each list is replaced whole by Success when its dictionary response arrives. Until then a
     * panel opened for it shows no items.
     */
    private List<CityBean> areas = new ArrayList<>();
    private List<TagBean> tags = new ArrayList<>();
    private List<SortBean> orders = new ArrayList<>();

    /**
     * Index into areas, or -1 when no area is chosen; set by a tap in the area panel.
     */
    private int citySelectedPosition = -1;                     // 选中的
    /**
     * Positions into tags; searchByCondition turns them into a comma-joined id string.
     */
    private Set<Integer> selectedPositions = new HashSet<>();  // 支持多选
    /**
     * Index into orders, or -1 when none is chosen; set by a tap in the sort panel.
     */
    private int sortSelectedPosition = -1;                   // 选中的


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // The dictionary requests start here, and their answers arrive later through Success.
        requestConditions();
        initDrawable();
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        searchPresenter = new SearchPresenterImpl(activity, this);

        searchName = getIntent().getStringExtra("search");
        weekWage = getIntent().getStringExtra("weekWage");
        type = getIntent().getStringExtra("type");
        cityName = getIntent().getStringExtra("cityName");

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // A weekWage of "1" titles the page with a fixed label instead of the search term;
        // getDescription makes the same choice.
        if (TextUtils.equals(weekWage, "1")) {
            new TitleBar(activity).setTitle("周周薪").back();
        } else {
            new TitleBar(activity).setTitle(searchName).back();
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        workAdapter = new WorkAdapter(activity, listData);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(workAdapter);

        // These three type values hide the filter bar and query by city and type. Any other value,
        // null included, searches by name and weekWage. The true flag matches what onRefresh
        // passes.
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
            li_condition.setVisibility(View.GONE);
            searchPresenter.getWorkList(cityName, page, limit, type, true);
        } else {
            searchPresenter.getWorkList(page, limit, searchName, weekWage);
        }
    }

    /**
     * 请求条件 地区， 标签，排序方式
     */
    private void requestConditions() {
        // The three requests are independent, so their answers may arrive in any order.
        getCitys();
        getTags();
        getOrders();
    }

    /**
     * Requests the area dictionary; Success stores its data as areas.
     */
    private void getCitys() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "business_city");
        // All three dictionary requests are the same GET. Success tells them apart only by the
        // bean class.
        new HttpBuilder(activity, "api/admin/sDict/getDictListByType")
                .params(map)
                .tag(this)
                .isShowDialog(false)
                .callback(this)
                .request(HttpBuilder.Method.GET, CityBean.class);
    }

    /**
     * Requests the tag dictionary; Success stores its data as tags.
     */
    private void getTags() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "recruit_tag");
        new HttpBuilder(activity, "api/admin/sDict/getDictListByType")
                .params(map)
                .tag(this)
                .isShowDialog(false)
                .callback(this)
                .request(HttpBuilder.Method.GET, TagBean.class);
    }

    /**
     * Requests the sort dictionary; Success stores its data as orders.
     */
    private void getOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "sort_type");
        new HttpBuilder(activity, "api/admin/sDict/getDictListByType")
                .params(map)
                .tag(this)
                .isShowDialog(false)
                .callback(this)
                .request(HttpBuilder.Method.GET, SortBean.class);
    }

    /**
     * Shows a fresh first page. It stops both indicators, clears the state view, replaces every
     * row and resets the end-of-data flag. A null or empty list leaves page at 1; with an empty
     * adapter the no-data state shows and load-more is turned off.
     */
    @Override
    public void replaceSearchList(List<WorkBean.RowsBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideAll();
        workAdapter.replaceList(list);
        // Clears a no-more-data mark left by addSearchList, so paging can go on after a new
        // search.
        refreshLayout.setNoMoreData(false);
        if (list != null && list.size() > 0) {
            // Page 1 is on screen, so the next load-more asks for page 2.
            page = 2;
        }

        if (workAdapter.getItemCount() == 0) {
            showNoDataState();
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Appends a later page. A null or empty list ends paging with finishLoadMoreWithNoMoreData and
     * leaves page and rows as they are. Otherwise the rows are added and page moves up by one.
     */
    @Override
    public void addSearchList(List<WorkBean.RowsBean> list) {
        refreshLayout.finishRefresh();
        if (null == list || list.size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            page++;
            workAdapter.addList(list);
        }
        hideAll();
    }

    /**
     * 根据筛选条件重新请求数据
     *
     * @param isRefresh 是否是刷新数据， true：是
     */
    private void searchByCondition(boolean isRefresh) {
        String area = "";
        String tag = "";
        String sort = "";
        // With no area chosen, or before the area list arrives, area stays empty. The chosen
        // entry's attr1 is sent, not its label.
        if (citySelectedPosition != -1 && areas.size() > 0) {
            area = areas.get(citySelectedPosition).getAttr1();
        }

        // Ids are joined with commas and no trailing comma. For example, positions {0, 3} with ids
        // "a" and "d" give "a,d" or "d,a", in the order the HashSet iterates.
        if (!selectedPositions.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<Integer> iterator = selectedPositions.iterator();
            while (iterator.hasNext()) {
                String id = tags.get(iterator.next()).getId();
                stringBuilder.append(id).append(iterator.hasNext() ? "," : "");
            }
            tag = stringBuilder.toString();
        }

        // The chosen sort entry's value is sent, not its label.
        if (sortSelectedPosition != -1 && orders.size() > 0) {
            sort = orders.get(sortSelectedPosition).getValue();
        }
        // page is read as it stands, so callers set it first: onRefresh sets 1, while load-more
        // uses the running counter.
        searchPresenter.getWorkList(page, limit, searchName, weekWage, area, tag, sort, isRefresh);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Tells dictionary responses apart by bean class and replaces the matching list with the
     * response data. Any other bean gets only the base class handling.
     */
    @Override
    public <T extends BaseBean> void Success(String tag, T bean) {
        super.Success(tag, bean);
        if (bean instanceof CityBean) {
            areas = (List<CityBean>) bean.getData();
        } else if (bean instanceof TagBean) {
            tags = (List<TagBean>) bean.getData();
        } else if (bean instanceof SortBean) {
            orders = (List<SortBean>) bean.getData();
        }
    }

    @Override
    public void Error(Object... args) {
        // A failed job list ends whichever indicator started it. With nothing shown, paging is
        // turned off and the state view is left as it is. Otherwise the current rows stay and
        // paging stays on.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (workAdapter.getItemCount() == 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            hideAll();
            refreshLayout.setEnableLoadMore(true);
        }
        super.Error(args);
    }


    /**
     * Each header opens its own panel: 1 for area, 2 for tag, 3 for sort.
     */
    @OnClick({R.id.rl_area, R.id.rl_tag, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                popConditionWindow(1);
                break;
            case R.id.rl_tag:
                popConditionWindow(2);
                break;
            case R.id.rl_order:
                popConditionWindow(3);
                break;
        }
    }

    /**
     * The type parameter hides the field of the same name, so here it picks the panel, and any
     * value other than 1 or 2 builds the sort panel. The method marks the header with the up
     * arrow, rebuilds conditions from the matching list, wires the panel and shows a full-size
     * popup below the filter bar.
     */
    private void popConditionWindow(int type) {
        // Inflated with no parent, since the popup becomes its container.
        View extraview = LayoutInflater.from(activity).inflate(R.layout.pop_list_new, null);
        if (type == 1) {
            tv_area.setSelected(true);
            tv_area.setCompoundDrawables(null, null, pushup, null);

            conditions.clear();
            if (areas != null && areas.size() > 0) {
                for (CityBean areaBean : areas) {
                    conditions.add(areaBean.getLabel());
                }
            }
        } else if (type == 2) {
            tv_tag.setSelected(true);
            tv_tag.setCompoundDrawables(null, null, pushup, null);
            conditions.clear();
            if (tags != null && tags.size() > 0) {
                for (TagBean tagBean : tags) {
                    conditions.add(tagBean.getLabel());
                }
            }
        } else {
            tv_order.setSelected(true);
            tv_order.setCompoundDrawables(null, null, pushup, null);
            conditions.clear();
            if (orders != null && orders.size() > 0) {
                for (SortBean orderBean : orders) {
                    conditions.add(orderBean.getLabel());
                }
            }
        }
        initPopContent(extraview, type);
        // Dismissing by any route resets every header.
        PopWindow = new CustomPopWindowNew.PopupWindowBuilder(activity)
                .setOnDissmissListener(() -> clearConditionHeaderState())
                .setView(extraview)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(li_condition);
    }

    /**
     * Returns all three headers to unselected with the down arrow, whichever header opened the
     * popup.
     */
    private void clearConditionHeaderState() {
        tv_area.setSelected(false);
        tv_tag.setSelected(false);
        tv_order.setSelected(false);
        tv_area.setCompoundDrawables(null, null, pushdown, null);
        tv_tag.setCompoundDrawables(null, null, pushdown, null);
        tv_order.setCompoundDrawables(null, null, pushdown, null);
    }

    private void initDrawable() {
        pushdown = ContextCompat.getDrawable(this, R.mipmap.pushdown);
        // Bounds use each icon's minimum size.
        pushdown.setBounds(0, 0, pushdown.getMinimumWidth(), pushdown.getMinimumHeight());
        pushup = ContextCompat.getDrawable(this, R.mipmap.pushup);
        pushup.setBounds(0, 0, pushup.getMinimumWidth(), pushup.getMinimumHeight());
    }

    /**
     * Wires a new panel view. Tapping the outer area dismisses the popup, and only the tag panel
     * shows reset and confirm buttons. A four-column grid lists conditions with the stored choice
     * marked. Area and sort taps dismiss and refetch at once, while tag taps only toggle a
     * position until confirm.
     */
    private void initPopContent(View view, int type) {
        view.findViewById(R.id.ll_window).setOnClickListener(v -> PopWindow.dismiss());
        RecyclerView popRecyclerView = view.findViewById(R.id.pop_recyclerview);
        if (type == 2) {
            view.findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_reset).setOnClickListener(v -> {
                // Reset clears the selection on screen only; no search runs until confirm.
                selectedPositions.clear();
                adapter.notifyDataSetChanged();
            }); // 重置
            view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                PopWindow.dismiss();
                // Confirm dismisses first, then refetches page 1 with the chosen tags.
                onRefresh(refreshLayout);
            }); // 搜索
        } else {
            view.findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        }
        popRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

        // The same dp14 dimension pads the grid and spaces its four columns.
        int btnPadding = (int) getResources().getDimension(R.dimen.dp14);
        popRecyclerView.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        popRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp14), 4));

        // A new adapter is built for each popup, and it is given the shared conditions list.
        adapter = new PopConditionAdapter(conditions);
        adapter.setOnItemClickListener2(new OnItemClickListener2<String>() {
            @Override
            public void onClick(String condition, int position) {
                if (type == 1) {
                    citySelectedPosition = position;
                    PopWindow.dismiss();
                    onRefresh(refreshLayout);
                } else if (type == 2) {
                    // Set has only remove(Object), so the boxed position is removed as an element.
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove(position);
                    } else {
                        selectedPositions.add(position);
                    }
                    adapter.selectMulti(selectedPositions);
                } else {
                    sortSelectedPosition = position;
                    PopWindow.dismiss();
                    onRefresh(refreshLayout);
                }
            }
        });
        popRecyclerView.setAdapter(adapter);
        // Marks the stored choice when the panel opens; for area and sort that is -1 when nothing
        // is chosen.
        if (type == 1) {
            adapter.select(citySelectedPosition);
        } else if (type == 2) {
            adapter.selectMulti(selectedPositions);
        } else {
            adapter.select(sortSelectedPosition);
        }
    }


    /**
     * Left empty; progress shows only through the RefreshLayout indicators.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Hides the state image and text, leaving the job list visible.
     */
    @Override
    public void hideState() {
        tv_state.setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);
    }

    /**
     * Shows the no-data image and text in the state area; replaceSearchList calls it when the
     * adapter is empty.
     */
    @Override
    public void showNoDataState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state,
                R.mipmap.no_data);
        tv_state.setText(activity.getResources().getString(R.string.no_data));
    }

    @Override
    public void showLoading() {

    }

    /**
     * Shows the load-error image and text in the same state area.
     */
    @Override
    public void showErrorState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state,
                R.mipmap.load_error);
        tv_state.setText(activity.getResources().getString(R.string.load_error));
    }

    @Override
    public void hideAll() {
        // hideLoading does nothing, so in effect only the state view is hidden.
        this.hideLoading();
        this.hideState();
    }

    /**
     * Left empty; load-more arrives through onLoadMore instead.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
            searchPresenter.getWorkList(cityName, page, limit, type, false);
        } else {
            searchByCondition(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page first makes both branches fetch page 1; filter taps and tag confirm also
        // come through here.
        page = 1;
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
            searchPresenter.getWorkList(cityName, page, limit, type, true);
        } else {
            searchByCondition(true);
        }
    }

    @Override
    protected String getDescription() {
        if (TextUtils.equals(weekWage, "1")) {
            return "周周薪";
        }
        return searchName;
    }
}
