/*
 * Loads the likes for the moment named by the "id" argument and shows them as one horizontal row
 * of avatars with a count label. Each successful response posts the total and the isLaud flag
 * through EventBus. It then measures the screen to cap how many avatars the adapter shows. refresh
 * runs once when the view is built and can be called again to reload.
 */
package com.norretra.work91_guangzhou.moments.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.databinding.FragmentZanListBinding;
import com.norretra.work91_guangzhou.moments.adapter.ZanAdapter;
import com.norretra.work91_guangzhou.moments.bean.ZanListBean;
import com.feichang.base.tools.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZanFragment extends FragmentLazy{
    private FragmentZanListBinding binding;
    private RecyclerView recyclerView;
    private ZanAdapter adapter;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zan_list, container, false);
        recyclerView = binding.zanList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ZanAdapter(mContext);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_vertical_transparent_layer_dp5));
        recyclerView.addItemDecoration(decoration);

        // Loading here means the binding already exists when the response arrives and
        // measureGetItemCount uses it.
        refresh();
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns how many avatar items fit in the screen width left after the label, the like icon
     * and a dp42 margin, at dp32 per item.
     */
    private int measureGetItemCount(int total){
        // The text is set in the longer "等" form before measuring, so the measured width covers
        // the wider label.
        binding.tvZan.setText("等" + total + "人点赞");
        binding.tvZan.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int textWidth = binding.tvZan.getMeasuredWidth();
        int textMarginRightWidth = (int) mContext.getResources().getDimension(R.dimen.dp42);
        int itemWidth = (int) mContext.getResources().getDimension(R.dimen.dp32);
        binding.imgZan.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int imgZanWidth = binding.imgZan.getMeasuredWidth();
        // Example: a 1080 px screen, a 200 px label, a 48 px icon, a 126 px margin and 96 px items
        // give (1080-200-48-126)/96 = 706/96 = 7 with int division.
        int canShowCount = (int) Math.floor((DensityUtil.getWidth(mContext) - textWidth - imgZanWidth - textMarginRightWidth) / itemWidth);
        // The "等" prefix stays only when fewer avatars fit than the count passed in; with 7
        // fitting, 10 gives 等10人点赞 and 5 gives 5人点赞.
        if(canShowCount < total){
            binding.tvZan.setText("等" + total + "人点赞");
        } else {
            binding.tvZan.setText(total + "人点赞");
        }
        return canShowCount;
    }

    public void refresh(){
        Map<String, String> request_params = new HashMap<>();
        // The "id" argument must be a String, or the cast throws.
        request_params.put("id", (String) getArguments().get("id"));
        new HttpBuilder(mContext, "api/adviser/laud/laudList")
                .isShowDialog(false)
                .params(request_params)
                .tag(mContext)
                .callback(new ResultCallBack() {
                    @Override
                    public <T extends BaseBean> void Success(String url, T result) {
                        ZanListBean zanListBean = (ZanListBean) result.getData();
                        // The totals event is posted before the row check, so it goes out even
                        // when no rows came back.
                        EventBus.getDefault().post(new MomentsDetailFragment.UpdateLandNumEvent("" + zanListBean.getTotal(), zanListBean.isLaud()));
                        if(zanListBean.getRows() != null && zanListBean.getRows().size() > 0){
                            // The row count, not the server total, is passed in, so the label
                            // shows how many rows were returned.
                            int canShowCount = measureGetItemCount(zanListBean.getRows().size());
                            // The adapter count is the smaller of the row count and what fits: 10
                            // rows with 7 fitting shows 7 avatars, and 4 rows with 7 fitting shows
                            // 4.
                            if(canShowCount > zanListBean.getRows().size()){
                                adapter.setCount(zanListBean.getRows().size());
                            } else {
                                adapter.setCount(canShowCount);
                            }
                            adapter.getItems().clear();
                            adapter.getItems().addAll(zanListBean.getRows());
                            // The label is made visible again here because an earlier empty
                            // response hides it.
                            binding.tvZan.setVisibility(View.VISIBLE);
                        } else {
                            // With no rows, the last avatars and label go.
                            adapter.setCount(0);
                            adapter.getItems().clear();
                            binding.tvZan.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void Error(Object... t) {

                    }
                }).request(HttpBuilder.Method.GET, ZanListBean.class);

    }


}
