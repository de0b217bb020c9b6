/*
 * Binds a news row's image and three text views into a ToadayNewsAdapter.MyHolder, and sends taps
 * on the row container to the holder's onClick. unbind nulls those fields and removes the
 * listener. A second call to unbind throws.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ToadayNewsAdapter$MyHolder_ViewBinding<T extends ToadayNewsAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the row container's listener.
   */
  private View view2131625729;

  public ToadayNewsAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_hotnews_htnewsimage = finder.findRequiredViewAsType(source, R.id.iv_hotnews_htnewsimage, "field 'iv_hotnews_htnewsimage'", ImageView.class);
    target.tv_hotnews_name = finder.findRequiredViewAsType(source, R.id.tv_hotnews_name, "field 'tv_hotnews_name'", TextView.class);
    target.tv_hotnews_pageview = finder.findRequiredViewAsType(source, R.id.tv_hotnews_pageview, "field 'tv_hotnews_pageview'", TextView.class);
    target.tv_hotnews_time = finder.findRequiredViewAsType(source, R.id.tv_hotnews_time, "field 'tv_hotnews_time'", TextView.class);
    // Each required lookup throws if its id is missing from the layout. The row click is
    // debounced, so a rapid burst of taps reaches onClick once.
    view = finder.findRequiredView(source, R.id.rel_hotnestoday, "method 'onClick'");
    view2131625729 = view;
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
    this.target = null;

    target.iv_hotnews_htnewsimage = null;
    target.tv_hotnews_name = null;
    target.tv_hotnews_pageview = null;
    target.tv_hotnews_time = null;

    view2131625729.setOnClickListener(null);
    view2131625729 = null;
  }
}
