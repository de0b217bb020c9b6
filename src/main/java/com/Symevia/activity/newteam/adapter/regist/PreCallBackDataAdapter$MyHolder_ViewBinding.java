/*
 * Binds the one image view of a PreCallBackDataAdapter.MyHolder by ID, failing if the layout lacks
 * it or it is not an ImageView; unbind nulls it and drops the target, so a repeated unbind throws.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PreCallBackDataAdapter$MyHolder_ViewBinding<T extends PreCallBackDataAdapter.MyHolder> implements Unbinder {
  protected T target;

  public PreCallBackDataAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_image_callbackdata = finder.findRequiredViewAsType(source, R.id.iv_image_callbackdata, "field 'iv_image_callbackdata'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image_callbackdata = null;

    this.target = null;
  }
}
