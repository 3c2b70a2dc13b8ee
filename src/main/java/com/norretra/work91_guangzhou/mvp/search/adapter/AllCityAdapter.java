/*
 * Shows a list of cities in a RecyclerView, optionally preceded by one header row that displays
 * the current city from the hosting activity and offers relocation. Rows after the header map to
 * allList shifted by one when the header is shown. City rows show a letter label on the first row
 * and whenever the letter changes, unless setNoLetter is set. Clicks are passed to an
 * OnItemClickListener as an index into allList, or -1 for the header. Fill it with addAllItem.
 */
package com.norretra.work91_guangzhou.mvp.search.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.AllCityBean;
import com.norretra.work91_guangzhou.mvp.search.interfaces.ICityChangedListener;

import java.util.ArrayList;
import java.util.List;

public class AllCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only VIEW_TYPE_CURRENT selects the header layout; any other type, including VIEW_TYPE_HOT
     * and the default 0, gets the city row layout.
     */
    private static final int VIEW_TYPE_CURRENT = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private boolean isShowLocation = true;
    List<AllCityBean> allList = new ArrayList<>();
    private boolean setNoLetter = false;
    /**
     * Cast to ICityChangedListener when the header is bound, so with isShowLocation true the
     * activity must implement that interface.
     */
    Activity mContext;

    public AllCityAdapter(Activity context, boolean isShowLocation) {
        this.isShowLocation = isShowLocation;
        mContext = context;
    }

    public void setNoLetter(boolean setNoLetter) {
        this.setNoLetter = setNoLetter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_CURRENT) {
            View view = LayoutInflater.from (mContext).inflate(R.layout.item_string_king_tips, parent, false);
            return new DefaultViewHolder(view);
        } else {
            final View view = LayoutInflater.from (mContext).inflate (R.layout.item_location, parent, false);
            return new MyViewHolder(view);

        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder locationHolder = (MyViewHolder) holder;
            locationHolder.tv_location.setText(((ICityChangedListener) mContext).getCity());
            locationHolder.tv_reLocation.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    ((ICityChangedListener) mContext).reLocation();
                }
            });
            locationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (onItemClickListener != null){
                       onItemClickListener.onClick(-1);
                   }
                }
            });
        } else if (holder instanceof DefaultViewHolder) {
            // Offset between adapter position and allList index: with the header shown, position 1
            // is allList[0].
            final int finalPos = isShowLocation ? 1 : 0;

            final AllCityBean hotListBean = allList.get(position - finalPos);
            // Example with the header: position 1 always shows its letter, while position 2 shows
            // one only if allList[1]'s letter differs from allList[0]'s. The first city row is
            // handled separately since it has no previous row to compare with.
            if (!setNoLetter && position == finalPos) {
                ((DefaultViewHolder) holder).tv_item_tips_txt.setVisibility(View.VISIBLE);
                ((DefaultViewHolder) holder).tv_item_tips_txt.setText(hotListBean.getLetter());
            } else if (!setNoLetter && !TextUtils.equals(hotListBean.getLetter(), allList.get(position - 1 - finalPos).getLetter())) {
                ((DefaultViewHolder) holder).tv_item_tips_txt.setVisibility(View.VISIBLE);
                ((DefaultViewHolder) holder).tv_item_tips_txt.setText(hotListBean.getLetter());
            } else {
                ((DefaultViewHolder) holder).tv_item_tips_txt.setVisibility(View.GONE);
            }
            ((DefaultViewHolder) holder).textView.setText(hotListBean.getName());
            ((DefaultViewHolder) holder).ll_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // Reports the allList index computed from the position captured when this
                        // row was bound.
                        onItemClickListener.onClick(position - finalPos);
                    }
                }
            });
        }
        else if (holder instanceof DefaultViewHolder) {
        }

    }

    /**
     * 添加全部城市数据
     */
    public void addAllItem(List<AllCityBean> list) {
        // Replaces the whole list and redraws every row, so each call discards the previous
        // cities.
        allList.clear();
        allList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list, not a copy; changes made through it are not shown until the
     * adapter is notified.
     */
    public List<AllCityBean> getAllItem() {
        return allList;
    }

    @Override
    public int getItemCount() {
        // 显示定位时多一个定位头部
        return isShowLocation ? (allList != null ? allList.size() + 1 : 0) : (allList != null ? allList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With the header, position 1 and later rows return different types, but all of them still
        // inflate the city row layout.
        if (isShowLocation) { //需要显示头部
            if (position == 0) {
                return VIEW_TYPE_CURRENT;
            } else if (position == 1) {
                return VIEW_TYPE_HOT;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return VIEW_TYPE_HOT;
        }
    }

    /**
     * 默认的 item
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        private View line_1;
        private LinearLayout ll_value;
        private TextView textView;
        private TextView tv_item_tips_txt;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            line_1 = itemView.findViewById(R.id.line_1);

            textView = itemView.findViewById(R.id.tv_txt);
            tv_item_tips_txt = itemView.findViewById(R.id.tv_item_tips_txt);
            ll_value = itemView.findViewById(R.id.ll_value);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_reLocation, tv_location;

        public MyViewHolder(View convertView) {
            super(convertView);
            tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            tv_reLocation = (TextView) convertView.findViewById (R.id.tv_reLocation);
        }
    }

    /**
     * Null by default, in which case clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onClick(int index);
    }
}
