/*
 * Looks up the four views of a reply row in the source and assigns them to the DocHolder's fields,
 * then clears them again on request. The constructor fills every field at once. Unbind nulls them
 * and forgets the holder, so it may run only once per binding.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class QuestionParticularsAdapter$DocHolder_ViewBinding<T extends QuestionParticularsAdapter.DocHolder> implements Unbinder {
  protected T target;

  public QuestionParticularsAdapter$DocHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, and the quoted field name appears in that error.
    target.tv_edoctoraskquestion_name = finder.findRequiredViewAsType(source, R.id.tv_edoctoraskquestion_name, "field 'tv_edoctoraskquestion_name'", TextView.class);
    target.tv_edoctoraskquestion_time = finder.findRequiredViewAsType(source, R.id.tv_edoctoraskquestion_time, "field 'tv_edoctoraskquestion_time'", TextView.class);
    target.tv_askquestion_edoctordata = finder.findRequiredViewAsType(source, R.id.tv_askquestion_edoctordata, "field 'tv_askquestion_edoctordata'", TextView.class);
    target.mycenter_image = finder.findRequiredViewAsType(source, R.id.mycenter_image, "field 'mycenter_image'", UserCircleIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_edoctoraskquestion_name = null;
    target.tv_edoctoraskquestion_time = null;
    target.tv_askquestion_edoctordata = null;
    target.mycenter_image = null;

    this.target = null;
  }
}
