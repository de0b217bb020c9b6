/*
 * Fills the footer holder's progress bar and text fields by id when constructed, and nulls them in
 * unbind so the holder drops its view references; because target is nulled too, a second unbind
 * throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SearchRecycleSwipeAdapter$FootHolder_ViewBinding<T extends SearchRecycleSwipeAdapter.FootHolder>
  implements Unbinder
{
  protected T target;
  
  public SearchRecycleSwipeAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent from the source view or the view has the
    // wrong type, so the footer layout must hold both ids.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.view_footer_progress = null;
    target.view_footer_tv = null;
    this.target = null;
  }
}
