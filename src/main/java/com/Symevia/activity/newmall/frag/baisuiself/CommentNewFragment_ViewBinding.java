/*
 * Finds CommentNewFragment's views in the inflated source, stores them in its fields and sends
 * clicks on the three radio buttons to onViewClicked. The constructor does all binding in one pass
 * and returns itself as the Unbinder. The fragment keeps that Unbinder and calls unbind from
 * onDestroyView, which nulls the fields and removes the listeners.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentNewFragment_ViewBinding<T extends com.Symevia.activity.newmall.frag.baisuiself.CommentNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own fields have been
   * nulled.
   */
  private View viewCommentListAll;

  private View viewCommentListGood;

  private View viewCommentListBad;

  public CommentNewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a bad layout fails at bind
    // time instead of later with a null field; the text names the field and method for that error
    // message.
    view = finder.findRequiredView(source, R.id.comment_list_all, "field 'commentListAll' and method 'onViewClicked'");
    target.commentListAll = finder.castView(view, R.id.comment_list_all, "field 'commentListAll'", RadioButton.class);
    viewCommentListAll = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_list_good, "field 'commentListGood' and method 'onViewClicked'");
    target.commentListGood = finder.castView(view, R.id.comment_list_good, "field 'commentListGood'", RadioButton.class);
    viewCommentListGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_list_bad, "field 'commentListBad' and method 'onViewClicked'");
    target.commentListBad = finder.castView(view, R.id.comment_list_bad, "field 'commentListBad'", RadioButton.class);
    viewCommentListBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so a single lookup with a type check is enough.
    target.commentListRg = finder.findRequiredViewAsType(source, R.id.comment_list_rg, "field 'commentListRg'", RadioGroup.class);
    target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.smarComment = finder.findRequiredViewAsType(source, R.id.smar_comment, "field 'smarComment'", SmartRefreshLayout.class);
    target.tvNone = finder.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentListAll = null;
    target.commentListGood = null;
    target.commentListBad = null;
    target.commentListRg = null;
    target.rvComment = null;
    target.smarComment = null;
    target.tvNone = null;

    // The anonymous listeners hold target, so they are removed so the views no longer keep the
    // fragment reachable.
    viewCommentListAll.setOnClickListener(null);
    viewCommentListAll = null;
    viewCommentListGood.setOnClickListener(null);
    viewCommentListGood = null;
    viewCommentListBad.setOnClickListener(null);
    viewCommentListBad = null;

    // Clearing target marks the binding as finished for the check above.
    this.target = null;
  }
}
