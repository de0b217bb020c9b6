/*
 * Fills and later clears the single image field of a PreCallBackDataAdapter1.MyHolder. The
 * constructor looks the view up in the source, and unbind undoes this once.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PreCallBackDataAdapter1$MyHolder_ViewBinding<T extends PreCallBackDataAdapter1.MyHolder>
    implements Unbinder {
  protected T target;

  public PreCallBackDataAdapter1$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_image_callbackdata = finder.findRequiredViewAsType(source, R.id.iv_image_callbackdata, "field 'iv_image_callbackdata'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image_callbackdata = null;

    this.target = null;
  }
}
