/*
 * Looks up the fourteen view fields of a TelViewHolder under the source view and clears them on
 * unbind. All lookups happen in the constructor, and the holder is kept as target until unbind,
 * which may run only once.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class MyTelConsultAdapter$TelViewHolder_ViewBinding<T extends MyTelConsultAdapter.TelViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id, or a view of another class, makes the finder throw with
   * the field's description, so the row layout needs every id listed here.
   */
  public MyTelConsultAdapter$TelViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
    // The holder names this field itemRoot while the id stays item_root, so the description string
    // follows the field name, not the id.
    target.itemRoot = finder.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time hits this check and throws instead of doing nothing.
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
    target.itemRoot = null;

    // Clearing target last lets the check above detect a repeated call.
    this.target = null;
  }
}
