/*
 * Shows the result of a submitted withdrawal. It reads the "money" and "bank" extras set by the
 * withdrawal screen and displays them with the current date. The "complete" text closes the
 * screen.
 */
package com.norretra.work91_guangzhou.mvp.capitalcash.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.common.DateUtils;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 提现完成
 */

public class CashCompleteActivity extends BaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_bank)
    TextView tv_bank;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_complete);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        // `initView` sets the title and the close action; `initData` then fills the amount,
        // account and date from the launch intent.
        initView();
        initData();
    }

    private void initView() {
        new TitleBar(activity).setTitle("提现").back();
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdrawal screen finished itself when it opened this one, so closing here
                // returns to the screen below it.
                finish();
            }
        });
    }

    private void initData(){
        String bank=getIntent().getStringExtra("bank");
        String money=getIntent().getStringExtra("money");
        // The amount is shown as received with a yuan sign and trailing spaces; for example "150"
        // becomes "¥ 150  ".
        tv_money.setText("¥ "+money+"  ");
        tv_bank.setText(bank);
        // The date comes from `DateUtils` at display time, not from the server response.
        tv_date.setText(DateUtils.getCurrentDate());
    }

}
