/*
 * Creates the MyAttentionActivity_ViewBinding that wires the screen's clickable rows; the returned
 * Unbinder releases them.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAttentionActivity_ViewBinder implements ViewBinder<MyAttentionActivity> {
  @Override public Unbinder bind(Finder finder, MyAttentionActivity target, Object source) {
    return new MyAttentionActivity_ViewBinding<>(target, finder, source);
  }
}
