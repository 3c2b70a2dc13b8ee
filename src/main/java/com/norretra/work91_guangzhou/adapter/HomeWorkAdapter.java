/*
 * Fills one RecyclerView with three fixed header rows and then the jobs: positions 0, 1 and 2 are
 * the banner pager, the menu row and the marquee, and each later position is a job row bound
 * through the shared WorkAdapter. The replace and add methods fill the backing lists and redraw
 * everything. The marquee's ViewFlipper is kept from its bind so that startFlipping and
 * stopFlipping can act on it. The menu reads the position from setLatLng and the city from the
 * fragment when tapped.
 */
package com.norretra.work91_guangzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.entity.bean.BannerBean;
import com.norretra.work91_guangzhou.entity.bean.WorkBean;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.mvp.findwork.view.WorkFragment;
import com.norretra.work91_guangzhou.mvp.search.view.SearchResultActivity;
import com.norretra.work91_guangzhou.ui.StoreActivity;
import com.norretra.work91_guangzhou.ui.webview.HiPanWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list: a banner row, the menu row (stores, week pay), the subsidy marquee, then the
 * jobs. With no jobs the list is empty, so the page can show its no-data state.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each header's type equals its position, and JOB is also the count of rows before the first
     * job.
     */
    private static final int BANNER = 0, MENU = 1, MARQUEE = 2, JOB = 3;
    private final Context context;
    private final int bannerHeight;
    private final WorkFragment fragment;
    private final List<WorkBean.RowsBean> jobs = new ArrayList<>();
    private final List<BannerBean> banners = new ArrayList<>();
    private final List<CharSequence> money = new ArrayList<>();
    /** Shows the job rows as the search results do. */
    private final WorkAdapter jobRows;
    /**
     * Null until the marquee row is bound; after that it holds the last bound flipper.
     */
    private ViewFlipper flipper;
    private double latitude, longtitude;

    public HomeWorkAdapter(Context context, int bannerHeight, WorkFragment fragment) {
        this.context = context;
        this.bannerHeight = bannerHeight;
        this.fragment = fragment;
        jobRows = new WorkAdapter(context, jobs);
    }

    public void startFlipping() {
        // With one line or none there is nothing to flip to.
        if (flipper != null && flipper.getChildCount() > 1)
            flipper.startFlipping();
    }

    public void stopFlipping() {
        if (flipper != null)
            flipper.stopFlipping();
    }

    /** The user's position, handed on to the store list. */
    public void setLatLng(double latitude, double longtitude) {
        this.latitude = latitude;
        this.longtitude = longtitude;
    }

    public void replaceFactoryItem(List<WorkBean.RowsBean> list) {
        jobs.clear();
        // Clearing first lets the add path do the null check and the single redraw.
        addFactoryItem(list);
    }

    public void addFactoryItem(List<WorkBean.RowsBean> list) {
        if (list != null)
            jobs.addAll(list);
        notifyDataSetChanged();
    }

    public void addBannerItem(List<BannerBean> list) {
        banners.clear();
        if (list != null)
            banners.addAll(list);
        notifyDataSetChanged();
    }

    public List<BannerBean> getBannerList() {
        return banners;
    }

    public void addMoneyItem(List<CharSequence> list) {
        money.clear();
        // The list must not be null, since addAll is called on it without a check.
        money.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isWorkListEmpty() {
        return jobs.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Five jobs give 3 header rows plus 5, so 8 items; no jobs give 0, so the headers vanish
        // too.
        return jobs.isEmpty() ? 0 : JOB + jobs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are their own types, and every later position is JOB; position 7 gives
        // 3.
        return Math.min(position, JOB);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == BANNER) {
            View view = inflater.inflate(R.layout.item_home_banner, parent, false);
            // The banner's height is set from the constructor argument, overriding the layout's.
            view.getLayoutParams().height = bannerHeight;
            // Header rows need no fields of their own, so an empty anonymous holder just wraps the
            // view.
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == MENU) {
            return new MenuViewHolder(inflater.inflate(R.layout.item_home_menu, parent, false));
        } else if (viewType == MARQUEE) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_marquee, parent, false)) {
            };
        }
        return new MyViewHolder(inflater.inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Subtracting JOB turns the row's position into a job index: position 3 binds job 0.
            jobRows.onBindViewHolder(((MyViewHolder) holder).row, position - JOB);
        } else if (position == BANNER) {
            ((ViewPager) holder.itemView).setAdapter(new BannerAdapter());
        } else if (position == MARQUEE) {
            // Each bind rebuilds the marquee from money. It stops the flipper before dropping the
            // old lines, and restarts through the two-line check.
            flipper = (ViewFlipper) holder.itemView;
            flipper.stopFlipping();
            flipper.removeAllViews();
            for (CharSequence line : money) {
                TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.item_marquee_line, flipper, false);
                text.setText(line);
                flipper.addView(text);
            }
            startFlipping();
        }
    }

    /** One page per banner; a tap opens its page. */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, so identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BannerBean banner = banners.get(position);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.getInstance().loadImage(context, image, banner.getImgUrl(), true, R.mipmap.home_position_bitmap);
            // The tap sends the banner's title and jump url to the web view screen as extras.
            image.setOnClickListener(v -> context.startActivity(new Intent(context, HiPanWebViewActivity.class)
                    .putExtra("title", banner.getTitle()).putExtra("url", banner.getJumpUrl())));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager hands back the view that instantiateItem returned, so removing it undoes
            // that add.
            container.removeView((View) object);
        }
    }

    /** The menu row: the stores and the week-pay jobs of the current city. */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_store, tv_hour;

        MenuViewHolder(View itemView) {
            super(itemView);
            tv_store = itemView.findViewById(R.id.tv_store);
            tv_hour = itemView.findViewById(R.id.tv_hour);
            // These lambdas read latitude, longtitude and the city name at tap time, so later
            // updates still reach the next screen.
            tv_store.setOnClickListener(v -> context.startActivity(new Intent(context, StoreActivity.class)
                    .putExtra("latitude", latitude).putExtra("longtitude", longtitude)));
            tv_hour.setOnClickListener(v -> context.startActivity(new Intent(context, SearchResultActivity.class)
                    .putExtra("weekWage", "1").putExtra("type", "1").putExtra("cityName", fragment.getCityName())));
        }

        public TextView getTv_store() {
            return tv_store;
        }

        public TextView getTv_hour() {
            return tv_hour;
        }
    }

    /** A job row, bound and opened like the rows of the search results. */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final WorkAdapter.MyViewHolder row;

        MyViewHolder(View itemView) {
            super(itemView);
            // Wraps the same item view in a WorkAdapter holder, which is what
            // jobRows.onBindViewHolder is given.
            row = jobRows.new MyViewHolder(itemView);
        }

        public RelativeLayout getRl_item() {
            return row.rl_item;
        }
    }
}
