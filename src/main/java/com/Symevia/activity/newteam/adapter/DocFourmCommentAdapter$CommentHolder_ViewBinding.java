/*
 * Fills a comment row holder's avatar, name, date and content views by looking each one up by id
 * in source, checked against the expected widget type. unbind sets all four fields back to null so
 * the holder stops referencing the row's views. No listeners are attached, so unbinding has only
 * fields to clear.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class DocFourmCommentAdapter$CommentHolder_ViewBinding<T extends DocFourmCommentAdapter.CommentHolder>
  implements Unbinder
{
  protected T target;
  
  public DocFourmCommentAdapter$CommentHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    
    // The avatar is looked up as UserCircleIcon, so the layout must use that widget class at this
    // id or binding fails with an error naming the field.
    target.item_postbar_details_comment_headicon = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_headicon, "field 'item_postbar_details_comment_headicon'", UserCircleIcon.class);
    
    target.item_postbar_details_comment_name = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_name, "field 'item_postbar_details_comment_name'", TextView.class);
    
    target.item_postbar_details_comment_date = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_date, "field 'item_postbar_details_comment_date'", TextView.class);
    
    target.item_postbar_details_comment_info = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_info, "field 'item_postbar_details_comment_info'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.item_postbar_details_comment_headicon = null;
    target.item_postbar_details_comment_name = null;
    target.item_postbar_details_comment_date = null;
    target.item_postbar_details_comment_info = null;
    
    // Clearing target is what makes a later unbind detectable as a repeat.
    this.target = null;
  }
}
