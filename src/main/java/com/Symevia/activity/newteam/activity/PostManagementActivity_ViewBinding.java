/*
 * Connects a PostManagementActivity to its layout. The constructor looks up the tab layout and
 * view pager in source and stores them in the target's fields. It also hooks the back image to the
 * target's onClick through a debouncing listener that drops rapid repeat clicks. unbind reverses
 * all of this.
 */
package com.Symevia.activity.newteam.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostManagementActivity_ViewBinding<T extends PostManagementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back image view.
   */
  private View view2131624628;

  public PostManagementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabLayout_postmanager = finder.findRequiredViewAsType(source, R.id.tabLayout_postmanager, "field 'tabLayout_postmanager'", TabLayout.class);
    target.vp_postmanager = finder.findRequiredViewAsType(source, R.id.vp_postmanager, "field 'vp_postmanager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_postmanager_back, "method 'onClick'");
    view2131624628 = view;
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
    // unbind ends by setting target to null, so a second call stops here with an exception instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout_postmanager = null;
    target.vp_postmanager = null;

    view2131624628.setOnClickListener(null);
    view2131624628 = null;

    this.target = null;
  }
}
