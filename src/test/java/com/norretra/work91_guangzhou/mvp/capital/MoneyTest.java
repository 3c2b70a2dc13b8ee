/*
 * Covers the capital screens. These are the balance with its hide and show toggle, ID
 * verification, binding, unbinding and choosing accounts, and withdrawal. Also covered are the
 * wage list, a subsidy's steps and their reload on RefreshEvent, a weekly-pay record, and today's
 * recommended jobs. Most taps go through click. started and getNextStartedActivity consume the
 * intents they check. Server effects are read back from StandInServer's users, fBanks and
 * subsidies collections. Lists are laid out by hand at 480 by 4000 before their rows are read.
 */
package com.norretra.work91_guangzhou.mvp.capital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.common.DateUtils;
import com.norretra.work91_guangzhou.mvp.capital.view.CapitalActivity;
import com.norretra.work91_guangzhou.mvp.capitalaccount.view.CapitalAccountActivity;
import com.norretra.work91_guangzhou.mvp.capitalaccountbinding.view.CapitalAccountBindingActivity;
import com.norretra.work91_guangzhou.mvp.capitalcash.view.CapitalCashActivity;
import com.norretra.work91_guangzhou.mvp.capitalcash.view.CashCompleteActivity;
import com.norretra.work91_guangzhou.mvp.capitaldetail.view.CapitalDetailActivity;
import com.norretra.work91_guangzhou.mvp.capitalwages.view.CapitalWagesActivity;
import com.norretra.work91_guangzhou.mvp.idcardauth.view.IdCardAuthActivity;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.ui.EntrySubsidyDetailActivity;
import com.norretra.work91_guangzhou.ui.MyCustomerServiceActivity;
import com.norretra.work91_guangzhou.ui.TodayRecommmendActivity;
import com.norretra.work91_guangzhou.ui.WebViewActivity;
import com.norretra.work91_guangzhou.ui.ZzxDetailActivity;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class MoneyTest extends ScreenTest {

    private static String started(Activity screen) {
        // Returns the class name relative to the app package, so expected values begin with a dot;
        // the intent is consumed.
        return shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Confirms the dialog on screen with its positive button. */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A tap, with the main looper idled on both sides so ButterKnife's one-tap-per-frame guard lets the next one through. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void capitalHidesTheBalanceAndSendsTheUnverifiedToVerify() {
        loginAs(PHONE, PASSWORD);
        CapitalActivity screen = Robolectric.buildActivity(CapitalActivity.class).setup().get();
        // The balance starts masked; one tap reveals the server amount and saves
        // Const.IS_SHOW_CAPITAL as true.
        waitFor(() -> text(screen, R.id.tv_capital).equals("****"));
        click(screen.findViewById(R.id.tv_capital));
        assertEquals("350.00", text(screen, R.id.tv_capital));
        assertTrue(sp().getBoolValue(Const.IS_SHOW_CAPITAL));
        click(screen.findViewById(R.id.tv_right));
        // tv_right opens a web page, and the page address is read from the started intent's url
        // extra.
        assertEquals("http://docs.example/fundStatement.html", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        click(screen.findViewById(R.id.rl_capital_detail));
        assertEquals(".mvp.capitaldetail.view.CapitalDetailActivity", started(screen));
        click(screen.findViewById(R.id.btn_cash));
        // The cash button starts its screen only after an asynchronous step, so the intent is
        // awaited before being consumed.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(".mvp.capitalcash.view.CapitalCashActivity", started(screen));

        CapitalDetailActivity detail = Robolectric.buildActivity(CapitalDetailActivity.class).setup().get();
        ListView records = detail.findViewById(R.id.list);
        waitFor(() -> records.getAdapter() != null);
        // Detail records are Maps in the ListView adapter; item 0's title and signed amount are
        // joined with a space.
        assertEquals("周周薪 +150.00", ((Map) records.getAdapter().getItem(0)).get("title") + " " + ((Map) records.getAdapter().getItem(0)).get("amount"));

        // The second account is not verified, so opening its accounts row shows a toast and sends
        // it to IdCardAuthActivity.
        loginAs("13900139000", "654321");
        CapitalActivity unverified = Robolectric.buildActivity(CapitalActivity.class).setup().get();
        waitFor(() -> text(unverified, R.id.tv_capital).length() > 0);
        click(unverified.findViewById(R.id.rl_capital_account));
        assertEquals("您还未实名，请先实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(".mvp.idcardauth.view.IdCardAuthActivity", started(unverified));
    }

    @Test
    public void verifiesTheIdCardAndReturnsTheStatus() {
        loginAs("13900139000", "654321");
        IdCardAuthActivity screen = Robolectric.buildActivity(IdCardAuthActivity.class,
                new Intent().putExtra("status", "0")).setup().get();
        type(screen.findViewById(R.id.et_name), "林小凡");
        // The first, 14-character number fails the check; the 18-character one ending in X is
        // accepted.
        type(screen.findViewById(R.id.et_card_no), "44010019991103");
        click(screen.findViewById(R.id.bt_submit));
        waitFor(() -> "请填写正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        type(screen.findViewById(R.id.et_card_no), "44010019991103002X");
        click(screen.findViewById(R.id.bt_submit));
        waitFor(screen::isFinishing);
        // The screen starts from status "0" in its intent and finishes with "2" in its result, and
        // the name is stored on the u2 record.
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("status"));
        assertEquals("林小凡", StandInServer.find("users", "userId", "u2").get("name").getAsString());
    }

    @Test
    public void bindsUnbindsAndChoosesAccounts() {
        loginAs(PHONE, PASSWORD);
        CapitalAccountActivity screen = Robolectric.buildActivity(CapitalAccountActivity.class).setup().get();
        waitFor(() -> text(screen, R.id.tv_bank_num).equals("6222021234567890"));
        // Confirming tv_choose_zfb sets defaultFlag to 1 on fb2, making it the default account.
        click(screen.findViewById(R.id.tv_choose_zfb));
        confirm();
        waitFor(() -> StandInServer.find("fBanks", "id", "fb2").get("defaultFlag").getAsString().equals("1"));
        // Unbinding the bank card after confirming brings back the ll_bank_add row and a success
        // toast.
        click(screen.findViewById(R.id.tv_bank_untie));
        confirm();
        waitFor(() -> screen.findViewById(R.id.ll_bank_add).getVisibility() == View.VISIBLE);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.ll_bank_add));
        // The binding screen is built from the intent the add row started, so it receives whatever
        // extras that intent carries.
        CapitalAccountBindingActivity bind = Robolectric.buildActivity(CapitalAccountBindingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView banks = bind.findViewById(R.id.recyclerView);
        waitFor(() -> banks.getAdapter().getItemCount() == 3);
        layout(banks);
        // Row 1 of the three banks is tapped, and the saved account then carries that bank in
        // affiliatedBank.
        banks.getChildAt(1).performClick();
        type(bind.findViewById(R.id.et_no), "6217001234567777");
        click(bind.findViewById(R.id.bt_submit));
        waitFor(bind::isFinishing);
        assertEquals("建设银行", StandInServer.find("fBanks", "no", "6217001234567777").get("affiliatedBank").getAsString());

        // With choose set to true, tapping rl_bank puts bankName and no into the result instead of
        // opening another screen.
        CapitalAccountActivity choose = Robolectric.buildActivity(CapitalAccountActivity.class,
                new Intent().putExtra("choose", true)).setup().get();
        waitFor(() -> text(choose, R.id.tv_bank_num).equals("6217001234567777"));
        click(choose.findViewById(R.id.rl_bank));
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("建设银行 6217001234567777", result.getStringExtra("bankName") + " " + result.getStringExtra("no"));
    }

    @Test
    public void withdrawsAfterTheChecks() {
        loginAs(PHONE, PASSWORD);
        CapitalCashActivity screen = Robolectric.buildActivity(CapitalCashActivity.class).setup().get();
        waitFor(() -> text(screen, R.id.tv_yue).equals("350.00"));
        assertEquals("工商银行（7890）", text(screen, R.id.tv_bank_name_num));
        View submit = screen.findViewById(R.id.bt_submit);
        // A lone dot is not an amount, so submit stays disabled.
        type(screen.findViewById(R.id.et_action_count), ".");
        assertFalse(submit.isEnabled());
        type(screen.findViewById(R.id.et_action_count), "500");
        click(submit);
        // 500 exceeds the 350.00 balance, so a toast appears and tv_msg shows the warning.
        assertEquals("输入金额大于账户余额", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_msg).getVisibility());
        type(screen.findViewById(R.id.et_action_count), "50");
        click(submit);
        // 50 is below the 100 minimum for a withdrawal.
        assertEquals("提现金额不得低于100元", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_all));
        // tv_all fills in the whole balance as 350.0, a plain double's string form rather than two
        // decimal places.
        assertEquals("350.0", text(screen, R.id.et_action_count));
        type(screen.findViewById(R.id.et_action_count), "120");
        click(submit);
        confirm();
        waitFor(screen::isFinishing);
        // 350.00 minus the 120 withdrawn leaves 230.00 on the u1 record.
        assertEquals("230.00", StandInServer.find("users", "userId", "u1").get("amount").getAsString());

        CashCompleteActivity done = Robolectric.buildActivity(CashCompleteActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The completion screen shows the amount, the bank with its last four digits, and the day
        // given by DateUtils.getCurrentDate.
        assertEquals("¥ 120  |工商银行（7890）|" + DateUtils.getCurrentDate(),
                text(done, R.id.tv_money) + "|" + text(done, R.id.tv_bank) + "|" + text(done, R.id.tv_date));
    }

    @Test
    public void listsTheWagesUnderTheChart() {
        loginAs(PHONE, PASSWORD);
        CapitalWagesActivity screen = Robolectric.buildActivity(CapitalWagesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        View last = list.getChildAt(3);
        assertEquals("立讯精密 2024-04 4800", ((TextView) last.findViewById(R.id.tv_company)).getText() + " "
                + ((TextView) last.findViewById(R.id.tv_date)).getText() + " " + ((TextView) last.findViewById(R.id.tv_amount)).getText());
        // Of the four rows, the last one shows its view; row 1 has it GONE.
        assertEquals(View.VISIBLE, last.findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.view).getVisibility());
    }

    @Test
    public void showsASubsidyAndReloadsOnRefreshEvent() {
        loginAs(PHONE, PASSWORD);
        EntrySubsidyDetailActivity screen = Robolectric.buildActivity(EntrySubsidyDetailActivity.class,
                new Intent().putExtra("id", "es1").putExtra("showType", "1")).setup().get();
        RecyclerView steps = screen.findViewById(R.id.recyclerView);
        waitFor(() -> steps.getAdapter().getItemCount() == 2);
        assertEquals("美的集团 300", text(screen, R.id.company_name) + " " + text(screen, R.id.tv_money));
        layout(steps);
        steps.getChildAt(1).findViewById(R.id.tv_operate).performClick();
        assertEquals(".ui.TodayRecommmendActivity", started(screen));
        StandInServer.find("subsidies", "id", "es1").addProperty("amount", "350");
        // refresh swaps the record's steps for a new list; the single-quoted JSON is accepted by
        // Gson's lenient JsonParser. The new amount of 350 appearing on screen proves the reload
        // happened.
        refresh("[{'type':'0'},{'type':'5','time':'86400000'}]");
        waitFor(() -> text(screen, R.id.tv_money).equals("350"));

        // rows that change type and place keep nothing of their last bind
        StandInServer.find("subsidies", "id", "es1").addProperty("amount", "400");
        refresh("[{'type':'0'},{'type':'6'},{'type':'0'}]");
        waitFor(() -> text(screen, R.id.tv_money).equals("400"));
        layout(steps);
        // With three steps, linel is hidden only on row 0 and line2 only on row 2, and no row
        // keeps the countdown shown for the earlier type 5 step.
        for (int i = 0; i < 3; i++) {
            View row = steps.getChildAt(i);
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.linel).getVisibility());
            assertEquals(i == 2 ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.line2).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.countdown_view).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_content).getVisibility());
        }
        assertEquals(View.VISIBLE, steps.getChildAt(1).findViewById(R.id.tv_operate).getVisibility());
    }

    private static void refresh(String list) {
        // JsonObject.add replaces any existing list member, then posting RefreshEvent makes the
        // open screen reload from the server.
        StandInServer.find("subsidies", "id", "es1").add("list", new JsonParser().parse(list));
        EventBus.getDefault().post(new EntrySubsidyDetailActivity.RefreshEvent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAWeeklyPayRecord() {
        HashMap<String, String> row = new HashMap<>();
        row.put("status", "3");
        row.put("remark", "考勤记录不全");
        ZzxDetailActivity screen = Robolectric.buildActivity(ZzxDetailActivity.class, new Intent().putExtra("map", row)).setup().get();
        assertEquals("考勤记录不全", text(screen, R.id.tv_remark));
        // Status 3 shows the not-passed row with its remark and hides the passed row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.row_no_pass).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.row_pass).getVisibility());

        // an approved record: no under-review hint, and its long values show whole
        row.put("status", "2");
        row.put("idNum", "440100199605120000");
        row.put("workDate", "2024-05-04至2024-05-10");
        ZzxDetailActivity approved = Robolectric.buildActivity(ZzxDetailActivity.class, new Intent().putExtra("map", row)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, approved.findViewById(R.id.row_pass).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.tv_state).getVisibility());
        for (int id : new int[]{R.id.tv_id_num, R.id.tv_work_date}) {
            View value = approved.findViewById(id);
            // A nonzero width with the right edge inside the parent shows each long value is laid
            // out whole and not pushed out of its row.
            assertTrue(value.getWidth() > 0 && value.getRight() <= ((View) value.getParent()).getWidth());
        }
    }

    @Test
    public void recommendsTodaysJobs() {
        // turned once, the screen still holds one list
        TodayRecommmendActivity screen = Robolectric.buildActivity(TodayRecommmendActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.content)).getChildCount());
        ViewPager pager = screen.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the pager is taken as the card in focus.
        View card = pager.getChildAt(0);
        assertEquals("立讯精密", ((TextView) card.findViewById(R.id.tv_company_name)).getText().toString());
        // the card in focus is drawn larger, its share icon whole inside the pager
        android.graphics.Rect icon = new android.graphics.Rect(), page = new android.graphics.Rect();
        assertTrue(card.findViewById(R.id.share).getGlobalVisibleRect(icon) && pager.getGlobalVisibleRect(page));
        // The icon's visible top lying below the pager's top means it is not cut off, and a
        // visible height above its layout height shows the card is scaled up.
        assertTrue(icon.top > page.top);
        assertTrue(icon.height() > card.findViewById(R.id.share).getHeight());
        // While logged out, signing up leads to LoginActivity, and the picture opens a web-view
        // screen.
        click(card.findViewById(R.id.tv_baoming));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(card.findViewById(R.id.pic));
        assertEquals(".ui.webview.HiPanWebViewActivity", started(screen));

        // After logging in, the same card's contact button opens customer service, and signing up
        // ends in a success toast.
        loginAs(PHONE, PASSWORD);
        click(card.findViewById(R.id.tv_contact));
        assertEquals(MyCustomerServiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(card.findViewById(R.id.tv_baoming));
        waitFor(() -> "您已报名成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
