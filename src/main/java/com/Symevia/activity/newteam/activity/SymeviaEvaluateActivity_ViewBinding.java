/*
 * Connects SymeviaEvaluateActivity's icon, name, rating bar and review text fields to the layout,
 * then wires the two click listeners. The four typed fields are bound first. The back and submit
 * views are then found as plain Views and kept in private fields. unbind nulls the four activity
 * fields, removes both listeners and clears target, so it can run only once.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

/**
 * Binds four fields of SymeviaEvaluateActivity and sends back and input clicks to its
 * onClick(View), which switches on the view id.
 */
public class SymeviaEvaluateActivity_ViewBinding<T extends SymeviaEvaluateActivity> implements Unbinder {
  //region Fields
  protected T target;
  private View backIvView;
  private View inputView;

  //endregion

  public SymeviaEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The anonymous listeners capture this same activity, which is why unbind detaches them.
    this.target = target;

    target.edoctorevalute_icon = finder.findRequiredViewAsType(source, R.id.edoctorevalute_icon, "field 'edoctorevalute_icon'", UserCircleIcon.class);
    target.edoctorevalute_name = finder.findRequiredViewAsType(source, R.id.edoctorevalute_name, "field 'edoctorevalute_name'", TextView.class);
    target.edoctorevalute_rating = finder.findRequiredViewAsType(source, R.id.edoctorevalute_rating, "field 'edoctorevalute_rating'", RatingBar.class);
    target.edoctorevalute_talk = finder.findRequiredViewAsType(source, R.id.edoctorevalute_talk, "field 'edoctorevalute_talk'", EditText.class);
    // These views have no field in the activity, so they stay untyped. The Finder still throws if
    // either id is missing.
    View view = finder.findRequiredView(source, R.id.edoctorevalute_back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edocotr_input, "method 'onClick'");
    inputView = view;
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
    // A repeated unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edoctorevalute_icon = null;
    target.edoctorevalute_name = null;
    target.edoctorevalute_rating = null;
    target.edoctorevalute_talk = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    inputView.setOnClickListener(null);
    inputView = null;

    this.target = null;
  }
}
