/*
 * Shows a vertical list of messages filtered by a type passed in the launching Intent. onCreate
 * sets up the title bar, RecyclerView and adapter, then calls getMsg, which sends one GET request
 * carrying that type. The response comes back through Success, which either appends rows to the
 * adapter or swaps the list for the empty-state layout. Long-pressing a row opens a two-entry
 * dialog built from operation.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.MsgListAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.MsgListBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//站内信列表
public class MsgListActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * onCreate replaces this with the "typeValue" Intent extra, and getMsg sends it as the only
     * request parameter.
     */
    String typeValue = "";
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    MsgListAdapter adapter;
    //长按操作
    String[] operation = {"标为已读", "删除该消息"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        // This must be read before getMsg runs at the end of onCreate, because the request copies
        // this value into its parameter map.
        typeValue = getIntent().getStringExtra("typeValue");
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle(getIntent().getStringExtra("title")).back();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new MsgListAdapter(activity);
        adapter.setOnItemLongClickListener(new MsgListAdapter.OnItemLongClickListener() {
            @Override
            public void longClick(View view, int pos) {
                // The dialog lists the operation labels. Choosing one shows the label at the
                // dialog's position as a toast.
                new MaterialDialog.Builder(activity).items(operation).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        ToastUtils.showToast(activity, operation[position]);
                    }
                }).show();
            }
        });
        recyclerview.setAdapter(adapter);
        // The list is loaded once, when the activity is created. Results reach Success through the
        // callback registered in getMsg.
        getMsg();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T beans) {
        // Only responses for the message-list URL are handled. Any other URL leaves the screen
        // unchanged.
        if (TextUtils.equals(url, "api/admin/sMessage/getMessageList")) {
            List<MsgListBean> list = (List<MsgListBean>) beans.getData();
            // A null or empty list hides the RecyclerView and shows ll_nodata. Otherwise the rows
            // are handed to adapter.addItem.
            if (list == null || list.size() == 0) {
                ll_nodata.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                adapter.addItem(list);
            }
        }
    }

    @Override
    public void Error(Object... errorMsg) {
        super.Error(errorMsg);
    }

    /**
     * Builds a one-entry parameter map from typeValue and issues a GET to the message-list
     * endpoint without a loading dialog. The request is tagged with the activity and reports back
     * to this activity's Success or Error.
     */
    public void getMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("typeValue", typeValue);
        new HttpBuilder(activity, "api/admin/sMessage/getMessageList")
                .isShowDialog(false)
                .params(map)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, MsgListBean.class);
    }
}
