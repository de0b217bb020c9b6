/*
 * Wires three record tabs of RegistationOrderFragment. Each tab is looked up, cast to
 * RelativeLayout, stored on the fragment, and given a click listener that calls the fragment's
 * single onClick. The views are also kept in this binding so that unbind can detach their
 * listeners after clearing the fragment's fields. Construct it after the layout exists, and call
 * unbind only once.
 */
package com.Symevia.activity.newteam.fragment.newfragment.registationfragment;

import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.Symevia.activity.R;

/**
 * Binding for RegistationOrderFragment: its @BindView fields and @OnClick methods, as ButterKnife generates it.
 */
public class RegistationOrderFragment_ViewBinding<T extends RegistationOrderFragment> implements Unbinder {
  protected T target;

  /**
   * These are held apart from the target's fields because unbind nulls those fields first and
   * still needs the views to remove their listeners.
   */
  private View view_rel_todayrecord;
  private View view_rel_donotrecord;
  private View view_rel_historyrecord;

  public RegistationOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no rel_todayrecord, and names both the field and the method
    // in the error message.
    view = finder.findRequiredView(source, R.id.rel_todayrecord, "field 'rel_todayrecord' and method 'onClick'");
    target.rel_todayrecord = finder.castView(view, R.id.rel_todayrecord, "field 'rel_todayrecord'", RelativeLayout.class);
    view_rel_todayrecord = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // more, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same onClick, so it has to tell them apart by the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_donotrecord, "field 'rel_donotrecord' and method 'onClick'");
    target.rel_donotrecord = finder.castView(view, R.id.rel_donotrecord, "field 'rel_donotrecord'", RelativeLayout.class);
    view_rel_donotrecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_historyrecord, "field 'rel_historyrecord' and method 'onClick'");
    target.rel_historyrecord = finder.castView(view, R.id.rel_historyrecord, "field 'rel_historyrecord'", RelativeLayout.class);
    view_rel_historyrecord = view;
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

    target.rel_todayrecord = null;
    target.rel_donotrecord = null;
    target.rel_historyrecord = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the fragment alive.
    view_rel_todayrecord.setOnClickListener(null);
    view_rel_todayrecord = null;
    view_rel_donotrecord.setOnClickListener(null);
    view_rel_donotrecord = null;
    view_rel_historyrecord.setOnClickListener(null);
    view_rel_historyrecord = null;

    this.target = null;
  }
}
