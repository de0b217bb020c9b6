/*
 * ButterKnife binding for MyNewDataStatusActivity. The constructor looks up the status TextView
 * into the target's field and sends clicks on the back image to target.onClick through a
 * debouncing listener. unbind() undoes both and drops the target.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyNewDataStatusActivity_ViewBinding<T extends MyNewDataStatusActivity> implements Unbinder {
  protected T target;

  private View goBackView;

  public MyNewDataStatusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvMynewsdatastuds = finder.findRequiredViewAsType(source, R.id.tv_mynewsdatastuds, "field 'tvMynewsdatastuds'", TextView.class);
    goBackView = finder.findRequiredView(source, R.id.iv_mynewdata_gobackaa, "method 'onClick'");
    goBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMynewsdatastuds = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
