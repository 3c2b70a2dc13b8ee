/*
 * Shows a list of banks held as CityBean entries, with the label as the bank name and attr1 as the
 * logo source loaded by Glide. MyViewHolder's fields are filled by ButterKnife when the holder is
 * built. A tap reports the row's view and position to OnItemClickListener, and addItem replaces
 * the contents and refreshes every row.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyViewHolder> {
    private List<CityBean> mListData = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public BankListAdapter(Context context, List<CityBean> listData) {
        mContext = context;
        // The caller's list itself is kept, so addItem's clear and addAll change that same list
        // object.
        mListData = listData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context applicationContext = parent.getContext().getApplicationContext();
        View view = View.inflate(applicationContext, R.layout.item_bank, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CityBean bean = mListData.get(position);
        holder.tvBankName.setText(bean.getLabel());
        // Glide is tied to mContext, so image loads follow that context's lifecycle.
        Glide.with(mContext).load(bean.getAttr1()).into(holder.ivBankLogo);
        // position is the one captured at bind time; it is what click receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.click(v, position);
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

    /**
     * Clears and refills in place, so the list passed to the constructor ends up holding the new
     * entries.
     */
    public void addItem(List<CityBean> list) {
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank_logo)
        ImageView ivBankLogo;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills ivBankLogo and tvBankName through BankListAdapter$MyViewHolder_ViewBinding;
            // the views must exist in item_bank.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void click(View v, int position);
    }
}
