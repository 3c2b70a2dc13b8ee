/*
 * Shows a search screen that takes a query from typed text, a history row, or a hot-keyword or
 * hot-company tag, and opens SearchResultActivity with it in the "search" extra. Each of these
 * paths first updates cacheList, the shared in-memory history, and saves it under "searchHistory",
 * so the rows rebuilt in onResume reflect it. onCreate binds the views, wires the input box and
 * starts two GET requests. Their replies come back to Success, which tells them apart by request
 * path and fills the matching tag group with clickable terms.
 */
package com.norretra.work91_guangzhou.mvp.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.DataCacheUtils;
import com.norretra.work91_guangzhou.entity.bean.HotCompanyBean;
import com.norretra.work91_guangzhou.entity.bean.SearchBean;
import com.norretra.work91_guangzhou.widget.AHITipsGroupView;
import com.feichang.base.tools.KeyboardUtils;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {
    /**
     * Search history with the oldest entry first and the newest last. Each path that adds an entry
     * first drops any equal entry and then caps the list at 5. The list is reloaded from storage
     * in each onResume and saved back after each change.
     */
    List<String> cacheList = new ArrayList<>();
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tips_key)
    AHITipsGroupView tipsKey;
    @BindView(R.id.tips_company)
    AHITipsGroupView tipsCompany;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run right after setContentView: it fills the @BindView fields that the listeners
        // and ImmersionBar calls below rely on.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(activity, rlSearch);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the box holds text, so clearing the box through
            // iv_del also hides the icon.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_del.setVisibility(View.GONE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action goes straight to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        // Like the button: an earlier equal entry goes, and the oldest once 5 are stored.
                        cacheList.remove(search);
                        if (cacheList.size() >= 5) {
                            cacheList.remove(0);
                        }
                        cacheList.add(search);
                        DataCacheUtils.saveListCache(activity, cacheList, "searchHistory");
                        Intent intent = new Intent(activity, SearchResultActivity.class);
                        intent.putExtra("search", search);
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.showToast(activity, "搜索内容不能为空");
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // The two replies are told apart in Success by path, so the order in which they arrive
        // does not matter.
        getHotSearch();
        getHotCompany();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so history saved while another screen was in front shows up
        // here. The row listeners below edit this list, not the reversed list used for display.
        cacheList = DataCacheUtils.loadListCache(activity, "searchHistory");
        List<String> list = DataCacheUtils.loadListCache(activity, "searchHistory");
        // New entries are appended at the end, so reversing puts the newest search at the top:
        // stored [a, b, c] is shown as c, b, a.
        Collections.reverse(list);
        // Without this, each resume would add another full set of rows below the old ones.
        llHistory.removeAllViews();//用于刷新清除后的数据
        for (final String str : list) {
            final View itemView = LayoutInflater.from(activity).inflate(R.layout.item_history, null);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            ImageView ivItemDel = itemView.findViewById(R.id.iv_del);
            RelativeLayout rlItem = itemView.findViewById(R.id.rl_item);
            tvName.setText(str);
            ivItemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove(Object) drops the first entry equal to str. Only this row is
                    // removed from the layout, and the other rows keep their positions.
                    cacheList.remove(str);//点击后更新list
                    DataCacheUtils.saveListCache(activity, cacheList, "searchHistory");
                    llHistory.removeView(itemView);
                }
            });
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.setText(str);
                    // Moves the cursor to the end of the filled-in text.
                    etSearch.setSelection(str.length());
                    //同搜索文本框
                    if (cacheList.size() > 0) {
                        // After each removal, i-- makes the loop check the element that shifted
                        // into slot i, so every equal entry goes: [a, x, x, b] searched for x
                        // becomes [a, b].
                        for (int i = 0; i < cacheList.size(); i++) {
                            if (TextUtils.equals(cacheList.get(i), str)) {
                                cacheList.remove(i--);
                            }
                        }
                    }
                    // Evicts the oldest entry when 5 are stored: [a,b,c,d,e] plus f becomes
                    // [b,c,d,e,f]. A term already stored was removed above, so [a,b,c,d,e] plus c
                    // becomes [a,b,d,e,c] with no eviction.
                    if (cacheList.size() >= 5) {
                        cacheList.remove(0);
                    }
                    cacheList.add(str);
                    DataCacheUtils.saveListCache(activity, cacheList, "searchHistory");
                    Intent intent = new Intent(activity, SearchResultActivity.class);
                    intent.putExtra("search", str);
                    startActivity(intent);
                }
            });
            llHistory.addView(itemView);
        }
    }

    @Override
    public <T extends BaseBean> void Success(String path, T bean) {
        // The path must match the string passed to HttpBuilder in getHotSearch. The cast relies on
        // that request having asked for SearchBean.
        if (TextUtils.equals(path, "api/recruit/rHotSearch/list")) {
            SearchBean mBean = (SearchBean) bean.getData();
            final List<SearchBean.ListBean> list = mBean.getList();
            // Kept final so the click listener can map a tag position back to its term, in the
            // same order the tags were built from.
            final List<String> liststr = new ArrayList<>();
            for (SearchBean.ListBean itembean : list) {
                liststr.add(itembean.getSearchName());
            }
            tipsKey.initViews(liststr, 0);
            tipsKey.setItemOnclickListener(new AHITipsGroupView.ItemOnclickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Runs the same history update and navigation as a history row, using the
                    // clicked tag's term.
                    etSearch.setText(liststr.get(position));
                    etSearch.setSelection(liststr.get(position).length());
                    //同搜索文本框
                    if (cacheList.size() > 0) {
                        for (int i = 0; i < cacheList.size(); i++) {
                            if (TextUtils.equals(cacheList.get(i), liststr.get(position))) {
                                cacheList.remove(i--);
                            }
                        }
                    }
                    if (cacheList.size() >= 5) {
                        cacheList.remove(0);
                    }
                    cacheList.add(liststr.get(position));
                    DataCacheUtils.saveListCache(activity, cacheList, "searchHistory");
                    Intent intent = new Intent(activity, SearchResultActivity.class);
                    intent.putExtra("search", liststr.get(position));
                    startActivity(intent);
                }
            });
        } else if (TextUtils.equals(path, "api/recruit/rHotCompany/list")) {
            // Hot-company branch. It matches getHotCompany's path and HotCompanyBean, and builds
            // tags from each item's company name.
            HotCompanyBean mBean = (HotCompanyBean) bean.getData();
            final List<HotCompanyBean.ListBean> list = mBean.getList();
            final List<String> liststr = new ArrayList<>();
            for (HotCompanyBean.ListBean itembean : list) {
                liststr.add(itembean.getSearchCompany());
            }
            tipsCompany.initViews(liststr, 0);
            tipsCompany.setItemOnclickListener(new AHITipsGroupView.ItemOnclickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Same history update and navigation as the hot-keyword tags, using the
                    // clicked company name as the query.
                    etSearch.setText(liststr.get(position));
                    etSearch.setSelection(liststr.get(position).length());
                    //同搜索文本框
                    if (cacheList.size() > 0) {
                        for (int i = 0; i < cacheList.size(); i++) {
                            if (TextUtils.equals(cacheList.get(i), liststr.get(position))) {
                                cacheList.remove(i--);
                            }
                        }
                    }
                    if (cacheList.size() >= 5) {
                        cacheList.remove(0);
                    }
                    cacheList.add(liststr.get(position));
                    DataCacheUtils.saveListCache(activity, cacheList, "searchHistory");
                    Intent intent = new Intent(activity, SearchResultActivity.class);
                    intent.putExtra("search", liststr.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void Error(Object... objects) {

    }


    @Override
    protected String getDescription() {
        return "搜索页面";
    }

    /**
     * 获取热搜接口
     */
    private void getHotSearch() {
        // Asks for page 1 with limit 16, ordered by "sort asc", with the given delFlag and useFlag
        // values. The reply arrives in Success through callback(this), keyed by this same path.
        Map<String, String> map = new HashMap<>();
        map.put("delFlag", "0");
        map.put("useFlag", "1");
        map.put("page", "1");
        map.put("limit", "16");
        map.put("orderBy", "sort asc");
        new HttpBuilder(activity, "api/recruit/rHotSearch/list")
                .params(map)
                .tag(this)
                .callback(this)//数据回调的监听
                .request(HttpBuilder.Method.GET, SearchBean.class);
    }

    /**
     * 获取热门公司接口
     */
    private void getHotCompany() {
        // Same parameters as getHotSearch. Only the path and the response class differ, and
        // Success relies on both.
        Map<String, String> map = new HashMap<>();
        map.put("delFlag", "0");
        map.put("useFlag", "1");
        map.put("page", "1");
        map.put("limit", "16");
        map.put("orderBy", "sort asc");
        new HttpBuilder(activity, "api/recruit/rHotCompany/list")
                .params(map)
                .tag(this)
                .callback(this)//数据回调的监听
                .request(HttpBuilder.Method.GET, HotCompanyBean.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // Hides the soft keyboard after finish(), since finishing does not close it on its
                // own.
                KeyboardUtils.hideSoftInput(activity);
                break;
            case R.id.tv_search:
                //获取搜索框内容
                String search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (cacheList.size() > 0) {
                        for (int i = 0; i < cacheList.size(); i++) {
                            if (TextUtils.equals(cacheList.get(i), search)) {
                                cacheList.remove(i--);
                            }
                        }
                    }
                    if (cacheList.size() >= 5) {
                        cacheList.remove(0);
                    }
                    // Appended last, so onResume's reversal shows this query at the top of the
                    // history.
                    cacheList.add(search);
                    DataCacheUtils.saveListCache(activity, cacheList, "searchHistory");
                    Intent intent = new Intent(activity, SearchResultActivity.class);
                    intent.putExtra("search", search);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToast(activity, "搜索内容不能为空");
                }
                break;
        }
    }
}
