/*
 * Shows the user's resume and edits it in place. onCreate sets up a RecyclerView over the works
 * list and loads the resume, and each edit tap opens a generic form dialog whose save sends the
 * fields to the server. Any successful reply other than the resume load triggers a fresh load. The
 * resume reply then rewrites every view and the works list, so a saved edit appears through the
 * reload, not through direct view changes.
 */
package com.norretra.work91_guangzhou.mvp.resume;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.ResumeBean;
import com.norretra.work91_guangzhou.widget.CircleImageView;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的简历: the person block, the job wish (or a link to add one) and the work experiences; each
 * part is edited in a dialog and saved on the server.
 */
public class ResumeActivity extends BaseActivity {
    /**
     * Both the load request and the Success check use this constant, which keeps them matched.
     */
    private static final String RESUME = "api/recruit/uResume/getMyResume";

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_edit_person)
    TextView tvEditPerson;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_education_)
    TextView tvEducation;
    @BindView(R.id.tv_edit_hope)
    TextView tvEditHope;
    @BindView(R.id.tv_add_hope)
    TextView tvAddHope;
    @BindView(R.id.ll_add_hope)
    LinearLayout llAddHope;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_hope_gangwei)
    TextView tvHopeGangwei;
    @BindView(R.id.tv_hope_wages)
    TextView tvHopeWages;
    @BindView(R.id.rl_hope)
    RelativeLayout rlHope;
    /**
     * Shows one of two images, chosen from the card status in Success.
     */
    @BindView(R.id.head_status)
    ImageView head_status;
    @BindView(R.id.ll_add_work)
    LinearLayout llAddWork;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Rows of the work experience list. It is cleared and refilled on each resume reply, and the
     * adapter below reads it by position.
     */
    private final List<Map<String, String>> works = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(activity).setTitle("我的简历").back();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous holder is enough, since binding looks up the two text views on each
                // call.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_score_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each work map gives companyName and post on one line, joined by two spaces, and
                // time on the other; for example, companyName "A" and post "B" show as "A  B".
                Map<String, String> work = works.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(work.get("companyName") + "  " + work.get("post"));
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(work.get("time"));
            }

            @Override
            public int getItemCount() {
                return works.size();
            }
        });
        // The first load; later ones come from Success after a save.
        load();
    }

    private void load() {
        new HttpBuilder(activity, RESUME).tag(activity).callback(this).request(HttpBuilder.Method.GET, ResumeBean.class);
    }

    @OnClick({R.id.tv_edit_person, R.id.tv_edit_hope, R.id.ll_add_hope, R.id.ll_add_work})
    public void onViewClicked(View view) {
        // All three cases go through edit. The person and hope parts PUT to the resume url with
        // their current text prefilled, while adding a work POSTs three empty fields to addWork.
        switch (view.getId()) {
            case R.id.tv_edit_person:
                edit("api/recruit/uResume", HttpBuilder.Method.PUT, new String[]{"姓名", "现居地址", "学历"}, new String[]{"name", "address", "education"},
                        tvName, tvAddress, tvEducation);
                break;
            case R.id.tv_edit_hope:
            // Editing an existing wish and adding a first one open the same form, so the add link
            // also starts from the current, possibly empty, texts.
            case R.id.ll_add_hope:
                edit("api/recruit/uResume", HttpBuilder.Method.PUT, new String[]{"期望地点", "期望岗位", "期望薪资"}, new String[]{"hopeAddress", "hopePost", "hopeWages"},
                        tvWorkAddress, tvHopeGangwei, tvHopeWages);
                break;
            case R.id.ll_add_work:
                edit("api/recruit/uResume/addWork", HttpBuilder.Method.POST, new String[]{"公司名称", "岗位", "在职时间"}, new String[]{"companyName", "post", "time"});
                break;
        }
    }

    /** A dialog with one field per key (filled from the views, if given); 保存 sends them to url. */
    private void edit(final String url, final int method, String[] labels, final String[] keys, TextView... current) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(40, 20, 40, 0);
        // fields[i] matches keys[i] and labels[i], so labels must be at least as long as keys.
        final EditText[] fields = new EditText[keys.length];
        for (int i = 0; i < keys.length; i++) {
            fields[i] = new EditText(activity);
            fields[i].setHint(labels[i]);
            // With no views passed, every field starts empty; when views are given there must be
            // one per key, matched by index.
            if (current.length > 0)
                fields[i].setText(current[i].getText());
            form.addView(fields[i]);
        }
        new AlertDialog.Builder(activity).setView(form).setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpBuilder builder = new HttpBuilder(activity, url);
                        // Values are read when 保存 is tapped, trimmed, and sent under the keys in
                        // order, e.g. name, address and education for the person part. Empty
                        // fields go out as empty strings.
                        for (int i = 0; i < keys.length; i++)
                            builder.params(keys[i], fields[i].getText().toString().trim());
                        // A success reply for this url is not RESUME, so Success reloads the
                        // resume.
                        builder.tag(activity).callback(ResumeActivity.this).request(method, BaseBean.class);
                    }
                }).show();
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        // The base handling runs first for every reply, saves and loads alike.
        super.Success(url, bean);
        // Any other url is a save: its data is ignored and the resume is fetched again, which
        // brings the edit into the views.
        if (!RESUME.equals(url)) {
            load();
            return;
        }
        ResumeBean resume = (ResumeBean) bean.getData();
        tvNick.setText(resume.getNickName());
        Glide.with(activity).load(resume.getPhoto()).dontAnimate().placeholder(R.mipmap.personal_portrait).into(civ_head);
        head_status.setImageResource(TextUtils.equals(resume.getCardStatus(), "2") ? R.mipmap.authentication_on : R.mipmap.authentication_off);
        tvName.setText(resume.getName());
        tvAddress.setText(resume.getAddress());
        tvEducation.setText(resume.getEducation());
        // The hope block is shown only when hopePost is non-empty. So an address and wages with an
        // empty post still show the add link rather than the block.
        boolean hasHope = !TextUtils.isEmpty(resume.getHopePost());
        llAddHope.setVisibility(hasHope ? View.GONE : View.VISIBLE);
        rlHope.setVisibility(hasHope ? View.VISIBLE : View.GONE);
        // The edit link follows the block's visibility, so it shows only when there is a wish to
        // edit.
        tvEditHope.setVisibility(rlHope.getVisibility());
        tvWorkAddress.setText(resume.getHopeAddress());
        tvHopeGangwei.setText(resume.getHopePost());
        tvHopeWages.setText(resume.getHopeWages());
        // The list is rebuilt rather than merged, so removed works disappear, and a null works
        // field leaves it empty.
        works.clear();
        if (resume.getWorks() != null)
            works.addAll(resume.getWorks());
        // One full refresh after refilling, since the whole list may have changed.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
