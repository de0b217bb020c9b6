/*
 * A DialogFragment shown as a full-width sheet pinned to the bottom of the screen. It is set up
 * fluently: create stores the FragmentManager, the setters store the layout, binder, dim amount
 * and tag, and show passes the stored manager and tag to DialogFragment.show. onCreateView
 * inflates the layout and hands it to the ViewListener, and onStart sizes and positions the
 * window.
 */
package com.Symevia.activity.newteam.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.Symevia.activity.R;

/**
 * 从底部弹出的对话框: 显示 setLayoutRes 给出的布局, 布局生成后交给 ViewListener.bindView 绑定.
 */
public class BottomDialog extends DialogFragment {

    public interface ViewListener {
        void bindView(View view);
    }

    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    private float dimAmount;
    private String tag;

    /**
     * Only builds and configures the fragment; nothing appears until show() is called.
     */
    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void show() {
        show(fragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the bottom_dialog_style theme.
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog_style);
        if (savedInstanceState != null) {
            // Only the layout id is written to the saved state; the listener, dim amount and tag
            // are plain fields and return to their defaults when the fragment is recreated.
            layoutRes = savedInstanceState.getInt("bottom_dialog_layout_res", layoutRes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("bottom_dialog_layout_res", layoutRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutRes must be set before showing; passing the container with attachToRoot false lets
        // the layout's own root parameters take effect.
        View view = inflater.inflate(layoutRes, container, false);
        // The binder runs after each inflation, so it should look up views inside the view it is
        // given.
        if (viewListener != null) {
            viewListener.bindView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart because the dialog and its window only exist once the
        // dialog has been created.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        // dimAmount is 0 unless setDimAmount is called, which leaves the background undimmed.
        params.dimAmount = dimAmount;
        window.setAttributes(params);
    }
}
