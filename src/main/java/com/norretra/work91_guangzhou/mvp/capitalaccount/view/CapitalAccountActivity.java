/*
 * Shows the user's bank card and second account on one screen, and lets the user add, unbind or
 * set the default for each. onResume calls getfBank, and every HttpBuilder reply comes back
 * through Success, which branches on the request url. The list reply rebuilds bankBean, zfbBean
 * and both rows. The delete reply fetches the list again, and the updateDefault reply only redraws
 * the default icons. Clicks arrive in onViewClicked, which opens confirm dialogs that call
 * untieBank or changeDefault, or starts CapitalAccountBindingActivity. When launched with the
 * "choose" extra set to true, tapping a shown row returns its id, bank name and number to the
 * caller.
 */
package com.norretra.work91_guangzhou.mvp.capitalaccount.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.norretra.work91_guangzhou.common.DialogUtils;
import com.norretra.work91_guangzhou.entity.bean.BankBean;
import com.norretra.work91_guangzhou.mvp.capitalaccountbinding.view.CapitalAccountBindingActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapitalAccountActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_bank_add)
    LinearLayout llBankAdd;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.ll_zfb_add)
    LinearLayout llZfbAdd;
    @BindView(R.id.ll_zfb)
    RelativeLayout llZfb;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_author)
    TextView tvBankAuthor;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_zfb_name)
    TextView tvZfbName;
    @BindView(R.id.tv_zfb_author)
    TextView tvZfbAuthor;
    @BindView(R.id.tv_zfb_num)
    TextView tvZfbNum;
    @BindView(R.id.iv_zfb_logo)
    ImageView ivZfbLogo;
    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;
    @BindView(R.id.tv_choose_zfb)
    TextView tvChooseZfb;
    @BindView(R.id.tv_zfb_untie)
    TextView tvZfbUntie;
    @BindView(R.id.tv_bank_untie)
    TextView tvBankUntie;

    /**
     * These hold the last list entries with bankType "1" and "2". Each stays null when the list
     * has no entry of that type. The click handlers and dialog callbacks read them at tap time,
     * not at the moment the listener was created.
     */
    BankBean.DataBean bankBean = null;
    BankBean.DataBean zfbBean = null;

    /**
     * These are overwritten from the launch intent in onCreate, and become null if the extra is
     * absent. They are passed on unchanged to CapitalAccountBindingActivity.
     */
    String name = "";
    String cardNo = "";
    /**
     * These mirror whether each account is currently the default. While a flag is true, tapping
     * that account's choose view does nothing.
     */
    boolean isChooseBank = false;
    boolean isChooseZfb = false;
    /**
     * This is read once from the intent extra "choose", with false as the default. When true, the
     * account rows return a result instead of only displaying it.
     */
    boolean choose = false;
    /** The id last sent to updateDefault. */
    String defaultId;

    @Override
    protected String getDescription() {
        return "资金账户";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks the required views
        // up in the decor view and would fail on an empty window.
        setContentView(R.layout.activity_capital_account);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        cardNo = getIntent().getStringExtra("cardNo");
        choose = getIntent().getBooleanExtra("choose", false);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        TitleBar titleBar = new TitleBar(activity);
        titleBar.setTitle("资金账户").back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the rows after returning from
        // CapitalAccountBindingActivity, since that screen is started without waiting for a
        // result.
        getfBank();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T response) {
        // All three requests share this callback, so the url here must match exactly the string
        // each request passed to HttpBuilder.
        if (TextUtils.equals(url, "api/finance/fBank/list")) {
            // The cast holds because getfBank requests this url with BankBean.class.
            List<BankBean.DataBean> datas = ((BankBean) response.getData()).getList();
            // Both fields are reset before the scan so that an account missing from the new list
            // disappears. If two entries share a type, the later one wins. For example, [type "1"
            // A, type "2" B, type "1" C] leaves bankBean = C and zfbBean = B. Entries of any other
            // type are ignored.
            bankBean = null;
            zfbBean = null;
            for (BankBean.DataBean dataBean : datas) {
                if (TextUtils.equals(dataBean.getBankType(), "1")) {
                    bankBean = dataBean;
                } else if (TextUtils.equals(dataBean.getBankType(), "2")) {
                    zfbBean = dataBean;
                }
            }
            // With no card, the row and its unbind link are hidden and the add entry is shown
            // instead.
            if (bankBean == null) {
                rlBank.setVisibility(View.GONE);
                llBankAdd.setVisibility(View.VISIBLE);
                tvBankUntie.setVisibility(View.GONE);
            } else {
                rlBank.setVisibility(View.VISIBLE);
                llBankAdd.setVisibility(View.GONE);

                tvBankName.setText(bankBean.getAffiliatedBank());
                tvBankAuthor.setText(bankBean.getName());
                tvBankNum.setText(bankBean.getNo());
                tvBankUntie.setVisibility(View.VISIBLE);
                // A defaultFlag of "1" selects the xuanze icon, and anything else selects weixuan.
                // setBounds is required because setCompoundDrawables draws a drawable using the
                // bounds it already has.
                if (TextUtils.equals(bankBean.getDefaultFlag(), "1")) {
                    isChooseBank = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.xuanze);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvChooseBank.setCompoundDrawables(drawable, null, null, null);
                } else {
                    isChooseBank = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.weixuan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvChooseBank.setCompoundDrawables(drawable, null, null, null);
                }
                // In choose mode, a tap returns RESULT_OK with the extras id, bankName and no,
                // then closes this screen.
                if (choose) {
                    rlBank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("id", bankBean.getId());
                            intent.putExtra("bankName", bankBean.getAffiliatedBank());
                            intent.putExtra("no", bankBean.getNo());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }

            // This mirrors the bank card branch for zfbBean, except no bank name text is set.
            if (zfbBean == null) {
                llZfb.setVisibility(View.GONE);
                llZfbAdd.setVisibility(View.VISIBLE);
                tvZfbUntie.setVisibility(View.GONE);
            } else {
                llZfb.setVisibility(View.VISIBLE);
                llZfbAdd.setVisibility(View.GONE);
                tvZfbAuthor.setText(zfbBean.getName());
                tvZfbNum.setText(zfbBean.getNo());
                tvZfbUntie.setVisibility(View.VISIBLE);
                if (TextUtils.equals(zfbBean.getDefaultFlag(), "1")) {
                    isChooseZfb = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.xuanze);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvChooseZfb.setCompoundDrawables(drawable, null, null, null);
                } else {
                    isChooseZfb = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.weixuan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvChooseZfb.setCompoundDrawables(drawable, null, null, null);
                }
            }
            // Here bankName is a fixed label rather than an affiliated bank read from zfbBean.
            if (choose) {
                llZfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", zfbBean.getId());
                        intent.putExtra("bankName", "支付宝");
                        intent.putExtra("no", zfbBean.getNo());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        } else if (TextUtils.equals(url, "api/finance/fBank")) {
            ToastUtils.showToast(activity, "解绑成功");
            getfBank();
        } else if (TextUtils.equals(url, "api/finance/fBank/updateDefault")) {
            // The account just made default is the bank card exactly when its id was sent; the
            // other one is no longer default. The icons are redrawn from these flags alone; the
            // list is not fetched again.
            isChooseBank = bankBean != null && TextUtils.equals(defaultId, bankBean.getId());
            isChooseZfb = !isChooseBank;
            // One selected and one unselected drawable are built, so each TextView gets its own
            // drawable instance.
            Drawable selectedDrawable = getResources().getDrawable(R.mipmap.xuanze);
            selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());
            Drawable unselectedDrawable = getResources().getDrawable(R.mipmap.weixuan);
            unselectedDrawable.setBounds(0, 0, unselectedDrawable.getIntrinsicWidth(), unselectedDrawable.getIntrinsicHeight());
            if (isChooseBank) {
                tvChooseBank.setCompoundDrawables(selectedDrawable, null, null, null);
                tvChooseZfb.setCompoundDrawables(unselectedDrawable, null, null, null);
            } else {
                tvChooseBank.setCompoundDrawables(unselectedDrawable, null, null, null);
                tvChooseZfb.setCompoundDrawables(selectedDrawable, null, null, null);
            }
        }
    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }

    /**
     * This sends a GET with an empty parameter map, and its reply is handled in Success under the
     * same url.
     */
    public void getfBank() {
        HashMap<String, String> map = new HashMap<>();

        new HttpBuilder(activity, "api/finance/fBank/list")
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, BankBean.class);
    }

    /**
     * This sends a DELETE carrying the account id. On success, Success triggers getfBank.
     */
    public void untieBank(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        new HttpBuilder(activity, "api/finance/fBank")
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.DELETE, BaseBean.class);
    }

    /**
     * defaultId is stored before the request so Success can tell which account became the default.
     * A second call before the first reply overwrites it, so both replies are judged against the
     * later id.
     */
    public void changeDefault(String id) {
        defaultId = id;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        new HttpBuilder(activity, "api/finance/fBank/updateDefault")
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.PUT, BaseBean.class);
    }

    /**
     * The listeners set up in CapitalAccountActivity_ViewBinding route clicks on these six ids
     * here.
     */
    @OnClick({R.id.ll_bank_add, R.id.ll_zfb_add, R.id.tv_bank_untie, R.id.tv_choose_bank, R.id.tv_choose_zfb, R.id.tv_zfb_untie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_untie:
                // Without a loaded card there is nothing to unbind, so no dialog is shown.
                if (bankBean == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("确认解绑？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read from bankBean when the user confirms, so a list refresh
                        // in between changes which id is sent.
                        untieBank(bankBean.getId());
                    }
                });
                AlertDialog dialog = builder.create();
                // getButton returns the buttons only after show() has created them, so the colours
                // must be set after this call.
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.app_main_color));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
                break;
            case R.id.tv_zfb_untie:
                if (zfbBean == null) {
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setMessage("确认解绑？");
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        untieBank(zfbBean.getId());
                    }
                });
                AlertDialog dialog2 = builder2.create();
                dialog2.show();
                dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.app_main_color));
                dialog2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
                break;
            // Type 1 and type 2 open the same binding screen. The caller's name and cardNo are
            // forwarded to it.
            case R.id.ll_bank_add:
                Intent intent = new Intent(activity, CapitalAccountBindingActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("name", name);
                intent.putExtra("cardNo", cardNo);
                startActivity(intent);
                break;
            case R.id.ll_zfb_add:
                Intent intent1 = new Intent(activity, CapitalAccountBindingActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("name", name);
                intent1.putExtra("cardNo", cardNo);
                startActivity(intent1);
                break;
            case R.id.tv_choose_bank:
                // The confirm dialog is offered only when the card is not already the default.
                // Confirming calls changeDefault with the card's id.
                if (!isChooseBank) {
                    DialogUtils.showSureDialog(activity, "确定设置银行卡为默认账户吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeDefault(bankBean.getId());
                        }
                    });
                }
                break;
            case R.id.tv_choose_zfb:
                // The same rule applies to zfbBean, using its id.
                if (!isChooseZfb) {
                    DialogUtils.showSureDialog(activity, "确定设置支付宝为默认账户吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeDefault(zfbBean.getId());
                        }
                    });
                }
                break;
        }
    }
}
