package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.WorkAdapter;
import com.norretra.work91_guangzhou.base.AdapterWrapper;
import com.norretra.work91_guangzhou.base.BaseFragment;
import com.norretra.work91_guangzhou.base.SwipeToLoadHelper;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the current user's own sign-ups in a single request, with no paging or pull-to-load.
 */
public class EntrollFragment extends BaseFragment implements ResultCallBack {

    RecyclerView recyclerview;
    ImageView img_state;
    TextView tv_state;
    /**
     * page and limit never change in this class, so only the first 10 records are ever requested.
     */
    int page = 1;
    int limit = 10;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enroll,container,false);//绘制fragment_enroll.xml
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview = view.findViewById(R.id.recyclerview);
        img_state = view.findViewById(R.id.img_state);
        tv_state = view.findViewById(R.id.tv_state);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Loads as soon as the views exist, with no wait for the fragment to become visible.
        getWorkList();
    }

    //获取我的报名列表
    public void getWorkList(){
        Map<String,String> params = new HashMap<>();
        params.put("page",""+page);
        params.put("limit",""+limit);
        new HttpBuilder(getActivity(), "api/recruit/rSignup/mySignupPage")
                .params(params)
                .tag(getActivity())
                .callback(this)
                .request(HttpBuilder.Method.GET, WorkBean.class);
    }
    @Override
    public <T extends BaseBean> void Success(String url, T result) {
              // A reply that arrives after the user left finds no screen to fill.
              if (getActivity() == null)
                  return;
              if(TextUtils.equals(url, "api/recruit/rSignup/mySignupPage")){
                 // The state views are hidden first. The new data then decides whether the no-data
                 // view comes back.
                 hideState();
                WorkBean workBean = (WorkBean) result.getData();
                List<WorkBean.RowsBean> list = workBean.getRows();
                // Each response builds a new adapter and wrapper, which replace whatever was
                // attached before.
                AdapterWrapper adapterWrapper = new AdapterWrapper(new WorkAdapter(getActivity(),list));
                SwipeToLoadHelper swipeToLoadHelper = new SwipeToLoadHelper(recyclerview,adapterWrapper);
                // Swipe-to-load is turned off to match the single-page request.
                swipeToLoadHelper.setSwipeToLoadEnabled(false);
                recyclerview.setAdapter(adapterWrapper);
                // This is checked after setAdapter, so the count comes from the wrapper now
                // attached.
                if(recyclerview.getAdapter().getItemCount()==0){
                    showNoDataState();
                }

            }

    }

    @Override
    public void Error(Object... args) {
        if (getActivity() == null)
            return;
        hideState();
        // The error view appears only when nothing is on screen, including when the first load
        // fails with no adapter set yet. A list that already loaded stays visible.
        if(recyclerview.getAdapter()==null||recyclerview.getAdapter().getItemCount()==0){
            showErrorState();
        }

    }

    /**
     * No-data and error states share the same image and text views. Only the picture and the
     * string differ.
     */
    public void showNoDataState(){
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(getActivity(),img_state,R.mipmap.no_data);
        tv_state.setText(getActivity().getResources().getString(R.string.no_data));
    }
    public void showErrorState(){
        tv_state.setVisibility(View.VISIBLE);
        img_state.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalImage(getActivity(),img_state,R.mipmap.load_error);
        tv_state.setText(getActivity().getResources().getString(R.string.load_error));
    }
    public void hideState(){
        tv_state.setVisibility(View.GONE);
        img_state.setVisibility(View.GONE);
    }
}
