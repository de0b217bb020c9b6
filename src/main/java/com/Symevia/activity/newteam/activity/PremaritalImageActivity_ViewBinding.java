/*
 * Looks up the activity's PhotoView and two clickable areas in source, stores the PhotoView on the
 * activity and sends clicks from both areas to its onClick. unbind reverses this and may run only
 * once, because a second call throws.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

import uk.co.senab.photoview.PhotoView;

public class PremaritalImageActivity_ViewBinding<T extends PremaritalImageActivity> implements Unbinder {
  protected T target;

  private View viewImgDownLl;

  private View viewImgBackRl;

  public PremaritalImageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.premarital_photoView = finder.findRequiredViewAsType(source, R.id.premarital_photoView, "field 'premarital_photoView'", PhotoView.class);
    // findRequiredView throws if the id is absent; the view is kept so unbind can detach its
    // listener.
    view = finder.findRequiredView(source, R.id.img_down_ll, "method 'onClick'");
    viewImgDownLl = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on the
    // download area normally starts only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_rl, "method 'onClick'");
    viewImgBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.premarital_photoView = null;

    viewImgDownLl.setOnClickListener(null);
    viewImgDownLl = null;
    viewImgBackRl.setOnClickListener(null);
    viewImgBackRl = null;

    this.target = null;
  }
}
