/*
 * Shows a consultant's profile: a hint line built from name and days, the signature, the hometown,
 * and province plus city. All of it comes from the "customerServiceBean" argument and is set once
 * the view is inflated and bound. initData is empty, so nothing is loaded afterwards.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.entity.bean.CustomerServiceBean;

/**
 * 咨询师个人信息
 */
public class FragmentPerson extends FragmentLazy {

    @BindView(R.id.tv_hint)
    TextView            tv_hint;
    @BindView(R.id.tv_city)
    TextView            tv_city;
    @BindView(R.id.tv_hometown)
    TextView            tv_hometown;
    @BindView(R.id.tv_sign)
    TextView            tv_sign;
    private Unbinder    unbinder;
    private CustomerServiceBean customerServiceBean;

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read after binding because the values are written straight into the bound views. A null
        // bean leaves every view with its layout text.
        customerServiceBean = (CustomerServiceBean) getArguments().getSerializable("customerServiceBean");
        if(customerServiceBean != null){
            if(!TextUtils.isEmpty(customerServiceBean.getDays())){
                // The hint's layout text is used as the format string, with the name first and the
                // days second. For example, "%s, %s" with name "A" and days "30" gives "A, 30".
                // When days is empty the raw layout text stays.
                tv_hint.setText(String.format(tv_hint.getText().toString(), customerServiceBean.getName(), customerServiceBean.getDays()));
            }
            tv_sign.setText(customerServiceBean.getSign());
            tv_hometown.setText(customerServiceBean.getHometown());
            // Province and city are joined with no separator, so "X" and "Y" show as "XY".
            tv_city.setText(customerServiceBean.getProvince() + customerServiceBean.getCity());
        }
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the four bound text views.
        unbinder.unbind();
    }
}
