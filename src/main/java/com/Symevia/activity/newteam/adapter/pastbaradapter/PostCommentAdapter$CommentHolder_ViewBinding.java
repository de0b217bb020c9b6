/*
 * Wires a comment row holder to its views. The constructor finds each required view in the source,
 * casts it and stores it in the holder's fields, then attaches listeners on the report and like
 * views that forward to the holder's click. unbind undoes this once: it nulls the fields, removes
 * both listeners and drops the target.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class PostCommentAdapter$CommentHolder_ViewBinding<T extends PostCommentAdapter.CommentHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the report view; the like view is kept in
   * the next field for the same reason.
   */
  private View reportUserIvView;

  private View dianzanView;

  public PostCommentAdapter$CommentHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the row
    // layout or the view is not of the requested type.
    target.item_postbar_details_comment_headicon = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_headicon, "field 'item_postbar_details_comment_headicon'", UserCircleIcon.class);
    target.item_postbar_details_comment_name = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_name, "field 'item_postbar_details_comment_name'", TextView.class);
    target.item_postbar_details_comment_date = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_date, "field 'item_postbar_details_comment_date'", TextView.class);
    target.item_postbar_details_comment_info = finder.findRequiredViewAsType(source, R.id.item_postbar_details_comment_info, "field 'item_postbar_details_comment_info'", TextView.class);
    // Found first as a plain View because the same view is both cast into a holder field and given
    // a click listener.
    view = finder.findRequiredView(source, R.id.item_postbar_details_comment_report_user_iv, "field 'item_postbar_details_comment_report_user_iv' and method 'click'");
    target.item_postbar_details_comment_report_user_iv = finder.castView(view, R.id.item_postbar_details_comment_report_user_iv, "field 'item_postbar_details_comment_report_user_iv'", TextView.class);
    reportUserIvView = view;
    // The listener is debounced, so a rapid second tap is dropped before it reaches click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.item_postbar_details_comment_dianzan, "field 'item_postbar_details_comment_dianzan' and method 'click'");
    target.item_postbar_details_comment_dianzan = finder.castView(view, R.id.item_postbar_details_comment_dianzan, "field 'item_postbar_details_comment_dianzan'", TextView.class);
    dianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_postbar_details_comment_headicon = null;
    target.item_postbar_details_comment_name = null;
    target.item_postbar_details_comment_date = null;
    target.item_postbar_details_comment_info = null;
    target.item_postbar_details_comment_report_user_iv = null;
    target.item_postbar_details_comment_dianzan = null;

    // Removing the listeners stops the views from keeping a reference to the holder after
    // unbinding.
    reportUserIvView.setOnClickListener(null);
    reportUserIvView = null;
    dianzanView.setOnClickListener(null);
    dianzanView = null;

    this.target = null;
  }
}
