/*
 * Looks up the comment row's avatar, name, date and text views by id when constructed and stores
 * them in the holder's fields. Unbind later clears those fields and its own target reference, so
 * each binding can be released only once.
 */
package com.Symevia.newteam.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newteam.widget.UserCircleIcon;

public class DocFourmCommentAdapter$CommentHolder_ViewBinding<T extends DocFourmCommentAdapter.CommentHolder> implements Unbinder {
  protected T target;

  public DocFourmCommentAdapter$CommentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view is not of the requested type;
    // the quoted string names the field in that error.
    target.item_postbar_details_comment_headicon = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_headicon, "field 'item_postbar_details_comment_headicon'", UserCircleIcon.class);
    target.item_postbar_details_comment_name = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_name, "field 'item_postbar_details_comment_name'", TextView.class);
    target.item_postbar_details_comment_date = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_date, "field 'item_postbar_details_comment_date'", TextView.class);
    target.item_postbar_details_comment_info = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_info, "field 'item_postbar_details_comment_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_postbar_details_comment_headicon = null;
    target.item_postbar_details_comment_name = null;
    target.item_postbar_details_comment_date = null;
    target.item_postbar_details_comment_info = null;

    this.target = null;
  }
}
