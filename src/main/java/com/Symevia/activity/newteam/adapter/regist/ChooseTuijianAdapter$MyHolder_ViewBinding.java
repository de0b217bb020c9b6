/*
 * Connects a recommended-hospital row holder to its item view. The constructor sets the holder's
 * four text fields and routes clicks on the confirm view to the holder's onClick; unbind clears
 * them again. The confirm view is kept in a field only so that unbind can remove its listener.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseTuijianAdapter$MyHolder_ViewBinding<T extends ChooseTuijianAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View relSureTuijianView;

  public ChooseTuijianAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not a TextView,
    // so the item layout has to provide all four.
    target.tv_text_hospital_name = finder.findRequiredViewAsType(source, R.id.tv_text_hospital_name, "field 'tv_text_hospital_name'", TextView.class);
    target.tv_text_hospital_catage = finder.findRequiredViewAsType(source, R.id.tv_text_hospital_catage, "field 'tv_text_hospital_catage'", TextView.class);
    target.tv_text_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_text_hospital_local, "field 'tv_text_hospital_local'", TextView.class);
    target.tv_chooseresult_local = finder.findRequiredViewAsType(source, R.id.tv_chooseresult_local, "field 'tv_chooseresult_local'", TextView.class);
    view = finder.findRequiredView(source, R.id.rel_sure_tuijian, "method 'onClick'");
    relSureTuijianView = view;
    // The debounced listener suppresses rapid repeat taps, so one burst of taps on the confirm
    // view opens one result screen.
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
    // target is set to null at the end of the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_text_hospital_name = null;
    target.tv_text_hospital_catage = null;
    target.tv_text_hospital_local = null;
    target.tv_chooseresult_local = null;

    relSureTuijianView.setOnClickListener(null);
    relSureTuijianView = null;

    this.target = null;
  }
}
