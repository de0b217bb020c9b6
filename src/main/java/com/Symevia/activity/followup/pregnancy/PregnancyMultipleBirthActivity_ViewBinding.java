/*
 * Finds the title, the birth list RecyclerView, the next button and the tip text by resource id
 * and assigns them to the activity's fields. Clicks on the next button and the back image go
 * through debouncing listeners to the activity's onClick. Both clicked views are kept so that
 * unbind can remove their listeners; unbind then clears every bound field and the target, so it
 * works only once.
 */
package com.Symevia.activity.followup.pregnancy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PregnancyMultipleBirthActivity_ViewBinding<T extends PregnancyMultipleBirthActivity> implements Unbinder {
  protected T target;

  private View view2131297993;

  private View view2131296497;

  public PregnancyMultipleBirthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMultipleBirthRv = finder.findRequiredViewAsType(source, R.id.multiple_birth_rv, "field 'mMultipleBirthRv'", RecyclerView.class);
    // next_tv is fetched once and then cast because it is both a bound field and a click source;
    // findRequiredView fails if the id is absent.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view2131297993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipTv = finder.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131296497 = view;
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
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mMultipleBirthRv = null;
    target.mNextTv = null;
    target.mTipTv = null;

    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;

    this.target = null;
  }
}
