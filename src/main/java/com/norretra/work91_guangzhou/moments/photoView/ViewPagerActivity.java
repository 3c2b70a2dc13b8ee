/*
 * Builds its ViewPager in code as the whole content view and fills it through an anonymous
 * PagerAdapter that creates each page's ImageView on demand. The picture list comes from the
 * intent, and a missing list gives zero pages. Every exit through onBackPressed, taps included,
 * sets RESULT_OK with the current page index before the activity finishes.
 */
package com.norretra.work91_guangzhou.moments.photoView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;

import java.util.List;

/**
 * A post's pictures ("images") full screen, one a page, opening at "curPosition"; a tap closes
 * it and tells the opener the picture shown last ("exit_position").
 */
public class ViewPagerActivity extends BaseActivity {

    private ViewPager pager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unchecked cast of the Serializable extra; null when the intent has no "images".
        final List<MomentBean.PhotoBean> images = (List<MomentBean.PhotoBean>) getIntent().getSerializableExtra("images");
        pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The null check keeps a missing list from crashing the pager; instantiateItem is
                // then never called.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ViewPagerActivity.this);
                // A tap goes through onBackPressed so that the result is set the same way as for
                // the back key.
                image.setOnClickListener(v -> onBackPressed());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The full url is loaded here, where the grid uses the thumbnail.
                GlideUtil.showImg(image, images.get(position).getUrl());
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the view returned by instantiateItem, so it can be removed
                // directly.
                container.removeView((View) object);
            }
        });
        // Set after setAdapter, because the pager needs the page count to accept an index; without
        // the extra the viewer opens at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("curPosition", 0));
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the opener
        // would not receive it.
        setResult(RESULT_OK, new Intent().putExtra("exit_position", pager.getCurrentItem()));
        super.onBackPressed();
    }
}
