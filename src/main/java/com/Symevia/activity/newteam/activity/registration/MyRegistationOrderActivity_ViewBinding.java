/*
 * Connects a MyRegistationOrderActivity to its layout. The constructor first looks up one required
 * TextView and stores it in the activity's tv_registation_today field. It then finds seven
 * required views and gives each a debouncing click listener that forwards the clicked view to
 * target.onClick. Each clickable view is also kept in a field of its own so unbind can later
 * detach its listener. unbind may run at most once after construction: it clears the activity's
 * field, every listener and every held reference, and a second call throws.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyRegistationOrderActivity_ViewBinding<T extends MyRegistationOrderActivity> implements Unbinder {
  /**
   * The bound activity; it stays set until unbind, and null here is how unbind detects that the
   * bindings were already released.
   */
  protected T target;

  /**
   * Each of the seven view fields keeps one clicked view only so unbind can remove its listener;
   * nothing else reads them.
   */
  private View view2131297512;

  private View view2131298521;

  private View view2131298469;

  private View view2131298477;

  private View view2131298507;

  private View view2131298452;

  private View view2131298453;

  public MyRegistationOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with an error carrying the quoted description if the id is absent from source, and the
    // found view must be a TextView.
    target.tv_registation_today = finder.findRequiredViewAsType(source, R.id.tv_registation_today, "field 'tv_registation_today'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_myregistation_goback, "method 'onClick'");
    view2131297512 = view;
    // All seven listeners pass the clicked view itself, so the activity's single onClick must tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_todayrecord, "method 'onClick'");
    view2131298521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_donotrecord, "method 'onClick'");
    view2131298469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_historyrecord, "method 'onClick'");
    view2131298477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_quickserach, "method 'onClick'");
    view2131298507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_chatonline, "method 'onClick'");
    view2131298452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_chatwithphone, "method 'onClick'");
    view2131298453 = view;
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

    target.tv_registation_today = null;

    // The listener is removed before the field is cleared because each anonymous listener captures
    // target, so a view that outlives this binding would otherwise keep the activity reachable.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131298521.setOnClickListener(null);
    view2131298521 = null;
    view2131298469.setOnClickListener(null);
    view2131298469 = null;
    view2131298477.setOnClickListener(null);
    view2131298477 = null;
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
    view2131298453.setOnClickListener(null);
    view2131298453 = null;

    this.target = null;
  }
}
