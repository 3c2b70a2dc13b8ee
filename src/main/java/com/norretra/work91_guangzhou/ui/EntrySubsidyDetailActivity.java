/*
 * Shows the detail of one subsidy record. onCreate reads the id and showType extras, sets up the
 * title bar and the list, then calls getDetail. getDetail issues a GET whose response comes back
 * through Success, because the request's callback is this activity. Success fills the company,
 * job, amount, explanation, condition and rule text views, hides the interview and entry rows
 * whose time is empty, and hands the record's list to the adapter. The id and showType fields are
 * shared by onCreate and every later getDetail call, including the one a RefreshEvent triggers, so
 * a refresh repeats the same query.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.EntrySubsidyDetailAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.EntrySubsidyBean;
import com.norretra.work91_guangzhou.entity.bean.EntrySubsidyEntity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.PhoneUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrySubsidyDetailActivity extends BaseActivity {
    @BindView(R.id.company_name)
    TextView tvCompanyName;
    @BindView(R.id.job_name)
    TextView tvJobName;
    @BindView(R.id.interview_time)
    TextView tvInterviewTime;
    @BindView(R.id.entry_time)
    TextView tvEntryTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_illustrate)
    TextView tvIllustrate;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_interview)
    LinearLayout llInterview;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    /**
     * Overwritten in onCreate by getStringExtra, which gives null rather than this empty default
     * when the extra is absent; the value is sent unchanged as a request parameter.
     */
    String id = "";
    String showType = "";
    /**
     * Holds the most recent response payload and is replaced on each successful detail request.
     */
    EntrySubsidyBean entrySubsidyBean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected String getDescription() {
        return "补助详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrysubsidy_detail);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        id = getIntent().getStringExtra("id");
        showType = getIntent().getStringExtra("showType");
        new TitleBar(activity)
                .setTitle("补助详情")
                .back()
                .showRight("联系客服", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the number held in the phone string resource through PhoneUtil.
                        PhoneUtil.call(EntrySubsidyDetailActivity.this.activity, getString(R.string.phone));
                    }
                });
        // Success dereferences adapter, so initRecyclerView has to run before the request is
        // issued.
        initRecyclerView();
        getDetail();
    }

    /**
     * Created in initRecyclerView and filled only from Success.
     */
    EntrySubsidyDetailAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EntrySubsidyDetailAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);//惯性滑动
        // Not focusable, so the list does not take focus when the screen opens.
        recyclerView.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        // Only the detail endpoint is handled; this string must match the one passed to
        // HttpBuilder in getDetail exactly, or the response is ignored.
        if (TextUtils.equals(url, "api/recruit/rRecruit/userSubsidyInfo")) {
            // The cast relies on getDetail requesting EntrySubsidyEntity, whose data is expected
            // to be an EntrySubsidyBean.
            entrySubsidyBean = (EntrySubsidyBean) bean.getData();
            tvCompanyName.setText(entrySubsidyBean.getCompanyName());
            tvJobName.setText(entrySubsidyBean.getJobName());
            // A row is shown only when its audit time is non-empty: an entry time of null or ""
            // hides the entry row, while a non-empty interview time shows the interview row with
            // that text. Both branches set visibility explicitly, so a repeated response can
            // reveal a row that was hidden earlier.
            if (TextUtils.isEmpty(entrySubsidyBean.getInterviewAuditTime()))
                llInterview.setVisibility(View.GONE);
            else{
                llInterview.setVisibility(View.VISIBLE);
                tvInterviewTime.setText(entrySubsidyBean.getInterviewAuditTime());}
            if (TextUtils.isEmpty(entrySubsidyBean.getEntryAuditTime()))
                llEntry.setVisibility(View.GONE);
            else{
                llEntry.setVisibility(View.VISIBLE);
                tvEntryTime.setText(entrySubsidyBean.getEntryAuditTime());
            }
            tvMoney.setText(entrySubsidyBean.getAmount());
            tvIllustrate.setText(entrySubsidyBean.getSubsidyExplain());
            tvCondition.setText(entrySubsidyBean.getSubsidyDay());
            tvRule.setText(entrySubsidyBean.getSubsidyRule());
            // The list goes to the adapter as returned, even when it is null or empty.
            List<EntrySubsidyBean.ListBean> list = entrySubsidyBean.getList();
            adapter.addItem(list);
        }

    }

    @Override
    public void Error(Object... objects) {
        super.Error(objects);
    }

    /**
     * Builds the query from the id and showType captured in onCreate and issues a GET tagged with
     * this activity; the parsed EntrySubsidyEntity is delivered to Success.
     */
    public void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("showType", showType);
        new HttpBuilder(activity, "api/recruit/rRecruit/userSubsidyInfo")
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, EntrySubsidyEntity.class);
    }
    /**
     * Empty marker type: posting an instance is the whole signal, and it carries no data.
     */
    public static class RefreshEvent {
    }
    /**
     * Runs on the main thread, where Success updates views, and repeats getDetail with the stored
     * parameters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        getDetail();
    }

}
