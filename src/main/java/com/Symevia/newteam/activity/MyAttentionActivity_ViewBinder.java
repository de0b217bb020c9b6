/*
 * Lets ButterKnife bind MyAttentionActivity by creating a new MyAttentionActivity_ViewBinding,
 * which it returns as the Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAttentionActivity_ViewBinder implements ViewBinder<MyAttentionActivity> {
  @Override public Unbinder bind(Finder finder, MyAttentionActivity target, Object source) {
    return new MyAttentionActivity_ViewBinding<>(target, finder, source);
  }
}
