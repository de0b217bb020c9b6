/*
 * Binds the plain review holder's user name and text views, and routes clicks on the row container
 * to the holder's onClick. unbind nulls both fields, detaches the listener, and throws on a second
 * call.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class EvaluationRecycleAdapter$MyHolder_ViewBinding<T extends EvaluationRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * The only reference to the row container, kept so that unbind can remove its listener.
   */
  private View view2131297095;

  public EvaluationRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id or if the view is not a TextView.
    target.evaluation_item_username = finder.findRequiredViewAsType(source, R.id.evaluation_item_username, "field 'evaluation_item_username'", TextView.class);
    target.evaluation_item_text = finder.findRequiredViewAsType(source, R.id.evaluation_item_text, "field 'evaluation_item_text'", TextView.class);
    // The row container is needed only for its click listener, so no holder field is set.
    view = finder.findRequiredView(source, R.id.evaluation_item_ll, "method 'onClick'");
    view2131297095 = view;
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
    // target is nulled last in unbind, so a repeated call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaluation_item_username = null;
    target.evaluation_item_text = null;

    view2131297095.setOnClickListener(null);
    view2131297095 = null;

    this.target = null;
  }
}
