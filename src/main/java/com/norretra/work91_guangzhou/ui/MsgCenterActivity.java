/*
 * Lists messages of the type passed as "typeValue" and reloads them from the server on every
 * onResume. The right title button switches between normal mode and a multi-select edit mode. In
 * normal mode a tap opens a row's detail page or rating screen, or marks an unread row read, and a
 * swipe delete removes one row. In edit mode taps toggle rows in sel_map, and the bottom bar marks
 * read or deletes every selected id at once. All three requests report to Success, which tells
 * them apart by url. Its read branch depends on sel_map holding the positions that were sent, and
 * its single-delete branch depends on delPosition.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.MyAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.MsgListBean;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.norretra.work91_guangzhou.widget.ItemRemoveRecyclerView;
import com.norretra.work91_guangzhou.widget.OnItemClickDeleteListener;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MsgCenterActivity extends BaseActivity {

    private ItemRemoveRecyclerView item_remove_recycleview;
    private LinearLayout mLlBottom;
    private FrameLayout mFlRead;
    private FrameLayout mFlDel;
    private TextView tv_right;
    private TextView tv_left;
    private MyAdapter myAdapter;
    private PercentRelativeLayout ll_nodata;

    /**
     * Refilled in place, never reassigned; it is the same instance passed to MyAdapter in
     * initView.
     */
    private ArrayList<MsgListBean> msgList = new ArrayList<>();
    private boolean isEditor;//是否处于编辑状态(当前展示的内容为多选)
    /**
     * The keys are positions in msgList as it stood when each row was selected; the updateIsRead
     * branch of Success indexes msgList with them.
     */
    private HashMap<Integer, MsgListBean> sel_map = new HashMap<>();//选择的信息的map key:记录item的位置;vl:记录选中的item对应的数据
    private boolean isAllSelect;//是否已经全选
    RelativeLayout rlTitleBar;
    /**
     * Replaced in onCreate by the intent extra and sent as the typeValue parameter of
     * getMessageList.
     */
    String typeValue="";//消息类型
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        typeValue=getIntent().getStringExtra("typeValue");
        TitleBar titleBar = new TitleBar(activity);
        titleBar.setTitle(getIntent().getStringExtra("title")).back();
        // Must run before setTitleBar and the tv_right calls below, since it is where rlTitleBar
        // and tv_right are found.
        initView();
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");
        tv_left.setText("全选");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editorState();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means read flags set on the server by updateReadNoCallBack
        // show up when the user returns from a detail screen.
        getMsgList();
    }

    private void initView() {
        item_remove_recycleview = findViewById(R.id.item_remove_recycleview);
        rlTitleBar = findViewById(R.id.rl_title_bar);
        mLlBottom = findViewById(R.id.ll_bottom);
        mFlRead = findViewById(R.id.fl_read);
        mFlDel = findViewById(R.id.fl_del);
        tv_right = findViewById(R.id.tv_right);
        tv_left = findViewById(R.id.tv_left);
        ll_nodata = findViewById(R.id.ll_nodata);
        iv_back = findViewById(R.id.iv_back);
        mFlRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected ids with commas in the map's iteration order; for example,
                // two rows with ids "a" and "b" give "a,b".
                String id = "";
                for (Integer integer : sel_map.keySet()) {
                    if (!TextUtils.isEmpty(id)) {
                        id += "," + sel_map.get(integer).getId();
                    } else {
                        id = sel_map.get(integer).getId();
                    }
                }
                // An empty selection shows a toast and sends no request.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showToast(activity, "还没有选择消息哦");
                    return;
                }
                updateRead(id);
            }
        });
        mFlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same comma-joined id list as the read button, this time for deletion.
                String id = "";
                for (Integer integer : sel_map.keySet()) {
                    if (!TextUtils.isEmpty(id)) {
                        id += "," + sel_map.get(integer).getId();
                    } else {
                        id = sel_map.get(integer).getId();
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showToast(activity, "还没有选择消息哦");
                    return;
                }
                delMsg(id);
            }
        });

        //使用自定义的adapter
        myAdapter = new MyAdapter(activity, msgList);
        item_remove_recycleview.setLayoutManager(new LinearLayoutManager(this));
        item_remove_recycleview.setAdapter(myAdapter);
        item_remove_recycleview.setOnItemClickListener(new OnItemClickDeleteListener() {
            @Override
            public void onItemClick(View view, int pos, float x, float y) {
                // -1 means no row was hit; the size check guards against a position past the end
                // of the current list.
                if (pos == -1 || pos >= msgList.size()) {
                    return;
                }
                // Only touches inside the row's item_click view count. The rectangle uses screen
                // coordinates, so x and y must be screen coordinates as well.
                RectF inRect = calcViewScreenLocation(view.findViewById(R.id.item_click));
                if (inRect.contains(x, y)) {

                    MsgListBean msgListBean = msgList.get(pos);
                    if (!isEditor) {
                        // A row needing server handling with neither a detail url nor attr3
                        // "evaluate" does nothing when tapped.
                        if (TextUtils.equals(msgListBean.getIsNeed(), "1")) { // isNeed为1 需要后台处理
                            if (!TextUtils.isEmpty(msgListBean.getDetailUrl())) {//有跳转链接
                                updateReadNoCallBack(msgListBean.getId()); //只要进入了，后台处理成已读
                                Intent intent = new Intent(activity, HiPanWebViewActivity.class);
                                intent.putExtra("title", "消息详情");
                                intent.putExtra("url", msgListBean.getDetailUrl());
                                intent.putExtras(intent);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals(msgListBean.getAttr3(), "evaluate")) {//评论
                                updateReadNoCallBack(msgListBean.getId()); //只要进入了，后台处理成已读
                                // attr4 is passed as "id" and attr5 as "consultantName" to the
                                // rating screen.
                                startActivity(new Intent(activity, CommentConsultantActivity.class)
                                        .putExtra("id", msgListBean.getAttr4())
                                        .putExtra("consultantName", msgListBean.getAttr5()));
                            }
                        } else {//isNeed为0 无需后台处理
                            if (TextUtils.equals(msgListBean.getReadFlag(), "0")) {//表示未读
                                // The position is stored, alone, so the updateIsRead success
                                // branch knows which row to mark read locally.
                                sel_map.clear();
                                sel_map.put(pos, msgListBean);
                                updateRead(msgListBean.getId());
                            }
                        }

                    } else {
                        // Tapping a selected row a second time deselects it.
                        if (sel_map.get(pos) == null) {
                            sel_map.put(pos, msgListBean);
                        } else {
                            sel_map.remove(pos);
                        }
                        // Updates the select-all label, so selecting every row one by one also
                        // shows it as fully selected.
                        refreshAllSelectBtn();
                        myAdapter.setEditor(isEditor);
                        myAdapter.setSel_map(sel_map);
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onDeleteClick(int pos) {
                // Saved before the request so the delete branch of Success knows which row to
                // remove locally in normal mode.
                delPosition = pos;
                delMsg(msgList.get(pos).getId());
            }
        });

    }

    private int delPosition;

    //得到当前view在屏幕上的位置矩形
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];// 获取组件当前位置，以左上角为原点
        view.getLocationOnScreen(location);
        // For example, a 100 by 50 view whose top-left is at (20, 300) gives RectF(20, 300, 120,
        // 350).
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /**
     * 根据当前集合进行改变全选按钮
     */
    public void refreshAllSelectBtn() {
        // In edit mode it only updates the label: for example, 5 rows selected out of 5 sets
        // isAllSelect. Outside edit mode it clears the selection and pushes the cleared state to
        // the adapter.
        if (isEditor) {
            if (sel_map.size() == msgList.size()) {
                isAllSelect = true;
                tv_left.setText("取消全选");
            } else {
                isAllSelect = false;
                tv_left.setText("全选");
            }
        } else {
            sel_map.clear();
            isAllSelect = false;
            myAdapter.setEditor(isEditor);
            myAdapter.setSel_map(sel_map);
            myAdapter.notifyDataSetChanged();
        }
    }


    //切换adapter的状态(删除or原来)
    public void editorState() {
        // This runs before either branch, so it happens both when entering and when leaving edit
        // mode.
        if (item_remove_recycleview.getmDeleteBtnState() == 3) {
            item_remove_recycleview.retrs();
            item_remove_recycleview.setmDeleteBtnState(0);
        }
        if (isEditor) { //当前isEditor为多选状态
            tv_right.setText("编辑");
            iv_back.setVisibility(View.VISIBLE);
            tv_left.setVisibility(View.GONE);
            item_remove_recycleview.retrs();
            mLlBottom.setVisibility(View.GONE);
            isEditor = false;
            // isEditor is already false here, so this call takes the branch that clears sel_map
            // and resets the adapter's selection.
            refreshAllSelectBtn();
            tv_left.setText("全选");
            myAdapter.setEditor(isEditor);
            myAdapter.notifyDataSetChanged();
        } else {
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            // Set again each time edit mode is entered. Select all puts every index from 0 to size
            // minus 1 into sel_map; the second tap clears it.
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAllSelect = !isAllSelect;
                    if (isAllSelect) {
                        tv_left.setText("取消全选");
                        if (msgList != null) {
                            for (int i = 0; i < msgList.size(); i++) {
                                sel_map.put(i, msgList.get(i));
                            }
                        }
                    } else {
                        tv_left.setText("全选");
                        sel_map.clear();
                    }

                    myAdapter.setEditor(isEditor);
                    myAdapter.setScroll(true);
                    myAdapter.setSel_map(sel_map);
                    myAdapter.notifyDataSetChanged();
                }
            });
            tv_right.setText("取消");
            item_remove_recycleview.trs();
            mLlBottom.setVisibility(View.VISIBLE);
            // Drops any leftover entry, such as the one a normal-mode unread tap puts in sel_map,
            // so edit mode starts with nothing selected.
            sel_map.clear();
            isEditor = true;
            myAdapter.setEditor(isEditor);
            myAdapter.setScroll(false);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs without a progress dialog; the response fills msgList in Success.
     */
    public void getMsgList() {
        Map<String, String> map = new HashMap<>();
        map.put("typeValue", typeValue);
        new HttpBuilder(activity, "api/admin/sMessage/getMessageList")
                .isShowDialog(false)
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, MsgListBean.class);
    }


    /**
     * Success handles the response and marks the sel_map positions read, so callers must fill
     * sel_map with the matching rows first.
     */
    public void updateRead(String ids) {

        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        new HttpBuilder(activity, "api/admin/sMessage/updateIsRead")
                .isShowDialog(false)
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.PUT, CodeBean.class);
    }

    /**
     * No callback is set, so the local list is not updated here; the onResume reload shows the new
     * read state.
     */
    public void updateReadNoCallBack(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        new HttpBuilder(activity, "api/admin/sMessage/updateIsRead")
                .isShowDialog(false)
                .params(map)
                .tag(activity)
                .request(HttpBuilder.Method.PUT, CodeBean.class);
    }


    /**
     * ids is either one id from a swipe delete or a comma-joined list from edit mode.
     */
    public void delMsg(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        new HttpBuilder(activity, "api/admin/sMessage/deleteMessageList")
                .isShowDialog(false)
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.POST, CodeBean.class);
    }


    @Override
    public <T extends BaseBean> void Success(String url, T baseBean) {
        // Responses are matched on these exact url strings, so they must equal the ones used in
        // the requests.
        if (TextUtils.equals(url, "api/admin/sMessage/getMessageList")) {
            ArrayList<MsgListBean> list = (ArrayList<MsgListBean>) baseBean.getData();
            // A null or empty list shows the no-data view and hides the edit button.
            if (list != null && list.size() != 0) {
                ll_nodata.setVisibility(View.GONE);
                item_remove_recycleview.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                item_remove_recycleview.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
            }
            msgList.clear();
            if (list != null) {
                msgList.addAll(list);
            }
            myAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(url, "api/admin/sMessage/deleteMessageList")) {
            // After a batch delete the list is fetched again and edit mode is left; after a single
            // delete only delPosition is removed from the adapter, with no reload.
            if (isEditor) {
                getMsgList();
                editorState();
                sel_map.clear();
            } else {
                myAdapter.removeItem(delPosition);
            }
            // Handles deleting the last remaining row.
            if (myAdapter.getItemCount() == 0) {
                item_remove_recycleview.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }
            ToastUtils.showShortText(activity, "删除成功");
        } else if (TextUtils.equals(url, "api/admin/sMessage/updateIsRead")) {
            // For example, a normal-mode tap on unread row 2 leaves sel_map as {2}, so only
            // msgList[2] gets readFlag "1".
            for (Integer integer : sel_map.keySet()) {
                msgList.get(integer).setReadFlag("1");
            }
            myAdapter.notifyDataSetChanged();
            // The marked rows leave the selection; in edit mode, edit mode is left too.
            sel_map.clear();
            if (isEditor) {
                editorState();
            }
            ToastUtils.showShortText(activity, "消息已读");
        }
    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }
}
