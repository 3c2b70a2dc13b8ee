/*
 * Checks the recommend-register screen for ScreenTest's PHONE account. It reads the three counters
 * loaded from the server and watches an auto-scrolling list of invited friends. The invite button
 * must open a ShareCustomDialog, and the count row must open a detail screen listing five friends.
 * The scrolling is proven by taking a position snapshot, idling the main looper, and comparing the
 * snapshot again.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.norretra.work91_guangzhou.ui.RecommendDetailActivity;
import com.norretra.work91_guangzhou.ui.RecommendRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class RecommendRegisterActivityTest extends ScreenTest {

    @Test
    public void showsCountsPollsInvitedAndOpensDetail() {
        loginAs(PHONE, PASSWORD);
        RecommendRegisterActivity a = Robolectric.buildActivity(RecommendRegisterActivity.class).setup().get();
        TextView extendNum = a.findViewById(R.id.tv_extendNum);
        // The counts arrive asynchronously, so tv_extendNum is polled, and the other two counters
        // from the same response are then asserted directly.
        waitFor(() -> extendNum.getText().toString().equals("5"));
        assertEquals("50", ((TextView) a.findViewById(R.id.tv_integration)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_regLottery)).getText().toString());

        // five invited friends: the list starts at its end and keeps moving
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // 300 ms of main-looper time lets the list lay out and begin its scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Joining the first visible position with the first child's top pixel gives a snapshot
        // that changes even when the list moves only a few pixels within the same row.
        String at = rows.findFirstVisibleItemPosition() + ":" + list.getChildAt(0).getTop();
        // A last visible position above 5 needs more than five adapter rows, though only five
        // friends exist, which matches a list that repeats its items.
        assertTrue(rows.findLastVisibleItemPosition() > 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms more, the snapshot must differ, which shows the scrolling continues rather
        // than stopping after one move.
        assertNotEquals(at, rows.findFirstVisibleItemPosition() + ":" + list.getChildAt(0).getTop());

        a.findViewById(R.id.btn_invite).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareCustomDialog && ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.li_extendNum).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendDetailActivity.class.getName(), next.getComponent().getClassName());
        RecommendDetailActivity d = Robolectric.buildActivity(RecommendDetailActivity.class, next).setup().get();
        RecyclerView friends = d.findViewById(R.id.recyclerview);
        // Both the count and at least one attached child are awaited, so getChildAt(0) below has a
        // row to read.
        waitFor(() -> friends.getAdapter().getItemCount() == 5 && friends.getChildCount() > 0);
        assertEquals("黄小燕  13600000001", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
