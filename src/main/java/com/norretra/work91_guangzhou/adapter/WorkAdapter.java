/*
 * Shows a list of job postings. Each row has a company logo, location, wage range, one of four
 * status panels and up to five tags. The list passed to the constructor is held directly, and
 * replaceList and addList change it in place and then refresh the whole list. Tapping a row opens
 * JobDetailActivity with that row's bean as the "jobBean" extra.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.ui.JobDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The constructor overwrites this empty list, so replaceList and addList change the caller's
     * list.
     */
    private List<WorkBean.RowsBean> mListData =new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public WorkAdapter(Context context, List<WorkBean.RowsBean> listData ) {
        mContext = context;
        this.mListData = listData;
    }


    /**
     * Clears the list and then copies into it. Passing the held list itself would therefore leave
     * it empty.
     */
    public void replaceList(List<WorkBean.RowsBean> listData){
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so 10 rows plus 10 more give 20 items.
     */
    public void addList(List<WorkBean.RowsBean> listData){

        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with no parent, so the root layout params from item_company are not
        // applied.
        View view = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_company, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final WorkBean.RowsBean bean = mListData.get(position);

        holder.tvCompanyName.setText(bean.getCompanyName());
        String logo=bean.getLogo();
        GlideUtil.getInstance().loadImage(mContext,holder.pic,logo,true,R.mipmap.home_position_bitmap);
        holder.tvAdress.setText(bean.getCityName()+"·"+bean.getArea());

        holder.tvWages.getPaint().setFakeBoldText(true);
        // Equal bounds show a single figure: 5000 and 5000 give "5000", while 4000 and 6000 give
        // "4000-6000". TextUtils.equals also treats two nulls as equal.
        if(TextUtils.equals(bean.getMinWages(),bean.getMaxWages())){
            holder.tvWages.setText(bean.getMinWages());
        }else {
            holder.tvWages.setText(bean.getMinWages()+"-"+bean.getMaxWages());
        }

        holder.tv_unit.setText(bean.getUnitName());
        holder.tvType.setText(bean.getJobName());
        // tvMoney and tvMoney1 get the same attr1 text followed by the yuan sign.
        holder.tvMoney.setText(bean.getAttr1()+"元");
        holder.tvMoney1.setText(bean.getAttr1()+"元");



        // Signs "1" to "4" each show exactly one of the four panels, and any other value,
        // including null, hides all four. Every branch sets all four panels because a recycled
        // holder keeps the visibility from the last row it showed.
        if(TextUtils.equals(bean.getSign(),"1")){
            holder.ll_info.setVisibility(View.VISIBLE);
            holder.ll_buzhu.setVisibility(View.GONE);
            holder.ll_zanwu.setVisibility(View.GONE);
            holder.ll_tingzhao.setVisibility(View.GONE);
        }else if(TextUtils.equals(bean.getSign(),"2")){
            holder.ll_info.setVisibility(View.GONE);
            holder.ll_buzhu.setVisibility(View.VISIBLE);
            holder.ll_zanwu.setVisibility(View.GONE);
            holder.ll_tingzhao.setVisibility(View.GONE);
        }else if(TextUtils.equals(bean.getSign(),"3")){
            holder.ll_info.setVisibility(View.GONE);
            holder.ll_buzhu.setVisibility(View.GONE);
            holder.ll_zanwu.setVisibility(View.VISIBLE);
            holder.ll_tingzhao.setVisibility(View.GONE);
        }else if(TextUtils.equals(bean.getSign(),"4")){
            holder.ll_info.setVisibility(View.GONE);
            holder.ll_buzhu.setVisibility(View.GONE);
            holder.ll_zanwu.setVisibility(View.GONE);
            holder.ll_tingzhao.setVisibility(View.VISIBLE);
        }else {
            holder.ll_info.setVisibility(View.GONE);
            holder.ll_buzhu.setVisibility(View.GONE);
            holder.ll_zanwu.setVisibility(View.GONE);
            holder.ll_tingzhao.setVisibility(View.GONE);

        }


        List<WorkBean.RowsBean.Tag>tags=bean.getTags();
        if(tags!=null && tags.size()>0){
            holder.ll_tag.setVisibility(View.VISIBLE);
            // Removes the tag views left from the row this holder showed before it was recycled.
            holder.ll_tag.removeAllViews();
            // at most five tags are shown
            for (int i = 0; i < tags.size(); i++) {
                // With 7 tags, indices 0 to 4 are added and the loop stops at i == 5.
                if(i==5){
                    break;
                }
                WorkBean.RowsBean.Tag tag=tags.get(i);
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_tag, null);
                TextView tv_tag=tagView.findViewById(R.id.tv_tag);
                 tv_tag.setText(tag.getLabel());
                holder.ll_tag.addView(tagView);

            }

        }else {
            // INVISIBLE keeps the space of the tag row, unlike GONE.
            holder.ll_tag.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The bean goes into the intent as an extra, so RowsBean must be Serializable or
               // Parcelable.
               Intent intent=new Intent(mContext,JobDetailActivity.class);
               intent.putExtra("jobBean",bean);
               mContext.startActivity(intent);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return mListData.size();
    }

    public interface OnItemClickListener {
        void click(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.iv_week)
        ImageView iv_week;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_wages)
        TextView tvWages;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money1)
        TextView tvMoney1;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;
        @BindView(R.id.ll_buzhu)
        LinearLayout ll_buzhu;
        @BindView(R.id.ll_zanwu)
        LinearLayout ll_zanwu;
        @BindView(R.id.ll_tingzhao)
        LinearLayout ll_tingzhao;
        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;
        private View itemview;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
