/*
 * Checks BrokerListActivity and BrokerSearchActivity, signed in before each test. rows() flattens
 * the visible list into text so whole screens can be compared. The list starts with three
 * referrals; clicking one inserts its second- and third-level rows below it and collapses any
 * other open one. The search screen, recreated once, refuses an empty query by toast and then
 * filters by part of a phone number.
 */
package com.norretra.work91_guangzhou.broker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BrokerListActivityTest extends ScreenTest {

    @Before
    public void login() {
        loginAs(PHONE, PASSWORD);
    }

    /** Each row's texts, "|" between rows. */
    private static String rows(RecyclerView list) {
        // Runs what a click has posted before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A height of 2000 px lets every row here be laid out as a child; each row's children must
        // all be TextViews or the cast below throws.
        list.layout(0, 0, 480, 2000);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            s.append(i > 0 ? "|" : "");
            for (int j = 0; j < row.getChildCount(); j++)
                s.append(j > 0 ? " " : "").append(((TextView) row.getChildAt(j)).getText());
        }
        return s.toString();
    }

    @Test
    public void opensTheLevelsOfOneReferralAtATime() {
        BrokerListActivity screen = Robolectric.buildActivity(BrokerListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for both the list and the header's second count, so neither assertion runs ahead
        // of its data.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && "4".equals(screen.tv_second.getText().toString()));
        assertEquals("72.00 190.00 3", screen.tv_total.getText() + " " + screen.tv_yuji.getText() + " " + screen.tv_first.getText());
        assertEquals("王小红 13700000001 30.00 展开|李大伟 13700000002 20.00 展开|张敏 13700000003 0.00 展开", rows(list));

        // Opening the first referral inserts two level rows after it, so the second referral moves
        // from child 1 to child 3.
        list.getChildAt(0).performClick();
        assertEquals("王小红 13700000001 30.00 收起|二级推荐 2人 15.00|三级推荐 1人 2.00|李大伟 13700000002 20.00 展开|张敏 13700000003 0.00 展开", rows(list));
        list.getChildAt(3).performClick();
        // Opening the second referral collapses the first, leaving one open at a time.
        assertEquals("王小红 13700000001 30.00 展开|李大伟 13700000002 20.00 收起|二级推荐 1人 5.00|三级推荐 0人 0.00|张敏 13700000003 0.00 展开", rows(list));

        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(BrokerSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchesReferrals() {
        // turned once, the screen still holds one list, and the search reaches it
        BrokerSearchActivity screen = Robolectric.buildActivity(BrokerSearchActivity.class, new Intent()).setup().recreate().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.content)).getChildCount());
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // "0002" matches only the second referral's phone number, so one row is expected.
        type(screen.findViewById(R.id.edt_condition), "0002");
        screen.findViewById(R.id.tv_right).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李大伟 13700000002 20.00 展开", rows(list));
    }
}
