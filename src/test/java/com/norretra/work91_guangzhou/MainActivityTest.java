/*
 * Launches MainActivity from the app's launcher intent and checks tab switching, the signed-out
 * path of the fourth tab, and recreation. A ToMainEvent posted on EventBus checks the second radio
 * button once the looper runs. Checking the fourth tab while signed out starts LoginActivity;
 * after loginAs, a full lifecycle cycle brings the member's name into MineFragment. A final
 * recreate checks that the fragments of the tabs already opened are not added twice.
 */
package com.norretra.work91_guangzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norretra.work91_guangzhou.mine.MineFragmentTest;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ScreenTest {

    @Test
    public void toMainEventSwitchesTheTabAndMineNeedsLogin() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());

        EventBus.getDefault().post(new MainActivity.ToMainEvent(1));
        // The event's handler runs on the main looper, so the tab state changes only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        RadioButton message = (RadioButton) tabs.getChildAt(1);
        assertTrue(message.isChecked());
        assertTrue(message.getText().toString().equals("消息"));
        assertFalse(((RadioButton) tabs.getChildAt(0)).isChecked());

        // signed out, 我的 opens login; back from it signed in, the tab shows the member
        ((RadioButton) tabs.getChildAt(3)).setChecked(true);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        loginAs(PHONE, PASSWORD);
        // Pause through resume replays a return from the login screen, the point at which the tab
        // picks up the new sign-in.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> MineFragmentTest.text(activity, R.id.tv_name).equals("晓明"));

        // turned once, each tab that was open is there once
        MainActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs 0, 1 and 3 have been shown, so the container holds three children; a fragment
        // restored and also added anew would raise the count.
        assertEquals(3, ((ViewGroup) turned.findViewById(R.id.main_content)).getChildCount());
    }
}
