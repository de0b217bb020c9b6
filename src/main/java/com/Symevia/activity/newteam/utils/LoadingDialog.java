/*
 * Shows one loading dialog at a time, held in a static field. Showing a new dialog first dismisses
 * any earlier one, and cancel dismisses it and forgets it.
 */
package com.Symevia.activity.newteam.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹框，同一时间只有一个
 */
public class LoadingDialog {

    /**
     * Being static, this field keeps the Activity that was passed in until cancelDialogForLoading
     * runs.
     */
    private static Dialog mLoadingDialog;

    public static void showDialogForLoading(Activity context) {
        // Runs first so that a second show does not leave the earlier dialog on screen with no
        // reference left to it.
        cancelDialogForLoading();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        mLoadingDialog = new Dialog(context);
        // The Back key dismisses the dialog, but a tap outside it does not.
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(layout);
        mLoadingDialog.show();
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Cleared even when Back has already dismissed the dialog, so the Activity is no
            // longer referenced.
            mLoadingDialog = null;
        }
    }
}
