/*
 * Wires a follow-up option row's views into its holder. The constructor finds the name text view
 * and the clickable root in source and sends debounced root clicks to the holder's click method.
 * unbind detaches that listener and clears the field, so the holder no longer holds the views.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DialogFollowAdapter$TitleHolder_ViewBinding<T extends DialogFollowAdapter.TitleHolder>
  implements Unbinder
{
  protected T target;
  /**
   * Kept only so that unbind can detach the click listener from the same root view.
   */
  private View itemNameRootView;
  
  public DialogFollowAdapter$TitleHolder_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    
    target.item_dialog_follow_up_name = finder.findRequiredViewAsType(source, R.id.item_dialog_follow_up_name, "field 'item_dialog_follow_up_name'", TextView.class);
    
    View view = finder.findRequiredView(source, R.id.item_dialog_follow_up_name_root, "method 'click'");
    this.itemNameRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.click(p0);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.item_dialog_follow_up_name = null;
    
    this.itemNameRootView.setOnClickListener(null);
    this.itemNameRootView = null;
    
    this.target = null;
  }
}
