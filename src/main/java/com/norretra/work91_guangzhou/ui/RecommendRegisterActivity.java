/*
 * Shows the user's recommendation summary: lottery, points and invite counts, plus a list of
 * entries that auto-scrolls when it has more than three. The data is fetched again in every
 * onResume. Success stores the response in registerBean, which the click handlers read to decide
 * whether to open the detail list, open the lottery web page or show the share dialog. Scrolling
 * the page fades the title bar background from transparent to opaque. Auto-scroll starts in
 * Success and is stopped in onDestroy.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.RecommentRegisterBean;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.norretra.work91_guangzhou.widget.AutoPollRecyclerView;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Collections;

/**
 * 推荐注册
 */
public class RecommendRegisterActivity extends BaseActivity implements OnSetRecyclerViewHeight {
    private int threshold;// title变化渐变的距离值
    /**
     * Current title bar background alpha, from 0 to 255. It starts at 0, so the bar is transparent
     * until the page scrolls.
     */
    int alpha;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.tv_regLottery)
    TextView tv_regLottery;
    @BindView(R.id.tv_integration)
    TextView tv_integration;
    @BindView(R.id.tv_extendNum)
    TextView tv_extendNum;
    @BindView(R.id.li_extendNum)
    LinearLayout li_extendNum;
    @BindView(R.id.li_integration)
    LinearLayout li_integration;
    @BindView(R.id.li_regLottery)
    LinearLayout li_regLottery;

    @BindView(R.id.btn_invite)
    Button btn_invite;
    @BindView(R.id.no_list_hint)
    TextView no_list_hint;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.recyclerView)
    AutoPollRecyclerView recyclerView;

    private AutoPollAdapter autoPollAdapter;

    /**
     * Null until the first successful response, so each click handler checks it before reading.
     */
    private RecommentRegisterBean registerBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_register);

        ImmersionBar.setTitleBar(activity, rl_title_bar);
        // getDimension returns pixels, so the threshold is a pixel distance.
        threshold = (int)getResources().getDimension(R.dimen.dp189);
        rl_title_bar.getBackground().setAlpha(alpha);

        new TitleBar(activity).setTitle("推荐注册").back();

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the counts each time the screen comes
        // back to the front, such as after the detail screen closes.
        fetchData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the NestedScrollView, so it neither takes focus nor scrolls on its
        // own; the outer view scrolls the whole page.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setItemAnimator(new PagerAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: with a threshold of 378 px and scrollY of 189, percent is 0.5 and alpha
                // becomes 127. Any scroll past the threshold is clamped to 255.
                float percent = scrollY * 1.0f / threshold;
                Log.e("FLJ","-----onScrolled percent  "+percent);
                if (percent > 1.0f) {
                    percent = 1.0f;
                } else if (percent < 0) {
                    percent = 0;
                }
                alpha = (int)(percent * 255f);
                Log.e("FLJ","-----onScrolled alpha   "+alpha);
                rl_title_bar.getBackground().setAlpha(alpha);
            }
        });

        li_extendNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts arrive as strings. convert2Integer turns missing or non-numeric values
                // into 0, so the detail screen opens only for a positive count.
                if(registerBean != null && convert2Integer(registerBean.getExtendNum())> 0) {
                    Intent intent = new Intent(activity,RecommendDetailActivity.class);
                    startActivity(intent);
                }

            }
        });

        li_integration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(registerBean != null && convert2Integer(registerBean.getIntegration()) > 0) {
                    Intent intent = new Intent(activity,RecommendDetailActivity.class);
                    startActivity(intent);
                }

            }
        });

        li_regLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lottery page address comes from the response and is passed to the web view
                // under the extra key url.
                if(registerBean != null && !TextUtils.isEmpty(registerBean.getSkipUrl())) {

                    Intent intent = new Intent(activity, HiPanWebViewActivity.class);
                    intent.putExtra("url",registerBean.getSkipUrl());
                    startActivity(intent);
                }

            }
        });

        btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three templates are needed. The share content comes from the app template,
                // the QR code URL from the QR template and the SMS text from the SMS template.
                if(registerBean != null && registerBean.getAppTemplate() != null
                        && registerBean.getQrCodeTemplate() != null
                        && registerBean.getSmsTemplate() != null) {
                    new ShareCustomDialog(activity,new ShareBean(registerBean.getAppTemplate().getTitle(),
                            registerBean.getAppTemplate().getContent(),registerBean.getAppTemplate().getUrl(),
                            registerBean.getAppTemplate().getPhotoUrl(),registerBean.getQrCodeTemplate().getUrl(),
                            registerBean.getSmsTemplate().getContent())).show();
                }

            }
        });
    }


    /**
     * 获取推荐注册数据
     */
    private void fetchData() {
        HttpBuilder builder = new HttpBuilder(this, "api/recruit/rExtend/inviteExtendCount");
        // Runs without a progress dialog; the response arrives in Success or Error.
        builder.isShowDialog(false).tag(this).callback(this).request(HttpBuilder.Method.GET, RecommentRegisterBean.class);

    }

    @Override
    public <T extends BaseBean> void Success(String api, T bean) {
        super.Success(api, bean);
        // The api name is not checked. This screen makes only the inviteExtendCount request, so
        // every success carries a RecommentRegisterBean.
        registerBean = (RecommentRegisterBean) bean.getData();
        tv_regLottery.setText(registerBean.getRegLottery());
        tv_integration.setText(registerBean.getIntegration());
        tv_extendNum.setText(registerBean.getExtendNum());

        // The list setup runs 200 ms later, on a Handler tied to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (registerBean.getList() != null && !registerBean.getList().isEmpty()) {
                    // Reverses the response's own list in place, so entries show in the opposite
                    // order from the server's.
                    Collections.reverse(registerBean.getList());

                    autoPollAdapter = new AutoPollAdapter(registerBean.getList(), RecommendRegisterActivity.this);
                    recyclerView.setAdapter(autoPollAdapter);
                    // With three or fewer entries the list stays still; otherwise it jumps to the
                    // last item and starts polling.
                    if (registerBean.getList().size() > 3) {
                        recyclerView.scrollToPosition(autoPollAdapter.getItemCount() - 1);
                        recyclerView.start();
                    }

                    no_list_hint.setVisibility(View.GONE);
                } else {
                    no_list_hint.setVisibility(View.VISIBLE);

                }

            }
        }, 200);
    }

    @Override
    public void Error(Object... obj) {
        super.Error(obj);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops auto-scrolling when the screen is destroyed. The view field may be null, hence the
        // check.
        if (recyclerView != null)
            recyclerView.stop();

    }

    /**
     * string 转整型
     */
    private int convert2Integer(String str) {
        // Example: "12" gives 12, while null, "" or "abc" make parseInt throw and leave the result
        // at 0.
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return value;
    }

    @Override
    public void setRecyclerViewHeight(int height) {
        // Sets an explicit pixel height; requestLayout is needed for the new height to take
        // effect. AutoPollAdapter receives this activity when it is created.
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = height;
        recyclerView.requestLayout();
    }
}
