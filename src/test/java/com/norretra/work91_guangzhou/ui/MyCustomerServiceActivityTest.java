/*
 * Checks the consultant screen: header fields, tab titles with counts, the on-duty hint, the
 * evaluation list, copying the WeChat id, dialing, and the app bar scroll flag after a recreate.
 * The evaluations helper looks for the evaluation fragment among all attached fragments, because
 * both list tabs use the same recyclerView id. Tabs and lists fill in only after requests return,
 * so the test waits on counts before reading them.
 */
package com.norretra.work91_guangzhou.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyCustomerServiceActivityTest extends ScreenTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsConsultantAndEvaluations() {
        loginAs(PHONE, PASSWORD);
        ActivityController<MyCustomerServiceActivity> controller = Robolectric.buildActivity(MyCustomerServiceActivity.class).setup();
        MyCustomerServiceActivity a = controller.get();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // Three tabs exist only after the consultant data has loaded, so the header text is read
        // after this point.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("李顾问", text(a.findViewById(R.id.tv_people_title)));
        assertEquals("手机号：02088886666", text(a.findViewById(R.id.tv_mobile)));
        assertEquals("4.5", text(a.findViewById(R.id.tv_score)));
        // Tab titles carry their counts: no posts and two evaluations.
        assertEquals("帖子（0）", tabs.getTabAt(1).getText().toString());
        assertEquals("评价（2）", tabs.getTabAt(2).getText().toString());
        // tv_hint is added to the screen later, so findViewById is polled until it exists.
        waitFor(() -> a.findViewById(R.id.tv_hint) != null);
        assertEquals("李顾问已在岗服务368天", text(a.findViewById(R.id.tv_hint)));

        ((ViewPager) a.findViewById(R.id.content)).setCurrentItem(2);
        waitFor(() -> evaluations(a) == 2);

        a.findViewById(R.id.tv_add_wx).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat button is expected to put the id on the clipboard as the first item.
        assertEquals("li-guwen-91", clip.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.tv_contact).performClick();
        assertEquals("tel:02088886666", shadowOf(a).getNextStartedActivity().getDataString());

        // turned once, the header asks the restored 评价 list whether it can scroll
        MyCustomerServiceActivity turned = controller.recreate().get();
        waitFor(() -> evaluations(turned) == 2);
        ViewPager pages = turned.findViewById(R.id.content);
        // Leaving page 2 and coming back makes the header check the restored list again.
        pages.setCurrentItem(0);
        pages.setCurrentItem(2);
        View header = ((ViewGroup) turned.findViewById(R.id.appbar)).getChildAt(0);
        // The header is expected to carry only the scroll flag.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, ((AppBarLayout.LayoutParams) header.getLayoutParams()).getScrollFlags());
    }

    /** The rows of the 评价 tab's own list (the 帖子 tab's list has the same id), or -1. */
    private static int evaluations(MyCustomerServiceActivity a) {
        // Returns on the first evaluation fragment that has a view, and -1 while none has one,
        // which keeps the waits polling.
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FragmentConsultantCommentList && tab.getView() != null)
                return ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
        }
        return -1;
    }
}
