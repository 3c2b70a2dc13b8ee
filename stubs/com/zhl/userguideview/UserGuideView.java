// Stand-in for UserGuideView (com.zhl.userguideview, not served by any registry): the members the app calls, written from its callers.
package com.zhl.userguideview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * A guide layer over the whole screen: it dims everything but the highlighted view, and shows an
 * arrow and a tip picture below it. It takes the touches it covers, so none reach the views beneath.
 */
public class UserGuideView extends View {

    private View highLightView;
    private Bitmap tip, arrow;
    private boolean arrowRight;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
    }

    public void setHighLightView(View view) {
        highLightView = view;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setTipView(int drawableRes) {
        tip = BitmapFactory.decodeResource(getResources(), drawableRes);
        invalidate();
    }

    public void setArrowUpCenter(int drawableRes) {
        arrow = BitmapFactory.decodeResource(getResources(), drawableRes);
        arrowRight = false;
        invalidate();
    }

    public void setArrowUpRight(int drawableRes) {
        arrow = BitmapFactory.decodeResource(getResources(), drawableRes);
        arrowRight = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (highLightView == null)
            return;
        canvas.drawColor(Color.argb(0xb0, 0, 0, 0));
        int[] mine = new int[2], target = new int[2];
        getLocationInWindow(mine);
        highLightView.getLocationInWindow(target);
        float left = target[0] - mine[0], top = target[1] - mine[1];
        float right = left + highLightView.getWidth(), bottom = top + highLightView.getHeight();
        canvas.drawRect(left, top, right, bottom, clear);
        float y = bottom;
        if (arrow != null) {
            float x = arrowRight ? right - arrow.getWidth() : (left + right - arrow.getWidth()) / 2;
            canvas.drawBitmap(arrow, x, y, null);
            y += arrow.getHeight();
        }
        if (tip != null)
            canvas.drawBitmap(tip, (getWidth() - tip.getWidth()) / 2f, y, null);
    }
}
