/*
 * Looks up each annotated view of EvaluateGoodsActivity, stores it in the matching field, and
 * wires the back and confirm buttons to click. It keeps those two views so that unbind can detach
 * their listeners and then clear every field.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class EvaluateGoodsActivity_ViewBinding<T extends EvaluateGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131624124;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131624125;

  public EvaluateGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // surfaces at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.act_evaluate_goods_back, "field 'act_evaluate_goods_back' and method 'click'");
    target.act_evaluate_goods_back = finder.castView(view, R.id.act_evaluate_goods_back, "field 'act_evaluate_goods_back'", ImageView.class);
    view2131624124 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // then passes the view to click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single call.
    target.act_evaluate_goods_icon = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_icon, "field 'act_evaluate_goods_icon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.act_evaluate_goods_confirm, "field 'act_evaluate_goods_confirm' and method 'click'");
    target.act_evaluate_goods_confirm = finder.castView(view, R.id.act_evaluate_goods_confirm, "field 'act_evaluate_goods_confirm'", TextView.class);
    view2131624125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.act_evaluate_goods_discrible = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_discrible, "field 'act_evaluate_goods_discrible'", TextView.class);
    target.act_evaluate_goods_level = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_level, "field 'act_evaluate_goods_level'", TextView.class);
    target.act_evaluate_goods_talk = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_talk, "field 'act_evaluate_goods_talk'", EditText.class);
    target.act_evaluate_goods_rating = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_rating, "field 'act_evaluate_goods_rating'", RatingBar.class);
    target.act_evaluate_goods_recycle = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_recycle, "field 'act_evaluate_goods_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_evaluate_goods_back = null;
    target.act_evaluate_goods_icon = null;
    target.act_evaluate_goods_confirm = null;
    target.act_evaluate_goods_discrible = null;
    target.act_evaluate_goods_level = null;
    target.act_evaluate_goods_talk = null;
    target.act_evaluate_goods_rating = null;
    target.act_evaluate_goods_recycle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131624124.setOnClickListener(null);
    view2131624124 = null;
    view2131624125.setOnClickListener(null);
    view2131624125 = null;

    this.target = null;
  }
}
