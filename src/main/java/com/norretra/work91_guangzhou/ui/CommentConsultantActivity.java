package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.EvaluateBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Rates one consultant. The server's evaluation status decides whether the rating form or the
 * existing rating is shown.
 */
public class CommentConsultantActivity extends BaseActivity {

      @BindView(R.id.rl_title_bar)
      RelativeLayout rlTitleBar;
     @BindView(R.id.img_state)
     ImageView img_state;
     @BindView(R.id.tv_state)    TextView  
      tv_state;
    @BindView(R.id.layer_error)
    ViewGroup layer_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
 @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_consultant);
     // The result arrives later through Success or Error. The reload button just repeats this
     // request.
     fetchData();
     btn_reload.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             fetchData();
         }
     });
     // The title first shows the name passed in. Success replaces it with the name returned by the
     // server.
     new TitleBar(activity).setTitle("评价"+getIntent().getStringExtra("consultantName")).back();
     ImmersionBar.setTitleBar(activity, rlTitleBar);

    }
    //获取评价结果，已评价就展示FragmentShowComment，没有就展示FragmentCommentConsulant
    private void fetchData() {
     Map<String,String> map = new HashMap<>();
     // When the extra is missing or empty, the id parameter is left out entirely instead of being
     // sent empty.
     if(!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
         map.put("id",getIntent().getStringExtra("id"));
     }
     new HttpBuilder(activity, "/api/adviser/adviserEvaluate/detail")
             .params(map)
             .isShowDialog(true)
             .tag(activity)
             .callback(activity)
             .request(HttpBuilder.Method.GET,EvaluateBean.class);
 }

    @Override
    public <T extends BaseBean> void Success(String url, T result) {
     super.Success(url, result);
    // Any successful response hides the error layer left by an earlier failure, so a reload that
    // works clears it.
    layer_error.setVisibility(View.GONE);
        if(TextUtils.equals(url, "/api/adviser/adviserEvaluate/detail")){
         EvaluateBean bean = (EvaluateBean) result.getData();
            new TitleBar(activity).setTitle("评价"+bean.getAdviserName()).back();
            // Any other status, including null, opens the read-only view of the rating.
            if(TextUtils.equals("0",bean.getEvaluateStatus())){//未评价
                FragmentCommentConsulant fragmentCommentConsulant = new FragmentCommentConsulant();
                Bundle bundle = new Bundle();
                bundle.putString("consultantName",getIntent().getStringExtra("consultantName"));
                fragmentCommentConsulant.setArguments(bundle);
                addFragment(fragmentCommentConsulant,R.id.content);
            }else{//已评价，展示评价内容
                FragmentShowComment fragment = new FragmentShowComment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                fragment.setArguments(bundle);
                addFragment(fragment,R.id.content);
            }
        }
    }

    @Override
    public void Error(Object... args) {
     super.Error(args);
     // Error only reveals the error layer. The content area is left as it was.
     showErrorState();
    }

    public void showErrorState(){
        layer_error.setVisibility(View.VISIBLE);
    }
}
