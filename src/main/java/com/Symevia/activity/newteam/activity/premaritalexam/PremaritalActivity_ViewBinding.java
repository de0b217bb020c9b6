/*
 * Generated ButterKnife binding for PremaritalActivity. The constructor looks up three views,
 * stores two of them in the activity's fields and routes clicks on all three to target.click. Each
 * view is kept so that unbind can remove its listener. unbind then nulls the fields and the
 * target, and a second call throws.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PremaritalActivity_ViewBinding<T extends PremaritalActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clicked view, kept only so unbind can detach its listener.
   */
  private View view2131296421;

  private View view2131296422;

  private View view2131296420;

  public PremaritalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.act_premarutal_prove_tv, "field 'act_premarutal_prove_tv' and method 'click'");
    target.act_premarutal_prove_tv = finder.castView(view, R.id.act_premarutal_prove_tv, "field 'act_premarutal_prove_tv'", TextView.class);
    view2131296421 = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so a
    // double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_premarutal_result_tv, "field 'act_premarutal_result_tv' and method 'click'");
    target.act_premarutal_result_tv = finder.castView(view, R.id.act_premarutal_result_tv, "field 'act_premarutal_result_tv'", TextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button has no field on the activity and is bound only for its click.
    view = finder.findRequiredView(source, R.id.act_premarutal_back, "method 'click'");
    view2131296420 = view;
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
    // Clearing target marks the binding as released, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_premarutal_prove_tv = null;
    target.act_premarutal_result_tv = null;

    // Removing the listeners stops the anonymous classes from keeping the activity reachable
    // through the views.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;

    this.target = null;
  }
}
