package com.norretra.work91_guangzhou.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page transformer for the card pager: the card in focus is raised and, with scaling on, drawn a
 * little larger than its neighbours.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {
    private final ViewPager viewPager;
    private final CardAdapter adapter;
    private boolean scaling;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    public void enableScaling(boolean enable) {
        scaling = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        float focus = 1 - Math.min(1, Math.abs(position));
        float scale = scaling ? 1 + 0.1f * focus : 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The page holds its card.
        View card = ((ViewGroup) page).getChildAt(0);
        if (card instanceof CardView) {
            float base = adapter.getBaseElevation();
            ((CardView) card).setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * focus);
        }
    }
}
