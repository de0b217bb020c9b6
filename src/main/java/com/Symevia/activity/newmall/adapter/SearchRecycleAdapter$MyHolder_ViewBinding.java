/*
 * Wires a SearchRecycleAdapter history row holder: its text view goes into the holder's field, and
 * both the row body and the close control send clicks to one onClick, which tells them apart by
 * view id. Both clickable views are kept so that unbind can remove their listeners. Unbind then
 * clears the target and throws on a second call.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SearchRecycleAdapter$MyHolder_ViewBinding<T extends SearchRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131298650;

  private View view2131298648;

  public SearchRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.search_recycle_item_tv = finder.findRequiredViewAsType(source, R.id.search_recycle_item_tv, "field 'search_recycle_item_tv'", TextView.class);
    view2131298650 = finder.findRequiredView(source, R.id.search_recycle_item_rl, "method 'onClick'");
    ((View) view2131298650).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close control is a separate view from the row body, so it needs its own listener; a tap
    // on it reaches onClick with its own id.
    view2131298648 = finder.findRequiredView(source, R.id.search_recycle_item_close, "method 'onClick'");
    ((View) view2131298648).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_recycle_item_tv = null;

    view2131298650.setOnClickListener(null);
    view2131298650 = null;
    view2131298648.setOnClickListener(null);
    view2131298648 = null;

    this.target = null;
  }
}
