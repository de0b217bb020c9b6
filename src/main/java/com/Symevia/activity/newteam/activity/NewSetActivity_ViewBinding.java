/*
 * Binds NewSetActivity's views. The constructor finds each required view, stores six of them in
 * activity fields, and gives eight a debounced click listener that calls the activity's onClick.
 * The listener views are also kept in private fields so unbind can detach them. unbind nulls the
 * activity fields and the listeners, and may run only once.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewSetActivity_ViewBinding<T extends NewSetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; the activity holds its own reference for the four rows that are both
   * fields and click targets.
   */
  private View exitView;

  private View feedbackView;

  private View serpuseView;

  private View goBackView;

  private View aboutOursView;

  private View changePasswordView;

  private View clearCacheView;

  private View gradeView;

  public NewSetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. Its result is cast to RelativeLayout for the
    // field and kept in view for the listener below.
    target.rel_newset_exit = finder.castView(view = finder.findRequiredView(source, R.id.rel_newset_exit, "field 'rel_newset_exit' and method 'onClick'"), R.id.rel_newset_exit, "field 'rel_newset_exit'", RelativeLayout.class);
    exitView = view;
    // Each click is debounced and then passed to onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_feedback = finder.castView(view = finder.findRequiredView(source, R.id.rel_feedback, "field 'rel_feedback' and method 'onClick'"), R.id.rel_feedback, "field 'rel_feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_serpuse = finder.castView(view = finder.findRequiredView(source, R.id.rel_serpuse, "field 'rel_serpuse' and method 'onClick'"), R.id.rel_serpuse, "field 'rel_serpuse'", RelativeLayout.class);
    serpuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_newset_changepassword = finder.castView(view = finder.findRequiredView(source, R.id.rel_newset_changepassword, "field 'rel_newset_changepassword' and method 'onClick'"), R.id.rel_newset_changepassword, "field 'rel_newset_changepassword'", RelativeLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views are fields only, with no click handling.
    target.tv_newset_name = finder.findRequiredViewAsType(source, R.id.tv_newset_name, "field 'tv_newset_name'", TextView.class);
    target.act_newset_cache_tv = finder.findRequiredViewAsType(source, R.id.act_newset_cache_tv, "field 'act_newset_cache_tv'", TextView.class);
    // Views bound only for clicks are stored in this binding, not in the activity.
    view = finder.findRequiredView(source, R.id.iv_newset_goback, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_newset_aboutours, "method 'onClick'");
    aboutOursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_clearcache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_grade, "method 'onClick'");
    gradeView = view;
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
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_newset_exit = null;
    target.rel_feedback = null;
    target.rel_serpuse = null;
    target.rel_newset_changepassword = null;
    target.tv_newset_name = null;
    target.act_newset_cache_tv = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    exitView.setOnClickListener(null);
    exitView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    serpuseView.setOnClickListener(null);
    serpuseView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    aboutOursView.setOnClickListener(null);
    aboutOursView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;

    // Cleared last, which marks the binding as used for the check above.
    this.target = null;
  }
}
