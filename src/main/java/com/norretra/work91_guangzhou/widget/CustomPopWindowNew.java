/*
 * PopupWindowBuilder collects a content view, width, height and dismiss listener. create() hands
 * them to a PopupWindow that is built focusable in one step. showAsDropDown and dismiss forward to
 * that window, and showAsDropDown returns this so calls can be chained.
 */
package com.norretra.work91_guangzhou.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable popup window built in steps: content view, size and dismiss listener.
 */
public class CustomPopWindowNew {
    private final PopupWindow window;

    private CustomPopWindowNew(PopupWindowBuilder builder) {
        window = new PopupWindow(builder.view, builder.width, builder.height, true);
        // The background drawable together with setOutsideTouchable lets a touch outside the
        // window dismiss it, which then runs the dismiss listener.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(builder.onDismiss);
    }

    public CustomPopWindowNew showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        /**
         * width and height stay 0 unless size is called, so size (with pixels or layout constants
         * such as WRAP_CONTENT) should run before create.
         */
        private int width, height;
        private PopupWindow.OnDismissListener onDismiss;

        public PopupWindowBuilder(Activity activity) {
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindowNew create() {
            return new CustomPopWindowNew(this);
        }
    }
}
