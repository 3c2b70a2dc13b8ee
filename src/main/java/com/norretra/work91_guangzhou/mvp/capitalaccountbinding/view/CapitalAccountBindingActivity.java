/*
 * Shows a form with the holder's name from the intent and an account number. For a bank card it
 * also shows a bank list loaded from the dictionary endpoint. Both requests report to Success,
 * which tells them apart by url: the dictionary reply fills the bank list, and any other reply is
 * the binding, which shows a toast and closes the screen. type falls back to 1 when the intent has
 * no "type", so anything other than 1 takes the Alipay branch.
 */
package com.norretra.work91_guangzhou.mvp.capitalaccountbinding.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.BankListAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.CityBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds a withdrawal account in the user's name: type 1 a bank card (bank picked from the "bank"
 * dictionary), type 2 an Alipay account.
 */
public class CapitalAccountBindingActivity extends BaseActivity {
    private int type;
    /**
     * Stays empty until a bank row is tapped, and always stays empty for type 2; it is sent as
     * affiliatedBank either way.
     */
    private String bank = "";
    private List<CityBean> banks = new ArrayList<>();
    private BankListAdapter adapter;
    private TextView tvBank;
    private EditText etNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_account_binding);
        type = getIntent().getIntExtra("type", 1);
        new TitleBar(activity).setTitle(type == 1 ? "绑定银行卡" : "绑定支付宝").back();
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        tvBank = findViewById(R.id.tv_bank);
        etNo = findViewById(R.id.et_no);
        etNo.setHint(type == 1 ? "银行卡号" : "支付宝账号");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (type == 1) {
            // The adapter exists only for type 1, which is also the only case that sends the
            // dictionary request whose reply uses it.
            adapter = new BankListAdapter(activity, banks);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
                @Override
                public void click(View v, int position) {
                    // The tapped row's label becomes both the value sent and the text shown.
                    bank = banks.get(position).getLabel();
                    tvBank.setText(bank);
                }
            });
            // The url string must match the one compared in Success exactly, or the reply would be
            // treated as a binding result.
            new HttpBuilder(activity, "api/admin/sDict/getDictListByType").params("type", "bank").tag(activity)
                    .callback(this).request(HttpBuilder.Method.GET, CityBean.class);
        } else {
            // For type 2, no bank is picked or shown.
            tvBank.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bank choice is checked before sending, and only for bank cards.
                if (type == 1 && TextUtils.isEmpty(bank)) {
                    ToastUtils.showToast(activity, "请选择银行");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The type goes out as a string, for example "1" for a bank card.
                map.put("bankType", type + "");
                map.put("affiliatedBank", bank);
                // Leading and trailing spaces are trimmed from the account number.
                map.put("no", etNo.getText().toString().trim());
                new HttpBuilder(activity, "api/finance/fBank").params(map).tag(activity)
                        .callback(CapitalAccountBindingActivity.this).request(HttpBuilder.Method.POST, BaseBean.class);
            }
        });
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, "api/admin/sDict/getDictListByType")) {
            // Unchecked cast: the dictionary data is treated as a list of CityBean and appended to
            // the bank list.
            adapter.addItem((List<CityBean>) bean.getData());
        } else {
            // Every other successful url is taken as the binding reply: it shows a toast and
            // closes the screen.
            ToastUtils.showToast(activity, "绑定成功");
            finish();
        }
    }
}
