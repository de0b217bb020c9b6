/*
 * Fills the question row's three text fields from the source view and routes clicks on the row
 * container to the holder's onClick. The clicked view is kept so that unbind can detach its
 * listener as well as null the fields and the target.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AskQuestionAdapter$MyHolder_ViewBinding<T extends AskQuestionAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View view2131625587;

  public AskQuestionAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_question_title = finder.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    target.tv_askquestion_departments = finder.findRequiredViewAsType(source, R.id.tv_askquestion_departments, "field 'tv_askquestion_departments'", TextView.class);
    target.tv_askquestions_time = finder.findRequiredViewAsType(source, R.id.tv_askquestions_time, "field 'tv_askquestions_time'", TextView.class);
    view = finder.findRequiredView(source, R.id.rel_askquestion, "method 'onClick'");
    view2131625587 = view;
    // The debouncing listener collapses rapid repeat clicks into a single onClick call.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_question_title = null;
    target.tv_askquestion_departments = null;
    target.tv_askquestions_time = null;

    // The listener captures the holder, so removing it drops the view's reference to that holder.
    view2131625587.setOnClickListener(null);
    view2131625587 = null;

    this.target = null;
  }
}
