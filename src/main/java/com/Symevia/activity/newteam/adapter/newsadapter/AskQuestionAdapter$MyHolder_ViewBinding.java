/*
 * Fills the question row holder's five text views and its clickable layout from the source by
 * resource id on construction, and sets them back to null on unbind so the holder drops its view
 * references. Each lookup is required, so a missing or mistyped view fails at bind time rather
 * than later.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AskQuestionAdapter$MyHolder_ViewBinding<T extends AskQuestionAdapter.MyHolder>
  implements Unbinder
{
  protected T target;

  public AskQuestionAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each line writes a package-visible holder field directly, so renaming a field in MyHolder
    // means changing it here too.
    target.tv_question_title = finder.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    target.tv_askquestion_departments = finder.findRequiredViewAsType(source, R.id.tv_askquestion_departments, "field 'tv_askquestion_departments'", TextView.class);
    target.tv_askquestions_time = finder.findRequiredViewAsType(source, R.id.tv_askquestions_time, "field 'tv_askquestions_time'", TextView.class);
    target.rel_askquestion = finder.findRequiredViewAsType(source, R.id.rel_askquestion, "field 'rel_askquestion'", RelativeLayout.class);
    target.tv_cost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_replay = finder.findRequiredViewAsType(source, R.id.tv_replay, "field 'tv_replay'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T boundTarget = this.target;
    // Unbind works once; after target is nulled, any further call throws.
    if (boundTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    boundTarget.tv_question_title = null;
    boundTarget.tv_askquestion_departments = null;
    boundTarget.tv_askquestions_time = null;
    boundTarget.rel_askquestion = null;
    boundTarget.tv_cost = null;
    boundTarget.tv_replay = null;
    this.target = null;
  }
}
