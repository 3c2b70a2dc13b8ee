/*
 * Exercises the moments feature: one user's post list with its likes, a post's detail with
 * comments, replies and likes, the message list opened from one's own posts, and publishing then
 * deleting a post. posts builds MomentsForSbActivity with the extras it reads. list reaches the
 * RecyclerView held by its MomentsListFragment. row scrolls a position into view and waits until
 * it is bound. Results are checked on screen and, for likes, against StandInServer's blogLauds
 * records.
 */
package com.norretra.work91_guangzhou.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.fragment.MomentsDetailFragment;
import com.norretra.work91_guangzhou.moments.fragment.MomentsListFragment;
import com.norretra.work91_guangzhou.moments.photoView.ViewPagerActivity;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.StandInServer;

public class MomentsTest extends ScreenTest {

    private static void loginU1() {
        loginAs(PHONE, PASSWORD);
        // After logging in, u1 is also written under Const.USERID, so screens that read the user
        // id from preferences act as u1.
        sp().setValue(Const.USERID, "u1");
    }

    private static MomentsForSbActivity posts(String userId, boolean mine) {
        // requestPathType "others" with blogUserId selects one user's posts; isShowMsg and the
        // title are set only when mine is true.
        return Robolectric.buildActivity(MomentsForSbActivity.class, new Intent()
                .putExtra("requestPathType", "others").putExtra("blogUserId", userId)
                .putExtra("isShowMsg", mine).putExtra("title", mine ? "我的帖子" : "")).setup().get();
    }

