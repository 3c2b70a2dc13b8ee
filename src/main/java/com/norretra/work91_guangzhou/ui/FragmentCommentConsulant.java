/*
 * Lets the user rate a consultant, write a comment, and post both. The publish button's alpha
 * doubles as its enabled flag. The rating listener and the text watcher set it to 1 when a
 * positive rating and non-blank text are both present, and to 0.5 otherwise, and the click handler
 * acts only at 1. A successful POST comes back through Success, which toasts the server message
 * and closes the activity.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.norretra.work91_guangzhou.widget.SimpleRatingBar2;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.KeyboardUtils;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class FragmentCommentConsulant extends FragmentLazy implements ResultCallBack {
    private Unbinder unbinder;
    @BindView(R.id.et_advise)
    EditText et_advise;
    @BindView(R.id.ratingBar)
    SimpleRatingBar2 ratingBar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_comment_consultant, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        // Starts dimmed, since no rating or text exists yet.
        tv_right.setAlpha(0.5f);
        // The title appends the consultantName argument, so the fragment has to be created with an
        // arguments Bundle holding that key.
        new TitleBar(activity, contentView).setTitle("评价" + getArguments().getString("consultantName")).showRight("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact float comparison works here because the alpha is only ever set to the
                // literals 1f and 0.5f.
                if (tv_right.getAlpha() == 1) {
                    // Enabling the button needs only non-blank text, so this second check applies
                    // the minimum length. For example, a 3-star rating with "good job" (8
                    // characters after trimming) lights the button, but tapping it shows the toast
                    // and sends nothing.
                    if(et_advise.getText().toString().trim().length()<10){
                        ToastUtils.showToast(activity,"评价字数至少10个字");
                        return;
                    }
                    // The raw map lets the float rating sit beside the string content.
                    Map map = new HashMap<>();
                    map.put("score", ratingBar.getRating());
                    map.put("content", et_advise.getText().toString().trim());
                    new HttpBuilder(activity, "/api/adviser/adviserEvaluate/addEvaluate")
                            .isShowDialog(true)
                            .params(map)
                            .tag(activity)
                            .callback(FragmentCommentConsulant.this).request(HttpBuilder.Method.POST, BaseBean.class);
                }
            }
        }).back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay up after the screen
                // closes.
                KeyboardUtils.hideSoftInput(activity);
                activity.finish();
            }
        });
        initView();
        return contentView;
    }

    private void initView() {
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar2.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar2 ratingBar, float rating, boolean fromUser) {
                // Changes not made by the user always dim the button, even when the rating and
                // text would otherwise qualify.
                if (fromUser && rating > 0 && !TextUtils.isEmpty(et_advise.getText().toString().trim())) {
                    tv_right.setAlpha(1f);
                } else {
                    tv_right.setAlpha(0.5f);
                }
            }
        });

        et_advise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the rating check but reads the rating directly, with no fromUser
                // condition.
                if (ratingBar.getRating() > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                    tv_right.setAlpha(1f);
                } else {
                    tv_right.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        // Any success toasts the server message and leaves the screen. The url is not checked,
        // because the evaluation POST is the only request in this fragment that uses this
        // callback.
        ToastUtils.showToast(activity, bean.getMessage());
        activity.finish();
    }
}
