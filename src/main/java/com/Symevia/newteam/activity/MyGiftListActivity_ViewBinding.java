/*
 * Assigns MyGiftListActivity's gift_listView and back fields by resource id, failing when a
 * required view is missing, and nulls both on unbind. target is cleared last, so a second unbind
 * throws IllegalStateException.
 */
package com.Symevia.newteam.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyGiftListActivity_ViewBinding<T extends MyGiftListActivity> implements Unbinder {
  protected T target;

  public MyGiftListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gift_listView = finder.findRequiredViewAsType(source, R.id.gift_listView, "field 'gift_listView'", ListView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.activity_giftList_back, "field 'back'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gift_listView = null;
    target.back = null;

    this.target = null;
  }
}
