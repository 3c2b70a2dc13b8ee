/*
 * Opens the points screen with name, score, status and userId extras, then waits for the task list
 * and points total loaded from the server. It clicks each kind of task to check where it leads,
 * and reads row text through ScoreRecordActivityTest.text.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.mvp.capitalaccount.view.CapitalAccountActivity;
import com.norretra.work91_guangzhou.mvp.personal.info.view.PersonalInfoActivity;
import com.norretra.work91_guangzhou.ui.ScoreActivity;
import com.norretra.work91_guangzhou.ui.ScoreRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScoreActivityTest extends ScreenTest {

    /**
     * Consumes the next started intent and returns its fully qualified class name, so each call
     * sees only what was started since the previous call.
     */
    static String next(ScoreActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTasksAndPointsAndDoesEachTask() {
        loginAs(PHONE, PASSWORD);
        ActivityController<ScoreActivity> c = Robolectric.buildActivity(ScoreActivity.class, new Intent()
                .putExtra("name", "陈晓明").putExtra("score", "0").putExtra("status", "2").putExtra("userId", "u1")).setup();
        ScoreActivity a = c.get();
        RecyclerView tasks = a.findViewById(R.id.recyclerview);
        waitFor(() -> tasks.getChildCount() > 2);
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_score)).getText().toString().equals("目前积分：120"));
        // Pause and resume trigger another load, and the count must settle at exactly 7, so a
        // reload does not append its tasks to the old ones.
        c.pause().resume();
        waitFor(() -> tasks.getAdapter().getItemCount() == 7);
        // tv_score doubles as the task status label: row 1 reads as done and row 0 as still to do.
        assertEquals("已完成", ScoreRecordActivityTest.text(tasks, 1, R.id.tv_score));
        assertEquals("去完成", ScoreRecordActivityTest.text(tasks, 0, R.id.tv_score));

        tasks.getChildAt(0).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), next(a));
        tasks.getChildAt(2).performClick();
        assertEquals(CapitalAccountActivity.class.getName(), next(a));
        a.findViewById(R.id.tv_score).performClick();
        assertEquals(ScoreRecordActivity.class.getName(), next(a));
        // Position 3 may lie off-screen, so the list scrolls and the looper idles before its view
        // holder is requested.
        tasks.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tasks.findViewHolderForAdapterPosition(3).itemView.performClick();
        // This task finishes the points screen instead of starting another screen.
        assertTrue(a.isFinishing());
    }
}
