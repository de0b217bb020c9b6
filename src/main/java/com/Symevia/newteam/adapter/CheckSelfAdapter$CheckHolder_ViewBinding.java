/*
 * Binds a body-place row holder. It assigns the image and name views from source and forwards
 * clicks on the row root, through a debouncing listener, to the holder's click. unbind clears both
 * view fields, removes that listener through view2131625593 and nulls the target, so calling it
 * twice throws.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CheckSelfAdapter$CheckHolder_ViewBinding<T extends CheckSelfAdapter.CheckHolder>
    implements Unbinder {
  protected T target;

  private View view2131625593;

  public CheckSelfAdapter$CheckHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_check_self_iv = finder.findRequiredViewAsType(source, R.id.item_check_self_iv, "field 'item_check_self_iv'", ImageView.class);
    target.item_check_self_name_tv = finder.findRequiredViewAsType(source, R.id.item_check_self_name_tv, "field 'item_check_self_name_tv'", TextView.class);
    // Fails when the layout lacks the root view; the reference is kept so that unbind can remove
    // the listener.
    view = finder.findRequiredView(source, R.id.item_check_self_root, "method 'click'");
    view2131625593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_check_self_iv = null;
    target.item_check_self_name_tv = null;

    view2131625593.setOnClickListener(null);
    view2131625593 = null;

    this.target = null;
  }
}
