/*
 * Lists CityBean entries, each shown as one city label, read directly from the list given to the
 * constructor. A tap on a label goes to the OnItemClickListener set through
 * setOnItemClickListener, along with the position the label was bound at.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.CityBean;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy; getItemCount and every bind read it live.
     */
    private final List<CityBean> mListData;
    private OnItemClickListener onItemClickListener;

    public HotCityAdapter(Context context, List<CityBean> cityBeanList) {
        mContext = context;
        mListData = cityBeanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext().getApplicationContext();
        View view = View.inflate(context, R.layout.item_hot_city, null);
        // Each holder gets a fresh item_hot_city view, and ButterKnife fills tvCity in the
        // holder's constructor.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        CityBean data = mListData.get(position);
        holder.tvCity.setText(data.getLabel());

        // Each bind replaces the label's listener. The listener field is read when the tap
        // happens, so one set after binding still receives clicks, and with none set the tap does
        // nothing.
        holder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.click(v, position);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city)
        TextView tvCity;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching MyViewHolder_ViewBinding by class name, and that
            // binding assigns tvCity.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 自定义条目点击事件的监听器
     */
    public interface OnItemClickListener {
        void click(View v, int position);
    }
}
