/*
 * Sends paged GET requests for job lists and acts as their callback, handing the returned rows to
 * the SearchPresenter. Each request stores its page number, and Success reads it to decide between
 * replacing the presenter's list (page 1) and appending to it (any other page). Responses are told
 * apart by the url path given to HttpBuilder. Failures go to the screen through the presenter's
 * context.
 */
package com.norretra.work91_guangzhou.mvp.search.model;

import android.text.TextUtils;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.mvp.search.presenter.SearchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModelImpl implements SearchModel, ResultCallBack {
    SearchPresenter searchPresenter;
    /**
     * Page of the most recently sent request, not of the response being handled; Success reads it
     * whatever request the response belongs to.
     */
    private int page;


    public SearchModelImpl(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public void getWorkList(String cityName, int page, int limit, String type, boolean isShowDialog) {
        this.page = page;
        Map<String, String> maps = new HashMap<>();
        // All values are sent as strings, so page 2 with limit 10 becomes page=2 and limit=10.
        maps.put("page", page + "");
        maps.put("limit", limit + "");
        maps.put("type", type);
        maps.put("cityName", TextUtils.equals(cityName, "全国") ? "" : cityName);//全国就传空
        // This url path must match the string Success compares against, or its rows are dropped.
        new HttpBuilder(searchPresenter.getSearchContext(), "api/recruit/rJob/getPageByType")
                .params(maps)
                .isShowDialog(isShowDialog)
                .tag(searchPresenter.getSearchContext())
                .callback(this)
                .request(HttpBuilder.Method.GET, WorkBean.class);
    }

    @Override
    public void getWorkList(int page, int limit, String name, String weekWage) {
        this.page = page;
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page + "");
        maps.put("limit", limit + "");
        maps.put("name", name);
        maps.put("weekWage", weekWage);
        new HttpBuilder(searchPresenter.getSearchContext(), "api/recruit/rJob/getAppJobPage")
                .params(maps)
                .tag(searchPresenter.getSearchContext())
                .callback(this)
                .request(HttpBuilder.Method.GET, WorkBean.class);
    }

    @Override
    public void getWorkList(int page, int limit, String name, String weekWage, String cityId, String dictIds, String sort, boolean isShowDialog) {
        this.page = page;
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page + "");
        maps.put("limit", limit + "");
        //筛选
        maps.put("name", name);
        maps.put("weekWage", weekWage);
        // HashMap accepts null values, so absent filters are still passed to params as entries
        // with null values.
        maps.put("cityId", cityId);
        maps.put("dictIds", dictIds);
        maps.put("sort", sort);
        new HttpBuilder(searchPresenter.getSearchContext(), "api/recruit/rJob/getAppJobPage")
                .params(maps)
                .isShowDialog(isShowDialog)
                .tag(searchPresenter.getSearchContext())
                .callback(this)
                .request(HttpBuilder.Method.GET, WorkBean.class);
    }

    /**
     * Both endpoints are requested with WorkBean.class, which is why getData() can be cast to
     * WorkBean; any other url is ignored. Example: a getAppJobPage reply after a page-1 request
     * replaces the list, and after a page-3 request it is appended.
     */
    @Override
    public <T extends BaseBean> void Success(String url, T bean) {

        if (TextUtils.equals(url, "api/recruit/rJob/getAppJobPage")) {
            if (page == 1) {
                List<WorkBean.RowsBean> searchList = ((WorkBean) bean.getData()).getRows();
                searchPresenter.replaceSearchList(searchList);
            } else {
                List<WorkBean.RowsBean> searchList = ((WorkBean) bean.getData()).getRows();
                searchPresenter.addSearchList(searchList);

            }
        } else if (TextUtils.equals(url, "api/recruit/rJob/getPageByType")) {
            if (page == 1) {
                List<WorkBean.RowsBean> searchList = ((WorkBean) bean.getData()).getRows();
                searchPresenter.replaceSearchList(searchList);
            } else {
                List<WorkBean.RowsBean> searchList = ((WorkBean) bean.getData()).getRows();
                searchPresenter.addSearchList(searchList);

            }
        }
    }

    /**
     * A failure goes to the screen that asked, which is also the callback of its own requests.
     */
    @Override
    public void Error(Object... tips) {
        ((ResultCallBack) searchPresenter.getSearchContext()).Error(tips);
    }

}
