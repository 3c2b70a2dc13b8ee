/*
 * Checks that the points-record screen lists eight entries with the newest month first. It also
 * supplies text, a row-field reader that the points-task test reuses.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.ui.ScoreRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreRecordActivityTest extends ScreenTest {

    /**
     * Reads an attached child rather than an adapter position, so row counts from the first
     * laid-out row and works only after layout; an unattached row gives a NullPointerException.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsPointsRecordsNewestMonthFirst() {
        loginAs(PHONE, PASSWORD);
        ScoreRecordActivity a = Robolectric.buildActivity(ScoreRecordActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The count comes with the data, but children exist only after layout, so both are awaited
        // before rows are read.
        waitFor(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
        assertEquals("邀请好友注册", text(list, 0, R.id.tv_name));
        assertEquals("2019-04-11 09:30", text(list, 0, R.id.tv_time));
        assertEquals("+10", text(list, 0, R.id.tv_score));
        assertEquals("积分记录", ((TextView) a.findViewById(R.id.tv_bar_title)).getText().toString());
    }
}
