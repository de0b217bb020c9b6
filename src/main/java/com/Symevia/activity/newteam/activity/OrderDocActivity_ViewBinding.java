/*
 * Assigns OrderDocActivity's three annotated view fields and routes clicks on three views to its
 * click method. The clickable views are kept in fields so unbind can remove their listeners.
 * unbind then sets the activity's fields to null and drops the target, so a binding can be
 * released only once.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderDocActivity_ViewBinding<T extends OrderDocActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on each view.
   */
  private View selfRootView;

  private View backView;

  private View searchDoView;

  public OrderDocActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.order_act_recycler = finder.findRequiredViewAsType(source, R.id.order_act_recycler, "field 'order_act_recycler'", RecyclerView.class);
    target.order_act_title = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'order_act_title'", TextView.class);
    target.order_act_search_et = finder.findRequiredViewAsType(source, R.id.order_act_search_et, "field 'order_act_search_et'", EditText.class);
    // The description names the click method, and it appears in the error if the required view is
    // missing.
    view = finder.findRequiredView(source, R.id.order_act_self_root, "method 'click'");
    selfRootView = view;
    // All three listeners call the same click method, which switches on the view id. The
    // debouncing listener ignores repeat clicks until a reset it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });

    view = finder.findRequiredView(source, R.id.order_act_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });

    view = finder.findRequiredView(source, R.id.order_act_search_do_iv, "method 'click'");
    searchDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_act_recycler = null;
    target.order_act_title = null;
    target.order_act_search_et = null;

    // Removing the listeners stops later clicks from reaching the activity after the binding is
    // released.
    selfRootView.setOnClickListener(null);
    selfRootView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchDoView.setOnClickListener(null);
    searchDoView = null;

    this.target = null;
  }
}
