/*
 * Shows one moments post in full and keeps the list it came from in step. The post bean and its
 * list position arrive as arguments, are bound to the layout, and are then replaced by a fresh
 * copy fetched from the server. Child fragments for likes and comments are keyed by the post id,
 * so the bean must be read before they are created. Taps from the bound layout, the comment dialog
 * and the pull-to-refresh layout all come back through the interface methods here. Like, comment,
 * delete and back actions post EventBus events carrying the list position, so the originating row
 * can refresh or drop itself.
 */
package com.norretra.work91_guangzhou.moments.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.retrofit.interfaces.ResultCallBack;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.base.FragmentLazy;
import com.norretra.work91_guangzhou.common.Const;
import com.norretra.work91_guangzhou.databinding.FragmentMomentsDetailBinding;
import com.norretra.work91_guangzhou.databinding.ItemMomentsPicLayerAmountNinegridBinding;
import com.norretra.work91_guangzhou.moments.MomentsForSbActivity;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.interfaces.DialogFragmentDataCallback;
import com.norretra.work91_guangzhou.moments.interfaces.MomentsListCallback;
import com.norretra.work91_guangzhou.moments.interfaces.OnSharedViewListener;
import com.norretra.work91_guangzhou.moments.interfaces.SimpleRefreshLayoutDelegate;
import com.norretra.work91_guangzhou.moments.photoView.ViewPagerActivity;
import com.norretra.work91_guangzhou.moments.utils.Utils;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.videoplayer.SimplePlayer;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.SpUtil;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the binding's callback, the comment dialog's data holder, the refresh layout's
 * listener and the delegate the comment list uses to end refresh states.
 */
public class MomentsDetailFragment extends FragmentLazy implements MomentsListCallback, DialogFragmentDataCallback, OnRefreshLoadMoreListener, SimpleRefreshLayoutDelegate {

    /**
     * The post being shown: first read from the "item" argument, then swapped for the server copy
     * in setData, and changed in place by likes, comments and the two update events.
     * postItemChangedEvent reads it when reporting back.
     */
    private MomentBean.RowsBean receive_rowsBean;
    private FragmentMomentsDetailBinding binding;
    /**
     * Stays null until picStub3 is inflated; setData checks it to choose between rebinding and
     * inflating.
     */
    private ItemMomentsPicLayerAmountNinegridBinding view_stub_ninegrid_binding;
    /**
     * Row index in the originating list, sent in every event to the list; -1 means there is no row
     * to update or remove.
     */
    private int position;


    private View rootLayer;
    private SmartRefreshLayout refreshLayout;
    private View layerError;
    private TextView btn_reload;
    private View layerPostNotExist;

    /**
     * Not read here except to pass along in RefreshSingleItemEvent, so the list can tell which of
     * its kinds owns the row.
     */
    private String type;
    private ZanFragment zanFragment;
    private NewCommentListFragment commentListFragment;
    /**
     * Draft held between comment dialog openings; setCommentText also mirrors it into the bottom
     * bar, and a send clears it.
     */
    private String commentText = "";
    /**
     * Id of the comment being replied to; when non-empty, the send button posts a reply through
     * submitCommentToSb instead of a top-level comment.
     */
    private String commentId = "";
    private boolean isShowCommentDialog; //是否弹出评论框
    private boolean disableLookOtherPost; //禁用查看其它人肖像圈，已查看为跳回上一级目录

    /**
     * Received on the main thread by Event(UpdateCommentNumEvent); it only overwrites the cached
     * comment count, so the figure goes back to the list on exit.
     */
    public static class UpdateCommentNumEvent {
        private String comment;

        public UpdateCommentNumEvent(String comment) {
            this.comment = comment;
        }
    }


    /**
     * Carries both the like count and the liked flag, which Event(UpdateLandNumEvent) writes onto
     * the cached post together.
     */
    public static class UpdateLandNumEvent {

        private String land;
        private String isLaud;

