package com.norretra.work91_guangzhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.broker.fragment.BrokerFragment;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.mvp.findwork.view.WorkFragment;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.mvp.mine.view.MineFragment;
import com.norretra.work91_guangzhou.ui.CommunionFragment;
import com.feichang.base.tools.SpUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: a bottom bar over the four home tabs 找工作, 消息, 全民赚钱 and 我的. A posted
 * ToMainEvent switches to the tab at its index.
 */
public class MainActivity extends BaseActivity {

    /**
     * The tabs' fragments, in the bottom bar's order.
     */
    private final Fragment[] tabs = {new WorkFragment(), new CommunionFragment(), new BrokerFragment(), new MineFragment()};
    private RadioGroup rgTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rgTab = findViewById(R.id.rg_tab);
        // A recreated screen takes back its restored tabs rather than adding new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments())
            for (int i = 0; i < tabs.length; i++)
                if (tabs[i].getClass() == restored.getClass())
                    tabs[i] = restored;
        rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        ((RadioButton) rgTab.getChildAt(0)).setChecked(true);
        // 消息 is added hidden from the start: its unread counts light the home tab's message icon.
        if (!tabs[1].isAdded())
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, tabs[1]).hide(tabs[1]).commit();
    }

    private void showTab(int index) {
        // 我的 needs a signed-in user: without a stored token it opens login, as the message icon does.
        if (tabs[index] instanceof MineFragment && TextUtils.isEmpty(new SpUtil(this, "sputil").getStringValue(Const.TOKEN)))
            startActivity(new Intent(this, LoginActivity.class));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null && tab.isAdded())
                transaction.hide(tab);
        }
        Fragment tab = tabs[index];
        if (tab != null) {
            if (tab.isAdded())
                transaction.show(tab);
            else
                transaction.add(R.id.main_content, tab);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected String getDescription() {
        return "首页";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToMainEvent event) {
        ((RadioButton) rgTab.getChildAt(event.index)).setChecked(true);
    }

    public static class ToMainEvent {
        public final int index;

        public ToMainEvent(int index) {
            this.index = index;
        }
    }
}
