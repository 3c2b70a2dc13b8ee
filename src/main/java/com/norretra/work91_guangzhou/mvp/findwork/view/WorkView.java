/*
 * Lists the calls WorkPresenterImpl makes on the home tab: list replace and append, banner and
 * marquee data, and the three paging end states.
 */
package com.norretra.work91_guangzhou.mvp.findwork.view;

import android.content.Context;

import com.norretra.work91_guangzhou.entity.bean.BannerBean;
import com.norretra.work91_guangzhou.entity.bean.MaqueeInfoBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;

import java.util.List;

/**
 * The home tab as its presenter sees it.
 */
public interface WorkView {
    String getCityName();

    Context getWorkContext();

    void replaceListData(List<WorkBean.RowsBean> listData);

    void addListData(List<WorkBean.RowsBean> listData);

    void setBannerView(List<BannerBean> bannerBeans);

    void setMaqueeView(List<MaqueeInfoBean> maqueeInfoBeans);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreNoMoreData();

    /**
     * Receives the Error arguments as given, with the failed url as the last one.
     */
    void getWorkError(Object... objects);
}
