package com.norretra.work91_guangzhou.mvp.search.presenter;

import android.content.Context;

import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.mvp.search.model.SearchModel;
import com.norretra.work91_guangzhou.mvp.search.model.SearchModelImpl;
import com.norretra.work91_guangzhou.mvp.search.view.SearchView;

import java.util.List;

/**
 * Thin pass-through: query calls go to the model, and list results go back to the view unchanged.
 */
public class SearchPresenterImpl implements SearchPresenter {

    Context searchContext;
    SearchView searchView;
    SearchModel searchModel;


    public SearchPresenterImpl(Context searchContext, SearchView searchView) {
        this.searchContext = searchContext;
        this.searchView = searchView;
        // The model is handed this presenter, so it is created last, after the context and view
        // fields are set.
        this.searchModel = new SearchModelImpl(this);
    }

    @Override
    public Context getSearchContext() {
        return searchContext;
    }

    // title关键字  categoryId分类id
    @Override
    public void getWorkList(String title, int pageNum, int pageSize, String categoryId, boolean isShowUrgent) {
        searchModel.getWorkList(title,pageNum,pageSize,categoryId,isShowUrgent);
    }

    @Override
    public void getWorkList(int pageNum, int pageSize, String bussinessCategoryId,String orderBy) {
        searchModel.getWorkList(pageNum, pageSize, bussinessCategoryId, orderBy);
    }

    @Override
    public void getWorkList(int pageNum, int pageSize, String countyId, String bussinessCategoryId, String welfare, String orderBy, String cityId, boolean isUrgent) {
        searchModel.getWorkList(pageNum, pageSize,countyId, bussinessCategoryId,welfare, orderBy, cityId, isUrgent);

    }


    @Override
    public void addSearchList(List<WorkBean.RowsBean> list) {
        searchView.addSearchList(list);
    }

    /**
     * Neither list method filters its input; empty or null lists reach the view as given.
     */
    @Override
    public void replaceSearchList(List<WorkBean.RowsBean> list) {
            searchView.replaceSearchList(list);
    }
}
