/*
 * Wires a NormalBarHolder to its post row layout. The constructor copies the row's child views
 * into the holder's fields and routes clicks on the row root to the holder's click method. unbind
 * reverses this: it clears the fields, removes the root listener and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class OnePostBarAdapter$NormalBarHolder_ViewBinding<T extends OnePostBarAdapter.NormalBarHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set here, because the holder itself has no
   * field for the root view.
   */
  private View rootView;

  public OnePostBarAdapter$NormalBarHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every required lookup fails with its quoted description if the id is missing from the row
    // layout or the view is not of the requested class.
    target.item_postbar_post_headicon = finder.findRequiredViewAsType(source, R.id.item_postbar_post_headicon, "field 'item_postbar_post_headicon'", UserCircleIcon.class);
    target.item_postbar_post_name = finder.findRequiredViewAsType(source, R.id.item_postbar_post_name, "field 'item_postbar_post_name'", TextView.class);
    target.item_postbar_post_title = finder.findRequiredViewAsType(source, R.id.item_postbar_post_title, "field 'item_postbar_post_title'", TextView.class);
    target.item_postbar_post_info = finder.findRequiredViewAsType(source, R.id.item_postbar_post_info, "field 'item_postbar_post_info'", TextView.class);
    target.item_postbar_post_date = finder.findRequiredViewAsType(source, R.id.item_postbar_post_date, "field 'item_postbar_post_date'", TextView.class);
    target.item_postbar_post_read = finder.findRequiredViewAsType(source, R.id.item_postbar_post_read, "field 'item_postbar_post_read'", TextView.class);
    target.item_postbar_post_write = finder.findRequiredViewAsType(source, R.id.item_postbar_post_write, "field 'item_postbar_post_write'", TextView.class);
    target.item_postbar_post_pic_recycler = finder.findRequiredViewAsType(source, R.id.item_postbar_post_pic_recycler, "field 'item_postbar_post_pic_recycler'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.item_postbar_post_root, "method 'click'");
    rootView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches the holder's click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of this method, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_postbar_post_headicon = null;
    target.item_postbar_post_name = null;
    target.item_postbar_post_title = null;
    target.item_postbar_post_info = null;
    target.item_postbar_post_date = null;
    target.item_postbar_post_read = null;
    target.item_postbar_post_write = null;
    target.item_postbar_post_pic_recycler = null;

    // Detaching the listener stops the root view from keeping the holder reachable through the
    // anonymous listener after unbinding.
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
