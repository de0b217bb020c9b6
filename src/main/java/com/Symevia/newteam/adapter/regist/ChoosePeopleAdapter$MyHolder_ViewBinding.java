/*
 * Looks up the name and ID-card text views of an ordinary contact row and stores them in the
 * holder. unbind nulls both fields and then the target, after which another unbind throws.
 */
package com.Symevia.newteam.adapter.regist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChoosePeopleAdapter$MyHolder_ViewBinding<T extends ChoosePeopleAdapter.MyHolder> implements Unbinder {
  protected T target;

  public ChoosePeopleAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView.
    target.tv_jiuzhenrenname = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenrenname, "field 'tv_jiuzhenrenname'", TextView.class);
    target.tv_jiuzhenidcard = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenidcard, "field 'tv_jiuzhenidcard'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag, so clearing twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_jiuzhenrenname = null;
    target.tv_jiuzhenidcard = null;

    this.target = null;
  }
}
