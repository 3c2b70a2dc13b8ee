package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.MessageAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.entity.bean.UnReadMsgBean;
import com.norretra.work91_guangzhou.event.MsgHintEvent;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.norretra.work91_guangzhou.widget.advertiseImage.AdvertiseImageView;
import com.feichang.base.tools.SpUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message centre tab. It lists unread counts per message type and opens the matching message list
 * when a row is tapped.
 */
public class CommunionFragment extends FragmentLazy {

    SpUtil spUtil;
    SwipeRefreshLayout srl;
    RelativeLayout rl_title_bar;
    RecyclerView recyclerview;
    MessageAdapter messageAdapter;
    List<UnReadMsgBean> list ;
    AdvertiseImageView advertiseImageView;
    LinearLayout ll_nodata;

    @Override
    protected void initData() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored "token" in this preferences file counts as being logged in. With no token,
        // nothing is fetched.
        spUtil = new SpUtil(getActivity(), "sputil");
        View mParentView = inflater.inflate(R.layout.fragment_message,container,false);
        srl = mParentView.findViewById(R.id.srl);
        // The refresh spinner is stopped only in Success and Error.
        srl.setColorSchemeResources(R.color.app_main_color);
        rl_title_bar = mParentView.findViewById(R.id.rl_title_bar);
        recyclerview = mParentView.findViewById(R.id.recyclerview);
        advertiseImageView = mParentView.findViewById(R.id.advertiseImageView);
        ll_nodata = mParentView.findViewById(R.id.ll_nodata);
        ImmersionBar.setTitleBar(getActivity(),rl_title_bar);
        new TitleBar((BaseActivity) getActivity(),mParentView).hideBack().setTitle("消息中心");
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //判断登录状态
                if(!TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                    getMsg();
                    advertiseImageView.refresh();
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        messageAdapter = new MessageAdapter(getActivity());
        recyclerview.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void click(View v, int position) {
                Intent intent = new Intent(getActivity(),MsgCenterActivity.class);
                // Position indexes into the list from the last Success, so that list and the
                // adapter must hold the same rows in the same order.
                intent.putExtra("title",list.get(position).getList().getLabel());
                intent.putExtra("typeValue",list.get(position).getList().getValue());
                startActivity(intent);
            }
        });
        return mParentView;
    }

    @Override
    public void onResume() {
        super.onResume();
       // Counts are fetched again each time the tab resumes, but only while a token is stored.
       if(!TextUtils.isEmpty(spUtil.getStringValue("token"))){
            getMsg();
            advertiseImageView.refresh();
        }
        // Page start and end are paired through onPause and must use the same "home_message" name.
        MobclickAgent.onPageStart("home_message");
        MobclickAgent.onEvent(mContext,"home_message", "进入首页消息");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("home_message");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgHintEvent msgHintEvent){
    }

    //获取各类消息的未读数
    public void getMsg(){

        Map<String,String> params = new HashMap<>();
        params.put("type","message_type");
        new HttpBuilder(getActivity(), "api/admin/sMessage/getCountNotRead")
                .isShowDialog(false)
                .params(params)
                .tag(getActivity())
                .callback(this)
                .request(HttpBuilder.Method.GET, UnReadMsgBean.class);
    }
    @Override
    public <T extends BaseBean> void Success(String url, T result) {
        // The spinner is stopped before the URL check, so every response ends a pull-to-refresh.
        if (srl.isRefreshing()){
            srl.setRefreshing(false);
        }
              if(TextUtils.equals(url, "api/admin/sMessage/getCountNotRead")){
                list = (List<UnReadMsgBean>) result.getData();
                  // The home tab's unread dot follows the counts.
                  boolean unread = false;
                  for (int i = 0; list != null && i < list.size(); i++)
                      unread |= list.get(i).getCount() > 0;
                  EventBus.getDefault().post(new MsgHintEvent(unread));
                  // A null or empty list shows the no-data view and leaves the adapter untouched.
                  if(list == null||list.size()==0){
                      ll_nodata.setVisibility(View.VISIBLE);
                      recyclerview.setVisibility(View.GONE);
                      return;
                  }
                  ll_nodata.setVisibility(View.GONE);
                  recyclerview.setVisibility(View.VISIBLE);
                 if(messageAdapter!=null) {
                     messageAdapter.addItem(list);
                 }
            }

    }

    @Override
    public void Error(Object... args) {
        // Error only stops the spinner. Any list already shown stays as it was.
        if (srl.isRefreshing()){
            srl.setRefreshing(false);
        }
    }

}
