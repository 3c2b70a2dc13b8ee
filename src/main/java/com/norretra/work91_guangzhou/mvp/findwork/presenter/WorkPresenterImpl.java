/*
 * Presenter of the home tab. It builds the job page, banner and marquee requests, takes every
 * reply through Success and Error, and forwards data to the WorkView. The page of the last
 * getWorkList call is kept in a field, and Success uses it to choose between replacing the list,
 * appending to it, or ending the paging. Replies are told apart only by comparing the url with the
 * three constants.
 */
package com.norretra.work91_guangzhou.mvp.findwork.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.entity.bean.BannerBean;
import com.norretra.work91_guangzhou.entity.bean.MaqueeInfoBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.mvp.findwork.view.WorkView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the home tab's requests and hands the replies to the view: page 1 replaces the jobs,
 * later pages append them, an empty later page ends the paging.
 */
public class WorkPresenterImpl implements WorkPresenter, ResultCallBack {
    private static final String JOBS = "api/recruit/rJob/getAppJobPage";
    private static final String BANNERS = "api/admin/sAdvert/getUseAdvert";
    private static final String MARQUEE = "api/recruit/rRecruit/subsidyMarquee";
    private final Context context;
    private final WorkView view;
    /**
     * Set on each getWorkList call and read when the job reply arrives. With two job requests in
     * flight, both replies are judged by the later page number.
     */
    private int page;

    public WorkPresenterImpl(Context context, WorkView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getWorkList(int page, int limit, String cityName, boolean isShowDialog) {
        this.page = page;
        Map<String, String> params = new HashMap<>();
        // Sent as strings; for example, page 2 and limit 10 become "2" and "10".
        params.put("page", page + "");
        params.put("limit", limit + "");
        // The 全国 choice is sent as an empty cityName. TextUtils.equals also accepts a null
        // cityName, which is then put as null.
        params.put("cityName", TextUtils.equals(cityName, "全国") ? "" : cityName);
        new HttpBuilder(context, JOBS).params(params).isShowDialog(isShowDialog).tag(context).callback(this).request(HttpBuilder.Method.GET, WorkBean.class);
    }

    /**
     * The banners (advert place "0", the home tab) and the marquee come together.
     */
    @Override
    public void getBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("attr2", "0");
        new HttpBuilder(context, BANNERS).params(params).isShowDialog(false).tag(context).callback(this).request(HttpBuilder.Method.GET, BannerBean.class);
        new HttpBuilder(context, MARQUEE).isShowDialog(false).tag(context).callback(this).request(HttpBuilder.Method.GET, MaqueeInfoBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, JOBS)) {
            List<WorkBean.RowsBean> rows = ((WorkBean) bean.getData()).getRows();
            // Page 1 always replaces the list, even with empty or null rows. By contrast, page 3
            // with no rows only reports that paging has ended and leaves the list as it is.
            if (page == 1) {
                view.replaceListData(rows);
                view.onRefreshComplete();
            } else if (rows == null || rows.isEmpty()) {
                view.onLoadMoreNoMoreData();
            } else {
                view.addListData(rows);
                view.onLoadMoreComplete();
            }
        } else if (TextUtils.equals(url, BANNERS)) {
            view.setBannerView((List<BannerBean>) bean.getData());
        } else if (TextUtils.equals(url, MARQUEE)) {
            view.setMaqueeView((List<MaqueeInfoBean>) bean.getData());
        }
    }

    @Override
    public void Error(Object... objects) {
        // Only job request failures reach the view. The last argument is read as the url, so
        // banner or marquee failures are dropped, and so is an empty argument list.
        if (objects.length > 0 && TextUtils.equals(String.valueOf(objects[objects.length - 1]), JOBS))
            view.getWorkError(objects);
    }
}
