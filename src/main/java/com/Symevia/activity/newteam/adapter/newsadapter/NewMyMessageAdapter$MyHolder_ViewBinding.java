/*
 * Connects the three tappable rows of a message item to the holder's single onClick handler, and
 * later detaches them. The constructor looks up each required view in the source, keeps it in a
 * field and attaches a debouncing listener that forwards the click to the target. unbind removes
 * the listeners in the same order and clears the target, so each binding can be unbound only once.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewMyMessageAdapter$MyHolder_ViewBinding<T extends NewMyMessageAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131298519;

  private View view2131298403;

  private View view2131298444;

  public NewMyMessageAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, so the item layout must
    // contain all three ids; the string names the bound method for that error.
    view = finder.findRequiredView(source, R.id.rel_shopexchanges, "method 'onClick'");
    view2131298519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reL_orther_message, "method 'onClick'");
    view2131298403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_askquickquestion, "method 'onClick'");
    view2131298444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131298519.setOnClickListener(null);
    view2131298519 = null;
    view2131298403.setOnClickListener(null);
    view2131298403 = null;
    view2131298444.setOnClickListener(null);
    view2131298444 = null;

    this.target = null;
  }
}
