/*
 * Covers the job detail screen, opened with a WorkBean.RowsBean parsed from the ROW JSON. It
 * checks the summary taken from that row, the detail loaded from the StandInServer jobs table, the
 * links and the phone call, signing up, and sharing. The click helper idles the main looper after
 * each click so that posted work runs before the test looks. Sign-up needs a login: without one
 * the screen starts LoginActivity, and with one the sign-up later appears in MyBaoMingActivity and
 * opens the same job.
 */
package com.norretra.work91_guangzhou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class JobDetailActivityTest extends ScreenTest {

    /**
     * Holds only summary fields; the address and detail sections are absent here, so they can only
     * come from the detail request.
     */
    private static final String ROW = "{\"id\":\"j1\",\"companyName\":\"立讯精密\",\"jobName\":\"普工\",\"minWages\":\"4000\","
            + "\"maxWages\":\"6000\",\"unitName\":\"元/月\",\"subsidy\":\"350元\",\"cityName\":\"惠州\",\"area\":\"仲恺区\","
            + "\"baseWage\":\"4000-6000元/月\",\"tags\":[{\"label\":\"包吃住\"}]}";

    private JobDetailActivity open() {
        return Robolectric.buildActivity(JobDetailActivity.class, new Intent()
                .putExtra("jobBean", new Gson().fromJson(ROW, WorkBean.RowsBean.class))).setup().get();
    }

    /**
     * Idling runs the tasks already queued on the main looper, so a dialog or intent posted by the
     * click exists before the next check.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsSummaryAndDetail() {
        JobDetailActivity detail = open();
        // The wage is expected as the minimum and maximum joined by a dash, so 4000 and 6000 give
        // "4000-6000", without the unit.
        assertEquals("4000-6000", ((TextView) detail.findViewById(R.id.tv_wages)).getText().toString());
        TableLayout table = detail.findViewById(R.id.tablelayout);
        assertEquals("入职红包", ((TextView) table.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        TextView address = detail.findViewById(R.id.tv_address);
        // The address is not in ROW, so it shows only after the detail reply arrives.
        waitFor(() -> address.getText().length() > 0);
        assertEquals("广州番禺区工业园1号", address.getText().toString());
        RecyclerView info = detail.findViewById(R.id.recyclerView), subsidies = detail.findViewById(R.id.rv_subsidy);
        assertEquals(2, info.getAdapter().getItemCount());
        assertEquals(2, subsidies.getAdapter().getItemCount());
        TableLayout section = info.getChildAt(0).findViewById(R.id.tablelayout);
        // The section's row count is taken before a second load, so the test can show that
        // reloading replaces rows rather than appending them.
        int rows = section.getChildCount();
        StandInServer.find("jobs", "id", "j1").addProperty("address", "广州番禺区工业园2号");
        // getDetail is called again after the server row changes. Waiting for the "2号" ending
        // proves the second reply arrived, and the idle lets the list updates finish.
        detail.getDetail("j1");
        waitFor(() -> address.getText().toString().endsWith("2号"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, section.getChildCount());
        click(detail.findViewById(R.id.rl_company_info));
        click(detail.findViewById(R.id.ll_tip));
        Intent tip = shadowOf(detail).getNextStartedActivity();
        assertEquals(HiPanWebViewActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("http://jobs.example/tip.html", tip.getStringExtra("url"));
        click(detail.findViewById(R.id.tv_phone));
        // The phone button is expected to start an intent whose data is a tel: URI.
        assertEquals("tel:4008889191", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void signsUpThenListsTheSignUp() {
        JobDetailActivity detail = open();
        // No login yet, so the sign-up click must lead to LoginActivity.
        click(detail.findViewById(R.id.tv_baoming));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        loginAs(PHONE, PASSWORD);
        // The same screen is used after loginAs, so this second click runs with the login in
        // place.
        click(detail.findViewById(R.id.tv_baoming));
        waitFor(() -> "您已报名成功".equals(ShadowToast.getTextOfLatestToast()));

        MyBaoMingActivity mine = Robolectric.buildActivity(MyBaoMingActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at a fixed 480x800 so that the RecyclerView creates
        // child views; without a layout, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(0));
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // The job id is expected to come back intact in the serializable extra of the opened
        // screen.
        assertEquals("j1", ((WorkBean.RowsBean) opened.getSerializableExtra("jobBean")).getId());
    }

    @Test
    public void sharesTheJob() {
        loginAs(PHONE, PASSWORD);
        JobDetailActivity detail = open();
        // The share button is clicked inside the wait, and clicked again on each poll, until a
        // dialog exists.
        waitFor(() -> {
            click(detail.findViewById(R.id.tv_recommend));
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog share = ShadowDialog.getLatestDialog();
        // The QR option is expected to show ll_qr and place a bitmap in iv_qr.
        click(share.findViewById(R.id.tv_qrcode));
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_qr).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr)).getDrawable()).getBitmap());

        click(share.findViewById(R.id.tv_duanxin));
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body must carry the share link for job j1 and user u1.
        assertTrue(sms.getStringExtra("sms_body").contains("workPost.html?type=common&id=j1&userId=u1"));

        click(detail.findViewById(R.id.tv_recommend));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        // The WeChat share is expected to fail here and to report the failure with a toast.
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
