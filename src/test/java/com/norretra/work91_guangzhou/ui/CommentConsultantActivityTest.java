/*
 * Drives the consultant rating flow from start to finish. A first CommentConsultantActivity with
 * evaluation id e1 shows the rating form, and a second one built without extras shows the saved
 * comment. ModifyCommentActivity then edits that comment once. The shown helper returns the view
 * of whatever fragment sits in the content container, or null until one is attached, and the waits
 * poll it. Results are checked both on screen and in the StandInServer evaluations table.
 */
package com.norretra.work91_guangzhou.ui;

import static com.norretra.work91_guangzhou.ui.MsgCenterActivityTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class CommentConsultantActivityTest extends ScreenTest {

    /**
     * Null while no fragment is in R.id.content, and also while that fragment's view has not been
     * created.
     */
    private static View shown(CommentConsultantActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.content);
        return f == null ? null : f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ratesThenModifiesOnce() {
        loginAs(PHONE, PASSWORD);
        CommentConsultantActivity a = Robolectric.buildActivity(CommentConsultantActivity.class, new Intent()
                .putExtra("id", "e1").putExtra("consultantName", "李顾问")).setup().get();
        waitFor(() -> shown(a) != null);
        View form = shown(a);
        // A 40 px horizontal drag across the rating bar sets a rating before any comment is typed.
        swipe(a, form.findViewById(R.id.ratingBar), 40, 0);
        // These 5 characters are below the 10-character minimum, so submitting must show the
        // length toast and keep the screen open.
        type(form.findViewById(R.id.et_advise), "顾问很好的");
        form.findViewById(R.id.tv_right).performClick();
        assertEquals("评价字数至少10个字", ShadowToast.getTextOfLatestToast());
        // This text has 12 characters, enough for the submit to go through and the screen to
        // finish.
        type(form.findViewById(R.id.et_advise), "顾问很好，帮我找到了工作");
        form.findViewById(R.id.tv_right).performClick();
        waitFor(a::isFinishing);
        // evaluateStatus "1" in the server row for e1 shows that the rating was stored.
        assertEquals("1", StandInServer.find("evaluations", "id", "e1").get("evaluateStatus").getAsString());

        // Built with no extras, this screen is expected to show the saved comment instead of the
        // form.
        CommentConsultantActivity show = Robolectric.buildActivity(CommentConsultantActivity.class).setup().get();
        waitFor(() -> shown(show) != null);
        assertEquals("顾问很好，帮我找到了工作", text(shown(show), R.id.comment_content));
        shown(show).findViewById(R.id.tv_modify).performClick();
        Intent modify = shadowOf(show).getNextStartedActivity();
        ModifyCommentActivity m = Robolectric.buildActivity(ModifyCommentActivity.class, modify).setup().get();
        type(m.findViewById(R.id.et_advise), "改一下：顾问回复及时，很专业");
        m.findViewById(R.id.save).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(m::isFinishing);
        // The edited text reaches the display screen only after the edit screen finishes, so it is
        // polled.
        waitFor(() -> "改一下：顾问回复及时，很专业".equals(text(shown(show), R.id.comment_content)));
        // li_modify being GONE after one edit means the comment can be modified only once.
        assertEquals(View.GONE, shown(show).findViewById(R.id.li_modify).getVisibility());
    }
}
