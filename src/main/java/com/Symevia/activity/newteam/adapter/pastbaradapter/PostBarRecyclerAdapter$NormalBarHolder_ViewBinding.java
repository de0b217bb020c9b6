/*
 * Fills a NormalBarHolder's two nested RecyclerView fields, the topic list and the post list, from
 * views found by id, and sets them back to null on unbind.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostBarRecyclerAdapter$NormalBarHolder_ViewBinding<T extends PostBarRecyclerAdapter.NormalBarHolder> implements Unbinder {
  protected T target;

  public PostBarRecyclerAdapter$NormalBarHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_postbar_recycler_topic_recycler = finder.findRequiredViewAsType(source, R.id.item_postbar_recycler_topic_recycler, "field 'item_postbar_recycler_topic_recycler'", RecyclerView.class);
    target.item_postbar_recycler_post_recycler = finder.findRequiredViewAsType(source, R.id.item_postbar_recycler_post_recycler, "field 'item_postbar_recycler_post_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws. Clearing this.target last
    // is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_postbar_recycler_topic_recycler = null;
    target.item_postbar_recycler_post_recycler = null;

    this.target = null;
  }
}
