/*
 * Lists a city's stores page by page. newInstance puts the city id into the arguments, initData
 * installs the adapter and requests page 1, pull-to-refresh requests page 1 again and load-more
 * requests the next page. Success, which receives every reply, replaces the list for page 1 and
 * appends for other pages, then stops the refresh and load-more animations and chooses the empty
 * or the content state. The page field is shared between the request and its reply. setLatLng
 * supplies the position from which the adapter measures distances.
 */
package com.norretra.work91_guangzhou.ui;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.BaseRowsBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BasePullRefreshFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stores of one city, a page of StoreActivity: name, address, phone and, when the user's
 * position is known, the distance to each.
 */
public class FragmentStore extends BasePullRefreshFragment {
    private final List<Map<String, String>> stores = new ArrayList<>();
    /**
     * Zero means the position is unknown, and the adapter then leaves the distance blank. A
     * position exactly on the equator or on the prime meridian also counts as unknown.
     */
    private double latitude, longtitude;
    /**
     * Holds the page last requested. Success reads it to decide whether to clear the list, and
     * onLoadMore adds one to it.
     */
    private int page = 1;

    public static FragmentStore newInstance(String cityId) {
        FragmentStore fragment = new FragmentStore();
        Bundle args = new Bundle();
        args.putString("cityId", cityId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLatLng(double latitude, double longtitude) {
        this.latitude = latitude;
        this.longtitude = longtitude;
    }

    @Override
    protected void initData() {
        recyclerView.setAdapter(new StoreAdapter());
        getStores(1);
    }

    private void getStores(int page) {
        // The page is recorded before the request goes out, so that the reply to a page-1 request
        // clears the old rows.
        this.page = page;
        Map<String, String> params = new HashMap<>();
        params.put("cityId", getArguments().getString("cityId"));
        params.put("page", page + "");
        params.put("limit", "10");
        // Asks for 10 rows per page. The callback is this fragment, so the reply arrives in
        // Success or Error.
        new HttpBuilder(mContext, "api/recruit/rStore/list").params(params).isShowDialog(false).tag(this).callback(this).request(HttpBuilder.Method.GET, BaseRowsBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        List<Map<String, String>> rows = ((BaseRowsBean) bean.getData()).getRows();
        // For page 1 the old rows are removed first, so a refresh replaces the list; later pages
        // are appended.
        if (page == 1)
            stores.clear();
        stores.addAll(rows);
        recyclerView.getAdapter().notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // An empty page ends loading with no more data, which stops further load-more. A page of,
        // say, 3 rows still allows another request.
        if (rows.isEmpty())
            refreshLayout.finishLoadMoreWithNoMoreData();
        else
            refreshLayout.finishLoadMore();
        // The empty state depends on the whole list, not on this page, so an empty later page
        // keeps the earlier rows on screen.
        if (stores.isEmpty())
            showNoDataState();
        else
            hideState();
    }

    @Override
    public void Error(Object... args) {
        // Both animations stop whichever one was running. The error state appears only when no
        // rows are shown, so a failed load-more keeps the existing rows.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (stores.isEmpty())
            showErrorState();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getStores(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getStores(page + 1);
    }

    private class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Map<String, String> store = stores.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_name)).setText(store.get("name"));
            ((TextView) item.findViewById(R.id.tv_address)).setText(store.get("address"));
            ((TextView) item.findViewById(R.id.tv_phone)).setText(store.get("phone"));
            String distance = "";
            // A distance is computed only once setLatLng has given a non-zero position.
            if (latitude != 0 && longtitude != 0) {
                float[] meters = new float[1];
                // distanceBetween writes the distance in metres into meters[0]. The store's
                // coordinates arrive as strings and are parsed here, so a missing or non-numeric
                // value throws.
                Location.distanceBetween(latitude, longtitude, Double.parseDouble(store.get("latitude")), Double.parseDouble(store.get("longitude")), meters);
                // Formats kilometres with one decimal in the default locale: 2300 metres becomes
                // "2.3km".
                distance = String.format("%.1fkm", meters[0] / 1000);
            }
            ((TextView) item.findViewById(R.id.tv_distance)).setText(distance);
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }
    }
}
