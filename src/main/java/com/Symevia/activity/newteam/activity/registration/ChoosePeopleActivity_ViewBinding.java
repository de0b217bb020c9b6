/*
 * Sets the activity's contact-list field and forwards clicks on the add-contact and back views to
 * its onClick through debouncing listeners. unbind nulls the field, detaches both listeners and
 * the target, and throws IllegalStateException if called twice.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChoosePeopleActivity_ViewBinding<T extends ChoosePeopleActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are held only so unbind can detach their listeners; neither is stored on the
   * activity.
   */
  private View viewRelAddnewpeople;
  private View viewIvChooseGoback;

  public ChoosePeopleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_choosepeople = finder.findRequiredViewAsType(source, R.id.recy_choosepeople, "field 'recy_choosepeople'", RecyclerView.class);
    // Looked up only for its click, so the description names just the method in any missing-view
    // error.
    view = finder.findRequiredView(source, R.id.rel_addnewpeople, "method 'onClick'");
    viewRelAddnewpeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_goback, "method 'onClick'");
    viewIvChooseGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_choosepeople = null;

    viewRelAddnewpeople.setOnClickListener(null);
    viewRelAddnewpeople = null;
    viewIvChooseGoback.setOnClickListener(null);
    viewIvChooseGoback = null;

    this.target = null;
  }
}
