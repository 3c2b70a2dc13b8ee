/*
 * Shows a wages list with a chart header followed by one row per wage record. addItem supplies the
 * rows and addLineItem supplies the chart series, and each of them refreshes the whole list.
 * Position 0 is always the header, so every row index is offset by one: position p reads
 * mListData.get(p - 1). With no row data the list has no items, so the chart is not shown even
 * when line data is set.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.WagesBean;
import com.norretra.work91_guangzhou.mvp.capitalwages.bean.WageLineBean;
import com.norretra.work91_guangzhou.widget.ChartView;

import java.util.ArrayList;
import java.util.List;

public class WagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows for positions 1 onward, replaced by reference in addItem.
     */
    private List<WagesBean> mListData = new ArrayList<>();
    /**
     * Chart data for the header row. It is null until addLineItem is called, and while it is null
     * the header binds nothing.
     */
    private WageLineBean lineData;

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public WagesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Type 1 comes from getItemViewType for position 0, and any other type inflates a regular
        // row.
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_wages_top, parent, false);
            holder = new TopViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_wages, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // The header can be bound before the chart data arrives. It is left as it is and is
            // filled in when addLineItem refreshes the list.
            if(lineData==null){
                return;
            }

            List<String> nameList=new ArrayList<>();
            List<Float>valuesList=new ArrayList<>();

            List<WageLineBean.WagesListBean> wagesListBeanList = lineData.getWagesList();
            if(wagesListBeanList==null || wagesListBeanList.size()==0){
                return;
            }
            // Months and values are collected in step, so index i of nameList labels index i of
            // valuesList.
            for (int i = 0; i < wagesListBeanList.size(); i++) {
                WageLineBean.WagesListBean wagesListBean=wagesListBeanList.get(i);
                Float employeeActualGz= Float.valueOf(wagesListBean.getEmployeeActualGz());
                valuesList.add(employeeActualGz);
                String monthName=wagesListBean.getMonthName();
                nameList.add(monthName);
            }

            // The chart bounds come from getWageMaxAndMin, not from the values collected above.
            topViewHolder.chartView.SetInfo(nameList,valuesList,lineData.getWageMaxAndMin().getMinEmployeeActualGz(),lineData.getWageMaxAndMin().getMaxEmployeeActualGz());



        }else {
            MyViewHolder myViewHolder=(MyViewHolder) holder;
            // The header takes position 0, so position 3 reads mListData.get(2).
            WagesBean wagesBean = mListData.get(position-1);

            myViewHolder.tvCompany.setText(wagesBean.getCompanyName());
            myViewHolder.tvDate.setText(wagesBean.getYearMonth());
            myViewHolder.tvType.setText(wagesBean.getTypeName());
            myViewHolder.tvAmount.setText(wagesBean.getEmployeeActualGz()+"");

            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener receives the adapter position, not the list index, so the
                        // clicked record is mListData.get(position - 1).
                        onItemClickListener.click(v, position);
                    }
                }
            });

            // Only the last data row, at position mListData.size(), shows view; other rows hide it.
            myViewHolder.view.setVisibility(position == mListData.size() ? View.VISIBLE : View.GONE);
        }


    }

    public void addItem(List<WagesBean> listData) {
        // Keeps the caller's list itself, so changes the caller makes to it appear after the next
        // refresh.
        mListData = listData;
        notifyDataSetChanged();
    }

    public void addLineItem(WageLineBean lineData) {
        this.lineData = lineData;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so 3 records give 4 items. A null or empty list gives 0
        // items, which hides the header too.
        return mListData==null||mListData.size()==0 ? 0 : mListData.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;

    }

    public interface OnItemClickListener {
        void click(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.view)
        View view;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chatview)
        ChartView chartView;


        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
