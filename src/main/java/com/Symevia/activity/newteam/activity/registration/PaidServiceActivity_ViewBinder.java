/*
 * Implements Butter Knife's ViewBinder for PaidServiceActivity: each bind call returns a new
 * PaidServiceActivity_ViewBinding, which attaches the five click listeners at once and serves as
 * the Unbinder that removes them.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaidServiceActivity_ViewBinder implements ViewBinder<PaidServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, PaidServiceActivity target, Object source) {
    return new PaidServiceActivity_ViewBinding<>(target, finder, source);
  }
}
