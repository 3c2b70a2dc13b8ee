/*
 * Checks the 我的 tab of MainActivity for a signed-in member; tab and text are also used by
 * MainActivityTest. It waits for the nickname, checks the points, capital and verified name, and
 * checks which screen each of four entries starts. It then changes the server's records through
 * StandInServer.find and posts MineFragment.RefreshEvent, expecting the new nickname and a post
 * count that drops from 3 to 2.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.mvp.mine.view.MineFragment;
import com.norretra.work91_guangzhou.mvp.capitalwages.view.CapitalWagesActivity;
import com.norretra.work91_guangzhou.ui.MyYaoYueActivity;
import com.norretra.work91_guangzhou.ui.RecommendRegisterActivity;
import com.norretra.work91_guangzhou.ui.ScoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import server.StandInServer;

public class MineFragmentTest extends ScreenTest {

    /**
     * Returns null until MineFragment has been added or while its view is not yet created.
     */
    public static View tab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MineFragment)
                return fragment.getView();
        return null;
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) tab(main).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMemberAndOpensItsScreens() {
        loginAs(PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new MainActivity.ToMainEvent(3));
        // The null check comes first so text() is not called on a missing view.
        waitFor(() -> tab(main) != null && text(main, R.id.tv_name).equals("晓明"));
        assertEquals("120", text(main, R.id.tv_bp));
        assertEquals("350.00", text(main, R.id.tv_capital));
        assertEquals("陈晓明", text(main, R.id.tv_idauth));

        tab(main).findViewById(R.id.ll_bp).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // screen started.
        Intent score = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("2", score.getStringExtra("status"));
        tab(main).findViewById(R.id.rl_yaoyue).performClick();
        assertEquals(MyYaoYueActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab(main).findViewById(R.id.rl_recommend).performClick();
        assertEquals(RecommendRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab(main).findViewById(R.id.rl_wages).performClick();
        assertEquals(CapitalWagesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a profile change shows after the profile screen posts its refresh
        // and so does a deleted post
        assertEquals("3", text(main, R.id.tv_post));
        // The server's seeded records are changed in place, so the next reply carries the new
        // values.
        StandInServer.find("users", "userId", "u1").addProperty("nickName", "明明");
        StandInServer.find("blogs", "id", "b1").addProperty("delFlag", "1");
        EventBus.getDefault().post(new MineFragment.RefreshEvent());
        waitFor(() -> text(main, R.id.tv_name).equals("明明"));
        // With one post marked by delFlag "1", the count falls from 3 to 2.
        assertEquals("2", text(main, R.id.tv_post));
    }
}
