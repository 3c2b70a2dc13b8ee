/*
 * Builds a full-width dialog at the bottom of the screen. Its content is a vertical column of 50
 * dp rows, one per label, plus a final 取消 row. Tapping 取消 cancels the dialog. Tapping any other
 * row calls picked with that row's label and index, and subclasses override picked to report the
 * choice their own way. By default, index 0 maps to sex 1 and index 1 to sex 0.
 */
package com.norretra.work91_guangzhou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of choices at the bottom of the screen, the last one 取消; here 男 (sex 1) and 女 (sex 0).
 */
public class CustomSexDialogFromBottom extends Dialog {
    private OnClickListener listener;

    public CustomSexDialogFromBottom(Context context) {
        this(context, "男", "女");
    }

    /**
     * The varargs constructor is package-private so subclasses can supply their own labels. The
     * loop runs up to labels.length inclusive so that the extra 取消 row is added.
     */
    CustomSexDialogFromBottom(Context context, final String... labels) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i <= labels.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(i < labels.length ? labels[i] : "取消");
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setTextColor(0xff333333);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An index equal to labels.length marks the 取消 row.
                    if (index == labels.length)
                        cancel();
                    else
                        picked(labels[index], index);
                }
            });
            content.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        setContentView(content);
        // Gravity and size are set on the dialog's window after setContentView, so the column
        // spans the screen width and sits at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The choice at index was tapped. */
    void picked(String label, int index) {
        // 1 - index turns row 0 (男) into 1 and row 1 (女) into 0. The dialog stays open after a
        // pick unless the listener dismisses it.
        if (listener != null)
            listener.onClick(1 - index);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int sex);
    }
}
