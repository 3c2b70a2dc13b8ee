package com.norretra.retrofit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog that requests share: a spinner and a line of text.
 */
public class NetLoadingDialog {

    private static final NetLoadingDialog mInstance = new NetLoadingDialog();

    private Dialog dialog;
    private TextView loadingTv;

    public static NetLoadingDialog getInstance() {
        return mInstance;
    }

    /**
     * Shows the dialog over the context's screen (when that is a live activity) and returns it.
     */
    public Dialog loading(Context context, String message, boolean cancelable) {
        dismissDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        loadingTv = new TextView(context);
        loadingTv.setText(message);
        layout.addView(loadingTv);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (context instanceof Activity && !((Activity) context).isFinishing())
            dialog.show();
        return dialog;
    }

    public void setLoadingTv(String text) {
        if (loadingTv != null)
            loadingTv.setText(text);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity that showed it is gone already
            }
        }
        dialog = null;
        loadingTv = null;
    }
}
