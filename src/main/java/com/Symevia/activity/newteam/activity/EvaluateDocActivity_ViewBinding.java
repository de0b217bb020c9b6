/*
 * Connects ten fields of EvaluateDocActivity to views of its layout and sends clicks on the back,
 * submit and rating views to onViewClicked(View), which switches on the id. Each of those three
 * views is found once, cast into its activity field and also kept in a private field here. That
 * way unbind can remove its listener after nulling the activity's fields. unbind can run only
 * once, because afterwards target is null and another call throws.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class EvaluateDocActivity_ViewBinding<T extends EvaluateDocActivity> implements Unbinder {
  //region Fields
  protected T target;
  private View backIvView;
  private View inputView;
  private View ratingView;

  //endregion

  public EvaluateDocActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Stored so unbind can reach the activity. The listeners capture the constructor's target
    // parameter, which is the same object.
    this.target = target;

    // A missing id makes the Finder throw with this description in its message, so a layout
    // without any of these views fails at bind time rather than on first use.
    View view = finder.findRequiredView(source, R.id.edoctorevalute_back_iv, "field 'edoctorevaluteBackIv' and method 'onViewClicked'");
    target.edoctorevaluteBackIv = finder.castView(view, R.id.edoctorevalute_back_iv, "field 'edoctorevaluteBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.edocotr_input, "field 'edocotrInput' and method 'onViewClicked'");
    target.edocotrInput = finder.castView(view, R.id.edocotr_input, "field 'edocotrInput'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actPostDetailsEl = finder.findRequiredViewAsType(source, R.id.act_post_details_el, "field 'actPostDetailsEl'", RelativeLayout.class);
    target.edoctorevaluteIcon = finder.findRequiredViewAsType(source, R.id.edoctorevalute_icon, "field 'edoctorevaluteIcon'", UserCircleIcon.class);
    target.edoctorevaluteName = finder.findRequiredViewAsType(source, R.id.edoctorevalute_name, "field 'edoctorevaluteName'", TextView.class);
    // The rating bar also gets a click listener. onViewClicked receives its id but takes no action
    // for it.
    view = finder.findRequiredView(source, R.id.edoctorevalute_rating, "field 'edoctorevaluteRating' and method 'onViewClicked'");
    target.edoctorevaluteRating = finder.castView(view, R.id.edoctorevalute_rating, "field 'edoctorevaluteRating'", RatingBar.class);
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relName = finder.findRequiredViewAsType(source, R.id.rel_name, "field 'relName'", RelativeLayout.class);
    // viewViewname is declared as a plain View, so no cast type is passed.
    target.viewViewname = finder.findRequiredView(source, R.id.view_viewname, "field 'viewViewname'");
    target.edoctorevaluteTalk = finder.findRequiredViewAsType(source, R.id.edoctorevalute_talk, "field 'edoctorevaluteTalk'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edoctorevaluteBackIv = null;
    target.orderActTitle = null;
    target.edocotrInput = null;
    target.actPostDetailsEl = null;
    target.edoctorevaluteIcon = null;
    target.edoctorevaluteName = null;
    target.edoctorevaluteRating = null;
    target.relName = null;
    target.viewViewname = null;
    target.edoctorevaluteTalk = null;

    // Removing the listeners ends their hold on the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;

    this.target = null;
  }
}
