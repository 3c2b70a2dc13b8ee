package com.norretra.work91_guangzhou.widget;

import android.content.Context;

/**
 * The education levels at the bottom of the screen; the tapped one is reported by its text.
 */
public class CustomEducationDialogFromBottom extends CustomSexDialogFromBottom {
    private OnClickListener listener;

    public CustomEducationDialogFromBottom(Context context) {
        super(context, "本科", "大专", "高中", "初中", "小学");
    }

    @Override
    void picked(String label, int index) {
        if (listener != null)
            listener.onClick(label);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(String education);
    }
}
