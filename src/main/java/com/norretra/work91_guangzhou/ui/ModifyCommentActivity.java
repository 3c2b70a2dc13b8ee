/*
 * Lets the user change an earlier rating and text for an adviser. The EvaluateBean from the intent
 * fills the rating bar and text box, and only a later user edit enables the save button. Save
 * checks the input, asks for confirmation, then POSTs the score and trimmed text. The result comes
 * back to Success, which shows the server message, posts a RefreshDataEvent on the default
 * EventBus and closes the screen. onCreate must load the bean before initView, which reads its
 * score and content.
 */
package com.norretra.work91_guangzhou.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.EvaluateBean;
import com.norretra.work91_guangzhou.widget.SimpleRatingBar2;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.KeyboardUtils;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyCommentActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ratingBar)
    SimpleRatingBar2 ratingBar;
    @BindView(R.id.et_advise)
    EditText et_advise;
    @BindView(R.id.save)
    TextView save;
    /**
     * Set once in onCreate from the intent; if the extra is absent it is null and the
     * getAdviserName call in onCreate throws a NullPointerException.
     */
    private EvaluateBean evaluateBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_comment);
        // The "consultantName" extra carries the whole serialized EvaluateBean, not just a name;
        // any other type stored under that key fails this cast with a ClassCastException.
        evaluateBean = (EvaluateBean) getIntent().getSerializableExtra("consultantName");
        TitleBar titleBar = new TitleBar(activity);
        titleBar.setTitle("评价" + evaluateBean.getAdviserName()).back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, which may be open for et_advise, before the activity
                // finishes.
                KeyboardUtils.hideSoftInput(activity);
                activity.finish();
            }
        });
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        // Must follow the assignment of evaluateBean, because initView reads its score and
        // content.
        initView();
    }

    private void initView() {

        // Both prefills run before their listeners are added, so loading the old values does not
        // enable the save button.
        ratingBar.setRating(evaluateBean.getScore());
        et_advise.setText(evaluateBean.getContent());
        et_advise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change enables saving, even clearing the box; whether the text is acceptable
                // is checked only on click.
                save.setEnabled(true);
                save.setBackgroundColor(Color.parseColor("#3A8AFF"));
            }
        });
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar2.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar2 simpleRatingBar2, float rating, boolean fromUser) {
                // Programmatic changes such as the setRating prefill pass false here and leave the
                // button as it is.
                if (fromUser) {
                    save.setEnabled(true);
                    save.setBackgroundColor(Color.parseColor("#3A8AFF"));
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three checks run in order and the first failure shows its toast and stops:
                // no rating, empty text after trimming, or fewer than 10 characters. For example,
                // "  nice  " trims to 4 characters, passes the first two checks and stops at the
                // third.
                if (ratingBar.getRating() == 0) {
                    ToastUtils.showToast(activity, "还没有选择评分");
                    return;
                }
                if (TextUtils.isEmpty(et_advise.getText().toString().trim())) {
                    ToastUtils.showToast(activity, "评论内容不能为空");
                    return;
                }
                // The length counts Java chars of the trimmed text, so 10 CJK characters are
                // enough.
                if (et_advise.getText().toString().trim().length() < 10) {
                    ToastUtils.showToast(activity, "评价字数至少10个字");
                    return;
                }
                submitModify();
            }
        });
    }

    private void submitModify() {
        // Nothing is sent until the positive button is pressed; the negative button has no
        // callback and only closes the dialog.
        new MaterialDialog.Builder(activity)
                .title("是否提交修改")
                .titleColor(Color.parseColor("#FF333333"))
                .content("对顾问的评价只可修改一次")
                .positiveText("提交")
                .positiveColor(Color.parseColor("#FF3A8AFF"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The score goes in as the float returned by getRating, and the content is
                        // trimmed the same way as in the click checks.
                        Map map = new HashMap<>();
                        map.put("score", ratingBar.getRating());
                        map.put("content", et_advise.getText().toString().trim());
                        // callback(activity) routes the response to Success or Error below, and
                        // tag(activity) ties the request to this screen.
                        new HttpBuilder(activity, "/api/adviser/adviserEvaluate/addEvaluate")
                                .isShowDialog(true)
                                .params(map)
                                .tag(activity)
                                .callback(activity)
                                .request(HttpBuilder.Method.POST, BaseBean.class);
                    }
                }).negativeText("取消")
                .negativeColor(Color.parseColor("#FF3A8AFF"))
                .show();
    }


    @Override
    public <T extends BaseBean> void Success(String url, T baseBean) {
        ToastUtils.showToast(activity, baseBean.getMessage());
        // Posting this event lets a subscribed FragmentShowComment reload its list before this
        // activity closes.
        EventBus.getDefault().post(new FragmentShowComment.RefreshDataEvent());
        activity.finish();
    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }

}
