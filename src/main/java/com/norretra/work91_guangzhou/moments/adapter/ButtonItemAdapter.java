/*
 * Drives a fixed three-row option menu: shoot a photo or video, pick an image from the album, or
 * pick a video from the album. Rows are labelled only by position. Each ButtonVH listens for taps
 * on its row and reports its current adapter position to the ItemCallback set through
 * setCallbacks.
 */
package com.norretra.work91_guangzhou.moments.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;

public class ButtonItemAdapter extends RecyclerView.Adapter<ButtonItemAdapter.ButtonVH> {

    public void setCallbacks(ItemCallback callbacks){
        itemCallback = callbacks;
    }

    public interface ItemCallback{
        void onItemClicked(int position);
    }

    private ItemCallback itemCallback;

    @Override
    public ButtonVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.dialog_customlistitem, parent, false);
        return new ButtonVH(view, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ButtonVH holder, int position) {
        // Positions 0 to 2 must match getItemCount. Row 0 also shows a subtitle, and the other
        // rows clear it so a recycled row stays blank.
        if (position == 0){
            holder.title.setText("拍摄");
            holder.md_option.setText("照片或视频");
            holder.line.setVisibility(View.VISIBLE);
        }else if (position == 1){
            holder.title.setText("从相册选择图片");
            holder.md_option.setText("");
            holder.line.setVisibility(View.VISIBLE);
        }else if (position == 2){
            holder.title.setText("从相册选择视频");
            holder.md_option.setText("");
            // The last row hides its divider line.
            holder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three, one for each branch in onBindViewHolder.
        return 3;
    }

    static class ButtonVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView title;
        final TextView md_option;
        final View line;

        /**
         * Kept so the click handler can read a callback that is set after the holder was made.
         */
        final ButtonItemAdapter adapter;

        ButtonVH(View itemView, ButtonItemAdapter adapter) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.md_title);
            md_option = (TextView) itemView.findViewById(R.id.md_option);
            line = itemView.findViewById(R.id.line);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that come before setCallbacks are ignored.
            if (adapter.itemCallback == null) return;
            // getAdapterPosition gives the row's current position, which matches the labels set by
            // position in onBindViewHolder.
            adapter.itemCallback.onItemClicked(getAdapterPosition());
        }
    }
}
