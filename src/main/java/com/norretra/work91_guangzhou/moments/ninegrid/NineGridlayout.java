/*
 * Rebuilds its children in setImagesData, one SquareImageView for each photo, with the thumbnail
 * loaded. onMeasure gives each child the same square cell worked out from the available width.
 * onLayout then places child i at column i % 3 and row i / 3. adapterPosition is only stored and
 * forwarded to the photo viewer when a picture is tapped, so it should be set for the current row
 * before any tap.
 */
package com.norretra.work91_guangzhou.moments.ninegrid;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norretra.work91_guangzhou.glide.GlideUtil;
import com.norretra.work91_guangzhou.moments.bean.MomentBean;
import com.norretra.work91_guangzhou.moments.photoView.ViewPagerActivity;
import com.norretra.work91_guangzhou.moments.view.SquareImageView;

import java.io.Serializable;
import java.util.List;

/**
 * A post's pictures in rows of three, square, with a small gap; a tap opens the photo viewer at
 * that picture.
 */
public class NineGridlayout extends ViewGroup {

    /**
     * Fixes the column count at three for both measuring and layout.
     */
    private static final int COLUMNS = 3;
    private final int gap;
    private int adapterPosition;
    private List<MomentBean.PhotoBean> images;

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels; at density 2.0 the gap is 8px, truncated toward zero by the cast.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setImagesData(List<MomentBean.PhotoBean> images) {
        this.images = images;
        // Old children are cleared first, so a reused grid never keeps the previous post's
        // pictures. A null list leaves the grid empty, and it then measures to zero height.
        removeAllViews();
        if (images == null)
            return;
        for (int i = 0; i < images.size(); i++) {
            // Copied into a final local so each listener opens the viewer at its own picture.
            final int index = i;
            SquareImageView image = new SquareImageView(getContext());
            image.setScaleType(SquareImageView.ScaleType.CENTER_CROP);
            // The listener reads this.images at tap time, not the list passed in this call, so a
            // later setImagesData changes what the viewer receives.
            image.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), ViewPagerActivity.class)
                    .putExtra("curPosition", index)
                    .putExtra("adapterPosition", adapterPosition)
                    .putExtra("images", (Serializable) this.images)));
            addView(image);
            GlideUtil.showImg(image, images.get(i).getThumbnail());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 316 and gap 8, the cell is (316 - 16) / 3 = 100.
        int cell = (width - gap * (COLUMNS - 1)) / COLUMNS;
        // Ceiling division: 4 pictures give (4 + 2) / 3 = 2 rows, and 3 pictures give 1 row.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        // Continuing the example, 2 rows give 2 * 100 + 1 * 8 = 208. With no children the height
        // is 0, not -gap.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each cell step is the child's size plus the gap; picture 4 (i = 4) lands at column
            // 1, row 1, so left and top are both 108.
            int left = (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
