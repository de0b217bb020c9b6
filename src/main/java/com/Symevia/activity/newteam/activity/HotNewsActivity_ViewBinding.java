/*
 * Looks up four views of HotNewsActivity by resource id, assigns them to its fields, and clears
 * those fields again on unbind. All binding happens at once in the constructor.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, so the layout must
 * contain each id. unbind may run only once: a second call finds target null and throws.
 */
package com.Symevia.activity.newteam.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class HotNewsActivity_ViewBinding<T extends HotNewsActivity> implements Unbinder {
  protected T target;

  public HotNewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout_hotnews = finder.findRequiredViewAsType(source, R.id.tabLayout_hotnews, "field 'tabLayout_hotnews'", TabLayout.class);
    target.vp_hotnews = finder.findRequiredViewAsType(source, R.id.vp_hotnews, "field 'vp_hotnews'", ViewPager.class);
    target.rel_hotnews_tital = finder.findRequiredViewAsType(source, R.id.rel_hotnews_tital, "field 'rel_hotnews_tital'", RelativeLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout_hotnews = null;
    target.vp_hotnews = null;
    target.rel_hotnews_tital = null;
    target.frag_recycle_loadTip = null;

    this.target = null;
  }
}
