/*
 * Binds QuestionParticularsActivity2's views into its fields by id and wires the back image to
 * onViewClicked(). The constructor fails with the quoted field description if any id is missing
 * from the layout. unbind nulls every field, removes the back listener and clears target, so a
 * second unbind throws.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binding serve subclasses of the activity, since all fields are
 * assigned through T.
 */
public class QuestionParticularsActivity2_ViewBinding<T extends QuestionParticularsActivity2> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back button's listener; it is the only clickable view here.
   */
  private View viewBack;

  public QuestionParticularsActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_question_one = finder.findRequiredViewAsType(source, R.id.iv_question_one, "field 'iv_question_one'", ImageView.class);
    target.iv_question_two = finder.findRequiredViewAsType(source, R.id.iv_question_two, "field 'iv_question_two'", ImageView.class);
    target.iv_question_three = finder.findRequiredViewAsType(source, R.id.iv_question_three, "field 'iv_question_three'", ImageView.class);
    target.iv_question_four = finder.findRequiredViewAsType(source, R.id.iv_question_four, "field 'iv_question_four'", ImageView.class);
    target.repalyRv = finder.findRequiredViewAsType(source, R.id.repaly_rv, "field 'repalyRv'", RecyclerView.class);
    target.smarRepaly = finder.findRequiredViewAsType(source, R.id.smar_repaly, "field 'smarRepaly'", SmartRefreshLayout.class);
    // The back view is both assigned to ivBack and given a listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is called without the view, so it cannot tell which view was clicked; only
        // the back view is wired to it.
        target.onViewClicked();
      }
    });
    target.tvQuestionparticularTitle = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_title, "field 'tvQuestionparticularTitle'", TextView.class);
    target.tvQuestionparticularName = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_name, "field 'tvQuestionparticularName'", TextView.class);
    target.tvQuestionparticularTime = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_time, "field 'tvQuestionparticularTime'", TextView.class);
    // line_up_image is bound as a plain View, so the activity can use only View members on it
    // unless it casts.
    target.line_up_image = finder.findRequiredViewAsType(source, R.id.line_up_image, "field 'line_up_image'", View.class);
    target.llImage = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_question_one = null;
    target.iv_question_two = null;
    target.iv_question_three = null;
    target.iv_question_four = null;
    target.repalyRv = null;
    target.smarRepaly = null;
    target.ivBack = null;
    target.tvQuestionparticularTitle = null;
    target.tvQuestionparticularName = null;
    target.tvQuestionparticularTime = null;
    target.line_up_image = null;
    target.llImage = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
