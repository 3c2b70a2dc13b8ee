/*
 * Shows recommended job postings as ViewPager pages. Each page is inflated on demand, filled from
 * its TodayRecBean and wired so taps open login or customer service or a job web page, or call
 * back the owner for sign-up and sharing. addCardItem appends the data along with an empty slot in
 * a parallel view list, and destroyItem resets that slot to null when a page leaves. Both lists
 * must stay the same length, because the view list is indexed by page position. A separate method
 * posts a points-task record for the stored logged-in user.
 */
package com.norretra.work91_guangzhou.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.CodeBean;
import com.norretra.work91_guangzhou.entity.bean.MineInfoBean;
import com.norretra.work91_guangzhou.entity.bean.TodayRecBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.mvp.login_new.LoginActivity;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;
import com.feichang.base.tools.SPUtils;
import com.feichang.base.tools.SpUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Index-aligned with mViews: one page position selects both.
     */
    private List<TodayRecBean> mData;
    /**
     * Not assigned anywhere in this class, so it keeps the float default of 0.
     */
    private float mBaseElevation;
    private List<CardView> mViews;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Owner callbacks: onClick receives the page position when sign-up is tapped, and share
     * receives the job's id.
     */
    public interface OnItemClickListener {
        public void onClick(int position);

        public void share(String jobId);
    }


    public CardPagerAdapter(Context mContext) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
        this.mViews = new ArrayList<>();
    }

    /**
     * Adds a null view slot next to each item so the two lists keep equal size.
     */
    public void addCardItem(TodayRecBean item) {
        mViews.add(null);
        mData.add(item);
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    /**
     * The page count follows the data list, not the view list.
     */
    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * instantiateItem returns the page View itself as its key object, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // Inflated with attachToRoot false and then added by hand, because instantiateItem must
        // add the page to the container itself.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);

        container.addView(view);
        // Binds after adding; the sign-up listener captures this position.
        bind(mData.get(position), view,position);

        return view;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Removes the view returned by instantiateItem and clears its slot; position must lie within
     * mViews, or set throws IndexOutOfBoundsException.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(final TodayRecBean item, View view, final int position) {
        TextView companyName = view.findViewById(R.id.tv_company_name);
        TextView type = view.findViewById(R.id.tv_type);
        TextView wages = view.findViewById(R.id.tv_wages);
        TextView money = view.findViewById(R.id.tv_money);
        TextView yuan = view.findViewById(R.id.yuan);
        TextView unit = view.findViewById(R.id.tv_unit);
        TextView reason = view.findViewById(R.id.tv_reason);
        TextView contact = view.findViewById(R.id.tv_contact);
        TextView baoming = view.findViewById(R.id.tv_baoming);
        SimpleRatingBar bar = view.findViewById(R.id.ratingBar);
        ImageView pic = view.findViewById(R.id.pic);
        ImageView share = view.findViewById(R.id.share);
        LinearLayout layout = view.findViewById(R.id.ll_tag);
        // Loads the logo, with recruit_bitmap as the fallback image resource.
        GlideUtil.getInstance().loadImage(mContext, pic, item.getLogo(), true, R.mipmap.recruit_bitmap);

        companyName.setText(item.getCompanyName());
        type.setText(item.getJobName());
        wages.setText(item.getMinWages() + "-" + item.getMaxWages());

        // One figure is shown when both bounds match: 3000 and 3000 give "3000", while 3000 and
        // 5000 give "3000-5000".
        if (TextUtils.equals(item.getMinWages(), item.getMaxWages())) {
            wages.setText(item.getMinWages());

        } else {
            wages.setText(item.getMinWages() + "-" + item.getMaxWages());
        }
        unit.setText(item.getUnitName());

        List<TodayRecBean.TagsBean> tags = item.getTags();
        // Tags are rebuilt only when present; with null or empty tags the container keeps what it
        // already holds. At most five are shown, so eight tags show the first five.
        if (tags != null && tags.size() > 0) {
            layout.removeAllViews();
            for (int i = 0; i < tags.size() && i != 5; i++) {
                TodayRecBean.TagsBean tagsBean = tags.get(i);
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_tag, null);
                TextView tv = v.findViewById(R.id.tv_tag);
                tv.setText(tagsBean.getLabel());
                layout.addView(v);
            }
        }
        //為空或為0時,隱藏后面的單位元
        if (!TextUtils.isEmpty(item.getAttr1()) && !TextUtils.equals(item.getAttr1(), "0")) {
            // Only a non-empty value other than "0" counts as an amount; every other case takes
            // the placeholder branch, with smaller grey text.
            money.setText(item.getAttr1());
            yuan.setVisibility(View.VISIBLE);
            money.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5b3e));
            money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            money.setText("暂无");
            yuan.setVisibility(View.GONE);
            money.setTextColor(ContextCompat.getColor(mContext, R.color.color_8a8a8a));
            money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        }
        reason.setText("推荐理由：" + item.getReason());
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time, not at bind time, so a login made after the page
                // was built is seen; an empty or missing token opens login.
                SpUtil spUtil = new SpUtil(mContext, "sputil");
                String usertoken = spUtil.getStringValue("token");
                if (TextUtils.isEmpty(usertoken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MyCustomerServiceActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });

        baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still receives
                // the click; with none set, the tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the job's name, logo, id, top wage and unit as extras, with the job id
                // appended to the page address as a query value.
                Intent intent = new Intent(mContext, HiPanWebViewActivity.class);
                intent.putExtra("title", item.getCompanyName());
                intent.putExtra("url", "http://jobs.example/workPost.html?type=common" + "&id=" + item.getJobId());
                intent.putExtra("imageUrl", item.getLogo());
                intent.putExtra("id", item.getJobId());
                intent.putExtra("money", item.getMaxWages());
                intent.putExtra("content", item.getCompanyName());
                intent.putExtra("unit", item.getUnit());
                intent.putExtras(intent);
                mContext.startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.share(item.getJobId());
                }
            }
        });
        // The star value arrives as a string and is parsed to a float for the rating bar.
        bar.setRating(Float.parseFloat(item.getStar()));
    }

    //插入積分任務記錄
    public void inserTaskRecord(String taskId) {
        // Does nothing when no user object is stored; the POST has no callback, so its reply is
        // not handled here.
        MineInfoBean myInfo = SPUtils.getObject(mContext, "LOGIN_SP_FILE", "USER_BEAN", MineInfoBean.class);
        if (myInfo != null) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", myInfo.getUserId());
            params.put("integralId", taskId);
            new HttpBuilder(mContext, "api/recruit/fIntegralRecord/insertIntegralRecord")
                    .params(params)
                    .tag(mContext)
                    .request(HttpBuilder.Method.POST, CodeBean.class);
        }

    }


}