        public UpdateLandNumEvent(String land, String isLaud) {
            this.land = land;
            this.isLaud = isLaud;
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_moments_detail, container, false);
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootLayer = binding.rootLayer;
        refreshLayout = binding.refreshLayout;
        layerError = binding.layerError;
        // Reload retries all three loads. The child fragments it calls are created at the end of
        // initViews, before the user can tap it.
        btn_reload = layerError.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchDetail();
                commentListFragment.refresh();
                zanFragment.refresh();
            }
        });
        layerPostNotExist=binding.layerPostNotExist;
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Back also reports the post's current like, comment and forward values, so the list row
        // matches what was changed here.
        TitleBar titleBar = new TitleBar((BaseActivity) getActivity(), binding.getRoot()) {
            @Override
            public void backDoing() {
                super.backDoing();
                postItemChangedEvent();
            }
        };
        titleBar.setTitle("详情").back();

        // ImmersionBar fits the title bar under the status bar.
        ImmersionBar.setTitleBar(getActivity(), binding.layoutTitleBar);

        // The order matters: getIntentData sets position and flags, preloadView reads the post
        // bean that fetchData needs for its id, and the child fragments need that id as well.
        getIntentData();
        preloadView();
        fetchData();


        // A caller can ask for the comment dialog to open at once by setting isShowCommentDialog
        // in the arguments.
        if (isShowCommentDialog) initCommentDialog();

        initZanFragment();
        initCommentListFragment();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateCommentNumEvent event) {
        if (receive_rowsBean != null) {
            receive_rowsBean.setComment(event.comment);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateLandNumEvent event) {
        if (receive_rowsBean != null) {
            receive_rowsBean.setLaud(event.land);
            receive_rowsBean.setIsLaud(event.isLaud);
        }
    }
    private void getIntentData() {
        // The cast unboxes, so the arguments must hold "position" as an Integer. The two
        // getBoolean calls default to false when their keys are absent.
        position = (int) getArguments().get("position");
        type = (String) getArguments().get("type");
        isShowCommentDialog = getArguments().getBoolean("isShowCommentDialog");
        disableLookOtherPost = getArguments().getBoolean("disableLookOtherPost");
    }

    private void initCommentDialog() {
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.show(getChildFragmentManager(), "CommentDialogFragment");
    }

    /**
     * Reply variant: the map's "id" becomes the dialog's commentId and its "nickname" is passed
     * along with it.
     */
    private void initCommentDialog(Map map) {
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("commentId", (String) map.get("id"));
        bundle.putString("nickname", (String) map.get("nickname"));
        commentDialogFragment.setArguments(bundle);
        commentDialogFragment.show(getChildFragmentManager(), "CommentDialogFragment");
    }

    /**
     * Nothing happens here; all loading starts from initViews.
     */
    @Override
    protected void initData() {

    }

    private void fetchData() {
        fetchDetail();
    }

    /**
     * GETs the detail by post id and leaves exactly one of three layers visible: content,
     * post-not-exist or the generic error with its reload button.
     */
    private void fetchDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", receive_rowsBean.getId());
        new HttpBuilder(mContext, "api/adviser/blog/detail")
                .isShowDialog(false)
                .params(params)
                .tag(mContext)
                .callback(new ResultCallBack() {
                    @Override
                    public <T extends BaseBean> void Success(String t, T bean) {
                        layerPostNotExist.setVisibility(View.GONE);
                        layerError.setVisibility(View.GONE);
                        rootLayer.setVisibility(View.VISIBLE);
                        // The response data is cast straight to RowsBean, matching the class
                        // passed to request.
                        MomentBean.RowsBean rowsBean = (MomentBean.RowsBean) bean.getData();
                        setData(rowsBean);
                    }

                    @Override
                    public void Error(Object... o) {
                        // The not-exist layer is shown only when the second error value equals the
                        // post-deleted message exactly. Any other text, a non-string value, a null
                        // array or one with fewer than two values falls through to the generic
                        // error layer.
                        if (o != null && o.length > 1) {

                            if(o[1]instanceof String && TextUtils.equals("该帖子已删除",(String)o[1])){
                                layerPostNotExist.setVisibility(View.VISIBLE);
                                layerError.setVisibility(View.GONE);
                                rootLayer.setVisibility(View.GONE);
                            }else{
                                layerError.setVisibility(View.VISIBLE);
                                layerPostNotExist.setVisibility(View.GONE);
                                rootLayer.setVisibility(View.GONE);
                            }

                        } else {
                            layerError.setVisibility(View.VISIBLE);
                            layerPostNotExist.setVisibility(View.GONE);
                            rootLayer.setVisibility(View.GONE);
                        }
                    }
                }).request(HttpBuilder.Method.GET, MomentBean.RowsBean.class
        );
    }

    private void preloadView() {
        // Posted so it runs after the pending layout, which opens the detail at its top rather
        // than at a restored or focused offset.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, 0);
            }
        });

        // Not focusable, so a tap opens the comment dialog instead of typing in place. Text only
        // reaches the field through setCommentText.
        binding.layoutBottomBar.findViewById(R.id.edit_comment).setFocusable(false);
        binding.layoutBottomBar.findViewById(R.id.edit_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment(refreshLayout.findViewById(R.id.edit_comment), null);
            }
        });

        binding.layoutBottomBar.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token counts as logged out and sends the user to LoginActivity
                // with skipType "1" instead of sending.
                if (TextUtils.isEmpty(new SpUtil(getContext(), "sputil").getStringValue("token"))) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("skipType", "1");
                    getContext().startActivity(intent);
                } else {
                    // Whitespace-only drafts are rejected. For an accepted send the request
                    // starts, then the field and both drafts are cleared at once, whether or not
                    // the server later succeeds.
                    if (TextUtils.isEmpty(commentText.trim())) {
                        ToastUtils.showToast(getContext(), "请输入评论内容");
                    } else {
                        if (!TextUtils.isEmpty(commentId)) {
                            submitCommentToSb(commentText.trim(), commentId);
                        } else {
                            submitCommentToPost(commentText.trim());
                        }
                        ((TextView) binding.layoutBottomBar.findViewById(R.id.edit_comment)).setText("");
                        commentText = "";
                        commentId = "";
                    }
                }
            }
        });


        // Must run before fetchData and the child fragment setup, which all dereference this bean
        // for its id.
        receive_rowsBean = (MomentBean.RowsBean) getArguments().getSerializable("item");
        binding.setCallback(this);
        binding.setIsDetail(true);

        // The stub can inflate later (from setData), so binding happens in this listener using
        // whatever bean and position are current at that moment.
        binding.itemMomentsList.picStub3.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                view_stub_ninegrid_binding = DataBindingUtil.bind(inflated);
                view_stub_ninegrid_binding.setBean(receive_rowsBean);
                view_stub_ninegrid_binding.setAdapterPosition(position);
            }
        });


    }

    /**
     * Rebinds the whole item to the server copy and, for the nine-grid stub, either rebinds the
     * existing binding or inflates the stub.
     */
    private void setData(MomentBean.RowsBean rowsBean) {

        receive_rowsBean = rowsBean;
        binding.setBean(receive_rowsBean);


        if (view_stub_ninegrid_binding != null) {
            view_stub_ninegrid_binding.setBean(receive_rowsBean);
            view_stub_ninegrid_binding.setAdapterPosition(position);
        } else {
            // The grid is inflated only for more than one resource. For example, three resources
            // inflate it, while one resource or a null list leaves the stub untouched. Inflating
            // fires the listener above, which binds the new bean.
            if (receive_rowsBean.getResourcesList() != null && receive_rowsBean.getResourcesList().size() > 1) {
                {
                    // A ViewStub can inflate only once, so the isInflated check keeps a second
                    // setData from inflating it again.
                    if (!binding.itemMomentsList.picStub3.isInflated()) {
                        binding.itemMomentsList.picStub3.getViewStub().inflate();

                    }
                }
            }
        }
    }

    private void initZanFragment() {
        //添加到fragment的事务管理器
        FragmentTransaction fts = getChildFragmentManager().beginTransaction();
        // ZanFragment gets the post id under "id". The commit is asynchronous, but the field is
        // set right away, so refresh calls from reload, refresh and like success find a non-null
        // object.
        zanFragment = new ZanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", receive_rowsBean.getId());
        zanFragment.setArguments(bundle);
        fts.replace(R.id.zan_content, zanFragment);//fragment位置
        fts.commit();
    }

    private void initCommentListFragment() {
        //添加到fragment的事务管理器
        FragmentTransaction fts = getChildFragmentManager().beginTransaction();
        // Same setup as the likes fragment. This comment list is also the one that pull-to-refresh
        // and load-more drive.
        commentListFragment = new NewCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", receive_rowsBean.getId());
        commentListFragment.setArguments(bundle);
        fts.replace(R.id.comment_content, commentListFragment);//fragment位置
        fts.commit();
    }

    /**
     * Like-tap throttle: a tap counts only when more than MIN_CLICK_DELAY_TIME ms have passed
     * since the last counted tap. For example, with a counted tap at 5000, a tap at 6000 is
     * ignored because the gap of 1000 is not greater than 1000, while a tap at 6001 counts.
     */
    private long lastClickTime = 0;
    public final static int MIN_CLICK_DELAY_TIME = 1000;


    @Override
    public void showAllContent(View view, MomentBean.RowsBean rowsBean) {

    }

    @Override
    public void clickImages(View view, int curPosition, List<MomentBean.PhotoBean> dataList, Object... others) {
        Intent intent = new Intent(mContext, ViewPagerActivity.class);
        intent.putExtra("curPosition", curPosition);
        intent.putExtra("adapterPosition", position);
        intent.putExtra("images", (Serializable) dataList);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mContext.startActivity(intent);
        } else {
            //5.0以上版本
            //共享元素
            view.setTransitionName(getContext().getString(R.string.transition_photo, position, 0));
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) getContext(), view, view.getTransitionName());

            ((Activity) getContext()).startActivityForResult(intent, 0, options.toBundle());
            if (getContext() instanceof OnSharedViewListener) {
                View removeOtherSharedElement[] = {view};
                ((OnSharedViewListener) getContext()).onSharedViewListener(removeOtherSharedElement, 0);
            }
        }
    }

    @Override
    public void clickSingleImage(View view, int position, List<MomentBean.PhotoBean> dataList, Object... others) {
        // others must hold at least one value. When the first value is not a RowsBean, the tap
        // does nothing.
        if (others[0] instanceof MomentBean.RowsBean) {

            MomentBean.RowsBean rowsBean = (MomentBean.RowsBean) others[0];

            // Plays in SimplePlayer only when attr1 is "1" and allResList holds exactly one entry
            // with a non-empty URL. Every other case opens the image pager as in clickImages.
            if (TextUtils.equals("1",rowsBean.getAttr1())&&rowsBean.getAllResList()!=null && rowsBean.getAllResList().size() == 1 &&!TextUtils.isEmpty(rowsBean.getAllResList().get(0).getUrl())) {
                mContext.startActivity(new Intent(mContext, SimplePlayer.class).putExtra("url", rowsBean.getAllResList().get(0).getUrl()));
            } else {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("curPosition", position);
                intent.putExtra("adapterPosition", this.position);
                intent.putExtra("images", (Serializable) dataList);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    mContext.startActivity(intent);
                } else {
                    //5.0以上版本
                    //共享元素
                    view.setTransitionName(getContext().getString(R.string.transition_photo, this.position, 0));
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            (Activity) getContext(), view, view.getTransitionName());

                    ((Activity) getContext()).startActivityForResult(intent, 0, options.toBundle());
                    if (getContext() instanceof OnSharedViewListener) {
                        View removeOtherSharedElement[] = {view};
                        ((OnSharedViewListener) getContext()).onSharedViewListener(removeOtherSharedElement, 0);
                    }
                }
            }
        }
    }

    @Override
    public void zan(View view, final MomentBean.RowsBean item, String id) {
        if (TextUtils.isEmpty(new SpUtil(mContext, "sputil").getStringValue("token"))) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("skipType", "1");
            mContext.startActivity(intent);
        } else {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {

                lastClickTime = currentTime;

                // Only "1" counts as liked and toggles to "0" with Utils.zanReduce. Any other
                // value, null included, becomes "1" with Utils.zanAdd, and the result is stored
                // back as a string.
                if (TextUtils.equals("1", item.getIsLaud())) {
                    item.setIsLaud("0");
                    item.setLaud(Utils.zanReduce(item.getLaud()) + "");
                } else {
                    item.setIsLaud("1");
                    item.setLaud(Utils.zanAdd(item.getLaud()) + "");
                }
                Map<String, String> params = new HashMap<>();
                params.put("id", id);

                new HttpBuilder(mContext, "api/adviser/blog/laud")
                        .isShowDialog(false)
                        .params(params)
                        .tag(mContext)
                        .callback(new ResultCallBack() {
                            @Override
                            public <T extends BaseBean> void Success(String t, T bean) {
                                zanFragment.refresh();
                            }

                            @Override
                            public void Error(Object... o) {
                            }
                        }).request(HttpBuilder.Method.PUT, BaseBean.class
                );
            }
        }

    }

    @Override
    public void comment(View view, MomentBean.RowsBean item) {
        // Opens a dialog with no reply target, so a later send goes to the post itself unless the
        // dialog sets a commentId.
        initCommentDialog();
    }

    @Override
    public void deleteMyPost(View view, final String id) {
        deleteMyPost(mContext, id, () -> {
            if (position != -1) {
                EventBus.getDefault().post(new MomentsListFragment.DeleteItemEvent(position));
            }
            mContext.finish();
        });
    }

    /**
     * Asks to confirm, then deletes the post on the server; once it is deleted, shows the server's
     * message and runs deleted. The post's list rows and its detail share it.
     */
    public static void deleteMyPost(final Activity activity, final String id, final Runnable deleted) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //设置提示框的内容
        builder.setMessage("确认删除该帖子吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //设置确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> params = new HashMap<>();
                params.put("id", id);

                // Sent as DELETE. Error is empty, so deleted runs only after a successful
                // response.
                new HttpBuilder(activity, "api/adviser/blog/delBlog")
                        .isShowDialog(false)
                        .params(params)
                        .tag(activity)
                        .callback(new ResultCallBack() {
                            @Override
                            public <T extends BaseBean> void Success(String t, T bean) {
                                ToastUtils.showToast(activity, bean.getMessage());
                                deleted.run();
                            }

                            @Override
                            public void Error(Object... o) {

                            }
                        }).request(HttpBuilder.Method.DELETE, BaseBean.class
                );
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the colours are
        // set after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.app_main_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
    }

    @Override
    public void lookOtherPost(View view, String userId) {
        if (disableLookOtherPost) {
            mContext.finish();
        } else {
            boolean isShowMsg = false;
            String my_userId = new SpUtil(mContext, "sputil").getStringValue(Const.USERID);
            // An empty stored user id never matches, so logged-out users always see the plain
            // view. For their own posts, isShowMsg is true and the title is the "my posts" label.
            if (!TextUtils.isEmpty(my_userId) && TextUtils.equals(userId, my_userId)) {
                isShowMsg = true;
            }

            mContext.startActivity(new Intent(mContext, MomentsForSbActivity.class)
                    .putExtra("requestPathType", "others")
                    .putExtra("blogUserId", userId)
                    .putExtra("isShowMsg", isShowMsg)
                    .putExtra("title", isShowMsg ? "我的帖子" : ""));
        }

    }

    @Override
    public String getCommentText() {
        return commentText;
    }

    @Override
    public void setCommentText(String content) {
        commentText = content;
        ((TextView) binding.layoutBottomBar.findViewById(R.id.edit_comment)).setText(commentText);
    }


    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public void submitCommentToPost(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("id", receive_rowsBean.getId());
        params.put("content", content);
        new HttpBuilder(mContext, "api/adviser/blog/comment")
                .isShowDialog(false)
                .params(params)
                .tag(mContext)
                .callback(new ResultCallBack() {
                    @Override
                    public <T extends BaseBean> void Success(String t, T bean) {
                        ToastUtils.showToast(mContext, bean.getMessage());
                        commentListFragment.refresh();
                        receive_rowsBean.setComment(Utils.zanAdd(receive_rowsBean.getComment()) + "");
                    }

                    @Override
                    public void Error(Object... o) {

                    }
                }).request(HttpBuilder.Method.PUT, BaseBean.class
        );
    }

    @Override
    public void submitCommentToSb(String content, String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", receive_rowsBean.getId());
        params.put("commentId", commentId);
        params.put("content", content);

        new HttpBuilder(mContext, "api/adviser/blog/comment")
                .isShowDialog(false)
                .params(params)
                .tag(mContext)
                .callback(new ResultCallBack() {
                    @Override
                    public <T extends BaseBean> void Success(String t, T bean) {
                        ToastUtils.showToast(mContext, bean.getMessage());
                        commentListFragment.refresh();
                    }

                    @Override
                    public void Error(Object... o) {

                    }
                }).request(HttpBuilder.Method.PUT, BaseBean.class
        );
    }

    @Override
    public void alertCommentSbDialog(Map map) {
        String my_userId = new SpUtil(mContext, "sputil").getStringValue(Const.USERID);
        if (!TextUtils.isEmpty(my_userId) && TextUtils.equals((CharSequence) map.get("userId"), my_userId)) {
            ToastUtils.showToast(mContext, "不能给自己回复评论");
        } else {
            initCommentDialog(map);
        }
    }

    public void postItemChangedEvent() {
        // Sends the four counters as strings under the keys isLaud, laud, comment and forward,
        // with type and position. Nothing is sent when position is -1.
        if (position != -1) {
            Map<String, String> checkValueMap = new HashMap<>();
            checkValueMap.put("isLaud", receive_rowsBean.getIsLaud());
            checkValueMap.put("laud", receive_rowsBean.getLaud());
            checkValueMap.put("comment", receive_rowsBean.getComment());
            checkValueMap.put("forward", receive_rowsBean.getForward());

            EventBus.getDefault().post(new MomentsListFragment.RefreshSingleItemEvent(type, position, checkValueMap));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pulling down reloads like the reload button; the comment list finishes the refresh.
        fetchDetail();
        commentListFragment.refresh();
        zanFragment.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        commentListFragment.fetchData(false);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        refreshLayout.setNoMoreData(noMoreData);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setEnableLoadMore(boolean hasMoreData) {
        refreshLayout.setEnableLoadMore(hasMoreData);
    }
}
