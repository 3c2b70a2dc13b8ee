/*
 * Opens the 全民赚钱 tab and checks its totals and the recommend form. openTab, tab and text are
 * shared with AddressListActivityTest. Opened signed out, the total is empty; after loginAs,
 * calling the pull listener reloads the totals from the server. The form keeps the button disabled
 * for a malformed phone, rejects a non-Chinese name by toast, and a valid recommendation raises
 * the count, clears the phone and disables the button again.
 */
package com.norretra.work91_guangzhou.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.broker.fragment.BrokerFragment;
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
        // Tab index 2 is the broker tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new MainActivity.ToMainEvent(2));
        // The fragment is added after the event is handled, so both its view and the button are
        // waited for.
        waitFor(() -> tab(main) != null && tab(main).findViewById(R.id.btn_recommend) != null);
        return main;
    }

    /** The tab's own view: the other tabs hold views with the same ids. */
    static View tab(MainActivity main) {
        // Only fragments currently added are listed, so this is null until the tab has been
        // opened.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof BrokerFragment)
                return fragment.getView();
        return null;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) tab(main).findViewById(id)).getText().toString();
    }

    /** What a pull ends in (its spinner animation never runs here): the refresh listener. */
    private static void pull(SwipeRefreshLayout view) throws ReflectiveOperationException {
        // Reads the private field that setOnRefreshListener fills; a library without that field
        // throws NoSuchFieldException, and an unset listener makes the cast value null.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void showsTotalsAndRecommendsAFriend() throws ReflectiveOperationException {
        MainActivity main = openTab();
        // Before sign-in the tab has no totals to show.
        assertEquals("", text(main, R.id.tv_all_num));
        loginAs(PHONE, PASSWORD);
        pull(tab(main).findViewById(R.id.srl));
        waitFor(() -> text(main, R.id.tv_all_num).equals("7"));
        assertEquals("72.00", text(main, R.id.tv_money));
        assertEquals("190.00", text(main, R.id.tv_money_all));

        type(tab(main).findViewById(R.id.et_name), "Tom");
        // Eleven characters with a leading space and only ten digits; the button stays disabled
        // for it.
        type(tab(main).findViewById(R.id.et_phone), " 1370000009");
        assertFalse(tab(main).findViewById(R.id.btn_recommend).isEnabled());
        type(tab(main).findViewById(R.id.et_phone), "13700000099");
        tab(main).findViewById(R.id.btn_recommend).performClick();
        // With a valid phone the button is enabled, and the Latin name "Tom" is rejected on click.
        assertEquals("好友姓名只能为中文", ShadowToast.getTextOfLatestToast());

        type(tab(main).findViewById(R.id.et_name), "钱多多");
        tab(main).findViewById(R.id.btn_recommend).performClick();
        // The server counts the new recommendation, so the total goes from 7 to 8.
        waitFor(() -> text(main, R.id.tv_all_num).equals("8"));
        assertTrue(ShadowToast.showedToast("推荐成功，您可前往我的推荐查看！"));
        assertEquals("", text(main, R.id.et_phone));
        assertFalse(tab(main).findViewById(R.id.btn_recommend).isEnabled());

        tab(main).findViewById(R.id.rl_tip).performClick();
        assertEquals(HiPanWebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab(main).findViewById(R.id.ll_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
