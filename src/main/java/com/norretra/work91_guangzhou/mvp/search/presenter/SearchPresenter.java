package com.norretra.work91_guangzhou.mvp.search.presenter;

import android.content.Context;

import com.norretra.work91_guangzhou.entity.bean.WorkBean;

import java.util.List;

/**
 * Contract between the search view and model; the three getWorkList overloads cover keyword,
 * category and filtered listing queries.
 */
public interface SearchPresenter {

    void getWorkList(String title, int pageNum,int pageSize,String categoryId,boolean isShowUrgent);
    void getWorkList(int pageNum,int pageSize,String bussinessCategoryId,String orderBy);
    void getWorkList(int pageNum,int pageSize,String countyId,String bussinessCategoryId,String welfare,String orderBy,String cityId,boolean isUrgent);

    void addSearchList(List<WorkBean.RowsBean> list);
    void replaceSearchList(List<WorkBean.RowsBean> list);
    Context getSearchContext();

}
