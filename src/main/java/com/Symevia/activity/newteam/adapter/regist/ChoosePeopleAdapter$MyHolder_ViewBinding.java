/*
 * Connects a later-row contact holder to its item view. The constructor sets the holder's name and
 * id-card text fields, then gives both the whole row and the delete icon a listener that calls the
 * holder's onClick. unbind clears the fields and listeners and then the target. Each clickable
 * view is kept in its own field so that unbind can detach it.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChoosePeopleAdapter$MyHolder_ViewBinding<T extends ChoosePeopleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View itemChoosepeopleserviceView;

  private View ivPeopleDeleteView;

  public ChoosePeopleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_jiuzhenrenname = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenrenname, "field 'tv_jiuzhenrenname'", TextView.class);
    target.tv_jiuzhenidcard = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenidcard, "field 'tv_jiuzhenidcard'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_choosepeopleservice, "method 'onClick'");
    itemChoosepeopleserviceView = view;
    // Both listeners call the same onClick, so the holder must tell the row and the delete icon
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view is reused for the second lookup, and the previous view has already been saved in its
    // own field.
    view = finder.findRequiredView(source, R.id.iv_people_delete, "method 'onClick'");
    ivPeopleDeleteView = view;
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
    // After the first unbind, target is null, so any later call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_jiuzhenrenname = null;
    target.tv_jiuzhenidcard = null;

    itemChoosepeopleserviceView.setOnClickListener(null);
    itemChoosepeopleserviceView = null;
    ivPeopleDeleteView.setOnClickListener(null);
    ivPeopleDeleteView = null;

    this.target = null;
  }
}
