/*
 * Resizes TabLayout tab views so their width or margins follow the tab titles. Both helpers treat
 * the TabLayout's first child as the strip that holds one view per tab. reflex defers its work to
 * a posted runnable, reads each tab's text view by reflection, and sets the tab width to the text
 * width with 10dp side margins. wrapTabIndicatorToTitle works at once: it removes minimum width
 * and horizontal padding, then gives the first and last tabs their own outer margins.
 */
package com.norretra.work91_guangzhou.base;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.feichang.base.tools.DensityUtil;

import java.lang.reflect.Field;

public class ChangeTabLayoutParam {

    // 利用反射机制修改TabLayout中indicator的宽度,使其和text对其
    public static void reflex(final TabLayout tabLayout) {
        // Posting defers the work until after the pending layout pass, when text widths are
        // normally known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 10dp in pixels, used for both side margins of every tab.
                    int dp10 = DensityUtil.dip2px(tabLayout.getContext(), 10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is removed so the tab's width matches its text width exactly.
                        tabView.setPadding(0,0,0,0);
                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // Measuring with 0 specs (UNSPECIFIED) yields the text's natural width
                            // when the view has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: text 60px wide on a 3x screen gives a tab 60px wide with 30px
                        // margins on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 去掉tab的最小宽度和左右内边距,并设置外边距
     *
     * @param expectWidth 第一项左边距和最后一项右边距(px)
     * @param rb_paddinsg 其余的左/右边距(px)
     */
    public static void wrapTabIndicatorToTitle(final TabLayout tabs, int expectWidth, int rb_paddinsg) {
        View tabStrip = tabs.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = ((ViewGroup) tabStrip).getChildCount();
            View tabView;
            for (int i = 0; i < childCount; i++) {
                tabView = tabStripGroup.getChildAt(i);

                // Removing the minimum width lets a short title shrink its tab to fit the content.
                tabView.setMinimumWidth(0);

                // Only horizontal padding is removed; top and bottom padding are kept.
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // Example: 3 tabs, expectWidth 40, rb_paddinsg 10 give margins 40/10, 10/10,
                    // 10/40. A lone tab takes only the first branch, so its end margin is 10.
                    if (i == 0) {// first
                        settingMargin(layoutParams, expectWidth, rb_paddinsg);
                    } else if (i == childCount - 1) {// last
                        settingMargin(layoutParams, rb_paddinsg, expectWidth);
                    } else {
                        settingMargin(layoutParams, rb_paddinsg, rb_paddinsg);
                    }
                }
            }
            // Margin changes take effect only after a new layout pass.
            tabs.requestLayout();
        }
    }

    private static void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        // Start/end margins follow layout direction on API 17+; older versions fall back to
        // left/right.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
        } else {
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        }
    }
}
