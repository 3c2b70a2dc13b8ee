package com.norretra.work91_guangzhou.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class BrokerFragmentTest extends ScreenTest {

    /** The 全民赚钱 tab of the home screen. */
    static MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new MainActivity.ToMainEvent(2));
        waitFor(() -> main.findViewById(R.id.btn_recommend) != null);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What a pull ends in (its spinner animation never runs here): the refresh listener. */
    private static void pull(SwipeRefreshLayout view) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void showsTotalsAndRecommendsAFriend() throws ReflectiveOperationException {
        MainActivity main = openTab();
        assertEquals("", text(main, R.id.tv_all_num));
        loginAs(PHONE, PASSWORD);
        pull(main.findViewById(R.id.srl));
        waitFor(() -> text(main, R.id.tv_all_num).equals("7"));
        assertEquals("72.00", text(main, R.id.tv_money));
        assertEquals("190.00", text(main, R.id.tv_money_all));

        type(main.findViewById(R.id.et_name), "Tom");
        type(main.findViewById(R.id.et_phone), " 1370000009");
        assertFalse(main.findViewById(R.id.btn_recommend).isEnabled());
        type(main.findViewById(R.id.et_phone), "13700000099");
        main.findViewById(R.id.btn_recommend).performClick();
        assertEquals("好友姓名只能为中文", ShadowToast.getTextOfLatestToast());

        type(main.findViewById(R.id.et_name), "钱多多");
        main.findViewById(R.id.btn_recommend).performClick();
        waitFor(() -> text(main, R.id.tv_all_num).equals("8"));
        assertTrue(ShadowToast.showedToast("推荐成功，您可前往我的推荐查看！"));
        assertEquals("", text(main, R.id.et_phone));
        assertFalse(main.findViewById(R.id.btn_recommend).isEnabled());

        main.findViewById(R.id.rl_tip).performClick();
        assertEquals(HiPanWebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
