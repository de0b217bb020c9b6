/*
 * Binds the news row's three text views onto MyHolder and routes clicks on the row container to
 * the holder's onClick, undoing both on unbind. The container is kept in view2131625769 because
 * the holder has no field for it, and unbind needs it to detach the listener.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsNewsAdapter$MyHolder_ViewBinding<T extends MyCollectionsNewsAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131625769;

  public MyCollectionsNewsAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_mycollectionsnews_title = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsnews_title, "field 'tv_mycollectionsnews_title'", TextView.class);
    target.tv_mycollectionsnews_seenumber = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsnews_seenumber, "field 'tv_mycollectionsnews_seenumber'", TextView.class);
    target.tv_mycollectionsnew_time = finder.findRequiredViewAsType(source, R.id.tv_mycollectionsnew_time, "field 'tv_mycollectionsnew_time'", TextView.class);
    // Only the view is fetched here and nothing is stored on the target; the label names the
    // method it serves, for the error if the id is missing.
    view2131625769 = finder.findRequiredView(source, R.id.rel_mycollectionnewssss, "method 'onClick'");
    // The debouncing listener filters rapid repeated clicks before passing the clicked view on to
    // target.onClick.
    view2131625769.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tv_mycollectionsnews_title = null;
    target.tv_mycollectionsnews_seenumber = null;
    target.tv_mycollectionsnew_time = null;

    // The listener is cleared before the field is nulled, since the view would otherwise keep a
    // path back to target.
    view2131625769.setOnClickListener(null);
    view2131625769 = null;

    this.target = null;
  }
}
