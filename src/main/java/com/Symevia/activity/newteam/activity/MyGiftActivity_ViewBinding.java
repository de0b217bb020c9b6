/*
 * Fills MyGiftActivity's image and text fields from the source. With no click handlers to remove,
 * unbind only nulls them and then target, after which a second call throws.
 */
package com.Symevia.activity.newteam.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyGiftActivity_ViewBinding<T extends MyGiftActivity> implements Unbinder {
  protected T target;

  public MyGiftActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The cloth_pic field is filled from the view with id imageview1, so the layout must hold that
    // id as an ImageView.
    target.cloth_pic = finder.findRequiredViewAsType(source, R.id.imageview1, "field 'cloth_pic'", ImageView.class);
    target.show_info_tv = finder.findRequiredViewAsType(source, R.id.show_info_tv, "field 'show_info_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cloth_pic = null;
    target.show_info_tv = null;

    this.target = null;
  }
}
