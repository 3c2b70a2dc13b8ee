/*
 * Receives the taps made inside one post's row, each with the view tapped, so the implementer
 * decides what each tap does.
 */
package com.norretra.work91_guangzhou.moments.interfaces;

import android.view.View;

import com.norretra.work91_guangzhou.moments.bean.MomentBean;

import java.util.List;

/**
 * Taps in a post's view; others[0] of the picture taps is the post.
 */
public interface MomentsListCallback {
    /**
     * others is varargs, so a caller may pass nothing and others is then an empty array.
     */
    void clickImages(View view, int position, List<MomentBean.PhotoBean> images, Object... others);

    void clickSingleImage(View view, int position, List<MomentBean.PhotoBean> images, Object... others);

    void zan(View view, MomentBean.RowsBean bean, String id);

    void comment(View view, MomentBean.RowsBean bean);

    void deleteMyPost(View view, String id);

    void showAllContent(View view, MomentBean.RowsBean bean);

    void lookOtherPost(View view, String userId);
}
