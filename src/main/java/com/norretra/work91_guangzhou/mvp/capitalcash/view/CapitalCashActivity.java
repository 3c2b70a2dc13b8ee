/*
 * Runs the withdrawal screen: on creation it fetches the balance and default payout account with a
 * GET, then lets the user type an amount, fill in the whole balance, or pick another account. A
 * text watcher enables submit and switches between the balance row and a warning as the amount
 * changes. Submit checks the amount against the balance, then checks that an account is chosen and
 * that the amount is at least 100, and asks for confirmation before POSTing. `allYuE` and `id` are
 * filled by the info response or the account picker and are read by the watcher, the submit checks
 * and `commit`. A successful POST opens the completion screen and closes this one.
 */
package com.norretra.work91_guangzhou.mvp.capitalcash.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.norretra.work91_guangzhou.common.DialogUtils;
import com.norretra.work91_guangzhou.entity.bean.BankBean;
import com.norretra.work91_guangzhou.entity.bean.CashBean;
import com.norretra.work91_guangzhou.mvp.capitalaccount.view.CapitalAccountActivity;
import com.norretra.work91_guangzhou.widget.ClearEditText;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 提现
 */

public class CapitalCashActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_bank_name_num)
    TextView tvBankNameNum;
    @BindView(R.id.et_action_count)
    ClearEditText etActionCount;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * `allYuE` is the balance string from the server, parsed as a float by the watcher and by
     * submit; before the info response arrives it is "0", so any positive amount counts as over
     * the balance. `id` is the account id sent as `businessId`; while it is empty, submit refuses
     * with a toast.
     */
    String allYuE="0";
    String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_cash);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle("提现").back();

        // The watcher only reacts in `afterTextChanged`; the other two callbacks are required by
        // the interface and do nothing.
        etActionCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Submit is enabled only for text that is a number; the balance, account and
                // minimum checks run only on click.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Text that Float cannot parse, such as a lone "." or "-", disables submit and
                    // returns early, leaving the warning row as it was.
                    boolean isnumber = isNumberStr(s.toString());
                    btSubmit.setEnabled(isnumber);
                    if (!isnumber) {
                        return;
                    }
                    try {
                        // The cursor positions are read before any trimming so the character just
                        // typed can be removed.
                        int posDot = etActionCount.getSelectionStart();
                        int posDote = etActionCount.getSelectionEnd();
                        boolean isyes = isOnlyPointNumber(s.toString());
                        if (!isyes) {
                            // When the text has more than two decimals, the character before the
                            // cursor is removed; for example typing "12.345" with the cursor at 6
                            // deletes the range 5 to 6, giving "12.34". Changing the Editable and
                            // calling `setText` inside `afterTextChanged` runs this watcher again
                            // with the shorter text.
                            s.delete(posDot - 1, posDote);
                            etActionCount.setText(s);
                            etActionCount.setSelection(s.length());//设置光标在最后
                        }
                        // For example, with a balance of "50", typing "60" hides the balance row
                        // and shows the over-balance message; "50" itself counts as within the
                        // balance.
                        if (Float.parseFloat(s.toString()) > Float.parseFloat(allYuE)) {
                            llYue.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                        } else {
                            llYue.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {

                    }
                } else {
                    // Clearing the field restores the balance row, hides the warning and disables
                    // submit.
                    llYue.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                    btSubmit.setEnabled(false);
                }
            }
        });
        getInfo();
    }

    /**
     * Anything `Float.parseFloat` accepts counts as a number here, including forms such as "1e3",
     * which the two-decimal regex then rejects in the watcher.
     */
    private boolean isNumberStr(String str) {
        try {
            float f = Float.parseFloat(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 判断最多有两个小数的正则表达式
     */
    public static boolean isOnlyPointNumber(String num) {
        // The integer part is a digit string not starting with 0, a single 0, or any run of zeros
        // including none, optionally followed by a dot and up to two digits. So "0.5", ".5", "5."
        // and "00" match, while "012" and "1.234" do not.
        String regex = "^(([1-9]{1}\\d*)|([0]{1})|([0]*))(\\.(\\d){0,2})?$";
        return Pattern.compile(regex).matcher(num).matches();
    }

    /**
     * All three clickable views come here and are told apart by view id.
     */
    @OnClick({R.id.tv_all, R.id.bt_submit,R.id.tv_bank_name_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_name_num:
                // Opens the account list in choosing mode under request code 1; the chosen account
                // comes back through `onActivityResult`.
                Intent intent = new Intent(activity, CapitalAccountActivity.class);
                intent.putExtra("choose",true);
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.tv_all:
                try {

                    // Parsing through `Double` normalises the text, so a balance of "100" is
                    // written as "100.0"; unparsable balance text is copied as it is. Either
                    // `setText` call runs the amount watcher.
                    String s = Double.parseDouble(allYuE)+"";
                    etActionCount.setText(s);
                } catch (Exception e) {
                    etActionCount.setText(allYuE);

                }
                break;
            case R.id.bt_submit:
                // The checks run in a fixed order: balance first, then account, then the 100
                // minimum. For example, with a balance of 500 and an account chosen, entering 80
                // gets the minimum-amount toast.
                if(Float.parseFloat(etActionCount.getText().toString())> Float.parseFloat(allYuE)){
                    ToastUtils.showToast(activity,"输入金额大于账户余额");
                    return;
                }
                if(TextUtils.isEmpty(id)){
                    ToastUtils.showToast(activity,"请先选择银行卡");
                    return;
                }
                if(Float.parseFloat(etActionCount.getText().toString())<100){
                    ToastUtils.showToast(activity,"提现金额不得低于100元");
                    return;
                }
                // The dialog names the account label shown on screen, and only its positive button
                // leads to `commit`.
                DialogUtils.showSureDialog(activity, "是否提现到" + tvBankNameNum.getText().toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commit();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picker returns `id`, `no` and `bankName`; a number longer than four
                    // characters is shown as its last four digits after the bank name, e.g.
                    // "6222021234" gives "bankName （1234）". An empty or short number shows only
                    // the bank name.
                    id = data.getStringExtra("id");
                    String no = data.getStringExtra("no");
                    String bankName = data.getStringExtra("bankName");
                    if (TextUtils.isEmpty(no) || no.length() <= 4) {
                        tvBankNameNum.setText(bankName);
                    } else {
                        String  s = bankName + " （" + no.substring(no.length() - 4, no.length()) + "）";
                        tvBankNameNum.setText(s);
                    }
                }
                break;
        }
    }

    /**
     * Responses are told apart by tag, which is the same request path passed to `HttpBuilder` in
     * `getInfo` and `commit`.
     */
    @Override
    public <T extends BaseBean> void Success(String tag, T entity) {
        if (TextUtils.equals(tag, "api/finance/fMain/getWithdrawInfo")) {
            CashBean bean = (CashBean) entity.getData();
            BankBean.DataBean bankBean = bean.getBankInfo();
            // The balance from the server replaces `allYuE` and is shown unchanged in `tvYue`.
            allYuE = bean.getAmount();
            if (bankBean != null) {
                id=bankBean.getId();
                // Bank type "1" is labelled with the affiliated bank and the last four digits; any
                // other type uses a fixed prefix instead. In both cases a number of four
                // characters or fewer leaves the label untouched, though `id` is still set.
                if(TextUtils.equals(bankBean.getBankType(),"1")){
                    String s;
                    if (TextUtils.isEmpty(bankBean.getNo()) || bankBean.getNo().length() <= 4) {
                    } else {
                        s = bankBean.getAffiliatedBank() + "（" + bankBean.getNo().substring(bankBean.getNo().length() - 4, bankBean.getNo().length()) + "）";
                        tvBankNameNum.setText(s);
                    }
                }else{
                    String s;
                    if (TextUtils.isEmpty(bankBean.getNo()) || bankBean.getNo().length() <= 4) {
                    } else {
                        s = "支付宝（" + bankBean.getNo().substring(bankBean.getNo().length() - 4, bankBean.getNo().length()) + "）";
                        tvBankNameNum.setText(s);
                    }
                }
            }
            tvYue.setText(allYuE);
        } else if (TextUtils.equals(tag, "api/finance/fExamine")) {
            ToastUtils.showToast(activity,"提交审核成功");
            // The completion screen gets the amount text and account label as they are on screen,
            // and `finish` removes this screen so Back does not return to it.
            Intent intent=new Intent(activity,CashCompleteActivity.class);
            intent.putExtra("money",etActionCount.getText().toString());
            intent.putExtra("bank",tvBankNameNum.getText().toString());
            activity.startActivityForResult(intent, 1);
            finish();
        }
    }

    /**
     * Errors are handled entirely by `BaseActivity`.
     */
    @Override
    public void Error(Object... ojs) {
        super.Error(ojs);
    }

    /**
     * Sends no parameters; the response arrives in `Success` under the path as its tag.
     */
    public void getInfo() {
        HashMap<String, String> params = new HashMap<>();
        new HttpBuilder(activity, "api/finance/fMain/getWithdrawInfo")
                .params(params)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, CashBean.class);
    }

    /**
     * Sends the amount text, the chosen account id as `businessId` and a fixed `type` of "1".
     */
    public void commit() {
        Map<String, String> params = new HashMap<>();
        params.put("amount", etActionCount.getText().toString());
        params.put("businessId", id);
        params.put("type", "1");

        new HttpBuilder(activity, "api/finance/fExamine")
                .params(params)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.POST, BaseBean.class);
    }

}
