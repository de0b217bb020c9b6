/*
 * Binds a read-only comment row: the avatar and three text views are looked up by id and stored on
 * the holder, with no click handling. unbind nulls those four fields and drops the target, so it
 * can run only once.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class NewsPinglunsAdapter$MyHolder_ViewBinding<T extends NewsPinglunsAdapter.MyHolder> implements Unbinder {
  protected T target;

  public NewsPinglunsAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.iv_newspinglun_image = finder.findRequiredViewAsType(source, R.id.iv_newspinglun_image, "field 'iv_newspinglun_image'", UserCircleIcon.class);
    target.tv_newspinglun_title = finder.findRequiredViewAsType(source, R.id.tv_newspinglun_title, "field 'tv_newspinglun_title'", TextView.class);
    target.tv_newspinglun_time = finder.findRequiredViewAsType(source, R.id.tv_newspinglun_time, "field 'tv_newspinglun_time'", TextView.class);
    target.tv_newspinglun_data = finder.findRequiredViewAsType(source, R.id.tv_newspinglun_data, "field 'tv_newspinglun_data'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_newspinglun_image = null;
    target.tv_newspinglun_title = null;
    target.tv_newspinglun_time = null;
    target.tv_newspinglun_data = null;

    this.target = null;
  }
}
