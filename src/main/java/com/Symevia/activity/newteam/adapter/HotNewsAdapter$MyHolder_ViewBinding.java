/*
 * Holds the view binding for the hot-news content row. The constructor looks up six required views
 * in source and assigns them to the holder's fields: two RecyclerViews, the AutoViewPager, a
 * RelativeLayout, the caption TextView and the LinearLayout that holds the dots. A missing id
 * makes findRequiredViewAsType throw before the holder can use its fields. unbind nulls the same
 * six fields and then target.
 */
package com.Symevia.activity.newteam.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.AutoViewPager;

public class HotNewsAdapter$MyHolder_ViewBinding<T extends HotNewsAdapter.MyHolder> implements Unbinder {
  protected T target;

  public HotNewsAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recy_newcent = finder.findRequiredViewAsType(source, R.id.recy_newcent, "field 'recy_newcent'", RecyclerView.class);
    target.recy_today_news = finder.findRequiredViewAsType(source, R.id.recy_today_news, "field 'recy_today_news'", RecyclerView.class);
    target.vp_hotnew_images = finder.findRequiredViewAsType(source, R.id.vp_hotnew_images, "field 'vp_hotnew_images'", AutoViewPager.class);
    target.rel_newscent_image = finder.findRequiredViewAsType(source, R.id.rel_newscent_image, "field 'rel_newscent_image'", RelativeLayout.class);
    target.tv_hotnewsrolling_title = finder.findRequiredViewAsType(source, R.id.tv_hotnewsrolling_title, "field 'tv_hotnewsrolling_title'", TextView.class);
    target.hotnews_image = finder.findRequiredViewAsType(source, R.id.hotnews_image, "field 'hotnews_image'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_newcent = null;
    target.recy_today_news = null;
    target.vp_hotnew_images = null;
    target.rel_newscent_image = null;
    target.tv_hotnewsrolling_title = null;
    target.hotnews_image = null;

    // Clearing target last is what turns any later unbind call into the IllegalStateException
    // above.
    this.target = null;
  }
}
