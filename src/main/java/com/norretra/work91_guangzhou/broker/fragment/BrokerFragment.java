/*
 * Referral screen that shows commission and user totals and lets the user submit a friend's name
 * and phone. It also links to a contact list, a share dialog, a web page and the referral list.
 * Three requests go out through HttpBuilder with this fragment as the callback, and Success
 * branches on the request path to fill the totals, report a submission or open the contact list.
 * Totals load on each resume while a token is stored, on pull-to-refresh and after a successful
 * submission. When an edit field gains focus or is tapped, a one-shot layout listener scrolls the
 * form so its bottom marker sits above the soft keyboard.
 */
package com.norretra.work91_guangzhou.broker.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.broker.AddressListActivity;
import com.norretra.work91_guangzhou.broker.BrokerListActivity;
import com.norretra.work91_guangzhou.broker.bean.TotalExtendRecordBean;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.common.ContactUtils;
import com.norretra.work91_guangzhou.entity.bean.StringBean;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.KeyboardUtils;
import com.feichang.base.tools.SpUtil;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own TextWatcher, so both edit fields share one afterTextChanged that
 * switches the submit button on and off.
 */
public class BrokerFragment extends FragmentLazy implements TextWatcher {
    /**
     * Marker view at the foot of the form; the keyboard handling scrolls until its lower edge is
     * visible.
     */
    View view_bottom;
    RelativeLayout rl_title_bar, rl_tip;
    ScrollView scrollView;
    LinearLayout ll_bottom;
    /**
     * Preferences store opened in initView; onResume reads the token from it and the share click
     * reads the user id.
     */
    SpUtil spUtil;
    /**
     * Pull-to-refresh wrapper; both Success and Error stop its spinner, whichever request
     * finished.
     */
    SwipeRefreshLayout srl;

    TextView tv_money, tv_money_all, tv_all_num;
    EditText et_name, et_phone;
    LinearLayout ll_addressList, ll_share, ll_top;
    Button btn_recommend;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker, container, false);
        // initView has to run before setListener, because the listeners go onto the edit fields
        // that initView looks up.
        initView(view);
        setListener();
        return view;
    }

    /*********************************键盘相关处理*****************************************/
    private void setListener() {
        // Focus gain and taps both arm the keyboard scroll; the tap covers a field that already
        // has focus, where no focus change fires.
        et_name.setOnFocusChangeListener(focusChangeListener);
        et_phone.setOnFocusChangeListener(focusChangeListener);
        et_name.setOnClickListener(clickListener);
        et_phone.setOnClickListener(clickListener);
    }

    /**
     * Only gaining focus arms the scroll; losing focus does nothing.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
                addLayoutListener(scrollView, view_bottom);
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addLayoutListener(scrollView, view_bottom);
        }
    };
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            scrollView.getWindowVisibleDisplayFrame(rect);
            int mainInvisibleHeight = scrollView.getRootView().getHeight() - rect.bottom;
            int screenHeight = scrollView.getRootView().getHeight();
            int softInputHeight = screenHeight * 1 / 3;
            Log.e("FLJ", "mainInvisibleHeight->" + mainInvisibleHeight + ",screenHeight * 1 / 3->" + softInputHeight);
            if (mainInvisibleHeight > softInputHeight) {
                int[] location = new int[2];
                view_bottom.getLocationInWindow(location);
                int scrollHeight = location[1] + view_bottom.getHeight() - rect.bottom;
                scrollView.scrollBy(0, scrollHeight);
            } else {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
    };

    /**
     * Adds a listener that acts on the next layout pass only. The keyboard counts as open when the
     * part of the root view below the visible frame is more than a third of the root height. For
     * example, a root of 1800 with a frame bottom of 1000 hides 800, and 800 > 600, so the form
     * scrolls; otherwise the soft input is hidden.
     */
    public void addLayoutListener(final View main, final View view_bottom) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself before doing anything, so each focus or tap triggers
                // one check and later layouts don't repeat the scroll.
                main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();
                // Integer arithmetic, so a root height of 1000 gives a threshold of 333.
                int softInputHeight = screenHeight * 1 / 3;
                Log.e("FLJ", "mainInvisibleHeight->" + mainInvisibleHeight + ",screenHeight * 1 / 3->" + softInputHeight);
                if (mainInvisibleHeight > softInputHeight) {
                    int[] location = new int[2];
                    view_bottom.getLocationInWindow(location);
                    // This is how far the marker's lower edge lies past the visible bottom, e.g.
                    // top 1500 + height 20 - 1000 = 520, and the view scrolls on by that much.
                    int scrollHeight = location[1] + view_bottom.getHeight() - rect.bottom;
                    main.scrollBy(0, scrollHeight);
                } else {
                    KeyboardUtils.hideSoftInput(activity);
                }
            }
        });
    }
