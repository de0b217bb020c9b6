/*
 * Stand-in base for AndroidPicker's pickers (cn.qqtheme.framework, not served by Maven Central): a
 * dialog at the foot of the screen with 取消, a title and 确定 above one or more wheels. 确定 hands the
 * wheels' choice to the picker's listener and closes it; 取消 just closes it.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

public abstract class BasePicker {
    protected final Activity activity;
    private Dialog dialog;
    private TextView titleView;
    private CharSequence titleText = "";
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int topHeight = 40, topPadding, topLineColor = 0xFFDDDDDD, topLineHeight = 1;
    private int backgroundColor = Color.WHITE;
    private int titleTextColor = Color.BLACK, cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK;
    private int titleTextSize, cancelTextSize, submitTextSize, textSize;
    private boolean cycleDisable;

    public BasePicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels between the top bar and the foot of the dialog. */
    protected abstract View makeCenterView();

    /** 确定 was pressed: report the wheels' choice. */
    protected abstract void onSubmit();

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setWrapSelectorWheel(!cycleDisable);
        if (textSize > 0 && Build.VERSION.SDK_INT >= 29) wheel.setTextSize(ConvertUtils.toPx(activity, textSize));
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(0, topPadding, 0, 0);
        Button cancel = button("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(titleTextColor);
        if (titleTextSize > 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setText(titleText);
        Button submit = button("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.toPx(activity, topHeight) + topPadding));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.toPx(activity, topLineHeight)));
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private Button button(String text, int color, int size) {
        Button b = new Button(activity);
        b.setText(text);
        b.setTextColor(color);
        b.setBackgroundColor(Color.TRANSPARENT);
        if (size > 0) b.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return b;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    /** Height of the wheels' part, in pixels. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** dp. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    /** Pixels above the top bar's content. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /** dp. */
    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    /** sp, as the other text sizes. */
    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    /** Size of the wheels' text (shown where the device's wheel allows it). */
    public void setTextSize(int size) {
        textSize = size;
    }

    /** true: a wheel stops at its ends instead of running round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Rows shown around the selected one; the device's wheel always shows one on each side. */
    public void setOffset(int offset) {
    }

    /** The device's wheel draws its own lines around the selected row. */
    public void setLineColor(int color) {
    }

    /** The device's wheel draws its own lines around the selected row. */
    public void setLineConfig(WheelView.LineConfig config) {
    }
}
