/*
 * Connects a MyCollectionsInteractAdapter.MyHolder to its row. Four TextViews go into the holder's
 * fields, and the rel_mycollectioninterect view gets a click listener that calls the holder's
 * onClick. The clicked view is kept in a field, so unbind can detach that listener as well as null
 * the text fields.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsInteractAdapter$MyHolder_ViewBinding<T extends MyCollectionsInteractAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View view2131625764;

  public MyCollectionsInteractAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_mycollectionsinterect_title = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsinterect_title, "field 'tv_mycollectionsinterect_title'", TextView.class);
    target.tv_mycollectionsinterect_name = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsinterect_name, "field 'tv_mycollectionsinterect_name'", TextView.class);
    target.tv_mycollectionsinterect_pinglun = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsinterect_pinglun, "field 'tv_mycollectionsinterect_pinglun'", TextView.class);
    target.tv_mycollectionsinterect_yuedu = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsinterect_yuedu, "field 'tv_mycollectionsinterect_yuedu'", TextView.class);
    // This view is required: a missing id throws, with the onClick method named in the message.
    View view = finder.findRequiredView(source, R.id.rel_mycollectioninterect, "method 'onClick'");
    view2131625764 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tv_mycollectionsinterect_title = null;
    target.tv_mycollectionsinterect_name = null;
    target.tv_mycollectionsinterect_pinglun = null;
    target.tv_mycollectionsinterect_yuedu = null;

    // Removing the listener drops its reference to the holder, so the holder is no longer held
    // through the view.
    view2131625764.setOnClickListener(null);
    view2131625764 = null;

    this.target = null;
  }
}
