/*
 * Binds CommentPositiveFragment's RecyclerView and SmartRefreshLayout from the inflated source
 * into its fields, and unbind nulls them again. Each lookup throws if the id is missing from the
 * layout or the view has another type.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentPositiveFragment_ViewBinding<T extends com.Symevia.activity.newmall.frag.baisuiself.CommentPositiveFragment> implements Unbinder {
  protected T target;

  public CommentPositiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, so the fragment must unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvComment = null;
    target.srRefresh = null;

    this.target = null;
  }
}
