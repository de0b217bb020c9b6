/*
 * Finds the WebView and the progress bar of ImageADWeb by id in source and stores them on the
 * activity. unbind nulls both fields and then the target, and throws IllegalStateException if it
 * is called a second time.
 */
package com.Symevia.activity.newmall.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ImageADWeb_ViewBinding<T extends ImageADWeb> implements Unbinder {
  protected T target;

  public ImageADWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a missing id or a view of another class makes the lookup throw.
    target.act_img_ad_web = finder.findRequiredViewAsType(source, R.id.act_img_ad_web, "field 'act_img_ad_web'", WebView.class);
    target.auto_progressBar = finder.findRequiredViewAsType(source, R.id.auto_progressBar, "field 'auto_progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_img_ad_web = null;
    target.auto_progressBar = null;

    this.target = null;
  }
}
