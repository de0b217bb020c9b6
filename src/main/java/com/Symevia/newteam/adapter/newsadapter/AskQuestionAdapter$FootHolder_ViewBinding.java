/*
 * Looks up the footer's progress bar and text view in the source and stores them in the holder's
 * fields. Calling unbind nulls those fields and the held target, so a second call throws.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AskQuestionAdapter$FootHolder_ViewBinding<T extends AskQuestionAdapter.FootHolder> implements Unbinder {
  protected T target;

  public AskQuestionAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if either id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
