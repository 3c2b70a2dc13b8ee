/*
 * Runs the points-task screen. onCreate reads the caller's profile extras and the saved login
 * bean, fills the header, and wires a task list whose item clicks are routed by task code to other
 * screens, to a share dialog or back to the main screen. Each onResume requests the task list and
 * the member detail. Both answers arrive in Success, which tells them apart by request path and
 * either feeds the adapter or refreshes the points text. The status field starts from the intent
 * and is overwritten when the identity screen, started with request code 1, returns OK.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.adapter.TaskListAdapter;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.entity.bean.TaskListBean;
import com.norretra.work91_guangzhou.mvp.capitalaccount.view.CapitalAccountActivity;
import com.norretra.work91_guangzhou.mvp.idcardauth.view.IdCardAuthActivity;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.mvp.personal.info.view.PersonalInfoActivity;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.norretra.work91_guangzhou.widget.CircleImageView;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分任务界面
 */
public class ScoreActivity extends BaseActivity {
    /**
     * Profile values are copied from intent extras in onCreate; getStringExtra returns null for an
     * absent key, which replaces these empty defaults.
     */
    String name = "";
    String score = "";
    String photo = "";
    String id = "";
    String userId = "";
    /**
     * Compared with "2" before the account screen may open, and replaced by onActivityResult after
     * identity verification.
     */
    String status = "";
    String cardNo = "";
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    TaskListAdapter taskListAdapter;
    private Handler handler = new Handler();
    /**
     * Login bean read from shared preferences in onCreate; it is null when none is stored, which
     * controls the JFRW_8 branch and whether inserTaskRecord sends anything.
     */
    private MineInfoBean userInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        userInfo = SPUtils.getObject(this, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
        // Fills the @BindView fields, so it must follow setContentView and come before rlTitleBar,
        // tvName and the other views are used below.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        name = getIntent().getStringExtra("name");
        score = getIntent().getStringExtra("score");
        photo = getIntent().getStringExtra("photo");
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        status = getIntent().getStringExtra("status");
        cardNo = getIntent().getStringExtra("cardNo");
        new TitleBar(activity)
                .setTitle("积分任务")
                .back()
                .showRight("积分说明", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", "积分说明");
                        intent.putExtra("url", "http://web.example/description.html");
                        activity.startActivity(intent);
                    }
                });
        tvName.setText(name);
        // Shows the score passed in the intent at once; getInfo later replaces it with the
        // server's value.
        tvScore.setText("目前积分：" + score);
        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ScoreRecordActivity.class);
                activity.startActivity(intent);

            }
        });
        // The placeholder portrait shows while the photo loads or when it cannot be loaded.
        Glide.with(activity).load(photo).placeholder(R.mipmap.personal_portrait).dontAnimate().into(civHead);
        taskListAdapter = new TaskListAdapter(activity);
        taskListAdapter.setOnItemClickListener(new TaskListAdapter.OnItemClickListener() {
            @Override
            public void click(View view, TaskListBean taskListBean) {
                // A switch on a String compares with equals; codes not listed here fall through
                // and do nothing.
                switch (taskListBean.getCode()) {
                    case "JFRW_1":
                        Intent intent = new Intent(activity, PersonalInfoActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "JFRW_2":
                        // Passes the current profile on, and request code 1 is what
                        // onActivityResult matches to pick up the new status.
                        Intent idCardIntent = new Intent(activity, IdCardAuthActivity.class);
                        idCardIntent.putExtra("id", id);
                        idCardIntent.putExtra("status", status);
                        idCardIntent.putExtra("cardNo", cardNo);
                        idCardIntent.putExtra("name", name);
                        idCardIntent.putExtra("photo", photo);
                        activity.startActivityForResult(idCardIntent, 1);
                        break;
                    case "JFRW_3":
                        // Only status "2" opens the account screen; any other value, null
                        // included, shows a toast instead.
                        if (TextUtils.equals(status, "2")) {
                            activity.startActivity(new Intent(activity, CapitalAccountActivity.class));
                        } else {
                            ToastUtils.showToast(activity, "还未实名认证，请先实名");
                        }
                        break;
                    case "JFRW_4":
                        // Posts an event with index 0 and closes this screen so the main screen is
                        // shown; JFRW_6 does the same.
                        EventBus.getDefault().post(new MainActivity.ToMainEvent(0));
                        ScoreActivity.this.finish();
                        break;
                    case "JFRW_6":
                        EventBus.getDefault().post(new MainActivity.ToMainEvent(0));
                        ScoreActivity.this.finish();
                        break;
                    case "JFRW_7":
                        // The share dialog opens only when attr1 is not "1"; a null attr1 also
                        // passes, since TextUtils.equals(null, "1") is false.
                        if (!TextUtils.equals(taskListBean.getAttr1(), "1")) {
                            // The share link carries userId; the three platform callbacks are
                            // empty, so the share result is not acted on here.
                            new ShareCustomDialog(activity, new ShareBean("快来 工小兔  和我一起抽iPhoneX", "每周三抽iPhone  X，注册有惊喜，壕礼送不停。", "http://web.example/register.html?type=common&showId=" + userId, "http://web.example/images/ic_launcher.png"), new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                                }

                                @Override
                                public void onError(Platform platform, int action, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int action) {

                                }
                            }).show();
                        }
                        break;
                    case "JFRW_8":
                        if (!TextUtils.equals(taskListBean.getAttr1(), "1")) {
                            // Login opens only when attr1 is not "1" and no login bean was saved.
                            if (userInfo==null){
                                startActivity(new Intent(activity, LoginActivity.class));
                            }

                        }
                        break;
                    case "JFRW_5":
                        break;
                }
            }


        });
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(taskListAdapter);
    }

    @Override
    protected String getDescription() {
        return "积分任务";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return from the screens opened above, so points and
        // tasks are fetched again each time.
        getTask();
        getInfo();
    }

    public void getInfo() {
        HashMap<String, String> params = new HashMap<>();
        new HttpBuilder(activity, "api/recruit/uMembers/getuMemberDetail")
                .params(params)
                .tag(this)
                .callback(this)
                .request(HttpBuilder.Method.GET, MineInfoBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T data) {
        // Routing depends on the path string matching exactly the one each request was built with.
        if (TextUtils.equals(url, "api/recruit/fIntegralTask/getIntegralTaskList")) {
            // The request asked for TaskListBean, so data holds a list of them, which is appended
            // to the adapter.
            List<TaskListBean> taskListBeans = (List<TaskListBean>) data.getData();
            taskListAdapter.addAllItem(taskListBeans);
        } else if (TextUtils.equals(url, "api/recruit/fIntegralRecord/insertIntegralRecord")) {

        } else if (TextUtils.equals(url, "api/recruit/uMembers/getuMemberDetail")) {
            MineInfoBean mineInfoBean = (MineInfoBean) data.getData();
            // Replaces the intent-supplied score with the integral value from the server.
            tvScore.setText("目前积分：" + mineInfoBean.getIntegral());
        }


    }

    @Override
    public void Error(Object... args) {
        super.Error(args);
    }

    public void getTask() {
        HashMap<String, String> params = new HashMap<>();
        new HttpBuilder(activity, "api/recruit/fIntegralTask/getIntegralTaskList")
                .params(params)
                .tag(activity)
                .callback(this)
                .request(HttpBuilder.Method.GET, TaskListBean.class);
    }

    /**
     * Posts a record that links the saved user id to the given task id; nothing is sent when no
     * login bean is saved, and the reply hits the empty branch in Success.
     */
    public void inserTaskRecord(String integralId) {
        if (userInfo != null) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", userInfo.getUserId());
            params.put("integralId", integralId);
            new HttpBuilder(activity, "api/recruit/fIntegralRecord/insertIntegralRecord")
                    .params(params)
                    .tag(activity)
                    .callback(this)
                    .request(HttpBuilder.Method.POST, CodeBean.class);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: the result is OK and it answers request code 1 from the
        // JFRW_2 launch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Keeps the new status so a later JFRW_3 tap and the next identity launch use it.
                status = data.getStringExtra("status");
            }
        }
    }
}
