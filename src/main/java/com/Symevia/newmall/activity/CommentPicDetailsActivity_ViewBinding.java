/*
 * Looks up the PhotoView for CommentPicDetailsActivity when constructed and clears that field on
 * unbind. target is null after the first unbind, so calling it again throws.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

import uk.co.senab.photoview.PhotoView;

public class CommentPicDetailsActivity_ViewBinding<T extends CommentPicDetailsActivity> implements Unbinder {
  protected T target;

  public CommentPicDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pic_details_photoView = finder.findRequiredViewAsType(source, R.id.pic_details_photoView, "field 'pic_details_photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic_details_photoView = null;

    this.target = null;
  }
}
