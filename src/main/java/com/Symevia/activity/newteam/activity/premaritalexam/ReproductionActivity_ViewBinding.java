/*
 * Generated ButterKnife binding for ReproductionActivity that routes clicks on the proof entry and
 * the back button to target.click, with no field assignments. Both views are kept so unbind can
 * detach their listeners. A second unbind call throws.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ReproductionActivity_ViewBinding<T extends ReproductionActivity> implements Unbinder {
  protected T target;

  private View view2131296428;

  private View view2131296427;

  public ReproductionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the click method bound to it.
    view = finder.findRequiredView(source, R.id.act_reproduction_prove_ll, "method 'click'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_reproduction_back, "method 'click'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Detaching the listeners releases their references to the activity held through the captured
    // target.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;

    this.target = null;
  }
}
