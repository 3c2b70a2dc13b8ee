package com.norretra.work91_guangzhou.moments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.DialogUtils;
import com.norretra.work91_guangzhou.entity.bean.IntegerBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.interfaces.IPageStateChanged;
import com.norretra.work91_guangzhou.moments.adapter.MomentMsgAdapter;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.bean.MomentMsgBean;
import com.norretra.work91_guangzhou.moments.bean.MomentMsgEntity;
import com.norretra.work91_guangzhou.widget.MyDividerItemDecoration;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonmentMsgActivity extends BaseActivity implements OnRefreshLoadMoreListener, IPageStateChanged {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;
    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_state)
    TextView tv_state;

    MomentMsgAdapter adapter;
    List<MomentMsgBean> msgList = new ArrayList<>();
    String isRead = "0";

    int page = 1;
    int limit = 20;
    int pos = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_msg);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity)
                .setTitle("消息")
                .back()
                .showRight("清空", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showSureDialog(activity, "是否清空全部消息？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pos = -1;
                                delMsg("");
                            }
                        });
                    }
                });


        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        initRecyclerView();
        getUnread();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MomentMsgAdapter( activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(activity,  LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_horizontal_gray));
        recyclerView.addItemDecoration(divider);


        adapter.setOnItemClickListener(new MomentMsgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (position==msgList.size()){
                    refreshLayout.setEnableLoadMore(true);
                    isRead = "1";
                    getMsg();
                }else {
                    if (TextUtils.equals(msgList.get(position).getDelFlag(),"1")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("该帖子已删除，无法查看详情。");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        final AlertDialog dialog = builder.create();
                        dialog.show();

                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(activity.getResources().getColor(R.color.app_main_color));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
                    }else {
                        MomentBean.RowsBean item = new MomentBean.RowsBean();
                        item.setId(msgList.get(position).getBlogId());
                        activity.startActivity(new Intent(activity, MomentsDetailActivity.class).putExtra("item", item));
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                DialogUtils.showSureDialog(activity, "确定删除该消息？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pos = position;
                        delMsg(msgList.get(position).getId());
                    }
                });
            }
        });

    }

    @Override
    public <T extends BaseBean> void Success(String url, T result) {
        if (TextUtils.equals(url,"api/adviser/cBlogMessage/messageByPage")){
            MomentMsgEntity entity = (MomentMsgEntity) result.getData();
            if (isRead.equals("1")){
                adapter.setRead(true);
            }else {
                adapter.setRead(false);
            }
            if (page == 1) {
                msgList = entity.getRows();
                if (msgList == null || msgList.size() == 0) {
                    showNoDataState();
                    recyclerView.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                } else {

                    adapter.replaceItem(msgList);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            } else {
                if (entity.getRows() == null || entity.getRows().size() == 0)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                else {
                    msgList.addAll(entity.getRows());
                    refreshLayout.finishLoadMore();
                    adapter.addItem(entity.getRows());
                }
            }
        }else  if (TextUtils.equals(url,"api/adviser/cBlogMessage/empty")){
            if (pos ==-1){
                showNoDataState();
                recyclerView.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
            }else {
                msgList.remove(pos);
                adapter.removeItem(pos);
            }
        }else  if (TextUtils.equals(url,"api/adviser/cBlogMessage/unreadCount")){
            if ((int) result.getData()>0){
                isRead = "0";
                refreshLayout.setEnableLoadMore(false);
            }else {
                isRead = "1";
                refreshLayout.setEnableLoadMore(true);
            }
            getMsg();

        }
    }

    @Override
    public void Error(Object... result) {
        super.Error(result);
    }

    public void getMsg() {
        Map<String, String> params = new HashMap();
        params.put("isRead", isRead);
        params.put("page", page + "");
        params.put("limit", limit + "");
        new HttpBuilder(activity, "api/adviser/cBlogMessage/messageByPage")
                .params(params)
                .isShowDialog(true)
                .tag(this)
                .callback(activity)
                .request(HttpBuilder.Method.GET, MomentMsgEntity.class);
    }
    public void delMsg(String id) {
        Map<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id))
        params.put("id",id);
        new HttpBuilder(activity, "api/adviser/cBlogMessage/empty")
                .params(params)
                .isShowDialog(true)
                .tag(this)
                .callback(activity)
                .request(HttpBuilder.Method.DELETE, BaseBean.class);
    }
    public void getUnread() {
        HashMap<String, String> params = new HashMap();
        new HttpBuilder(activity, "api/adviser/cBlogMessage/unreadCount")
                .params(params)
                .isShowDialog(false)
                .tag(this)
                .callback(activity)
                .request(HttpBuilder.Method.GET, IntegerBean.class);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page += 1;
        getMsg();

    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;

        getMsg();
    }

    @Override
    public void showNoDataState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state, R.mipmap.no_data);
        tv_state.setText(activity.getResources().getString(R.string.no_data));
    }

    @Override
    public void showErrorState() {
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity, img_state, R.mipmap.load_error);
        tv_state.setText(activity.getResources().getString(R.string.load_error));
    }

    @Override
    public void hideState() {
        tv_state.setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);

    }

    @Override
    public void hideAll() {
        hideState();
    }
}
