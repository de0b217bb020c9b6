/*
 * Looks up the footer's progress bar and text view by id in the source when constructed and stores
 * them on the holder, and unbind sets them back to null. The field description passed to each
 * lookup is used in the error raised when a view is missing or of the wrong type.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AskQuestionAdapter$FootHolder_ViewBinding<T extends AskQuestionAdapter.FootHolder>
  implements Unbinder
{
  protected T target;

  public AskQuestionAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T boundTarget = this.target;
    // A second unbind finds target already cleared below and throws.
    if (boundTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    boundTarget.view_footer_progress = null;
    boundTarget.view_footer_tv = null;
    this.target = null;
  }
}
