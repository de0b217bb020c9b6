/*
 * Fills and clears the two footer views of a FootHolder: the progress bar and the status text. The
 * constructor looks both up in the source. Unbind nulls them and then drops the holder, so a
 * second unbind throws.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuestionParticularsAdapter$FootHolder_ViewBinding<T extends QuestionParticularsAdapter.FootHolder> implements Unbinder {
  protected T target;

  public QuestionParticularsAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target last makes this check the guard against repeated unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
