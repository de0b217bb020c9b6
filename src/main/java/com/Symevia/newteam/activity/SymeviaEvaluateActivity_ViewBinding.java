/*
 * Binds SymeviaEvaluateActivity's four annotated fields to views found in source. Taps on the back
 * view and on the submit view go through debouncing listeners to the same onClick, which tells
 * them apart by id. unbind clears the fields and listeners and may run only once.
 */
package com.Symevia.newteam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newteam.widget.UserCircleIcon;

public class SymeviaEvaluateActivity_ViewBinding<T extends SymeviaEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, stored so unbind can detach its listener.
   */
  private View view2131624376;

  /**
   * Submit view, stored for the same reason.
   */
  private View view2131624377;

  public SymeviaEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edoctorevalute_icon = finder.findRequiredViewAsType(source, R.id.edoctorevalute_icon, "field 'edoctorevalute_icon'", UserCircleIcon.class);
    target.edoctorevalute_name = finder.findRequiredViewAsType(source, R.id.edoctorevalute_name, "field 'edoctorevalute_name'", TextView.class);
    target.edoctorevalute_rating = finder.findRequiredViewAsType(source, R.id.edoctorevalute_rating, "field 'edoctorevalute_rating'", RatingBar.class);
    target.edoctorevalute_talk = finder.findRequiredViewAsType(source, R.id.edoctorevalute_talk, "field 'edoctorevalute_talk'", EditText.class);
    view = finder.findRequiredView(source, R.id.edoctorevalute_back_iv, "method 'onClick'");
    view2131624376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call onClick, so a new clickable view also needs a matching case in the
    // activity's switch.
    view = finder.findRequiredView(source, R.id.edocotr_input, "method 'onClick'");
    view2131624377 = view;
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
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edoctorevalute_icon = null;
    target.edoctorevalute_name = null;
    target.edoctorevalute_rating = null;
    target.edoctorevalute_talk = null;

    view2131624376.setOnClickListener(null);
    view2131624376 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;

    this.target = null;
  }
}
