/*
 * Drives the personal-info screen through each editable row and, after every edit, polls
 * StandInServer's users record for u2 until the new value arrives. The nickname goes through a
 * separately built name-change screen whose result is handed back by hand. Sex and education are
 * chosen in dialogs, the birthday in a date picker, and the home city through a forged activity
 * result. The avatar is uploaded from a picture written to shared storage. The steps share one
 * activity and run in order, since each waits on the server before the next begins. A second test
 * checks that a verified account cannot change sex or birthday.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.mvp.personal.info.view.PersonalInfoActivity;
import com.norretra.work91_guangzhou.ui.ChangeNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StandInServer;

public class PersonalInfoActivityTest extends ScreenTest {

    /**
     * Re-reads the u2 users record on every poll and compares with value as the receiver, so the
     * wait ends only once the stored field equals the expected string.
     */
    static void waitForServer(String field, String value) {
        waitFor(() -> value.equals(StandInServer.find("users", "userId", "u2").get(field).getAsString()));
    }

    /** The first view of the latest dialog's content, then its child at index. */
    static View dialogChild(int index) {
        // android.R.id.content is the frame that holds the dialog's own layout, so index counts
        // rows inside that layout's root; for example, 0 is its first option.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void editsTheProfile() throws IOException {
        loginAs("13900139000", "654321");
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The profile loads asynchronously, so the nickname is awaited before the sex field from
        // the same response is read directly.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString().equals("小林"));
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());

        a.findViewById(R.id.rl_nickname).performClick();
        Intent change = shadowOf(a).getNextStartedActivity();
        ChangeNameActivity name = Robolectric.buildActivity(ChangeNameActivity.class, change).setup().get();
        // An empty nickname must be refused with a toast before the valid one is typed into the
        // same field.
        type(name.findViewById(R.id.et_account), "");
        name.findViewById(R.id.tv_right).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(name.findViewById(R.id.et_account), "林林");
        name.findViewById(R.id.tv_right).performClick();
        // Robolectric does not pass results between separately built activities, so the name
        // screen's result code and intent are delivered by hand, and only then does the profile
        // send the new nickname.
        shadowOf(a).receiveResult(change, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitForServer("nickName", "林林");

        a.findViewById(R.id.rl_sex).performClick();
        // Clicking child 0 of the sex dialog makes the server store sex as "1".
        dialogChild(0).performClick();
        waitForServer("sex", "1");

        a.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is January and reaches the server
        // zero-padded as 01 in the year-month-day string.
        date.updateDate(1999, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForServer("birthday", "1999-01-05");

        a.findViewById(R.id.rl_xueli).performClick();
        RecyclerView levels = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The education list attaches its rows only after the main looper runs the pending layout;
        // without this idle, getChildAt(0) would have no row to click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        levels.getChildAt(0).performClick();
        waitForServer("education", "本科");

        a.findViewById(R.id.rl_homeplace).performClick();
        Intent city = shadowOf(a).getNextStartedActivity();
        // The city picker is never run; its result is forged with RESULT_OK and a cityName extra,
        // the key the profile reads.
        shadowOf(a).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("cityName", "深圳"));
        waitForServer("homeCityName", "深圳");
        assertEquals("深圳", ((TextView) a.findViewById(R.id.tv_homeplace)).getText().toString());

        // A 40 by 40 PNG is saved into the public Pictures folder first, so the head row has an
        // image to pick and upload.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.rl_head).performClick();
        // The upload counts as done once the stored photo becomes an address on the loopback host.
        waitFor(() -> StandInServer.find("users", "userId", "u2").get("photo").getAsString().startsWith("http://127.0.0.1"));
        // The nickname is checked again after the later edits and the upload, to show they did not
        // overwrite the first change.
        assertEquals("林林", ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void verifiedUserKeepsSexAndBirthday() {
        loginAs(PHONE, PASSWORD);
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString().equals("晓明"));
        // For the verified account, both rows stop being clickable and the arrow iv_return3 is
        // INVISIBLE rather than GONE, while the city row stays clickable.
        assertFalse(a.findViewById(R.id.rl_sex).isClickable());
        assertFalse(a.findViewById(R.id.rl_birthday).isClickable());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_return3).getVisibility());
        assertTrue(a.findViewById(R.id.rl_city).isClickable());
    }
}
