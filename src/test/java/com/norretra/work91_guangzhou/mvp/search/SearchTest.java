/*
 * Checks the search entry screen, the result list with its filter and sort popups, and the two
 * city pickers. Each activity is built directly with the extras it reads, and async data is
 * awaited through adapter or child counts. RecyclerViews are measured and laid out by hand so
 * their rows exist before they are clicked. The result test also points HttpUtil at an unreachable
 * address and restores it with initHttp, to show that a failed refresh lets the next one run.
 */
package com.norretra.work91_guangzhou.mvp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norretra.retrofit.HttpUtil;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.WorkApplication;
import com.norretra.work91_guangzhou.mvp.search.view.ChooseAllCityActivity;
import com.norretra.work91_guangzhou.mvp.search.view.ChooseCityActivity;
import com.norretra.work91_guangzhou.mvp.search.view.SearchActivity;
import com.norretra.work91_guangzhou.mvp.search.view.SearchResultActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import server.StandInServer;

public class SearchTest extends ScreenTest {

    /** Clicks, then lets ButterKnife's double-tap guard reset. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs; the following layout binds the rows, and the company
     * name view of the requested row is returned.
     */
    private static TextView row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_company_name);
    }

    @Test
    public void searchesByTagButtonKeyboardAndHistory() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        ViewGroup keys = search.findViewById(R.id.tips_key), companies = search.findViewById(R.id.tips_company);
        // Both tag groups fill asynchronously: five keyword tags and three company tags.
        waitFor(() -> keys.getChildCount() == 5 && companies.getChildCount() == 3);
        assertEquals("普工", ((TextView) keys.getChildAt(0)).getText().toString());

        // An empty field only raises a toast and starts nothing.
        click(search.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        // A company tag starts the search without anything typed in the field.
        companies.getChildAt(0).performClick();
        assertEquals("富士康", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
        EditText field = search.findViewById(R.id.et_search);
        // The surrounding spaces are trimmed, so " 仓管 " arrives as 仓管.
        type(field, " 仓管 ");
        click(search.findViewById(R.id.tv_search));
        assertEquals("仓管", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
        type(field, "富士康");
        // The keyboard's search action starts the same search as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("富士康", shadowOf(search).getNextStartedActivity().getStringExtra("search"));

        // pause and resume reload the history. Terms are newest first and a repeated term is kept
        // once, so 富士康 leads and 仓管 follows.
        controller.pause().resume();
        ViewGroup history = search.findViewById(R.id.ll_history);
        assertEquals(2, history.getChildCount());
        assertEquals("富士康", ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        history.getChildAt(1).findViewById(R.id.rl_item).performClick();
        assertEquals("仓管", shadowOf(search).getNextStartedActivity().getStringExtra("search"));
        // Searching 仓管 again from history moves it to the top, so the delete below removes 仓管 and
        // leaves 富士康.
        controller.pause().resume();
        history.getChildAt(0).findViewById(R.id.iv_del).performClick();
        controller.pause().resume();
        assertEquals(1, history.getChildCount());
        assertEquals("富士康", ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void resultsPageInAndFilterByTagsAndSort() {
        // An empty search term lists every job: ten on the first page, and fifteen once more are
        // loaded.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("search", "")).setup().get();
        RecyclerView list = results.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        results.onLoadMore(null);
        waitFor(() -> list.getAdapter().getItemCount() == 15);

        click(results.findViewById(R.id.rl_tag));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView options = pop.findViewById(R.id.pop_recyclerview);
        options.measure(0, 0);
        options.layout(0, 0, 480, 400);
        assertEquals(3, options.getAdapter().getItemCount());
        // The popup list is laid out first so getChildAt finds options. Picking the first two tags
        // and confirming narrows the list to three rows.
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();
        pop.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        click(results.findViewById(R.id.rl_order));
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recyclerview);
        sorts.measure(0, 0);
        sorts.layout(0, 0, 480, 400);
        // The second sort option puts 宝洁 in the first row.
        sorts.getChildAt(1).performClick();
        waitFor(() -> "宝洁".equals(row(list, 0).getText().toString()));

        // The weekly-pay mode hides the condition bar, uses 周周薪 as the title, and lists four jobs
        // for the city.
        SearchResultActivity week = Robolectric.buildActivity(SearchResultActivity.class, new Intent()
                .putExtra("weekWage", "1").putExtra("type", "1").putExtra("cityName", "广州市")).setup().get();
        RecyclerView weekList = week.findViewById(R.id.recyclerView);
        waitFor(() -> weekList.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, week.findViewById(R.id.li_condition).getVisibility());
        assertEquals("周周薪", ((TextView) week.findViewById(R.id.tv_bar_title)).getText().toString());

        // a refresh that fails ends, so the next pull loads again
        RefreshLayout pull = week.findViewById(R.id.refreshLayout);
        HttpUtil.init("http://127.0.0.1:1/", new HashMap<>());
        // With HttpUtil unreachable, the refresh ends with the network toast instead of staying
        // stuck.
        pull.autoRefresh();
        waitFor(() -> "当前网络不可用，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        WorkApplication.getInstance().initHttp();
        // Renames job j1's company in the server data, so the second refresh is seen through the
        // new name in row 0.
        StandInServer.find("jobs", "id", "j1").addProperty("companyName", "立讯");
        pull.autoRefresh();
        waitFor(() -> "立讯".equals(row(weekList, 0).getText().toString()));
    }

    @Test
    public void picksACity() {
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class,
                new Intent().putExtra("cityName", "全国")).setup().get();
        RecyclerView list = choose.findViewById(R.id.all_recycleview);
        // Position 1 holds the hot-city row with three cities. Clicking position 2 gives the
        // 该城市暂未开通服务 toast and does not finish.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        RecyclerView hot = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hot_list);
        assertEquals(3, hot.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_value).performClick();
        assertEquals("该城市暂未开通服务", ShadowToast.getTextOfLatestToast());

        // Position 4 returns 广州 with its id as RESULT_OK and finishes the picker.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_value).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("广州", result.getStringExtra("cityName"));
        assertEquals("440100", result.getStringExtra("cityId"));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void picksAnyCityFromTheProfile() {
        ChooseAllCityActivity choose = Robolectric.buildActivity(ChooseAllCityActivity.class,
                new Intent().putExtra("isShowLocation", true)).setup().get();
        RecyclerView list = choose.findViewById(R.id.all_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_value).performClick();
        assertEquals("深圳", shadowOf(choose).getResultIntent().getStringExtra("cityName"));
        assertEquals("440300", shadowOf(choose).getResultIntent().getStringExtra("cityId"));
    }
}
