package com.norretra.work91_guangzhou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void toMainEventSwitchesTheTab() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());

        EventBus.getDefault().post(new MainActivity.ToMainEvent(1));
        shadowOf(Looper.getMainLooper()).idle();

        RadioButton message = (RadioButton) tabs.getChildAt(1);
        assertTrue(message.isChecked());
        assertTrue(message.getText().toString().equals("消息"));
        assertFalse(((RadioButton) tabs.getChildAt(0)).isChecked());
    }
}
