/*
 * Shows one city's recommended jobs as swipeable cards in a ViewPager, and lets the user sign up
 * for a job or share it. onViewCreated reads the city id from the arguments and requests the first
 * page of ten items. Every request here passes this fragment as its callback, so each result
 * arrives in the single Success method, which branches on the request path string. Card taps and
 * share taps first check for a stored token and open the login screen when it is empty. Sharing
 * also needs the user bean that onResume loads from shared preferences, and a completed share
 * sends a points record request.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.SwipeToLoadHelper;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.GetShareBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.entity.bean.ShareEntity;
import com.norretra.work91_guangzhou.entity.bean.TodayRecBean;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;
import com.feichang.base.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日企招荐
 */
public class FragmentCompanyRec extends Fragment implements ResultCallBack, SwipeToLoadHelper.LoadMoreListener {


    @BindView(R.id.viewPager)
    ViewPager       viewPager;
    Unbinder        unbinder;
    SpUtil          spUtil;
    /**
     * Starts empty and is replaced in onViewCreated by the "cityId" argument before the first
     * request uses it.
     */
    String          cityId = "";
    private        CardPagerAdapter mCardAdapter;
    private        ShadowTransformer mCardShadowTransformer;
    /**
     * Reloaded on every onResume. While it is null, getShare returns without sending anything.
     */
    private MineInfoBean     userInfo;

    /**
     * Puts the city id into the fragment arguments under "cityId" so that it survives the
     * framework re-creating the fragment. onViewCreated reads it back under the same key.
     */
    public static FragmentCompanyRec newInstance(String cityId) {
        FragmentCompanyRec f = new FragmentCompanyRec();
        Bundle            b = new Bundle();
        b.putString("cityId", cityId);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_company_rec, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here because the card listeners read the "token" value from it when a card is
        // tapped.
        spUtil = new SpUtil(getActivity(), "sputil");
        cityId = getArguments().getString("cityId");
        // Only page 1 with a limit of 10 is ever requested, because the onLoad hook below is
        // empty.
        getWorkList(1, 10);
    }

    /**
     * Sends page and limit as decimal strings, so (1, 10) becomes "1" and "10". The path string
     * must match the one tested in Success exactly, or the list response is ignored.
     */
    public void getWorkList(int page, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", limit + "");
        params.put("cityId", cityId);
        new HttpBuilder(getActivity(), "api/recruit/rImmediateRecruit/getListByProvinceId").params(params).tag(this).callback(this).request(HttpBuilder.Method.GET, TodayRecBean.class);
    }

    /**
     * POSTs the job id. On success Success shows a toast; Error is empty, so a failed signup shows
     * nothing.
     */
    public void baoming(String jobid) {
        Map<String, String> params = new HashMap<>();
        params.put("jobId", jobid);
        new HttpBuilder(getActivity(), "api/recruit/rSignup/add").params(params).tag(this).callback(this).request(HttpBuilder.Method.POST, BaseBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a login completed in LoginActivity is picked up when the user
        // comes back to this screen.
        userInfo = SPUtils.getObject(getActivity(), "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);

    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, "api/recruit/rImmediateRecruit/getListByProvinceId")) {
            // The payload is cast to a list of TodayRecBean without any check.
            final List<TodayRecBean> workList = (List<TodayRecBean>) bean.getData();
            // A fresh adapter is built before the empty check. When the list is null or empty, the
            // method returns before setAdapter, so the pager keeps whatever adapter it had before.
            mCardAdapter = new CardPagerAdapter(getActivity());
            if (workList == null || workList.size() == 0) {
                return;
            }
            for (TodayRecBean todayRecBean :
                    workList) {
                mCardAdapter.addCardItem(todayRecBean);
            }
            // The transformer is given both the pager and the filled adapter, so it has to be
            // created after the cards are added.
            mCardShadowTransformer = new ShadowTransformer(viewPager, mCardAdapter);
            mCardShadowTransformer.enableScaling(true);
            viewPager.setAdapter(mCardAdapter);
            viewPager.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to three pages on each side of the current one attached.
            viewPager.setOffscreenPageLimit(3);
            mCardAdapter.setOnItemClickListener(new CardPagerAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // With no token the user is sent to login. The tapped signup is not repeated
                    // afterwards.
                    if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The position indexes the same list whose items were added to the adapter in
                    // order, so card positions and list indexes line up.
                    baoming(workList.get(position).getJobId());
                }

                @Override
                public void share(String id) {
                    if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    getShare(id);
                }
            });
        } else if (TextUtils.equals(url, "api/recruit/rSignup/add")) {
            ToastUtils.showToast(getActivity(), "您已报名成功");
        } else if (TextUtils.equals(url, "api/recruit/rJob/getJobShare")) {
            // The share response carries three templates. The ShareBean below takes its title,
            // content, url and photo url from the app template, its url from the QR code template
            // and its content from the SMS template.
            GetShareBean data = (GetShareBean) bean.getData();
            if (data != null) {
                ShareBean shareBean = new ShareBean(data.getAppTemplate().getTitle(),
                        data.getAppTemplate().getContent(),
                        data.getAppTemplate().getUrl(),
                        data.getAppTemplate().getPhotoUrl(),
                        data.getQrCodeTemplate().getUrl(),
                        data.getSmsTemplate().getContent());

                new ShareCustomDialog(getActivity(), shareBean, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        // Only a completed share records points. Error and cancel do nothing.
                        inserTaskRecord("000e649e6c8743e2ade13aa1e77bccc3");
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                }).show();

            }
        }
    }

    @Override
    public void Error(Object... objects) {

    }


    @Override
    public void onLoad() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the ButterKnife-bound viewPager reference is released and must not be used.
        unbinder.unbind();
    }

    /**
     * Returns silently when no user bean was loaded by onResume. Otherwise it sends the user id
     * and job id, and shows a loading dialog while the request runs.
     */
    public void getShare(String jobId) {
        if (userInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("jobId", jobId);
        new HttpBuilder(getActivity(), "api/recruit/rJob/getJobShare").params(params).isShowDialog(true).tag(this).callback(this).request(HttpBuilder.Method.GET, ShareEntity.class);

    }

    public void inserTaskRecord(String integralId) {
        // Reads the user bean fresh from preferences instead of using the field. No branch in
        // Success matches this path, so the response is not acted on.
        MineInfoBean userInfo = SPUtils.getObject(getActivity(), "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
        if (userInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("integralId", integralId);
        new HttpBuilder(getActivity(), "api/recruit/fIntegralRecord/insertIntegralRecord")
                .params(params)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.POST, CodeBean.class);
    }

}
