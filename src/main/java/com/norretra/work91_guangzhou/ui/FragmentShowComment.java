/*
 * Shows one evaluation the user left for a consultant: its score, text and time, plus the
 * consultant's reply when there is one. It also opens a screen for modifying the evaluation. The
 * bean comes from the "bean" argument, and initView fills every view from the current bean, so it
 * can run again. The fragment stays registered with EventBus while its view exists. A
 * RefreshDataEvent starts a detail request, and Success replaces the bean and redraws when it is
 * called with the detail path.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.entity.bean.EvaluateBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看评论
 */
public class FragmentShowComment extends FragmentLazy implements ResultCallBack {

    @BindView(R.id.tv_right)
    TextView         tv_right;
    @BindView(R.id.rl_title_bar)
    RelativeLayout   rlTitleBar;
    @BindView(R.id.ratingBar)
    SimpleRatingBar  ratingBar;
    @BindView(R.id.comment_time)
    TextView         comment_time;
    @BindView(R.id.comment_content)
    TextView         comment_content;
    @BindView(R.id.reply_time)
    TextView         reply_time;
    @BindView(R.id.reply_content)
    TextView         reply_content;
    @BindView(R.id.reply_name)
    TextView         reply_name;
    @BindView(R.id.tv_modify)
    TextView         tv_modify;
    @BindView(R.id.li_modify)
    LinearLayout     li_modify;
    @BindView(R.id.li_reply)
    LinearLayout     li_reply;
    private Unbinder unbinder;

    private EvaluateBean evaluateBean;

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lets ImmersionBar adjust the title bar to the status bar of the host activity.
        ImmersionBar.setTitleBar(activity, rlTitleBar);

        // Registration lasts until the matching unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // The right-hand title text is shown at half opacity.
        tv_right.setAlpha(0.5f);
        evaluateBean = (EvaluateBean) getArguments().getSerializable("bean");
        // The title is "评价" followed by the adviser name. If the argument is missing, this line
        // throws a NullPointerException.
        new TitleBar(activity, view).setTitle("评价" + evaluateBean.getAdviserName()).back();
        initView();
        return view;
    }

    private void initView() {
        // The modify row appears only when the status string is exactly "1". The reply row appears
        // only when the reply is non-empty.
        li_modify.setVisibility(TextUtils.equals("1", evaluateBean.getEvaluateStatus()) ? View.VISIBLE : View.GONE);
        li_reply.setVisibility(!TextUtils.isEmpty(evaluateBean.getReply()) ? View.VISIBLE : View.GONE);

        ratingBar.setRating(evaluateBean.getScore());
        comment_content.setText(evaluateBean.getContent());
        comment_time.setText(evaluateBean.getCrtTime());

        reply_time.setText(evaluateBean.getReplyTime());
        reply_content.setText(evaluateBean.getReply());
        // The reply label comes from a string resource formatted with the adviser name.
        reply_name.setText(String.format(getResources().getString(R.string.consultanta_reply),
                evaluateBean.getAdviserName()));

        // Each run of initView sets a new listener, which replaces the old one, so the listener
        // always uses the current bean.
        tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole Serializable bean to ModifyCommentActivity under the
                // "consultantName" extra.
                startActivity(new Intent(activity, ModifyCommentActivity.class).putExtra("consultantName", evaluateBean));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initViews. A view created again registers anew, so each view
        // lifetime holds exactly one registration.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals("/api/adviser/adviserEvaluate/detail", url)) {
            // Replaces the argument bean with the freshly loaded one, then redraws every view from
            // it.
            evaluateBean = (EvaluateBean) bean.getData();
            initView();
        }
    }

    private void fetchCommentDetail() {
        // A GET with no parameters that shows a loading dialog while it runs.
        new HttpBuilder(activity, "/api/adviser/adviserEvaluate/detail")
                .isShowDialog(true)
                .tag(activity)
                .callback(activity)
                .request(HttpBuilder.Method.GET, EvaluateBean.class);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which is where the request is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshDataEvent event) {
        fetchCommentDetail();
    }

    /**
     * Carries no data. Posting any instance is enough to trigger a reload of the detail.
     */
    public static class RefreshDataEvent {

    }
}
