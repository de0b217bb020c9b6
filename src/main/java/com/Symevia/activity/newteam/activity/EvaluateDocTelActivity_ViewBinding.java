/*
 * Connects EvaluateDocTelActivity's view fields and click handler to the views of a given source.
 * The constructor looks up each view by id, casts it and stores it on the target; the back, commit
 * and rating views also get click listeners that forward to onViewClicked. unbind undoes all of
 * this, once.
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

public class EvaluateDocTelActivity_ViewBinding<T extends EvaluateDocTelActivity> implements Unbinder {
  protected T target;

  private View ivBackClick;

  private View tvCommitClick;

  private View docRatingClick;

  public EvaluateDocTelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView throws if the view has the wrong
    // type, so a mismatched layout fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove this view's listener.
    ivBackClick = view;
    // Each of the three listeners passes the clicked view on, so onViewClicked can tell them apart
    // by id; the debouncing base class ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.docInfoRl = finder.findRequiredViewAsType(source, R.id.doc_info_rl, "field 'docInfoRl'", RelativeLayout.class);
    target.docIv = finder.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", UserCircleIcon.class);
    target.docName = finder.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
    view = finder.findRequiredView(source, R.id.doc_rating, "field 'docRating' and method 'onViewClicked'");
    target.docRating = finder.castView(view, R.id.doc_rating, "field 'docRating'", RatingBar.class);
    docRatingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relNameInfo = finder.findRequiredViewAsType(source, R.id.rel_name_info, "field 'relNameInfo'", RelativeLayout.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCommit = null;
    target.docInfoRl = null;
    target.docIv = null;
    target.docName = null;
    target.docRating = null;
    target.relNameInfo = null;
    target.view1 = null;
    target.etContent = null;

    // Removing the listeners drops their hold on the activity; clearing target last is what marks
    // the binding as used.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    docRatingClick.setOnClickListener(null);
    docRatingClick = null;

    this.target = null;
  }
}
