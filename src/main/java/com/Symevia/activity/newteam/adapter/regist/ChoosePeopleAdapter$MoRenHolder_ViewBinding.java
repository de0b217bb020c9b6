/*
 * Connects a first-row contact holder to its item view. The constructor fills the holder's two
 * text fields and routes clicks on the row view to the holder's onClick; unbind undoes both. The
 * row view is kept in a field only so that unbind can remove its listener.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChoosePeopleAdapter$MoRenHolder_ViewBinding<T extends ChoosePeopleAdapter.MoRenHolder> implements Unbinder {
  protected T target;

  private View relDefaultNameView;

  public ChoosePeopleAdapter$MoRenHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_jiuzhenrenname = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenrenname, "field 'tv_jiuzhenrenname'", TextView.class);
    target.tv_jiuzhenidcard = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenidcard, "field 'tv_jiuzhenidcard'", TextView.class);
    // findRequiredView throws at bind time if the layout lacks this id, so the layout and the
    // holder's @OnClick id must change together.
    view = finder.findRequiredView(source, R.id.rel_default_name, "method 'onClick'");
    relDefaultNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call fails here: each binding
    // is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_jiuzhenrenname = null;
    target.tv_jiuzhenidcard = null;

    relDefaultNameView.setOnClickListener(null);
    relDefaultNameView = null;

    this.target = null;
  }
}
