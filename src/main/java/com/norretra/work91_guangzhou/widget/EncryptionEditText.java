/*
 * Starts masked with the password transformation and puts an eye icon in the end compound slot. A
 * finger lifted over the end padding flips shown and swaps between the masking and plain
 * transformations. The start, top and bottom drawables are kept.
 */
package com.norretra.work91_guangzhou.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A password field: its text shows as dots, and the eye at its end shows or hides it again.
 */
public class EncryptionEditText extends AppCompatEditText {

    private boolean shown;

    public EncryptionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable eye = getResources().getDrawable(android.R.drawable.ic_menu_view);
        // The icon is 20 dp in pixels. Its bounds are set explicitly because setCompoundDrawables
        // uses them as given.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        eye.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], eye, drawables[3]);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getTotalPaddingRight()) {
            shown = !shown;
            setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Moving the cursor to the end after the swap keeps typing appended to the text,
            // whichever way it is shown.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
