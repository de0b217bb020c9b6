/*
 * Binds MyGiftActivity's cloth_pic image and show_info_tv text views by resource id, then clears
 * them on unbind. The binding keeps its target only until unbind, so a second unbind call throws
 * IllegalStateException.
 */
package com.Symevia.newteam.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyGiftActivity_ViewBinding<T extends MyGiftActivity> implements Unbinder {
  protected T target;

  public MyGiftActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cloth_pic = finder.findRequiredViewAsType(source, R.id.imageview1, "field 'cloth_pic'", ImageView.class);
    target.show_info_tv = finder.findRequiredViewAsType(source, R.id.show_info_tv, "field 'show_info_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cloth_pic = null;
    target.show_info_tv = null;

    this.target = null;
  }
}
