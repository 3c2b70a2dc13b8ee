/*
 * Two static helpers that each build and show a dialog at once: a yes/no confirmation, and a
 * bottom list where a tap both closes the dialog and reports the tapped index.
 */
package com.norretra.work91_guangzhou.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.norretra.work91_guangzhou.adapter.RecyclerViewBottomListAdapter;
import com.norretra.work91_guangzhou.entity.bean.BottomBean;

import java.util.List;

public class DialogUtils {

    /**
     * Asks the question with 确定 and 取消; only 确定 runs the listener.
     */
    public static void showSureDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Lists the choices across the bottom of the screen; a tap closes the list and reports the
     * choice's index.
     */
    public static void showBottomDialog(Context context, List<BottomBean> list, final RecyclerViewBottomListAdapter.OnDialogClickListener listener) {
        // Final so that the adapter's click listener below can dismiss it.
        final Dialog dialog = new Dialog(context);
        // The list itself is the whole content view, on a white background.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The caller's listener is wrapped so the dialog closes before the choice is reported.
        recyclerView.setAdapter(new RecyclerViewBottomListAdapter(list, new RecyclerViewBottomListAdapter.OnDialogClickListener() {
            @Override
            public void onClick(int item) {
                dialog.dismiss();
                listener.onClick(item);
            }
        }));
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(recyclerView);
        Window window = dialog.getWindow();
        // Anchored to the bottom edge, full width, with a height that follows the list.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
