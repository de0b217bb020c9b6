/*
 * Fills the header holder's time and title text fields from the source by resource ID, and on
 * unbind nulls both fields and then the target reference. A second unbind finds the target null
 * and throws IllegalStateException.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuestionParticularsAdapter$MyHolder_ViewBinding<T extends QuestionParticularsAdapter.MyHolder>
    implements Unbinder {
  protected T target;

  public QuestionParticularsAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is what the finder reports if the view is missing or has the wrong
    // type.
    target.tv_questionparticular_time = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_time, "field 'tv_questionparticular_time'", TextView.class);
    target.tv_questionparticular_title = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_title, "field 'tv_questionparticular_title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_questionparticular_time = null;
    target.tv_questionparticular_title = null;

    this.target = null;
  }
}
