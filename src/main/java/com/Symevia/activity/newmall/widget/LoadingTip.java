/*
 * Status overlay that inflates its own layout and switches between a spinner, an image, a message
 * and a reload button. It stays hidden until setLoadingTips gives a state. The finish state hides
 * the whole view. Every other state shows the view, chooses which children are visible, and then
 * sets the image and text. The reload button only forwards taps to the listener set by
 * setOnReloadListener.
 */
package com.Symevia.activity.newmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.activity.R;

/**
 * 加载提示: 加载中 / 无数据 / 无网络 / 服务器异常 / 加载完成(隐藏).
 * 出错时显示"重新加载"按钮, 点击回调 OnReloadListener.reLoad().
 */
public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        loading, empty, error, serverError, finish
    }

    public interface OnReloadListener {
        void reLoad();
    }

    private ImageView img;
    private ProgressBar progress;
    private TextView text;
    private Button reload;
    /**
     * Image used for the empty state; setNullPic changes it, and the new value appears on the next
     * setLoadingTips(empty) call.
     */
    private int nullPic = R.drawable.loading_tip_empty;
    private OnReloadListener onReloadListener;

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.loading_tip, this);
        img = (ImageView) findViewById(R.id.loading_tip_img);
        progress = (ProgressBar) findViewById(R.id.loading_tip_progress);
        text = (TextView) findViewById(R.id.loading_tip_text);
        reload = (Button) findViewById(R.id.loading_tip_reload);
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on reload does nothing.
                if (onReloadListener != null) {
                    onReloadListener.reLoad();
                }
            }
        });
        // 调用方给出状态之前不显示
        setVisibility(GONE);
    }

    /**
     * 无数据时显示的图片.
     */
    public void setNullPic(int resId) {
        nullPic = resId;
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void setLoadingTips(LoadStatus status) {
        // finish returns before touching the children, so they keep whatever the last visible
        // state set; for the same reason the switch below needs no finish case.
        if (status == LoadStatus.finish) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = status == LoadStatus.loading;
        progress.setVisibility(loading ? VISIBLE : GONE);
        img.setVisibility(loading ? GONE : VISIBLE);
        // Example: error leaves the spinner gone, the image visible and reload visible; empty is
        // the same except that reload is gone.
        reload.setVisibility(status == LoadStatus.error || status == LoadStatus.serverError ? VISIBLE : GONE);
        switch (status) {
            case loading:
                text.setText(R.string.loading_tip_loading);
                break;
            case empty:
                img.setImageResource(nullPic);
                text.setText(R.string.loading_tip_empty);
                break;
            case error:
                img.setImageResource(R.drawable.loading_tip_error);
                text.setText(R.string.loading_tip_error);
                break;
            case serverError:
                img.setImageResource(R.drawable.loading_tip_error);
                text.setText(R.string.loading_tip_server_error);
                break;
        }
    }
}
