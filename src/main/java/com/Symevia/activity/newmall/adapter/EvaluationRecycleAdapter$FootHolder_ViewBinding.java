/*
 * Binds the footer's text view into the holder and sends its clicks to the holder's onClick
 * through a debouncing listener. unbind clears the field and the listener, and throws if it is
 * called again.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class EvaluationRecycleAdapter$FootHolder_ViewBinding<T extends EvaluationRecycleAdapter.FootHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the view found in the constructor.
   */
  private View view2131297094;

  public EvaluationRecycleAdapter$FootHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Throws if the footer layout has no view with this id; the description string names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.evaluation_check_item_tv, "field 'evaluation_check_item_tv' and method 'onClick'");
    target.evaluation_check_item_tv = finder.castView(view, R.id.evaluation_check_item_tv, "field 'evaluation_check_item_tv'", TextView.class);
    view2131297094 = view;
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
    // target becomes null only at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluation_check_item_tv = null;

    view2131297094.setOnClickListener(null);
    view2131297094 = null;

    this.target = null;
  }
}
