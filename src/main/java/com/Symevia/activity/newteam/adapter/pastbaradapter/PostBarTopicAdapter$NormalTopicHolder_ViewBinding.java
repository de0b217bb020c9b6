/*
 * Wires a NormalTopicHolder by filling its title, attention-count, note-count and image fields
 * from views found by id. It also routes clicks on the row's root view to the holder's click
 * method. unbind clears the fields, detaches the listener and drops the root reference, after
 * which a second unbind throws.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostBarTopicAdapter$NormalTopicHolder_ViewBinding<T extends PostBarTopicAdapter.NormalTopicHolder> implements Unbinder {
  protected T target;

  private View rootView;

  public PostBarTopicAdapter$NormalTopicHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.item_postbar_recycler_topic = finder.findRequiredViewAsType(source, R.id.item_postbar_recycler_topic, "field 'item_postbar_recycler_topic'", TextView.class);
    target.item_postbar_recycler_topic_heart = finder.findRequiredViewAsType(source, R.id.item_postbar_recycler_topic_heart, "field 'item_postbar_recycler_topic_heart'", TextView.class);
    target.item_postbar_recycler_topic_msg = finder.findRequiredViewAsType(source, R.id.item_postbar_recycler_topic_msg, "field 'item_postbar_recycler_topic_msg'", TextView.class);
    target.item_postbar_recycler_topic_iv = finder.findRequiredViewAsType(source, R.id.item_postbar_recycler_topic_iv, "field 'item_postbar_recycler_topic_iv'", ImageView.class);
    // The root is kept in a field only so that unbind can remove the listener from it.
    rootView = finder.findRequiredView(source, R.id.item_postbar_recycler_topic_root, "method 'click'");
    // The debouncing listener ignores a tap that comes right after another, which keeps a quick
    // double tap from reaching click twice.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_postbar_recycler_topic = null;
    target.item_postbar_recycler_topic_heart = null;
    target.item_postbar_recycler_topic_msg = null;
    target.item_postbar_recycler_topic_iv = null;

    // Detaching the listener stops the anonymous class, which captures target, from keeping the
    // holder reachable through the view.
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
