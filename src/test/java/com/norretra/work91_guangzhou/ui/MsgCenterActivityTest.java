/*
 * Tests the message list for one type: marking a row read with a tap, batch read and batch delete
 * in edit mode, delete by swipe, and the empty view. swipe is shared with the other screen tests.
 * It sends raw touch events through the window's decor view, so the rows' own touch handling runs,
 * and a dx and dy of zero make it a tap. Each action is checked against the readFlag of a row, or
 * its presence, in the StandInServer messages table.
 */
package com.norretra.work91_guangzhou.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

public class MsgCenterActivityTest extends ScreenTest {

    /** A finger down at the view's centre, moved by dx and dy, then up; the screen lays out first. */
    static void swipe(Activity activity, View view, float dx, float dy) {
        // Idling for 100 ms first lets pending layout run, so the location and size read next are
        // the laid-out ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The gesture starts at the centre; for example, a view at (0, 200) sized 480x100 gives
        // x=240 and y=250.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 20 ms apart each cover another quarter of the distance, so dx=-300 gives
        // offsets -75, -150, -225 and -300. The moves are skipped when both deltas are 0, so that
        // the gesture stays a tap.
        for (int i = 1; i <= 4 && (dx != 0 || dy != 0); i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        // The up event comes at t+100 at the final point, after the last move at t+80.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // This idle runs the click or scroll work that the gesture posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String readFlag(String id) {
        return StandInServer.find("messages", "id", id).get("readFlag").getAsString();
    }

    @Test
    public void marksReadAndDeletesMessages() {
        loginAs(PHONE, PASSWORD);
        MsgCenterActivity a = Robolectric.buildActivity(MsgCenterActivity.class, new Intent()
                .putExtra("title", "系统消息").putExtra("typeValue", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.item_remove_recycleview);
        // Three messages of type 1 are expected in the list.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("系统消息", ((TextView) a.findViewById(R.id.tv_bar_title)).getText().toString());

        // A tap on the first row outside edit mode marks n1 read by itself.
        swipe(a, list.getChildAt(0), 0, 0);
        waitFor(() -> "消息已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", readFlag("n1"));

        // edit mode starts with nothing selected, even after the row above was marked alone
        a.findViewById(R.id.tv_right).performClick();
        a.findViewById(R.id.fl_read).performClick();
        assertEquals("还没有选择消息哦", ShadowToast.getTextOfLatestToast());
        // In edit mode a tap selects the row; pressing read then marks only n2.
        swipe(a, list.getChildAt(1), 0, 0);
        a.findViewById(R.id.fl_read).performClick();
        // The right button's text returning to 编辑 shows that edit mode ended after the batch read.
        waitFor(() -> "编辑".equals(((TextView) a.findViewById(R.id.tv_right)).getText().toString()));
        assertEquals("1", readFlag("n2"));

        View row = list.getChildAt(2);
        // A 300 px left drag opens the third row; the tap then lands on that same row's tv_delete.
        swipe(a, row, -300, 0);
        swipe(a, row.findViewById(R.id.tv_delete), 0, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // n3 was the third row, so its server row must be gone.
        assertEquals(null, StandInServer.find("messages", "id", "n3"));

        a.findViewById(R.id.tv_right).performClick();
        // With edit mode on again, tv_left is pressed before delete, and the delete is expected to
        // empty the list.
        a.findViewById(R.id.tv_left).performClick();
        a.findViewById(R.id.fl_del).performClick();
        waitFor(() -> a.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
