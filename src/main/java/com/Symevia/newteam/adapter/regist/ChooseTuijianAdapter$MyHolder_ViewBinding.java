/*
 * Connects one ChooseTuijianAdapter.MyHolder to its row layout: the constructor finds three
 * TextViews and the rel_sure_tuijian view in source, stores the TextViews on the holder and routes
 * clicks to the holder's onClick, and unbind undoes all of it. The binding keeps the target and
 * the clicked view so unbind can clear both; after one unbind the target is null, so a second call
 * throws.
 */
package com.Symevia.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseTuijianAdapter$MyHolder_ViewBinding<T extends ChooseTuijianAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View view2131625960;

  public ChooseTuijianAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_text_hospital_name = finder.findRequiredViewAsType(source, R.id.tv_text_hospital_name, "field 'tv_text_hospital_name'", TextView.class);
    target.tv_text_hospital_catage = finder.findRequiredViewAsType(source, R.id.tv_text_hospital_catage, "field 'tv_text_hospital_catage'", TextView.class);
    target.tv_text_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_text_hospital_local, "field 'tv_text_hospital_local'", TextView.class);
    // findRequiredView throws instead of returning null, so a layout without rel_sure_tuijian
    // fails here; the text names the method that needed it.
    View view = finder.findRequiredView(source, R.id.rel_sure_tuijian, "method 'onClick'");
    view2131625960 = view;
    // Taps pass through ButterKnife's debouncing before reaching the holder's onClick with the
    // tapped view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_text_hospital_name = null;
    target.tv_text_hospital_catage = null;
    target.tv_text_hospital_local = null;

    view2131625960.setOnClickListener(null);
    view2131625960 = null;

    this.target = null;
  }
}
