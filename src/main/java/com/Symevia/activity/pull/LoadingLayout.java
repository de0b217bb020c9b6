/*
 * The indicator PullToRefreshBase uses for both its header and its footer: an image, a progress
 * bar, a main label and an optional sub-label inflated from one layout. The three label fields
 * hold the texts for the pull, release and refreshing states, and pulled, refreshing and reset
 * switch the views between those states. The label setters only change what those state methods
 * show next, while the drawable, typeface and last-updated setters take effect at once.
 */
package com.Symevia.activity.pull;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.activity.R;

/**
 * 下拉刷新的头部(或上拉加载的底部): 箭头 / 进度圈和提示文字, 随拉动的状态切换.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final ImageView image;
    private final ProgressBar progress;
    private final TextView text;
    private final TextView subText;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;

    LoadingLayout(Context context, boolean header) {
        super(context);
        setGravity(Gravity.CENTER);
        // The header and the footer inflate the same layout; only the strings set below differ.
        inflate(context, R.layout.pull_to_refresh_header, this);
        image = (ImageView) findViewById(R.id.pull_to_refresh_image);
        progress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        text = (TextView) findViewById(R.id.pull_to_refresh_text);
        subText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
        // header chooses the top or bottom string set, so the same layout reads correctly whether
        // it is pulled down or up.
        if (header) {
            setPullLabel(context.getString(R.string.pull_to_refresh_pull_label));
            setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));
            setRefreshingLabel(context.getString(R.string.pull_to_refresh_refreshing_label));
        } else {
            setPullLabel(context.getString(R.string.pull_to_refresh_from_bottom_pull_label));
            setReleaseLabel(context.getString(R.string.pull_to_refresh_from_bottom_release_label));
            setRefreshingLabel(context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label));
        }
        // Puts the view into its idle state with the pull label, which is why the labels must be
        // set first.
        reset();
    }

    /**
     * 拉动中: 拉够距离时提示松开.
     */
    void pulled(boolean enough) {
        // Called on every move, so the label follows the finger back and forth across the
        // threshold.
        text.setText(enough ? releaseLabel : pullLabel);
        // Turns the image half a turn once the pull is far enough, and back when it is not.
        image.setRotation(enough ? 180 : 0);
    }

    void refreshing() {
        text.setText(refreshingLabel);
        // INVISIBLE keeps the image's space, so the text does not shift when the progress bar
        // appears.
        image.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
    }

    void reset() {
        text.setText(pullLabel);
        image.setRotation(0);
        image.setVisibility(View.VISIBLE);
        // GONE takes the progress bar out of the layout until the next refresh.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        subText.setText(label);
        // An empty or null label hides the sub-text row instead of leaving a blank line.
        subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        text.setTypeface(tf);
    }
}
