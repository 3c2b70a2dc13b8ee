/*
 * Shows a city picker list with two fixed header rows followed by one row per AllCityBean.
 * Position 0 shows the current location, whose text and re-locate action come from the hosting
 * Activity cast to ICityChangedListener. Position 1 holds a nested three-column grid of hot
 * cities, and picking one ends the Activity with that city as its result. From position 2 on, rows
 * map to allList and show a letter header where the letter changes. Taps on the location row or a
 * city row go to OnItemClickListener, while addAllItem and addHotItem replace the data and rebind
 * every row.
 */
package com.norretra.work91_guangzhou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.AllCityBean;
import com.norretra.work91_guangzhou.entity.bean.CityBean;
import com.norretra.work91_guangzhou.mvp.search.interfaces.ICityChangedListener;

import java.util.ArrayList;
import java.util.List;

public class AllCityTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity that also implements ICityChangedListener, because binding casts it to
     * that interface and the hot grid calls setResult and finish on it.
     */
    Activity mContext;
    List<AllCityBean> allList = new ArrayList<>();
    List<CityBean> hotList = new ArrayList<>();
    /**
     * Only positions 0 and 1 use these types; city rows get the default type from
     * super.getItemViewType, which is 0, so onCreateViewHolder's default branch builds them.
     */
    private static final int VIEW_TYPE_CURRENT = 10;
    private static final int VIEW_TYPE_HOT = 11;
    /**
     * When true, every city row hides its letter header, whatever the letters are.
     */
    private boolean setNoLetter = false;
    private OnItemClickListener onItemClickListener;


    public AllCityTipsAdapter(Activity context) {
        mContext = context;
    }

    public void setNoLetter(boolean noLetter) {
        setNoLetter = noLetter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CURRENT:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, parent, false);
                return new MyViewHolder(view);
            case VIEW_TYPE_HOT:
                View hotView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_layout, parent, false);
                return new HotViewHolder(hotView);
            default:
                View defaultView = LayoutInflater.from(mContext).inflate(R.layout.item_string_king_tips, parent, false);
                return new DefaultViewHolder(defaultView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // The location text is read from the Activity on each bind, so notifyDataSetChanged
            // picks up a new city after a re-locate.
            myHolder.tv_location.setText(((ICityChangedListener) mContext).getCity());
            myHolder.tv_reLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ICityChangedListener) mContext).reLocation();
                }
            });
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 marks the location row, so it cannot be confused with any city index,
                    // which starts at 0.
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(-1);
                }
            });
        } else if (holder instanceof DefaultViewHolder) {
            // The two header rows come first, so adapter position 2 is allList index 0; position
            // 5, for example, reads index 3.
            AllCityBean allCityBean = allList.get(position - 2);
            // The first city row shows its letter whenever headers are on. A later row shows it
            // only if the letter differs from the previous entry, so letters A, A, B put headers
            // on positions 2 and 4 only. The list must be grouped by letter for this to give one
            // header per group.
            if (!setNoLetter && position == 2) {
                ((DefaultViewHolder) holder).tv_item_tips_txt.setVisibility(View.VISIBLE);
                ((DefaultViewHolder) holder).tv_item_tips_txt.setText(allCityBean.getLetter());
            } else if (!setNoLetter && !TextUtils.equals(allCityBean.getLetter(), allList.get(position - 2 - 1).getLetter())) {
                ((DefaultViewHolder) holder).tv_item_tips_txt.setVisibility(View.VISIBLE);
                ((DefaultViewHolder) holder).tv_item_tips_txt.setText(allCityBean.getLetter());
            } else {
                ((DefaultViewHolder) holder).tv_item_tips_txt.setVisibility(View.GONE);
            }
            ((DefaultViewHolder) holder).textView.setText(allCityBean.getName());
            ((DefaultViewHolder) holder).ll_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the allList index, not the adapter position, so the listener can
                    // index getAllItem() directly.
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(position - 2);
                }
            });
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder hotViewHolder = (HotViewHolder) holder;
            // A fresh HotCityAdapter over the shared hotList is set on every bind of this row, so
            // the grid shows whatever addHotItem last stored once the row is rebound.
            HotCityAdapter adapter = new HotCityAdapter(mContext, hotList);
            adapter.setOnItemClickListener(new HotCityAdapter.OnItemClickListener() {
                @Override
                public void click(View view, int position) {
                    // Picking a hot city bypasses OnItemClickListener: it returns the city's id
                    // and label as RESULT_OK extras and closes the Activity.
                    Intent intent = new Intent();
                    intent.putExtra("cityId", hotList.get(position).getId());
                    intent.putExtra("cityName", hotList.get(position).getLabel());
                    mContext.setResult(Activity.RESULT_OK, intent);
                    mContext.finish();
                }
            });
            hotViewHolder.hot_recycleview.setAdapter(adapter);
        } else if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;

        }
    }

    /**
     * The previous cities are dropped, not merged; notifyDataSetChanged then rebinds the header
     * rows as well.
     */
    public void addAllItem(List<AllCityBean> list) {
        allList.clear();
        allList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, hence the explicit this on both calls.
     */
    public void addHotItem(List<CityBean> hotList) {
        this.hotList.clear();
        this.hotList.addAll(hotList);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list object, so a caller can look up the city for an index passed
     * to OnItemClickListener.
     */
    public List<AllCityBean> getAllItem() {
        return allList;
    }

    @Override
    public int getItemCount() {
        // Two is added for the header rows, so an empty city list still shows the location row and
        // the hot grid.
        return allList == null ? 0 : allList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CURRENT;
        } else if (position == 1) {
            return VIEW_TYPE_HOT;
        } else {
            return super.getItemViewType(position);
        }
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private LinearLayout ll_value;
        private TextView tv_item_tips_txt;
        private View line_1;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            line_1 = itemView.findViewById(R.id.line_1);
            textView = (TextView) itemView.findViewById(R.id.tv_txt);
            ll_value = (LinearLayout) itemView.findViewById(R.id.ll_value);
            tv_item_tips_txt = (TextView) itemView.findViewById(R.id.tv_item_tips_txt);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView hot_recycleview;

        public HotViewHolder(View itemView) {
            super(itemView);
            hot_recycleview = (RecyclerView) itemView.findViewById(R.id.hot_list);
            // Three columns per row. Nested scrolling is turned off so the outer list handles the
            // scrolling.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            hot_recycleview.setLayoutManager(manager);
            hot_recycleview.setNestedScrollingEnabled(false);
            hot_recycleview.setHasFixedSize(true);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_reLocation, tv_location;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            tv_reLocation = (TextView) itemView.findViewById(R.id.tv_reLocation);

        }
    }

    /**
     * Receives -1 for the location row, otherwise the index into allList of the tapped city.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
