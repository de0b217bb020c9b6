/*
 * Fills the seventeen view fields of an OnlineViewHolder by looking up each id under the source
 * view, and clears them again on unbind. The constructor does every lookup at once and keeps the
 * holder as target. unbind may run only once, because it nulls target at the end.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class MyOnlineConsultAdapter$OnlineViewHolder_ViewBinding<T extends MyOnlineConsultAdapter.OnlineViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. If an id is missing from the source, or the view is not of the named
   * class, the finder throws and names the field from its description string, so the row layout
   * must contain all seventeen ids.
   */
  public MyOnlineConsultAdapter$OnlineViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup uses the same id as the matching @BindView annotation on the holder, so the two
    // must change together.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", UserCircleIcon.class);
    target.tvDocname = finder.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
    target.tvDoclev = finder.findRequiredViewAsType(source, R.id.tv_doclev, "field 'tvDoclev'", TextView.class);
    target.tvDocsub = finder.findRequiredViewAsType(source, R.id.tv_docsub, "field 'tvDocsub'", TextView.class);
    target.tvDochos = finder.findRequiredViewAsType(source, R.id.tv_dochos, "field 'tvDochos'", TextView.class);
    target.tvHoslev = finder.findRequiredViewAsType(source, R.id.tv_hoslev, "field 'tvHoslev'", TextView.class);
    target.docInfoLl = finder.findRequiredViewAsType(source, R.id.doc_info_ll, "field 'docInfoLl'", LinearLayout.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvCommentState = finder.findRequiredViewAsType(source, R.id.tv_comment_state, "field 'tvCommentState'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAllTime = finder.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.item_root = finder.findRequiredViewAsType(source, R.id.item_root, "field 'item_root'", LinearLayout.class);
    target.startonline = finder.findRequiredViewAsType(source, R.id.startonline, "field 'startonline'", TextView.class);
    target.endonline = finder.findRequiredViewAsType(source, R.id.endonline, "field 'endonline'", TextView.class);
    target.allonline = finder.findRequiredViewAsType(source, R.id.allonline, "field 'allonline'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.ivImage = null;
    target.tvDocname = null;
    target.tvDoclev = null;
    target.tvDocsub = null;
    target.tvDochos = null;
    target.tvHoslev = null;
    target.docInfoLl = null;
    target.tvCost = null;
    target.tvCommentState = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAllTime = null;
    target.item_root = null;
    target.startonline = null;
    target.endonline = null;
    target.allonline = null;

    // Target is dropped last, which lets the null check above catch a repeated call and releases
    // the holder from this binding.
    this.target = null;
  }
}
