/*
 * Checks three money-record lists: entry subsidies, weekly pay, and the Mine tab's subsidy card
 * hosted alone in a BaseActivity. The @Before method logs in before each test. list waits for the
 * RecyclerView and its row count, then measures it and lays it out at 480 by 4000 pixels, so the
 * rows tested have attached children. Taps are checked through the intents they start, and
 * deletion through StandInServer's subsidies records.
 */
package com.norretra.work91_guangzhou.mvp.capital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.mvp.entrysubsidy.EntrySubsidyFragment;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.ui.EntrySubsidyListActivity;
import com.norretra.work91_guangzhou.ui.TodayRecommmendActivity;
import com.norretra.work91_guangzhou.ui.ZzxActivity;
import com.feichang.base.adapter.BaseBindingAdapter;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import server.StandInServer;

public class MoneyListsTest extends ScreenTest {

    @Before
    public void login() {
        loginAs(PHONE, PASSWORD);
    }

    /** The list, laid out once its rows have arrived. */
    private static RecyclerView list(Activity screen, int rows) {
        // The list can appear after setup, for example inside a fragment, so the view is awaited
        // before it is read.
        waitFor(() -> screen.findViewById(R.id.recyclerView) != null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric gives the list no real window size, so it is laid out by hand on a tall
        // frame and rows up to the indices read below become children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void listsTheSubsidiesAndOpensOne() {
        // turned once, the screen still holds one list
        EntrySubsidyListActivity screen = Robolectric.buildActivity(EntrySubsidyListActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.content)).getChildCount());
        RecyclerView list = list(screen, 5);
        // Row 0 shows a status name and a bare amount, while row 2's tv_amount carries a label, so
        // the text depends on the record.
        assertEquals("面试不通过 ¥300", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status_name)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText());
        assertEquals("补助金额：200元", ((TextView) list.getChildAt(2).findViewById(R.id.tv_amount)).getText().toString());
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The detail intent carries the record id and a showType, here es3 and 2.
        assertEquals("es3 2", detail.getStringExtra("id") + " " + detail.getStringExtra("showType"));
    }

    @Test
    public void listsTheWeeklyPayAndOpensOne() {
        ZzxActivity screen = Robolectric.buildActivity(ZzxActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.content)).getChildCount());
        RecyclerView list = list(screen, 3);
        assertEquals("周周薪 650.00 审核不通过", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.tv_address)).getText() + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText());
        list.getChildAt(1).performClick();
        // A weekly-pay row passes its whole record as a serializable Map in the map extra, and its
        // remark is read back from it.
        assertEquals("考勤记录不全", ((Map) shadowOf(screen).getNextStartedActivity().getSerializableExtra("map")).get("remark"));
    }

    /** The Mine tab's card, hosted alone. */
    @Test
    public void entrySubsidyCardShowsThreeRowsWithLinksAndDeletes() {
        EntrySubsidyFragment card = new EntrySubsidyFragment();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so refresh runs on a view that already
        // exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        card.refresh();
        RecyclerView list = list(host, 3);
        assertEquals("面试不通过？不要灰心，快去查看更多岗位", hint(list, 0).getText().toString());
        ((Spanned) hint(list, 0).getText()).getSpans(0, 30, ClickableSpan.class)[0].onClick(hint(list, 0));
        assertEquals(TodayRecommmendActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("立即提现", hint(list, 2).getText().toString());
        list.getChildAt(2).findViewById(R.id.img_delete).performClick();
        // Deleting row 2 removes es3 on the server; the card refills to three rows, with es4
        // moving into the third slot.
        waitFor(() -> StandInServer.find("subsidies", "id", "es3") == null);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && ((Map) ((BaseBindingAdapter) list.getAdapter()).getItems().get(2)).get("id").equals("es4"));
    }

    private static TextView hint(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.tv_hint);
    }
}
