/*
 * Shows a given view in a dialog styled with ActionSheetDialogStyle, anchored to the bottom at
 * full width and content height, keeping it static so dismiss can close it from any caller.
 */
package com.Symevia.activity.newteam.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.Symevia.activity.R;

/**
 * 使用——使用ActionSheet风格弹框
 */

public class ShowDialog {

    /**
     * Holds only the latest dialog; each show replaces it, and dismiss before any show throws
     * NullPointerException.
     */
    public static Dialog dialog;
    /**
     * 展示dialog
     * @param view  dialog 的层级View
     */
    public static void  show(Activity activity,View view){

        dialog = new Dialog(activity,R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }

    /**
     * 消掉dialog
     */
    public static void dismiss(){
        dialog.dismiss();
    }
}
