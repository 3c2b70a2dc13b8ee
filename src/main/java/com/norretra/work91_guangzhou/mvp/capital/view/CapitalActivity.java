/*
 * A funds screen that fetches the user's balance and verification status on every resume. It shows
 * the amount or a mask according to a saved preference, and sends taps on to the withdrawal,
 * history and payout-account screens. Replies come into Success, which tells the two requests
 * apart by endpoint path. The status kept from the balance reply gates withdrawal and account
 * setup: only "2" lets the user go on, and anything else opens identity verification. Withdrawal
 * also fetches the bound bank cards first, and opens the withdraw screen only when at least one
 * exists.
 */
package com.norretra.work91_guangzhou.mvp.capital.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.common.DialogUtils;
import com.norretra.work91_guangzhou.entity.bean.BankBean;
import com.norretra.work91_guangzhou.entity.bean.CapitalBean;
import com.norretra.work91_guangzhou.mvp.capitalaccount.view.CapitalAccountActivity;
import com.norretra.work91_guangzhou.mvp.capitalcash.view.CapitalCashActivity;
import com.norretra.work91_guangzhou.mvp.capitaldetail.view.CapitalDetailActivity;
import com.norretra.work91_guangzhou.mvp.idcardauth.view.IdCardAuthActivity;
import com.norretra.work91_guangzhou.ui.WebViewActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.norretra.work91_guangzhou.widget.advertiseImage.AdvertiseImageView;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

/**
 * 我的资金
 */
public class CapitalActivity extends BaseActivity {

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.advertiseImageView)
    AdvertiseImageView advertiseImageView;
    /**
     * Last balance as text; "0" until the first reply, and reused when the amount is shown again.
     */
    String capital = "0";
    /**
     * Replaced from the saved preference in onCreate, and saved again on every toggle.
     */
    boolean isShow = true;
    String name = "";
    String cardNo = "";
    /**
     * Filled from attr8 of the balance reply, so taps made before that reply arrives go to
     * verification.
     */
    String cardStatus = "";//认证状态
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital);
        // getStringExtra returns null for a missing extra, so these fields can hold null instead
        // of "".
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        cardNo = getIntent().getStringExtra("cardNo");
        ImmersionBar.setTitleBar(activity, rlBg);
        new TitleBar(activity).back().showRight("", R.mipmap.xinxi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "资金说明");
                intent.putExtra("url", "http://docs.example/fundStatement.html");
                activity.startActivity(intent);
            }
        });
        isShow = spUtil.getBoolValue(Const.IS_SHOW_CAPITAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means that coming back from withdrawal or verification shows the new
        // balance and status.
        getMoney();
        advertiseImageView.refresh();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T baseResult) {
        if (TextUtils.equals(url, "api/finance/fMain/getFMainByLoginUser")) {
            // The cast holds because getMoney asks for CapitalBean on this path.
            CapitalBean bean = (CapitalBean) baseResult.getData();
            if (bean == null)
                return;
            capital = String.valueOf(bean.getAmount());
            cardStatus = bean.getAttr8();
            if (isShow) {
                Drawable drawableTop = getResources().getDrawable(R.mipmap.eye_open);
                // setCompoundDrawables uses the bounds as given, so without setBounds the icon
                // would draw with zero size.
                drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
                tvCapital.setCompoundDrawables(null, drawableTop, null, null);
                tvCapital.setText(capital);
            } else {
                Drawable drawableTop = getResources().getDrawable(R.mipmap.eye_close);
                drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
                tvCapital.setCompoundDrawables(null, drawableTop, null, null);
                // The mask hides the amount, but capital still holds it for the next toggle.
                tvCapital.setText("****");
            }
        } else if (TextUtils.equals(url, "api/finance/fBank/list")) {
            BankBean bankBean = (BankBean) baseResult.getData();
            List<BankBean.DataBean> banks = bankBean.getList();
            // A missing or empty card list leads to a dialog; confirming opens the account screen
            // with name and card number.
            if (banks == null || banks.size() == 0) {
                DialogUtils.showSureDialog(activity, "您还没有绑定银行卡，是否现在去绑定？", (dialog, which) -> {
                    Intent intent = new Intent(activity, CapitalAccountActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("cardNo", cardNo);
                    startActivity(intent);
                });
            } else {
                startActivity(new Intent(activity, CapitalCashActivity.class));
            }
        }
    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }


    //获取资金数额
    public void getMoney() {
        // No parameters are sent; the reply is handled by the first branch of Success.
        HashMap<String, String> map = new HashMap<String, String>();
        new HttpBuilder(activity, "api/finance/fMain/getFMainByLoginUser")
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, CapitalBean.class);
    }

    //获取银行卡
    public void getfBank() {
        // The reply is handled by the bank-list branch of Success, which chooses between binding
        // and withdrawing.
        HashMap<String, String> map = new HashMap<String, String>();
        new HttpBuilder(activity, "api/finance/fBank/list")
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, BankBean.class);
    }

    @OnClick({R.id.tv_capital, R.id.btn_cash, R.id.rl_capital_detail, R.id.rl_capital_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_capital:
                // Toggling redraws from the cached capital without a new request, and saving the
                // choice makes the next visit start the same way.
                isShow = !isShow;
                if (isShow) {
                    Drawable drawableTop = getResources().getDrawable(R.mipmap.eye_open);
                    drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
                    tvCapital.setCompoundDrawables(null, drawableTop, null, null);
                    tvCapital.setText(capital);
                } else {
                    Drawable drawableTop = getResources().getDrawable(R.mipmap.eye_close);
                    drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
                    tvCapital.setCompoundDrawables(null, drawableTop, null, null);
                    tvCapital.setText("****");
                }
                spUtil.setValue(Const.IS_SHOW_CAPITAL, isShow);
                break;
            case R.id.btn_cash://提现
                // Only "2" counts as verified here; any other value, including the empty one
                // before the balance loads, leads to verification.
                if (TextUtils.equals(cardStatus, "2")) {
                    getfBank();
                } else {
                    ToastUtils.showToast(activity, "您还未实名，请先实名认证");
                    Intent intent = new Intent(activity, IdCardAuthActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("status", cardStatus);
                    // The current status goes with the intent; on return, onResume refetches it.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_capital_detail:
                startActivity(new Intent(activity, CapitalDetailActivity.class));
                break;
            case R.id.rl_capital_account://提现账户
                // The same "2" check gates the payout-account screen.
                if (TextUtils.equals(cardStatus, "2")) {
                    Intent intent = new Intent(activity, CapitalAccountActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("cardNo", cardNo);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(activity, "您还未实名，请先实名认证");
                    Intent intent = new Intent(activity, IdCardAuthActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("status", cardStatus);
                    startActivity(intent);
                }
                break;
        }
    }
}
