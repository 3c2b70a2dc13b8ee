/*
 * RecyclerView adapter that shows Contact rows, each with a name, a phone number and an invite
 * label. It can also show a letter header above the first row of each run of equal letters.
 * addItem replaces the whole list and refreshes every row. Taps on the invite label are reported
 * by position to an optional listener, and the label's look depends on the contact's status
 * string.
 */
package com.norretra.work91_guangzhou.broker.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.broker.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class AdressListAdapter extends RecyclerView.Adapter<AdressListAdapter.MyViewHolder> {
    /**
     * getItem returns this live list, and addItem copies elements into it instead of keeping the
     * caller's list.
     */
    List<Contact> list= new ArrayList<Contact>();
    /**
     * When true, no row shows a letter header.
     */
    private boolean setNoLetter = false;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    Context context;

    public AdressListAdapter(Context context) {
        this.context = context;
    }

    public void setNoLetter(boolean setNoLetter) {
        this.setNoLetter = setNoLetter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Contact contact = list.get(position);
        // Each row's letter is compared with the previous row's, so the list must already be
        // sorted by letter for every letter to get one header. For letters A, A, B the headers
        // appear on rows 0 and 2. Row 0 is handled first, so position - 1 is never -1.
        if (!setNoLetter && position == 0) {
            holder.tv_item_tips_txt.setVisibility(View.VISIBLE);
            holder.tv_item_tips_txt.setText(contact.getLetter());
        } else if (!setNoLetter && !TextUtils.equals(contact.getLetter(), list.get(position - 1).getLetter())) {
            holder.tv_item_tips_txt.setVisibility(View.VISIBLE);
            holder.tv_item_tips_txt.setText(contact.getLetter());
        } else {
            holder.tv_item_tips_txt.setVisibility(View.GONE);
        }
        holder.tv_name.setText(contact.getContact_name());
        holder.tv_phone.setText(contact.getContact_phoneNum());
        holder.tv_invite.setText(contact.getStatusName());

        // For a status other than "1", "2" or "3", the label's background and colour are not set
        // here.
        if (TextUtils.equals(contact.getStatus(), "3"))
        {
            holder.tv_invite.setBackground(null);
            holder.tv_invite.setTextColor(ContextCompat.getColor(context,R.color.color_aaaaaa));
        }
        else if (TextUtils.equals(contact.getStatus(), "2"))
        {
            holder.tv_invite.setBackgroundResource(R.drawable.shape_corner_solid_eaeaea_3);
            holder.tv_invite.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        }
        else if (TextUtils.equals(contact.getStatus(), "1"))
        {
            holder.tv_invite.setBackgroundResource(R.drawable.shape_corner_solid_blue_3);
            holder.tv_invite.setTextColor(ContextCompat.getColor(context, R.color.white));

        }

        // The listener is read at click time, so one set after binding still gets taps, with the
        // position captured when the row was bound.
        holder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(position);
            }
        });

    }

    /**
     * The argument must not be the list from getItem: clear would empty it before addAll copies
     * it.
     */
    public void addItem(List<Contact> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();

    }

    public List<Contact> getItem() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_item_tips_txt;
        private TextView tv_phone;
        private TextView tv_invite;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_item_tips_txt = itemView.findViewById(R.id.tv_item_tips_txt);
            tv_invite = itemView.findViewById(R.id.tv_invite);
        }
    }

}
