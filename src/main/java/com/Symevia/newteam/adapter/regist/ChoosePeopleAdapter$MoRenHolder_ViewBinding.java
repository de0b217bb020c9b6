/*
 * Looks up the name and ID-card text views of the first contact row and stores them in the holder.
 * unbind clears both fields and then the target, so the binding can be used only once.
 */
package com.Symevia.newteam.adapter.regist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChoosePeopleAdapter$MoRenHolder_ViewBinding<T extends ChoosePeopleAdapter.MoRenHolder> implements Unbinder {
  protected T target;

  public ChoosePeopleAdapter$MoRenHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the inflated layout lacks either id, so the first-row layout must contain both.
    target.tv_jiuzhenrenname = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenrenname, "field 'tv_jiuzhenrenname'", TextView.class);
    target.tv_jiuzhenidcard = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenidcard, "field 'tv_jiuzhenidcard'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_jiuzhenrenname = null;
    target.tv_jiuzhenidcard = null;

    this.target = null;
  }
}
