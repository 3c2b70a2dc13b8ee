/*
 * Shows the current user's recommendation records in a vertical list, loaded with one GET request.
 * onCreate sets up the title bar and list, then calls getList. The request reports back through
 * Success or Error, and both use the status image and text shown in place of the list. Success
 * fills the adapter and shows the no-data state if the list is still empty; Error shows the
 * load-error state only when no rows are on screen yet.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norretra.work91_guangzhou.adapter.RecommentDetailAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.RecommentDetailBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐明细
 */
public class RecommendDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_state)
    TextView tv_state;

    /**
     * Created in onCreate before getList runs, so Success can add rows to it. Error still checks
     * it for null.
     */
    RecommentDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomment_detail);

        ImmersionBar.setTitleBar(activity, rl_title_bar);
        new TitleBar(activity).setTitle("推荐详情").back();

        // The layout is vertical and not reversed, so rows appear top to bottom in the order the
        // server returns them.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        adapter = new RecommentDetailAdapter(activity);
        recyclerview.setAdapter(adapter);

        getList();
    }

    @Override
    public <T extends BaseBean> void Success(String api, T bean) {
        // Responses for other APIs are ignored; only this endpoint's data is cast to
        // RecommentDetailBean.
        if (TextUtils.equals(api, "api/recruit/rExtend/getExtendByUser")) {
            hideState();
            RecommentDetailBean recommentDetailBean = (RecommentDetailBean) bean.getData();
            adapter.addItem(recommentDetailBean.getRows());
            // The empty check runs after adding, so the no-data state appears only when the
            // adapter holds no rows at all.
            if(adapter.getItemCount() == 0){
                showNoDataState();
            }
        }
    }

    @Override
    public void Error(Object... obj) {
        super.Error(obj);
        hideState();
        // If rows are already shown, a failed request leaves them visible instead of covering them
        // with the error state.
        if(adapter == null || adapter.getItemCount()==0){
            showErrorState();
        }
    }

    public void getList() {
        Map<String, String> maps = new HashMap<String, String>();
        // Always asks for page 1 with a limit of 10; this screen never requests a later page.
        maps.put("page", "1");
        maps.put("limit", "10");

        HttpBuilder builder = new HttpBuilder(activity, "api/recruit/rExtend/getExtendByUser");
        builder.params(maps).tag(activity).callback(this).request(HttpBuilder.Method.GET, RecommentDetailBean.class);

    }

    /**
     * Both states share one image and text pair; these methods only swap the picture and the
     * message.
     */
    public void showNoDataState(){
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity,img_state,R.mipmap.no_data);
        tv_state.setText(activity.getResources().getString(R.string.no_data));
    }

    public void showErrorState(){
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(activity,img_state,R.mipmap.load_error);
        tv_state.setText(activity.getResources().getString(R.string.load_error));
    }

    public void hideState(){
        tv_state.setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);
    }
}
