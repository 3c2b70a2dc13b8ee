/*
 * Sits between a SearchView and a SearchModelImpl. Each getWorkList overload passes its arguments
 * unchanged to the model. addSearchList and replaceSearchList pass rows straight to the view. The
 * model is built with this presenter, so through the interface it can reach getSearchContext and
 * both list methods.
 */
package com.norretra.work91_guangzhou.mvp.search.presenter;

import android.content.Context;

import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.mvp.search.model.SearchModel;
import com.norretra.work91_guangzhou.mvp.search.model.SearchModelImpl;
import com.norretra.work91_guangzhou.mvp.search.view.SearchView;

import java.util.List;

public class SearchPresenterImpl implements SearchPresenter {

    Context searchContext;
    SearchView searchView;
    SearchModel searchModel;


    public SearchPresenterImpl(Context searchContext, SearchView searchView) {
        this.searchContext = searchContext;
        this.searchView = searchView;
        // Context and view are assigned before the model is built, so both are already set when
        // the model receives this presenter. Each presenter creates and keeps one model.
        this.searchModel = new SearchModelImpl(this);
    }

    @Override
    public Context getSearchContext() {
        return searchContext;
    }

    @Override
    public void getWorkList(String cityName, int page, int limit, String type, boolean isShowDialog) {
        searchModel.getWorkList(cityName,page,limit,type,isShowDialog);
    }

    @Override
    public void getWorkList(int page, int limit, String name,String weekWage) {
        searchModel.getWorkList(page, limit, name, weekWage);
    }

    @Override
    public void getWorkList(int page, int limit, String name, String weekWage, String cityId, String dictIds, String sort, boolean isShowDialog) {
        searchModel.getWorkList(page, limit,name, weekWage,cityId, dictIds, sort, isShowDialog);

    }


    @Override
    public void addSearchList(List<WorkBean.RowsBean> list) {
        // The presenter neither copies nor filters the rows; the view receives the same list
        // reference.
        searchView.addSearchList(list);
    }

    @Override
    public void replaceSearchList(List<WorkBean.RowsBean> list) {
            searchView.replaceSearchList(list);
    }
}
