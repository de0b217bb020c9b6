/*
 * Binds the order list RecyclerView of CheckCallOrderFragment when constructed and clears it in
 * unbind. There are no click listeners to attach or remove.
 */
package com.Symevia.activity.newteam.fragment.newfragment.registationfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.Symevia.activity.R;

/**
 * Binding for CheckCallOrderFragment: its @BindView fields and @OnClick methods, as ButterKnife generates it.
 */
public class CheckCallOrderFragment_ViewBinding<T extends CheckCallOrderFragment> implements Unbinder {
  protected T target;


  public CheckCallOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks recy_checkcallorder or if that view is not a RecyclerView, so the
    // layout must be inflated before binding.
    target.recy_checkcallorder = finder.findRequiredViewAsType(source, R.id.recy_checkcallorder, "field 'recy_checkcallorder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_checkcallorder = null;

    this.target = null;
  }
}
