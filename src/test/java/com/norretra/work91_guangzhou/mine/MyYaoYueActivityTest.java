/*
 * Signed in, MyYaoYueActivity lists two invitations, read with ScoreRecordActivityTest.text. The
 * first row still offers going and opens StoreActivity when clicked; the second, already visited,
 * starts nothing.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.ui.MyYaoYueActivity;
import com.norretra.work91_guangzhou.ui.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyYaoYueActivityTest extends ScreenTest {

    @Test
    public void standingInvitationOpensTheStores() {
        loginAs(PHONE, PASSWORD);
        MyYaoYueActivity a = Robolectric.buildActivity(MyYaoYueActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("应邀前往", ScoreRecordActivityTest.text(list, 0, R.id.tv_go));
        assertEquals("已到店", ScoreRecordActivityTest.text(list, 1, R.id.tv_go));
        assertEquals("天河门店", ScoreRecordActivityTest.text(list, 0, R.id.tv_store_name));

        list.getChildAt(1).performClick();
        // getNextStartedActivity returns null when no activity was started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        list.getChildAt(0).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
