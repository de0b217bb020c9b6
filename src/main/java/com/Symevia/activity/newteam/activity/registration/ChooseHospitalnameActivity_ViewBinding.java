/*
 * Fills the activity's six bound view fields from the source through ButterKnife's Finder, which
 * fails if a required view is missing or has the wrong type. It also routes clicks on the clear
 * icon to the activity's onClick. unbind undoes this by nulling the fields, removing the click
 * listener and dropping the target, and a second unbind throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseHospitalnameActivity_ViewBinding<T extends ChooseHospitalnameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewIvChooseDelete;

  public ChooseHospitalnameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_choosehospital = finder.findRequiredViewAsType(source, R.id.recy_choosehospital, "field 'recy_choosehospital'", RecyclerView.class);
    target.choosehospital_search_et = finder.findRequiredViewAsType(source, R.id.choosehospital_search_et, "field 'choosehospital_search_et'", EditText.class);
    // The clear icon is fetched once as a plain View because it serves both the field and the
    // click handler; castView then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_choose_delete, "field 'iv_choose_delete' and method 'onClick'");
    target.iv_choose_delete = finder.castView(view, R.id.iv_choose_delete, "field 'iv_choose_delete'", ImageView.class);
    viewIvChooseDelete = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another before the main
    // thread has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.swiperefresh_choosehospital = finder.findRequiredViewAsType(source, R.id.swiperefresh_choosehospital, "field 'swiperefresh_choosehospital'", SwipeRefreshLayout.class);
    target.recy_history_hospital = finder.findRequiredViewAsType(source, R.id.recy_history_hospital, "field 'recy_history_hospital'", RecyclerView.class);
    target.history_tv = finder.findRequiredViewAsType(source, R.id.history_tv, "field 'history_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_choosehospital = null;
    target.choosehospital_search_et = null;
    target.iv_choose_delete = null;
    target.swiperefresh_choosehospital = null;
    target.recy_history_hospital = null;
    target.history_tv = null;

    viewIvChooseDelete.setOnClickListener(null);
    viewIvChooseDelete = null;

    this.target = null;
  }
}
