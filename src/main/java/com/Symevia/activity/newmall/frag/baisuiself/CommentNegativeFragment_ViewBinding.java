/*
 * Looks up rvComment and srRefresh in the inflated view for CommentNegativeFragment and sets them
 * null again on unbind.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentNegativeFragment_ViewBinding<T extends CommentNegativeFragment> implements Unbinder {
  protected T target;

  public CommentNegativeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared last, so this Unbinder can be used once; a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvComment = null;
    target.srRefresh = null;

    this.target = null;
  }
}
