/*
 * Builds a RecordDataActivity_ViewBinding from the target, finder and source, and hands it back as
 * the Unbinder used to release those bindings.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordDataActivity_ViewBinder implements ViewBinder<RecordDataActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordDataActivity target, Object source) {
    return new RecordDataActivity_ViewBinding<>(target, finder, source);
  }
}
