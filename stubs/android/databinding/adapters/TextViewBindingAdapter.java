// Stand-in for the data-binding runtime (android.databinding, not served by any registry): adapters.TextViewBindingAdapter, written from the binding classes.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The text view setters the bindings call.
 */
public class TextViewBindingAdapter {

    /** Sets text unless the view already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }

    /** Puts drawable (at its own size) left of the text, keeping the other three. */
    public static void setDrawableLeft(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }
}
