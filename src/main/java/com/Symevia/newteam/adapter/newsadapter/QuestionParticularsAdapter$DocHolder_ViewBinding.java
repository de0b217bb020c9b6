/*
 * Fills the four view fields of a DocHolder from the source and clears them again on unbind. The
 * constructor looks up each view through the finder by resource ID and stores it on the target.
 * unbind nulls those same fields and then drops the target reference, so a second unbind call
 * throws.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newteam.widget.UserCircleIcon;

public class QuestionParticularsAdapter$DocHolder_ViewBinding<T extends QuestionParticularsAdapter.DocHolder>
    implements Unbinder {
  protected T target;

  public QuestionParticularsAdapter$DocHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is what the finder reports if the view is missing or has the wrong
    // type.
    target.tv_edoctoraskquestion_name = finder.findRequiredViewAsType(source, R.id.tv_edoctoraskquestion_name, "field 'tv_edoctoraskquestion_name'", TextView.class);
    target.tv_edoctoraskquestion_time = finder.findRequiredViewAsType(source, R.id.tv_edoctoraskquestion_time, "field 'tv_edoctoraskquestion_time'", TextView.class);
    target.tv_askquestion_edoctordata = finder.findRequiredViewAsType(source, R.id.tv_askquestion_edoctordata, "field 'tv_askquestion_edoctordata'", TextView.class);
    target.mycenter_image = finder.findRequiredViewAsType(source, R.id.mycenter_image, "field 'mycenter_image'", UserCircleIcon.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_edoctoraskquestion_name = null;
    target.tv_edoctoraskquestion_time = null;
    target.tv_askquestion_edoctordata = null;
    target.mycenter_image = null;

    // Clearing the reference last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
