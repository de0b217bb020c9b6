/*
 * Binds the question header row of a MyHolder: two text views, four image slots and the row that
 * contains them. All seven views are looked up in the constructor and cleared in unbind. After
 * unbind the binding keeps no holder and cannot be unbound again.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuestionParticularsAdapter$MyHolder_ViewBinding<T extends QuestionParticularsAdapter.MyHolder> implements Unbinder {
  protected T target;

  public QuestionParticularsAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated item layout or holds a view of
    // another type, so the layout must define all seven ids.
    target.tv_questionparticular_time = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_time, "field 'tv_questionparticular_time'", TextView.class);
    target.tv_questionparticular_title = finder.findRequiredViewAsType(source, R.id.tv_questionparticular_title, "field 'tv_questionparticular_title'", TextView.class);
    target.iv_question_one = finder.findRequiredViewAsType(source, R.id.iv_question_one, "field 'iv_question_one'", ImageView.class);
    target.iv_question_two = finder.findRequiredViewAsType(source, R.id.iv_question_two, "field 'iv_question_two'", ImageView.class);
    target.iv_question_three = finder.findRequiredViewAsType(source, R.id.iv_question_three, "field 'iv_question_three'", ImageView.class);
    target.iv_question_four = finder.findRequiredViewAsType(source, R.id.iv_question_four, "field 'iv_question_four'", ImageView.class);
    target.ll_image = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_questionparticular_time = null;
    target.tv_questionparticular_title = null;
    target.iv_question_one = null;
    target.iv_question_two = null;
    target.iv_question_three = null;
    target.iv_question_four = null;
    target.ll_image = null;

    // Clearing target turns any later unbind into an IllegalStateException.
    this.target = null;
  }
}
