/*
 * Connects the review screen's views to the fields of an EvaluateGoodsActivity and removes that
 * connection in unbind. The constructor looks up all eight views by id and assigns them to the
 * activity's fields. Only back and confirm get a listener, which forwards the tapped view to the
 * activity's click(View). The two clickable views are also kept here so unbind can detach their
 * listeners after clearing the fields. Calling unbind a second time throws.
 */
package com.Symevia.activity.newmall.activity;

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
   * Held only so unbind can remove their listeners; they are the same objects as the activity's
   * back and confirm fields.
   */
  private View viewBack;

  private View viewConfirm;

  public EvaluateGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the activity never sees a
    // null view for a bound field.
    view = finder.findRequiredView(source, R.id.act_evaluate_goods_back, "field 'act_evaluate_goods_back' and method 'click'");
    target.act_evaluate_goods_back = finder.castView(view, R.id.act_evaluate_goods_back, "field 'act_evaluate_goods_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views without a click method are looked up and type-checked in one step, with nothing else
    // kept here.
    target.act_evaluate_goods_icon = finder.findRequiredViewAsType(source, R.id.act_evaluate_goods_icon, "field 'act_evaluate_goods_icon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.act_evaluate_goods_confirm, "field 'act_evaluate_goods_confirm' and method 'click'");
    target.act_evaluate_goods_confirm = finder.castView(view, R.id.act_evaluate_goods_confirm, "field 'act_evaluate_goods_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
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
    // A repeat call fails here instead of dereferencing references that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_evaluate_goods_back = null;
    target.act_evaluate_goods_icon = null;
    target.act_evaluate_goods_confirm = null;
    target.act_evaluate_goods_discrible = null;
    target.act_evaluate_goods_level = null;
    target.act_evaluate_goods_talk = null;
    target.act_evaluate_goods_rating = null;
    target.act_evaluate_goods_recycle = null;

    // The listeners capture the activity, so clearing them stops these views from keeping it
    // reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
