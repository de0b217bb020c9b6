/*
 * Finds the title, result tag layout, free-text field and next button in the source by resource id
 * and stores them in the activity's fields. Clicks on the next button and the back image go
 * through debouncing listeners to the activity's onClick. Both clicked views are kept in fields so
 * that unbind can detach their listeners. unbind then clears every bound field and the target, so
 * it can succeed only once.
 */
package com.Symevia.activity.followup.pregnancy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PregnancyDetailActivity_ViewBinding<T extends PregnancyDetailActivity> implements Unbinder {
  protected T target;

  private View view2131297993;

  private View view2131296497;

  public PregnancyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mResultFl = finder.findRequiredViewAsType(source, R.id.result_fl, "field 'mResultFl'", TagFlowLayout.class);
    target.mOtherEt = finder.findRequiredViewAsType(source, R.id.other_et, "field 'mOtherEt'", EditText.class);
    // next_tv is fetched once and then cast because it is both a bound field and a click source.
    // findRequiredView fails if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view2131297993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind finds target already null and throws, so the bindings can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mResultFl = null;
    target.mOtherEt = null;
    target.mNextTv = null;

    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;

    this.target = null;
  }
}
