/*
 * Binds one forum list row. Eight views are found by id and stored in a DocForumHolder's fields,
 * and the row's root view gets a debounced listener that forwards taps to the holder's click
 * method. unbind nulls those eight fields, removes the listener and clears the target, so each
 * binding is undone only once.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class ActDocForumRecyclerAdapter$DocForumHolder_ViewBinding<T extends ActDocForumRecyclerAdapter.DocForumHolder> implements Unbinder {
  protected T target;

  /**
   * Only the root view is kept here: it has no field on the holder, but its listener still has to
   * be removed.
   */
  private View viewItemHomedocNormalRoot;

  public ActDocForumRecyclerAdapter$DocForumHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup checks that the view exists and casts it to the declared type; if the row layout
    // has a view of another type under this id, binding fails here with the quoted field name.
    target.itme_doc_forum_jing_iv = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_jing_iv, "field 'itme_doc_forum_jing_iv'", ImageView.class);
    target.itme_doc_forum_title = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_title, "field 'itme_doc_forum_title'", TextView.class);
    target.itme_doc_forum_heart = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_heart, "field 'itme_doc_forum_heart'", TextView.class);
    target.itme_doc_forum_msg = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_msg, "field 'itme_doc_forum_msg'", TextView.class);
    target.itme_doc_forum_doc_name = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_doc_name, "field 'itme_doc_forum_doc_name'", TextView.class);
    target.itme_doc_forum_doc_ = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_doc_, "field 'itme_doc_forum_doc_'", TextView.class);
    target.itme_doc_forum_doc_date = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_doc_date, "field 'itme_doc_forum_doc_date'", TextView.class);
    target.itme_doc_forum_icon = finder.findRequiredViewAsType(source, R.id.itme_doc_forum_icon, "field 'itme_doc_forum_icon'", UserCircleIcon.class);
    // The description names a method and no field because the root view is used only as a click
    // source.
    view = finder.findRequiredView(source, R.id.item_homedoc_normal_root, "method 'click'");
    viewItemHomedocNormalRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of nulling fields on a holder that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itme_doc_forum_jing_iv = null;
    target.itme_doc_forum_title = null;
    target.itme_doc_forum_heart = null;
    target.itme_doc_forum_msg = null;
    target.itme_doc_forum_doc_name = null;
    target.itme_doc_forum_doc_ = null;
    target.itme_doc_forum_doc_date = null;
    target.itme_doc_forum_icon = null;

    viewItemHomedocNormalRoot.setOnClickListener(null);
    viewItemHomedocNormalRoot = null;

    this.target = null;
  }
}
