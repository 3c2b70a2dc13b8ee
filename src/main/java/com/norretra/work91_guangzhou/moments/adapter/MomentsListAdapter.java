/*
 * Binds each moments post row to its layout and acts as the row's click callback, so every tap in
 * a row comes back to one of this adapter's methods. Rows live in an MObserverArrayList, and a
 * row's index in that list links it to image transition names, detail screens and delete events.
 * Tapping images opens a viewer, or a video player for a single-video post. Likes are toggled
 * locally and sent to the server. Long text is clamped to five lines with a toggle, and collapsing
 * it scrolls the list back by the height lost.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.databinding.ItemMomentsListBinding;
import com.norretra.work91_guangzhou.moments.MomentsDetailActivity;
import com.norretra.work91_guangzhou.moments.MomentsForSbActivity;
import com.norretra.work91_guangzhou.moments.bean.MObserverArrayList;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.fragment.MomentsDetailFragment;
import com.norretra.work91_guangzhou.moments.fragment.MomentsListFragment;
import com.norretra.work91_guangzhou.moments.interfaces.AutoScrollListener;
import com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback;
import com.norretra.work91_guangzhou.moments.interfaces.OnSharedViewListener;
import com.norretra.work91_guangzhou.moments.photoView.ViewPagerActivity;
import com.norretra.work91_guangzhou.moments.utils.Utils;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.videoplayer.SimplePlayer;
import com.feichang.base.adapter.BaseBindingAdapter;
import com.feichang.base.tools.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MomentsListAdapter extends BaseBindingAdapter<MomentBean.RowsBean, ViewDataBinding>
        implements MomentsListCallback {

    /**
     * Minimum gap in milliseconds between two like taps that are acted on; see zan.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private AutoScrollListener autoScrollListener;
    /**
     * Time of the last accepted like tap, shared by every row of this adapter: tapping like on two
     * different posts 300 ms apart ignores the second tap.
     */
    private long lastClickTime = 0;
    /**
     * When true, lookOtherPost does nothing, so tapping a poster opens no screen.
     */
    private boolean disableLookOtherPost = false;

    public MomentsListAdapter(Context context, AutoScrollListener autoScrollListener, boolean disableLookOtherPost) {
        super(context);
        this.autoScrollListener = autoScrollListener;
        this.disableLookOtherPost = disableLookOtherPost;
    }

    /**
     * Uses the subclass so that single inserts and removals report exact positions to list
     * listeners, while appends, clears and sets report a whole-list change.
     */
    @Override
    protected void initObservableArrayList() {
        items = new MObserverArrayList<>();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_moments_list;
    }

    /**
     * The binding gets this adapter as its callback, so the row's taps reach clickImages, zan,
     * comment and the other methods here.
     */
    @Override
    protected void onBindItem(ViewDataBinding binding, MomentBean.RowsBean bean) {
        Log.e("FLJ", "onBindItem position->" + items.indexOf(bean));
        ((ItemMomentsListBinding)binding).setBean(bean);
        ((ItemMomentsListBinding)binding).setCallback(this);
        ((ItemMomentsListBinding)binding).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Runs before the next draw, once the content view has laid out its text and
            // getLineCount reflects the real wrap; the listener removes itself first so it fires
            // once per bind.
            @Override
            public boolean onPreDraw() {
                ((ItemMomentsListBinding)binding).content.getViewTreeObserver().removeOnPreDrawListener(this);
                int line = ((ItemMomentsListBinding)binding).content.getLineCount();
                // Over five lines, the toggle is shown and the text is clamped to five lines
                // unless the bean records that it was expanded, so a recycled row keeps each
                // post's own state.
                if (line > 5) {
                    Log.e("FLJ", "onGlobalLayout  ==== line > 5");
                    ((ItemMomentsListBinding)binding).showAllContent.setVisibility(View.VISIBLE);
                    if (!bean.isShowAllContent()) {
                       ((ItemMomentsListBinding)binding).content.setMaxLines(5);
                    } else {
                        ((ItemMomentsListBinding)binding).content.setMaxLines(Integer.MAX_VALUE);
                    }
                } else {
                    ((ItemMomentsListBinding)binding).showAllContent.setVisibility(View.GONE);
                }
                // Returning true lets this frame draw with the new line limit.
                return true;
            }
        });
        // Applies the new bean to the views at once rather than on the next frame, ahead of the
        // pre-draw line check.
        binding.executePendingBindings();

    }

    /**
     * others[0] is expected to be the tapped row's bean, and its list index becomes part of every
     * transition name. Below Lollipop the viewer starts plainly, without adapterPosition. From
     * Lollipop on, the context must be an Activity, since it is cast to start the shared-element
     * transition with request code 0.
     */
    @Override
    public void clickImages(View view, int position, List<MomentBean.PhotoBean> images, Object... others) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("curPosition", position);
        intent.putExtra("adapterPosition", items.indexOf(others[0]));
        intent.putExtra("images", (Serializable) images);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Intent i = new Intent(context, ViewPagerActivity.class).putExtra("curPosition", position).putExtra("images", (Serializable) images);
            context.startActivity(i);
        } else {
            View[] views = setTransitionNameForViews(view, items.indexOf(others[0]));//把所有图片设置 transition name
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, view.getTransitionName());
            ((Activity) context).startActivityForResult(intent, 0, compat.toBundle());
            // A host that implements OnSharedViewListener receives all three named image views and
            // the tapped index.
            if (context instanceof OnSharedViewListener) {
                ((OnSharedViewListener) context).onSharedViewListener(views, position);
            }
        }
    }

    @Override
    public void clickSingleImage(final View view, final int position, final List<MomentBean.PhotoBean> images, Object... others) {
        // Does nothing unless others[0] is a row bean.
        if (others[0] instanceof MomentBean.RowsBean) {
            final MomentBean.RowsBean bean = (MomentBean.RowsBean) others[0];
            // A post with attr1 equal to "1" and exactly one resource with a non-empty URL is
            // treated as video and opened in SimplePlayer; every other case opens the image
            // viewer.
            if (TextUtils.equals("1", bean.getAttr1()) && bean.getAllResList()!=null &&
                    bean.getAllResList().size() == 1 && !TextUtils.isEmpty(bean.getAllResList().get(0).getUrl())) {
                Intent intent = new Intent(context, SimplePlayer.class);
                intent.putExtra("url", bean.getAllResList().get(0).getUrl());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ViewPagerActivity.class);
                intent.putExtra("curPosition", position);
                intent.putExtra("adapterPosition", items.indexOf(bean));
                intent.putExtra("images", (Serializable) images);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Intent i = new Intent(context, ViewPagerActivity.class).putExtra("curPosition", position).putExtra("images", (Serializable) images);
                    context.startActivity(i);
                } else {
                    // Only the tapped view is named, with image slot 0, so a single image follows
                    // the same naming scheme as the first image of a grid.
                    view.setTransitionName(context.getString(R.string.transition_photo, items.indexOf(others[0]), 0));
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, view.getTransitionName());
                    ((Activity) context).startActivityForResult(intent, 0, compat.toBundle());
                    if (context instanceof OnSharedViewListener) {
                        ((OnSharedViewListener) context).onSharedViewListener(new View[]{view}, position);
                    }
                }
            }
        }
    }

    //把所有图片设置 transition name
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private View[] setTransitionNameForViews(View view, int adapterPosition) {
        // Walks up the ancestors of the tapped image until it reaches the image container or the
        // window's content root, then names the three image views below it.
        while (true) {
            view = (View) view.getParent();
            if (view.getId() == R.id.pic_stub2 || view.getId() == android.R.id.content) {
                List<View> views = new ArrayList<>();
                // Names are formatted from row index and slot: for row 4 the views get the names
                // for (4, 0), (4, 1) and (4, 2). img_1 to img_3 must all exist under the found
                // ancestor, since each lookup result is used without a null check.
                View view1 = view.findViewById(R.id.img_1);
                view1.setTransitionName(context.getString(R.string.transition_photo, adapterPosition, 0));//把所有图片设置 transition name
                views.add(view1);

                View view2 = view.findViewById(R.id.img_2);
                view2.setTransitionName(context.getString(R.string.transition_photo, adapterPosition, 1));//把所有图片设置 transition name
                views.add(view2);

                View view3 = view.findViewById(R.id.img_3);
                view.findViewById(R.id.img_3).setTransitionName(context.getString(R.string.transition_photo, adapterPosition, 2));//把所有图片设置 transition name
                views.add(view3);
                // The array keeps slot order, so index i holds the view for image slot i.
                View[] array = new View[views.size()];
                views.toArray(array);
                return array;
            }
        }
    }

    @Override
    public void zan(View view, final MomentBean.RowsBean bean, String blogId) {
        // A missing or empty token means no login: the login screen opens with skipType "1" and
        // nothing is liked.
        String token = new SpUtil(context, "sputil").getStringValue("token");
        if (TextUtils.isEmpty(token)) {
            //前往登录
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("skipType", "1");
            context.startActivity(intent);
            return;
        }

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Taps within 500 ms of the last accepted one are dropped; for example, taps at 1000 and
        // 1400 ms count once, and a tap at 1600 ms counts again.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            // The bean's like flag and count change before the request is sent, so the row can
            // show the new state at once; both callbacks below are empty, so the server's reply
            // does not change the bean.
            if (TextUtils.equals("1", bean.getIsLaud())) {
                bean.setIsLaud("0");
                bean.setLaud(Utils.zanReduce(bean.getLaud())+"");
            } else {
                bean.setIsLaud("1");
                bean.setLaud(Utils.zanAdd(bean.getLaud())+"");
            }

            Map<String, String> map = new HashMap<>();
            // The same PUT to the laud endpoint is sent for liking and unliking; only the blog id
            // is passed, and no progress dialog is shown.
            map.put("id", blogId);
            new HttpBuilder(context, "api/adviser/blog/laud")
                    .isShowDialog(false)
                    .params(map)
                    .tag(context)
                    .callback(new ResultCallBack() {
                        @Override
                        public <T extends BaseBean> void Success(String action, T response) {

                        }

                        @Override
                        public void Error(Object... obj) {

                        }
                    }).request(HttpBuilder.Method.PUT, BaseBean.class);
        }
    }


    /**
     * Opens the post's detail screen with the bean, its list index and a flag asking it to show
     * the comment dialog.
     */
    @Override
    public void comment(View view, MomentBean.RowsBean bean) {
        //跳详情页
        context.startActivity(new Intent(context, MomentsDetailActivity.class)
                .putExtra("item", bean)
                .putExtra("position", items.indexOf(bean))
                .putExtra("isShowCommentDialog", true)
        );
    }

    @Override
    public void deleteMyPost(View view, String blogId) {
        // Deleted as in the post detail; then its list drops the row.
        MomentsDetailFragment.deleteMyPost((Activity) context, blogId, () -> {
            // Finds the first row whose id matches and posts its index as a DeleteItemEvent; the
            // list itself is not changed here, and if no row matches nothing is posted.
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getId(), blogId)) {
                    EventBus.getDefault().post(new MomentsListFragment.DeleteItemEvent(i));
                    break;
                }
            }
        });
    }

    @Override
    public void showAllContent(View view, MomentBean.RowsBean bean) {
        // The tapped label and the content text must share a parent; with no parent the tap is
        // ignored. The label's current text decides whether the content is collapsed or expanded.
        if (view.getParent() != null) {
            TextView tv = ((ViewGroup) view.getParent()).findViewById(R.id.content);
            TextView text = (TextView) view;
            if (TextUtils.equals(text.getText(), "查看全文")) {    //目前是收缩的
                //展开
                tv.setMaxLines(Integer.MAX_VALUE);
                // The height is read before the new line limit is laid out, so it is still the
                // collapsed height, kept on the bean for the later collapse.
                bean.setShrinkHeight(tv.getHeight());//更新收缩高度
                text.setText("收起全文");
                bean.setShowAllContent(true);
            } else {
                //收起
                int distance = tv.getHeight() - bean.getShrinkHeight();//距离更新
                // Collapsing shrinks the row by the height it gained, so the list scrolls back by
                // that much: an expanded height of 600 px and a stored 200 px give scroll(-400).
                autoScrollListener.scroll(-distance);
                tv.setMaxLines(5);
                text.setText("查看全文");
                // The bean keeps the state so onBindItem reapplies it when the row is bound again.
                bean.setShowAllContent(false);
            }
        }
    }

    @Override
    public void lookOtherPost(View view, String blogUserId) {
        if (!disableLookOtherPost) {
            String userId = new SpUtil(context, "sputil").getStringValue(Const.USERID);
            // isShowMsg is true only when a logged-in user id exists and equals the poster's id;
            // it also picks the title, which is empty for other users' posts.
            boolean isShowMsg = !TextUtils.isEmpty(userId) && TextUtils.equals(blogUserId, userId) ? true : false;

            context.startActivity(new Intent(context, MomentsForSbActivity.class)
                    .putExtra("requestPathType", "others")
                    .putExtra("blogUserId", blogUserId)
                    .putExtra("isShowMsg", isShowMsg)
                    .putExtra("title", isShowMsg ? "我的帖子" : ""));
        }
    }
}
