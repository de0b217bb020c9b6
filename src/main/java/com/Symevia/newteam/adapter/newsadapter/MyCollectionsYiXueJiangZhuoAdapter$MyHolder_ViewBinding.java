/*
 * Binds the collected-lecture row's four text views onto MyHolder and routes clicks on the row
 * container to the holder's onClick; unbind reverses both. The container lives only in
 * view2131625773, since the holder has no field for it, and unbind needs it to remove the
 * listener.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding<T extends MyCollectionsYiXueJiangZhuoAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131625773;

  public MyCollectionsYiXueJiangZhuoAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or it is not a TextView, so the row
    // layout must contain all four.
    target.tv_mycollectionsyixuejiangzhuo_name = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_name, "field 'tv_mycollectionsyixuejiangzhuo_name'", TextView.class);
    target.tv_mycollectionsyixuejiangzhuo_symevia = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_symevia, "field 'tv_mycollectionsyixuejiangzhuo_symevia'", TextView.class);
    target.tv_mycollectionsyixuejiangzhuo_ed = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_ed, "field 'tv_mycollectionsyixuejiangzhuo_ed'", TextView.class);
    target.tv_mycollectionsyixuejiangzhuo_time = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsyixuejiangzhuo_time, "field 'tv_mycollectionsyixuejiangzhuo_time'", TextView.class);
    // This view is fetched only to receive the click listener and is not stored on the target; the
    // label names onClick for the error if the id is missing.
    view2131625773 = finder.findRequiredView(source, R.id.recy_mycollectionyixuejiangzhuo, "method 'onClick'");
    // The debouncing listener filters rapid repeated clicks and forwards the clicked view to
    // target.onClick, so onClick can still switch on its id.
    view2131625773.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tv_mycollectionsyixuejiangzhuo_name = null;
    target.tv_mycollectionsyixuejiangzhuo_symevia = null;
    target.tv_mycollectionsyixuejiangzhuo_ed = null;
    target.tv_mycollectionsyixuejiangzhuo_time = null;

    // The listener is removed before the field is nulled, since the view would otherwise keep a
    // path back to target.
    view2131625773.setOnClickListener(null);
    view2131625773 = null;

    this.target = null;
  }
}
