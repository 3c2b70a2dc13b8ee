/*
 * Loads the resume of ScreenTest's PHONE user and checks the fields shown. It then edits the hope
 * section and adds a work entry, each through an AlertDialog. fill finds the dialog's EditTexts by
 * a depth-first walk and presses its positive button. The results are checked on screen and in
 * StandInServer's resumes record for u1.
 */
package com.norretra.work91_guangzhou.mine;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.mvp.resume.ResumeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

public class ResumeActivityTest extends ScreenTest {

    /**
     * Walks depth-first with children in index order, so found lists EditTexts in the order they
     * appear in the layout, which is the order fill assigns values.
     */
    static void fields(View view, List<EditText> found) {
        if (view instanceof EditText)
            found.add((EditText) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                fields(((ViewGroup) view).getChildAt(i), found);
    }

    /** Fills the open dialog's fields in order and saves. */
    static void fill(String... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> found = new ArrayList<>();
        // Starting from the decor view covers the whole dialog window, including a custom view set
        // on the AlertDialog.
        fields(dialog.getWindow().getDecorView(), found);
        // Only values.length fields are typed and any later fields keep their text; passing more
        // values than fields makes found.get throw IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++)
            type(found.get(i), values[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsAndEditsTheResume() {
        loginAs(PHONE, PASSWORD);
        ResumeActivity a = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        TextView post = a.findViewById(R.id.tv_hope_gangwei);
        RecyclerView works = a.findViewById(R.id.recyclerview);
        waitFor(() -> post.getText().toString().equals("普工"));
        assertEquals("晓明", ((TextView) a.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("陈晓明", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // ll_add_hope is GONE because a hope is already on file, so tv_edit_hope is used to change
        // it.
        assertEquals(View.GONE, a.findViewById(R.id.ll_add_hope).getVisibility());
        assertEquals(1, works.getAdapter().getItemCount());

        a.findViewById(R.id.tv_edit_hope).performClick();
        // The second value lands in the post shown in tv_hope_gangwei, and the third is stored as
        // hopeWages on the server.
        fill("深圳", "电工", "6000");
        waitFor(() -> post.getText().toString().equals("电工"));
        assertEquals("6000", StandInServer.find("resumes", "userId", "u1").get("hopeWages").getAsString());

        a.findViewById(R.id.ll_add_work).performClick();
        fill("深圳电器厂", "电工", "2019-01 至今");
        // The work list growing from 1 to 2 items shows the entry was saved and the list reloaded.
        waitFor(() -> works.getAdapter().getItemCount() == 2);
    }
}