/***************************************************************************************/

    private void initView(View view) {
        // Created here, before any click or resume, because both read values from this store.
        spUtil = new SpUtil(activity, "sputil");
        view_bottom = view.findViewById(R.id.view_bottom);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        rl_title_bar = (RelativeLayout) view.findViewById(R.id.rl_title_bar);
        rl_tip = (RelativeLayout) view.findViewById(R.id.rl_tip);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        srl.setColorSchemeResources(R.color.app_main_color);

        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_money_all = (TextView) view.findViewById(R.id.tv_money_all);
        tv_all_num = (TextView) view.findViewById(R.id.tv_all_num);
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        ll_addressList = (LinearLayout) view.findViewById(R.id.ll_addressList);
        ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        btn_recommend = (Button) view.findViewById(R.id.btn_recommend);
        ImmersionBar.setTitleBar(getActivity(), rl_title_bar);
        // The title bar's right-hand action and the ll_top area open the same BrokerListActivity.
        new TitleBar((BaseActivity) getActivity(), view).setTitle("全民赚钱").hideBack().showRight("我的推荐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BrokerListActivity.class));
            }
        });
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                // A refresh reloads only the totals; the spinner stops when Success or Error comes
                // back.
                getRec();

            }
        });
        rl_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page address goes to HiPanWebViewActivity in the "url" extra.
                Intent intent = new Intent(activity, HiPanWebViewActivity.class);
                intent.putExtra("url", "http://promo.example/QMZQ.html");
                startActivity(intent);
            }
        });
        // Both fields report to afterTextChanged, so the button state follows edits in either one.
        et_name.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BrokerListActivity.class));
            }
        });
        ll_addressList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact list does not open at once: the server is asked first, and Success
                // opens it only when the reply data is "1".
                getProcess();
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link and the last URL argument both end with the stored user id as showId,
                // so shares can be traced to this user.
                new ShareCustomDialog(activity, new ShareBean("你的钱包我做主，有钱就要一起赚", "好项目千万别忘了和朋友一起分享哦，大家一起赚大钱！",
                        "http://promo.example/register.html?type=common&showId=" + spUtil.getStringValue(Const.USERID),
                        "http://promo.example/images/512.png",
                        "http://promo.example/register.html?type=common&showId=" + spUtil.getStringValue(Const.USERID), "sms"), true).show();
            }
        });
        btn_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed name has to pass ContactUtils.isHanzi; otherwise a toast asks for a
                // Chinese name and no request is sent.
                if (ContactUtils.isHanzi(et_name.getText().toString().trim())) {
                    toRecommend();
                } else {
                    ToastUtils.showToast(activity, "好友姓名只能为中文");
                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Fragment可见.
     * 例如ViewPager+Fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no stored token no request is made; onPageStart is matched by onPageEnd in onPause.
        if (!TextUtils.isEmpty(spUtil.getStringValue("token")))
            getRec();
        MobclickAgent.onPageStart("home_broke");
        MobclickAgent.onEvent(mContext, "home_broke", "进入首页全民赚钱");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("home_broke");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after edits in either field. The trimmed phone must be exactly 11 characters with no
        // digit check, and the untrimmed name must be non-empty.
        if (TextUtils.isEmpty(et_name.getText().toString()) || et_phone.getText().toString().trim().length() != 11) {
            btn_recommend.setEnabled(false);
        } else {
            btn_recommend.setEnabled(true);
        }
    }

    /**
     * Picks the branch by the path string given to HttpBuilder; for any other path only the
     * refresh spinner is stopped.
     */
    @Override
    public <T extends BaseBean> void Success(String action, T bean) {
        srl.setRefreshing(false);
        if (TextUtils.equals(action, "api/recruit/rExtend/extendPhone")) {
            // The server message is shown for every submission result, and a success toast follows
            // only when status is 200.
            ToastUtils.showToast(activity, bean.getMessage());
            if (bean.getStatus() == 200) {
                ToastUtils.showToast(activity, "推荐成功，您可前往我的推荐查看！");
                // Clearing the fields fires afterTextChanged, which disables the button until new
                // input arrives.
                et_phone.setText("");
                et_name.setText("");
                getRec();
                scrollView.scrollTo(0, 0);
            }
        } else if (TextUtils.equals(action, "api/recruit/rExtend/totalExtendRecord")) {
            // The data is cast to TotalExtendRecordBean, the class that getRec asks the builder to
            // parse into.
            TotalExtendRecordBean totals = (TotalExtendRecordBean) bean.getData();
            tv_money.setText(totals.getArrivedCommission());
            tv_money_all.setText(totals.getExpectedCommission());
            tv_all_num.setText(totals.getTotalUsers());
        } else if (TextUtils.equals(action, "api/recruit/rExtend/extendProcess")) {
            // The data is compared as a String: "1" opens the contact list, and anything else,
            // including null, shows the try-again-later toast.
            if (TextUtils.equals((String) bean.getData(), "1"))
                startActivity(new Intent(activity, AddressListActivity.class));
            else ToastUtils.showToast(activity, "正在邀请中，请稍后再试！");
        }
    }

    @Override
    public void Error(Object... objects) {
        // The base handler runs first, then the spinner is stopped so a failed request does not
        // leave it turning.
        super.Error(objects);
        srl.setRefreshing(false);

    }

    /********************************施工区域开始*********************************/
    //获取好友名单
    public void getProcess() {
        // Posts an empty parameter map with a progress dialog, and the reply is parsed as
        // StringBean. It returns through the extendProcess branch of Success.
        Map<String, String> map = new HashMap<String, String>();
        new HttpBuilder(activity, "api/recruit/rExtend/extendProcess").params(map)
                .isShowDialog(true).tag(getActivity()).callback(this)
                .request(HttpBuilder.Method.POST, StringBean.class);
    }


    //获取总数量
    public void getRec() {
        // A GET with no parameters and no dialog, since it runs on every resume and refresh; the
        // reply is parsed as TotalExtendRecordBean.
        Map<String, String> map = new HashMap<String, String>();
        new HttpBuilder(activity, "api/recruit/rExtend/totalExtendRecord").params(map)
                .isShowDialog(false).tag(getActivity()).callback(this)
                .request(HttpBuilder.Method.GET, TotalExtendRecordBean.class);
    }

    //提交推荐
    public void toRecommend() {
        // Both values are trimmed before sending, as the 11-character phone check in
        // afterTextChanged was.
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", et_name.getText().toString().trim());
        map.put("phone", et_phone.getText().toString().trim());
        // No isShowDialog call here, so the builder's default applies; the reply is parsed as a
        // plain BaseBean and handled in the extendPhone branch.
        new HttpBuilder(activity, "api/recruit/rExtend/extendPhone").params(map)
                .tag(getActivity()).callback(this)
                .request(HttpBuilder.Method.POST, BaseBean.class);
    }
/********************************施工区域结束*********************************/

}
