/*
 * Wires an address row's views into its holder. The constructor finds the text view and the
 * clickable root inside source and sends root clicks to the holder's click method. unbind undoes
 * both, so the holder keeps no reference to the views.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CheckSelfCategoryAdapter$AddressHolder_ViewBinding<T extends CheckSelfCategoryAdapter.AddressHolder>
  implements Unbinder
{
  protected T target;
  /**
   * Kept so that unbind can remove the listener from the same root view it was set on.
   */
  private View addressItemRootView;
  
  public CheckSelfCategoryAdapter$AddressHolder_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    
    target.addressItem_tv = finder.findRequiredViewAsType(source, R.id.addressItem_tv, "field 'addressItem_tv'", TextView.class);
    
    View view = finder.findRequiredView(source, R.id.addressItem_root, "method 'click'");
    this.addressItemRootView = view;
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
    // A second unbind fails here, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.addressItem_tv = null;
    
    this.addressItemRootView.setOnClickListener(null);
    this.addressItemRootView = null;
    
    this.target = null;
  }
}
