/*
 * Binds the footer row's progress bar and label into the holder at construction and clears them on
 * unbind. Unbind may run only once per binding because it nulls target afterwards.
 */
package com.Symevia.newteam.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DocFourmCommentAdapter$FootHolder_ViewBinding<T extends DocFourmCommentAdapter.FootHolder> implements Unbinder {
  protected T target;

  public DocFourmCommentAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails immediately if the footer layout lacks this id or holds a view of another type there.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    // Clearing target marks this binding as spent, so a later unbind reaches the exception above.
    this.target = null;
  }
}
