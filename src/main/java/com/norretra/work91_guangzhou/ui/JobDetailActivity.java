/*
 * Shows one job posting. It first fills the header, tags and a label/value table from the job
 * passed in the intent. It then requests the full detail and, when the reply arrives, fills the
 * job-info list, subsidy lists, company intro, address and image. Replies to the detail, share and
 * sign-up requests all return through Success and are told apart by request path. A scroll
 * listener shows a sticky menu whose three markers follow the wage, job and company sections,
 * using positions a layout listener measures once. Signing up and sharing need a stored token, or
 * the login screen opens instead.
 */
package com.norretra.work91_guangzhou.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.JobDetailAdapter;
import com.norretra.work91_guangzhou.adapter.JobSubsidyAdapter;
import com.norretra.work91_guangzhou.adapter.JobSubsidyTipsAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.base.ObservableScrollView;
import com.norretra.work91_guangzhou.base.ScrollViewListener;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.GetShareBean;
import com.norretra.work91_guangzhou.entity.bean.JobBaseBean;
import com.norretra.work91_guangzhou.entity.bean.JobDetailBean;
import com.norretra.work91_guangzhou.entity.bean.JobInfoBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.entity.bean.ShareEntity;
import com.norretra.work91_guangzhou.entity.bean.TableRowBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.LogUtil;
import com.feichang.base.tools.PhoneUtil;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Id from the intent bean. It stays empty when no bean was passed, and is sent as-is to the
     * detail, share and sign-up requests.
     */
    String jobId = "";
    @BindView(R.id.iv_company)
    ImageView iv_company;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.tv_wages)
    TextView tv_wages;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tablelayout)
    TableLayout tablelayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Company name from the intent bean. It is used as the title bar text and returned by
     * getDescription.
     */
    String title = "";
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.ll_menu_title)
    LinearLayout ll_menu_title;
    @BindView(R.id.tv_company_intro)
    TextView tv_company_intro;
    @BindView(R.id.tv_address)
    TextView tv_address;
    JobDetailAdapter adapter;
    @BindView(R.id.ll_subsidy)
    LinearLayout ll_subsidy;
    @BindView(R.id.rv_subsidy)
    RecyclerView rv_subsidy;
    @BindView(R.id.rv_subsidy_tip)
    RecyclerView rv_subsidy_tip;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    JobSubsidyAdapter subAdapter;

    @BindView(R.id.rl_company_info)
    RelativeLayout rl_company_info;
    @BindView(R.id.rl_job_info)
    RelativeLayout rl_job_info;
    @BindView(R.id.rl_wage_info)
    RelativeLayout rl_wage_info;
    @BindView(R.id.tl_company_adress)
    TableLayout tl_company_adress;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.tv_company_tile)
    TextView tv_company_tile;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    /**
     * Screen coordinates of the job-info title. Index 1 (y) stays 0 until the layout listener
     * measures it, and a non-zero y stops any further measuring.
     */
    int[] jobTitleLocation = new int[2];
    JobSubsidyTipsAdapter jobSubsidyTipsAdapter;
    /**
     * URL from the detail reply that the tip row opens. While it is empty, clicking the tip does
     * nothing.
     */
    String jumpUrl = "";
    /**
     * Pixel height of the measured job-info title. It is subtracted from that title's y to get the
     * job section's scroll target.
     */
    int height = 0;
    /**
     * Index of the job-info item whose title matches the second nav entry. It defaults to 0 and is
     * set in Success before the adapter is filled, so the layout listener measures the right
     * child.
     */
    int position = 0;
    private MineInfoBean userInfo;
    private WorkBean.RowsBean jobBean;
    /**
     * Share templates from the share request. They stay null until that request succeeds, and both
     * share buttons do nothing while null.
     */
    private GetShareBean shareBean;
    private JobDetailBean jobDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        // Reads the logged-in user saved in shared preferences. It is null when nobody is logged
        // in, which blocks the share and task-record requests.
        userInfo = SPUtils.getObject(this, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
        // The job may be missing from the intent, in which case jobId and title keep their
        // empty-string defaults.
        jobBean = (WorkBean.RowsBean) getIntent().getSerializableExtra("jobBean");
        if (jobBean != null) {
            jobId = jobBean.getId();
            title = jobBean.getCompanyName();
        }
        TitleBar titleBar = new TitleBar(activity);
        // The share icon checks the token at click time, so logging in later takes effect without
        // recreating the screen.
        titleBar.setTitle(title).back().showImg(R.mipmap.details_share,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (shareBean != null) {
                                ShareCustomDialog shareCustomDialog =
                                        new ShareCustomDialog(activity, new ShareBean(shareBean.getAppTemplate().getTitle(),
                                                shareBean.getAppTemplate().getContent(),
                                                shareBean.getAppTemplate().getUrl(),
                                                shareBean.getAppTemplate().getPhotoUrl(),
                                                shareBean.getQrCodeTemplate().getUrl(),
                                                shareBean.getSmsTemplate().getContent()), platformActionListener);
                                shareCustomDialog.show();
                            }
                        }
                    }
                });
        // initData fills the header at once from the intent bean. initRecyclerView must run before
        // getDetail's reply reaches Success, because Success fills the adapters it creates.
        initData();
        initRecyclerView();
        getDetail(jobId);
    }


    /**
     * Fills the header, up to five tags and the info table from the intent bean alone. Does
     * nothing when no bean was passed.
     */
    void initData() {
        if (jobBean == null) {
            return;
        }
        company_name.setText(jobBean.getCompanyName());
        tv_job.setText(jobBean.getJobName());
        // Equal bounds show one number: "5000" and "5000" give "5000", while "4000" and "6000"
        // give "4000-6000". TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(jobBean.getMinWages(), jobBean.getMaxWages())) {
            tv_wages.setText(jobBean.getMinWages());
        } else {
            tv_wages.setText(jobBean.getMinWages() + "-" + jobBean.getMaxWages());
        }

        tv_unit.setText(jobBean.getUnitName());
        tv_tip.setText(jobBean.getRecommendation());
        List<WorkBean.RowsBean.Tag> tags = jobBean.getTags();
        if (tags != null) {
            if (tags.size() > 0) {

                for (int i = 0; i < tags.size(); i++) {
                    // The loop stops at index 5, so a list of 8 tags shows tags 0 to 4 only.
                    if (i == 5) {
                        break;
                    }
                    WorkBean.RowsBean.Tag tag = tags.get(i);
                    // Each tag view is inflated without a parent and appended to ll_tag in list
                    // order.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.item_tag_right, null);
                    TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
                    tv_tag.setText(tag.getLabel());
                    ll_tag.addView(inflate);
                }

            }
        }

        // Rows go into the table in this order: optional requirement row, optional subsidy row,
        // wage row, area row, optional reminder row.
        List<TableRowBean> beans = new ArrayList<>();

        if (!TextUtils.isEmpty(jobBean.getSex())) {
            beans.add(new TableRowBean("年龄要求", jobBean.getSex()));
        }
        if (!TextUtils.isEmpty(jobBean.getSubsidy())) {
            // The subsidy row gets one of two titles depending on whether the city name equals
            // either of two spellings. In both branches the value is bold and colored across its
            // full length.
            if (TextUtils.equals(jobBean.getCityName(), "惠州市")
                    || TextUtils.equals(jobBean.getCityName(), "惠州")) {
                Spannable WordtoSpan2 = new SpannableString(jobBean.getSubsidy());
                WordtoSpan2.setSpan(new StyleSpan(Typeface.BOLD), 0, jobBean.getSubsidy().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                WordtoSpan2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff5b3e)), 0, jobBean.getSubsidy().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                beans.add(new TableRowBean("入职红包", WordtoSpan2));

            } else {
                Spannable WordtoSpan2 = new SpannableString(jobBean.getSubsidy());
                WordtoSpan2.setSpan(new StyleSpan(Typeface.BOLD), 0, jobBean.getSubsidy().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                WordtoSpan2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff5b3e)), 0, jobBean.getSubsidy().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                beans.add(new TableRowBean("生活补助", WordtoSpan2));

            }
        }


        // The wage row and the area row are always added, whether or not their values are empty.
        SpannableString WordtoSpan2 = new SpannableString(jobBean.getBaseWage());
        beans.add(new TableRowBean("综合薪资", WordtoSpan2));


        // City and area are joined with no separator between them.
        beans.add(new TableRowBean("工厂地区", jobBean.getCityName() + jobBean.getArea()));

        if (!TextUtils.isEmpty(jobBean.getReminder())) {

            Spannable WordtoSpan = new SpannableString(jobBean.getReminder());
            WordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff5b3e)), 0, jobBean.getReminder().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beans.add(new TableRowBean("温馨提示", WordtoSpan));
        }

        addTableRow(beans, tablelayout);
    }

    /**
     * Sets up the three vertical lists and the scroll tracking. The listeners read fields filled
     * later by Success and by the layout listener.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so these lists move with the outer ObservableScrollView rather
        // than scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new JobDetailAdapter(activity);
        recyclerView.setAdapter(adapter);

        rv_subsidy.setLayoutManager(new LinearLayoutManager(activity));
        rv_subsidy.setHasFixedSize(true);
        rv_subsidy.setNestedScrollingEnabled(false);
        subAdapter = new JobSubsidyAdapter(activity);
        rv_subsidy.setAdapter(subAdapter);

        rv_subsidy_tip.setLayoutManager(new LinearLayoutManager(activity));
        rv_subsidy_tip.setHasFixedSize(true);
        rv_subsidy_tip.setNestedScrollingEnabled(false);
        jobSubsidyTipsAdapter = new JobSubsidyTipsAdapter(activity);
        rv_subsidy_tip.setAdapter(jobSubsidyTipsAdapter);
        // The layout listener is never removed, so it runs on every layout pass. The y check
        // inside it keeps the measurement to a single time.
        final ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //当整体的GlobalLayout发生改变时候就会回调onGlobalLayout这个方法
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onGlobalLayout() {
                //第position个子视图加载完成后，只记录一次它标题的高度和屏幕位置
                if (recyclerView.getChildCount() > position) {
                    if (jobTitleLocation[1] != 0) {
                        return;
                    }
                    // The child at index position is cast to JobDetailAdapter.MyViewHolder, so
                    // every item in this list must use that holder type.
                    View childAt = recyclerView.getChildAt(position);
                    JobDetailAdapter.MyViewHolder childViewHolder = (JobDetailAdapter.MyViewHolder) recyclerView.getChildViewHolder(childAt);
                    TextView titleItem = childViewHolder.getTitleItem();
                    height = titleItem.getHeight();
                    jobTitleLocation = new int[2];
                    // getLocationOnScreen gives absolute screen coordinates, so the stored y
                    // depends on the scroll offset at the moment of measurement.
                    titleItem.getLocationOnScreen(jobTitleLocation);

                }
            }
        });


        // Picks which section marker to show from the scroll y, using the same targets the menu
        // clicks scroll to.
        scrollView.setScrollViewListener(new ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x,
                                        int y, int oldx, int oldy) {
                LogUtil.e("scrolly", "" + y);

// 当滑动到指定位置之后
                if (y >= tv_sub.getTop() - ll_menu_title.getHeight()) {
                    ll_menu.setVisibility(View.VISIBLE);
                    // Thresholds are checked in page order: wage, then job, then company. For
                    // example, take a 100 px ll_menu_title, tv_sub top at 800, a job threshold
                    // (jobTitleLocation[1] - height - 100) of 1500, and a company title top of
                    // 2400. Then y = 900 shows view1, y = 1600 shows view2, and y = 2500 shows
                    // view3.
                    if (y >= jobTitleLocation[1] - height - ll_menu_title.getHeight()) {
                        if (y >= tv_company_tile.getTop() - ll_menu_title.getHeight()) {
                            view1.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);

                            view3.setVisibility(View.VISIBLE);

                        } else {
                            view1.setVisibility(View.GONE);
                            view2.setVisibility(View.VISIBLE);
                            view3.setVisibility(View.GONE);
                        }
                    } else {
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }

                } else {
                    ll_menu.setVisibility(View.GONE);

                }
                // At the maximum scroll (content height minus viewport height) the company marker
                // is forced on, whatever the thresholds above say. For example, 3000 px of content
                // in an 1800 px viewport triggers this at y = 1200.
                if (y >= scrollView.getChildAt(0).getHeight()
                        - scrollView.getHeight()) {

                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Inflates one row per bean and appends it to the given table in list order. An empty list
     * adds nothing.
     */
    private void addTableRow(final List<TableRowBean> beans, final TableLayout tableLayout) {

        LayoutInflater mInflater = LayoutInflater.from(activity);

        for (TableRowBean bean : beans) {
            View inflate = mInflater.inflate(R.layout.view_table_row, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            tableLayout.addView(inflate);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user on every resume, so returning from the login screen fetches share data.
        // With no saved user, the earlier share data stays as it was.
        userInfo = SPUtils.getObject(this, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
        if (userInfo != null) {
            // getShare repeats the same userInfo check internally.
            getShare(jobId);
        }
    }

    /**
     * Both ids in each pair, such as rl_job_info and rl_job_info2, run the same scroll, so the two
     * sets of section tabs behave alike.
     */
    @OnClick({R.id.ll_tip, R.id.rl_company_info, R.id.rl_job_info, R.id.rl_wage_info, R.id.tv_baoming, R.id.rl_company_info2, R.id.rl_job_info2, R.id.rl_wage_info2, R.id.tv_recommend, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tip:
                if (!TextUtils.isEmpty(jumpUrl)) {
                    activity.startActivity(new Intent(activity, HiPanWebViewActivity.class).putExtra("url", jumpUrl));
                }
                break;
            case R.id.rl_company_info:
            case R.id.rl_company_info2:
                // Subtracting the title-bar height puts the company heading just below the fixed
                // bar instead of underneath it.
                scrollView.scrollTo(0, tv_company_tile.getTop() - ll_menu_title.getHeight());
                break;
            case R.id.rl_job_info:
            case R.id.rl_job_info2:
                // This relies on jobTitleLocation and height recorded by the layout listener. Before they
                // are measured, the target is just minus the bar height.
                scrollView.scrollTo(0, jobTitleLocation[1] - height - ll_menu_title.getHeight());

                break;
            case R.id.rl_wage_info:
            case R.id.rl_wage_info2:
                int[] location = new int[2];
                tv_sub.getLocationInWindow(location);
                LogUtil.e("tw", "tv_sub.getTop()--->" + tv_sub.getTop());

                // Same offset as the company case, so the wage heading stops just below the bar.
                scrollView.scrollTo(0, tv_sub.getTop() - ll_menu_title.getHeight());
                break;
            case R.id.tv_baoming:
                // Without a token the login screen opens. The sign-up is not sent, so the user
                // must tap again after logging in.
                if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    baoming(jobId);
                }
                break;
            case R.id.tv_recommend:
                if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // If share data has not arrived yet (request pending or failed, or no saved
                    // user), the click does nothing.
                    if (shareBean != null) {
                        ShareCustomDialog shareCustomDialog =
                                new ShareCustomDialog(activity, new ShareBean(shareBean.getAppTemplate().getTitle(),
                                        shareBean.getAppTemplate().getContent(),
                                        shareBean.getAppTemplate().getUrl(),
                                        shareBean.getAppTemplate().getPhotoUrl(),
                                        shareBean.getQrCodeTemplate().getUrl(),
                                        shareBean.getSmsTemplate().getContent()), platformActionListener);
                        shareCustomDialog.show();
                    }
                }
                break;

            case R.id.tv_phone:
                // Without a token the number comes from the string resource; with one, it comes
                // from the value saved under Const.ADVISEPHONE.
                if (TextUtils.isEmpty(spUtil.getStringValue("token"))) {
                    PhoneUtil.call(activity, getString(R.string.phone));
                } else {
                    PhoneUtil.call(activity, spUtil.getStringValue(Const.ADVISEPHONE));
                }


                break;
            default:
                break;
        }
    }

    /**
     * Handles every reply for this screen, matched on the request path. Replies with any other
     * path, such as the task record, are ignored.
     */
    @Override
    public <T extends BaseBean> void Success(String path, T bean) {
        if (TextUtils.equals(path, "api/recruit/rSignup/add")) {
            ToastUtils.showToast(activity, "您已报名成功");


        } else if (TextUtils.equals(path, "api/recruit/rJob/getJobShare")) {
            // Stored for later; both share buttons build their dialog from it at click time.
            shareBean = (GetShareBean) bean.getData();

        } else if (TextUtils.equals(path, "api/recruit/rJob/jobDetail")) {
            jobDetailBean = (JobDetailBean) bean.getData();
            if (jobDetailBean == null) {
                return;
            }
            // The second nav entry names the job-info item the scroll tracking follows. Its title
            // is compared with each item, and the last match wins. If nothing matches, position
            // keeps its previous value.
            JobDetailBean.NavsBean navsBean = jobDetailBean.getNavs().get(1);
            for (int i = 0; i < jobDetailBean.getJobInfo().size(); i++) {
                JobInfoBean jobInfoBean = jobDetailBean.getJobInfo().get(i);
                if (TextUtils.equals(jobInfoBean.getTitle(), navsBean.getTo())) {
                    position = i;
                }
            }

            // Filling the adapter triggers a new layout, where the listener measures the title of
            // the item at position.
            adapter.replaceItem(jobDetailBean.getJobInfo());
            // is0 stays true only when every subsidy value is exactly the string "0". Values
            // "0","0" hide the section, while "0","200" keep it visible. The adapter receives the
            // items in both cases.
            boolean is0 = true;
            if (jobDetailBean.getSubsidies().getJobItems() == null
                    || jobDetailBean.getSubsidies().getJobItems().size() == 0) {
                ll_subsidy.setVisibility(View.GONE);
                tv_sub.setVisibility(View.GONE);

            } else {
                for (JobBaseBean jobBaseBean : jobDetailBean.getSubsidies().getJobItems()) {
                    if (!TextUtils.equals(jobBaseBean.getValue(), "0")) {
                        is0 = false;
                    }
                }
                subAdapter.replaceItem(jobDetailBean.getSubsidies().getJobItems());
                if (is0) {
                    tv_sub.setVisibility(View.GONE);
                    ll_subsidy.setVisibility(View.GONE);
                }
            }


            jobSubsidyTipsAdapter.replaceItem(jobDetailBean.getNotices());
            tv_tip.setText(jobDetailBean.getRecommendation());
            jumpUrl = jobDetailBean.getJumpUrl();
            tv_company_intro.setText(jobDetailBean.getEnvironmentalDescription());
            // An intro of more than four lines shows the expand link. One click lifts the line
            // limit and hides the link for good.
            if (tv_company_intro.getLineCount() > 4) {
                tv_all.setVisibility(View.VISIBLE);
                tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_company_intro.setMaxLines(10000);
                        tv_all.setVisibility(View.GONE);

                    }
                });
            } else {
                tv_all.setVisibility(View.GONE);

            }

            // An empty address hides the whole address table rather than showing a blank value.
            if (!TextUtils.isEmpty(jobDetailBean.getAddress())) {
                tv_address.setText(jobDetailBean.getAddress());
            } else {
                tl_company_adress.setVisibility(View.GONE);
            }
            // With no image URL the image view is hidden; otherwise GlideUtil loads the image into
            // it.
            if (TextUtils.isEmpty(jobDetailBean.getImgUrl())) {
                iv_company.setVisibility(View.GONE);
            } else {
                GlideUtil.getInstance().loadImage(activity, iv_company, jobDetailBean.getImgUrl(), true);

            }
        }

    }

    @Override
    protected String getDescription() {
        // Returns the company name from the intent, or an empty string when no job was passed.
        return title;
    }

    @Override
    public void Error(Object... args) {

    }

    /**
     * Posts a sign-up for this job; a successful reply reaches Success under the same path and
     * shows a toast. An empty jobId is still sent.
     */
    public void baoming(String jobId) {
        Map<String, String> params = new HashMap<>();
        params.put("jobId", jobId);
        new HttpBuilder(activity, "api/recruit/rSignup/add").params(params).tag(this).callback(this).
                request(HttpBuilder.Method.POST, BaseBean.class);
    }

    /**
     * Posts a task record for the saved user with the given integralId, and is skipped when no
     * user is saved. Its reply reaches Success but matches none of the handled paths.
     */
    public void inserTaskRecord(String integralId) {
        if (userInfo != null) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", userInfo.getUserId());
            params.put("integralId", integralId);
            new HttpBuilder(activity, "api/recruit/fIntegralRecord/insertIntegralRecord").isShowDialog(false).
                    params(params).tag(activity).callback(this).
                    request(HttpBuilder.Method.POST, CodeBean.class);
        }
    }

    /**
     * Requests the share templates for this user and job without a progress dialog. Success stores
     * the result in shareBean.
     */
    public void getShare(String jobId) {
        if (userInfo != null) {
            Map<String, String> params = new HashMap<>();

            params.put("userId", userInfo.getUserId());
            params.put("jobId", jobId);
            new HttpBuilder(activity, "api/recruit/rJob/getJobShare").params(params).isShowDialog(false).
                    tag(activity).callback(this).
                    request(HttpBuilder.Method.GET, ShareEntity.class);
        }
    }

    /**
     * Requests the full job detail without a progress dialog, tagged with the activity. Success
     * fills the rest of the screen from the reply.
     */
    public void getDetail(String jobId) {
        Map<String, String> params = new HashMap<>();

        params.put("id", jobId);
        new HttpBuilder(activity, "api/recruit/rJob/jobDetail").params(params).cancleable(true).isShowDialog(false).
                tag(activity).callback(this).
                request(HttpBuilder.Method.GET, JobDetailBean.class);
    }

    /**
     * Only a completed share triggers a follow-up request; cancel and error are left empty.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // A fixed id is sent as integralId, so every completed share reports the same task.
            inserTaskRecord("000e649e6c8743e2ade13aa1e77bccc3");
        }

        @Override
        public void onCancel(Platform platform, int action) {

        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {

        }
    };
}
