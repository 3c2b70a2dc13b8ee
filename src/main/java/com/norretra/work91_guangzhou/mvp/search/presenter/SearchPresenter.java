/*
 * Declares the search presenter contract: three getWorkList overloads with different filter sets,
 * two methods that take a page of WorkBean rows to append or to replace, and a Context accessor.
 */
package com.norretra.work91_guangzhou.mvp.search.presenter;

import android.content.Context;

import com.norretra.work91_guangzhou.entity.bean.WorkBean;

import java.util.List;

public interface SearchPresenter {

    void getWorkList(String cityName, int page,int limit,String type,boolean isShowDialog);
    void getWorkList(int page,int limit,String name,String weekWage);
    void getWorkList(int page,int limit,String name,String weekWage,String cityId,String dictIds,String sort,boolean isShowDialog);

    void addSearchList(List<WorkBean.RowsBean> list);
    void replaceSearchList(List<WorkBean.RowsBean> list);
    Context getSearchContext();

}
