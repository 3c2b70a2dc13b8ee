/*
 * Lists the user's points records. onCreate builds the list with a gray divider, sends one GET
 * without a progress dialog, and then sets up the title bar. Success flattens the grouped response
 * into single rows and appends them to the adapter, which was built over mDataSet.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.ScoreRecordAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.ScoreRecordBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录界面
 */
public class ScoreRecordActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ScoreRecordAdapter adapter;
    /**
     * Backing list handed to the adapter in initView.
     */
    protected List<ScoreRecordBean.ListBean> mDataSet = new ArrayList<>();//数据源

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_record);
        // initView runs before fetchData, so the adapter exists before any response can reach
        // Success.
        initView();
        fetchData();
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity)
                .setTitle("积分记录")
                .back();

    }

    private void fetchData() {
        new HttpBuilder(activity, "/api/recruit/fIntegralRecord/getIntegralDetailRecord")
                .isShowDialog(false)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, ScoreRecordBean.class);
    }

    private void initView() {
        adapter = new ScoreRecordAdapter(mDataSet);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItem = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_horizontal_gray_layer));
        recyclerview.addItemDecoration(dividerItem);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Handles the single request made here, so url is not checked.
     */
    @Override
    public <T extends BaseBean> void Success(String url, T data) {
        super.Success(url, data);
        // Each element is a group whose rows come from getList.
        List<ScoreRecordBean> scoreRecord = (List<ScoreRecordBean>) data.getData();
        // A null or empty response adds nothing. Otherwise each group's rows are flattened and
        // appended; for example, groups of 3 and 2 rows append 5 rows. A group without rows adds
        // nothing.
        if (scoreRecord != null && scoreRecord.size() > 0) {
            List<ScoreRecordBean.ListBean> list = new ArrayList<>();
            for (ScoreRecordBean score : scoreRecord) {
                if (score.getList() != null)
                    list.addAll(score.getList());
            }
            // Appends to the rows already shown; nothing is cleared first.
            adapter.addData(list);
        }


    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }
}
