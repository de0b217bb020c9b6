/*
 * Assigns PregnancyListActivity's RecyclerView and back ImageView from source through the Finder,
 * failing if either id is missing; unbind nulls both fields and then drops the activity.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PregnancyListActivity_ViewBinding<T extends PregnancyListActivity> implements Unbinder {
  protected T target;

  public PregnancyListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.act_renshen_list_recycler = finder.findRequiredViewAsType(source, R.id.act_renshen_list_recycler, "field 'act_renshen_list_recycler'", RecyclerView.class);
    target.act_renshen_list_back = finder.findRequiredViewAsType(source, R.id.act_renshen_list_back, "field 'act_renshen_list_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_renshen_list_recycler = null;
    target.act_renshen_list_back = null;

    this.target = null;
  }
}
