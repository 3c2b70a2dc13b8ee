/*
 * Checks the message-type list on the main screen's second tab: the unread dot, per-type counts,
 * and the MsgHintEvent posted when unread state changes. It also covers opening a type and the
 * no-data view. The test registers itself on the default EventBus so onEvent keeps the latest
 * hint. Each pause and resume of the controller makes the screen reload from the StandInServer
 * tables after the test has edited them.
 */
package com.norretra.work91_guangzhou.ui;

import static com.norretra.work91_guangzhou.ui.MsgCenterActivityTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.event.MsgHintEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

public class CommunionFragmentTest extends ScreenTest {

    /**
     * The latest hint received. It is set to null before a reload so that the wait sees a fresh
     * event.
     */
    private MsgHintEvent hint;

    @Subscribe
    public void onEvent(MsgHintEvent event) {
        hint = event;
    }

    /**
     * Gives the badge text of a row, or "" when the badge is hidden, so a cleared count and a
     * hidden badge compare the same.
     */
    private static String count(RecyclerView list, int row) {
        TextView count = list.getChildAt(row).findViewById(R.id.tv_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void showsUnreadCountsPerType() {
        loginAs(PHONE, PASSWORD);
        sp().setValue("firstinto", true);
        // Registered before MainActivity is built so that the first hint is caught.
        EventBus.getDefault().register(this);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // the home tab's dot shows before 消息 is opened
        waitFor(() -> a.findViewById(R.id.unRead_hint).isShown());
        RadioGroup bar = a.findViewById(R.id.rg_tab);
        bar.getChildAt(1).performClick();
        // The tab click alone is expected to have delivered a hint that reports unread messages.
        assertEquals(true, hint.isHasUnreadMsg);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        // Two types are expected, the first with 2 unread messages and the second with 1.
        assertEquals("2", count(list, 0));
        assertEquals("1", count(list, 1));

        // Marking n1, n2 and n4 read on the server is expected to leave no unread messages at all.
        for (String id : new String[]{"n1", "n2", "n4"})
            StandInServer.find("messages", "id", id).addProperty("readFlag", "1");
        hint = null;
        controller.pause().resume();
        waitFor(() -> hint != null);
        // Unregistered at this point so that later reloads cannot replace the hint being checked.
        EventBus.getDefault().unregister(this);
        assertEquals(false, hint.isHasUnreadMsg);
        // A swipe with zero distance acts as a tap on the first row, which clears its badge and
        // opens that type.
        swipe(a, list.getChildAt(0), 0, 0);
        assertEquals("", count(list, 0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MsgCenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("系统消息", open.getStringExtra("title"));
        assertEquals("1", open.getStringExtra("typeValue"));

        // with no message types the no-data view shows, and the list comes back with them
        JsonArray types = StandInServer.table("messageTypes"), kept = types.deepCopy();
        // The server's table object is emptied in place, because that is the object the server
        // reads; the deepCopy taken beforehand restores it afterwards.
        while (types.size() > 0)
            types.remove(0);
        // The no-data view is looked up under the list's parent, as a sibling of the list.
        View noData = ((View) list.getParent()).findViewById(R.id.ll_nodata);
        controller.pause().resume();
        waitFor(noData::isShown);
        types.addAll(kept);
        controller.pause().resume();
        waitFor(list::isShown);
    }
}
