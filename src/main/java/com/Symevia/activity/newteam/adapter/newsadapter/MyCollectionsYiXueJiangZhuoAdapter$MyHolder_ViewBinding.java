/*
 * Binds the collections row holder: the constructor assigns four required text views by id and
 * puts a debounced click listener on the row container that forwards to the holder's onClick.
 * unbind reverses both steps by clearing the text fields, detaching the listener and dropping the
 * holder. The two steps must pair up, because unbind reads recyView and target, which only the
 * constructor sets.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding<T extends MyCollectionsYiXueJiangZhuoAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View recyView;

  public MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.tv_mycollectionsyixuejiangzhuo_name = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_name, "field 'tv_mycollectionsyixuejiangzhuo_name'", TextView.class);
    target.tv_mycollectionsyixuejiangzhuo_symevia = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_symevia, "field 'tv_mycollectionsyixuejiangzhuo_symevia'", TextView.class);
    target.tv_mycollectionsyixuejiangzhuo_ed = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_ed, "field 'tv_mycollectionsyixuejiangzhuo_ed'", TextView.class);
    target.tv_mycollectionsyixuejiangzhuo_time = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_time, "field 'tv_mycollectionsyixuejiangzhuo_time'", TextView.class);
    // The view is looked up without a type check because only setOnClickListener is needed; the
    // description names the method it drives.
    View view = finder.findRequiredView(source, R.id.recy_mycollectionyixuejiangzhuo, "method 'onClick'");
    recyView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_mycollectionsyixuejiangzhuo_name = null;
    target.tv_mycollectionsyixuejiangzhuo_symevia = null;
    target.tv_mycollectionsyixuejiangzhuo_ed = null;
    target.tv_mycollectionsyixuejiangzhuo_time = null;

    // Detaching the listener stops the anonymous class from keeping the holder reachable through
    // the row view.
    recyView.setOnClickListener(null);
    recyView = null;

    this.target = null;
  }
}