    private static RecyclerView list(MomentsForSbActivity activity) {
        // Reads the recyclerView field of the MomentsListFragment placed in R.id.content.
        return ((MomentsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).recyclerView;
    }

    private static View row(RecyclerView list, int position) {
        // A position off-screen has no view holder, so the list scrolls there first and the wait
        // lasts until layout binds that row.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsSomeonesPostsWithPicturesAndLikes() {
        MomentsForSbActivity activity = posts("u1", false);
        RecyclerView list = list(activity);
        // No one is logged in here, so the list is read as a guest.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("晓明的帖子", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        View b3 = row(list, 1);
        assertEquals("共9张", ((TextView) b3.findViewById(R.id.tv_pic_count)).getText().toString());
        View b1 = row(list, 2);
        assertTrue(b1.findViewById(R.id.pic_stub1).isShown());
        TextView laud = b1.findViewById(R.id.tv_laud);
        assertEquals("1", laud.getText().toString());

        // A like from a guest opens LoginActivity instead of sending the like.
        laud.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        loginU1();
        laud.performClick();
        // After loginU1, the same tap raises the count on this row from 1 to 2.
        waitFor(() -> "2".equals(laud.getText().toString()));
        // A fresh screen reloads from the server, so its row 2 showing 2 proves the like was
        // stored and not only redrawn.
        MomentsForSbActivity again = posts("u1", false);
        waitFor(() -> list(again).getAdapter().getItemCount() == 3);
        waitFor(() -> "2".equals(((TextView) row(list(again), 2).findViewById(R.id.tv_laud)).getText().toString()));

        b1.findViewById(R.id.img_one).performClick();
        assertEquals(ViewPagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postCommentsRepliesAndLikes() throws Exception {
        loginU1();
        // Only the id is set on the bean; the detail screen loads the post's content and comments
        // for that id.
        MomentBean.RowsBean item = new MomentBean.RowsBean();
        item.setId("b1");
        MomentsDetailActivity detail = Robolectric.buildActivity(MomentsDetailActivity.class, new Intent().putExtra("item", item)).setup().get();
        waitFor(() -> "第一天进厂上班，宿舍还不错。".equals(((TextView) detail.findViewById(R.id.content)).getText().toString()));
        // The comment list is the first child of the comment_content container.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) detail.findViewById(R.id.comment_content)).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Sending with an empty input must only show a toast.
        detail.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // u1's own reply "谢谢" is the newest comment
        row(list, 0).performClick();
        // Replying to one's own comment is refused, because loginU1 stored u1 as the current user.
        assertEquals("不能给自己回复评论", ShadowToast.getTextOfLatestToast());

        row(list, 1).performClick();
        // The reply dialog appears after main-looper work, so it is awaited before use.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The input's hint names the author of the comment being answered.
        assertEquals("回复小林", ((TextView) dialog.findViewById(R.id.edit_comment)).getHint().toString());
        type(dialog.findViewById(R.id.edit_comment), "一起加油");
        dialog.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new reply goes to the top: the count rises to 3 and row 0 shows the reply prefix
        // with the text.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("回复小林：一起加油", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());

        TextView laud = detail.findViewById(R.id.tv_laud);
        laud.performClick();
        waitFor(() -> "2".equals(laud.getText().toString()));

        // once the last like is taken back, the like row shows no one
        RecyclerView likes = detail.findViewById(R.id.zan_list);
        waitFor(() -> likes.getAdapter().getItemCount() > 0);
        // Moving u2's like to another post by rewriting its blogId means that once u1 takes back
        // the like, none remain on this post.
        StandInServer.find("blogLauds", "userId", "u2").addProperty("blogId", "none");
        // Waits MomentsDetailFragment.MIN_CLICK_DELAY_TIME milliseconds after the previous tap on
        // tv_laud so that this second tap is acted on.
        Thread.sleep(MomentsDetailFragment.MIN_CLICK_DELAY_TIME);
        laud.performClick();
        waitFor(() -> likes.getAdapter().getItemCount() == 0);
        // With no likes left, the tv_zan label is GONE as well as the list being empty.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_zan).getVisibility());
    }

    @Test
    public void ownPostsBellOpensMessagesThatPageAndClear() {
        loginU1();
        MomentsForSbActivity mine = posts("u1", true);
        assertEquals("我的帖子", ((TextView) mine.findViewById(R.id.tv_bar_title)).getText().toString());
        // On one's own list, iv_right opens MonmentMsgActivity.
        mine.findViewById(R.id.iv_right).performClick();
        assertEquals(MonmentMsgActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        MonmentMsgActivity messages = Robolectric.buildActivity(MonmentMsgActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // tv_more on the third row loads the next page, taking the list from 3 to 5 messages.
        row(list, 2).findViewById(R.id.tv_more).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        row(list, 4).performClick();
        // A message about a deleted post shows an alert with this text instead of opening the
        // post.
        assertEquals("该帖子已删除，无法查看详情。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        row(list, 0).performClick();
        Intent post = shadowOf(messages).getNextStartedActivity();
        // A message about a live post starts the detail screen with a serializable RowsBean under
        // the item extra, here with id b1.
        assertEquals("b1", ((MomentBean.RowsBean) post.getSerializableExtra("item")).getId());

        // tv_right clears the messages once confirmed; the empty-state tv_state then shows and the
        // list becomes GONE.
        messages.findViewById(R.id.tv_right).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> messages.findViewById(R.id.tv_state).isShown());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void publishedPostHeadsMyList() throws Exception {
        loginU1();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Writes a small file into the public Pictures folder so the image picker has something to
        // offer.
        Files.write(new File(pictures, "new.png").toPath(), new byte[]{1, 2, 3});
        MomentsForSbActivity mine = posts("u1", true);
        RecyclerView list = list(mine);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        mine.findViewById(R.id.iv_publish).performClick();
        assertEquals(AddMomentAcitivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        AddMomentAcitivity add = Robolectric.buildActivity(AddMomentAcitivity.class).setup().get();
        // The four categories must load before one can be chosen.
        waitFor(() -> add.recyclerView_type.getAdapter().getItemCount() == 4);
        type(add.mEtContent, "新的一周，继续加油");
        add.tv_right.performClick();
        // Text alone is not enough: publishing without a category is refused with a toast.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        row(add.recyclerView_type, 1).findViewById(R.id.tv_type).performClick();
        // Row 0's rl_layout opens a menu dialog, and choosing that menu's second item adds the
        // file, growing the picture grid to 2 items.
        row(add.recyclerView, 0).findViewById(R.id.rl_layout).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.md_contentRecyclerView);
        row(menu, 1).performClick();
        waitFor(() -> add.recyclerView.getAdapter().getItemCount() == 2);
        add.tv_right.performClick();
        // Publishing finishes the add screen; the own-post list, still alive, then reloads to 4
        // posts with the new one first.
        waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("新的一周，继续加油", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        assertTrue(row(list, 0).findViewById(R.id.pic_stub1).isShown());

        // and its row's 删除 takes it away again
        java.util.ArrayList<View> delete = new java.util.ArrayList<>();
        // The delete control is found by its text, and its parent is clicked as the tap target.
        row(list, 0).findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        ((View) delete.get(0).getParent()).performClick();
        assertEquals("确认删除该帖子吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // After deletion, the post that used to be second is first again.
        assertEquals("车间一角", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
    }
}
