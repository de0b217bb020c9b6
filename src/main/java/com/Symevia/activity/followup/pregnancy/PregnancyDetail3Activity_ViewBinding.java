/*
 * Connects a PregnancyDetail3Activity to its layout: the constructor looks up the title, the tag
 * flow layout, the next button and the edit text by id and stores them in the activity's fields.
 * It also makes the next and back views forward their clicks to the activity's onClick. unbind
 * reverses all of this, and a second call throws because target is already cleared.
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

public class PregnancyDetail3Activity_ViewBinding<T extends PregnancyDetail3Activity> implements Unbinder {
  protected T target;

  private View viewNextTv;

  private View viewBackIv;

  public PregnancyDetail3Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDefectFl = finder.findRequiredViewAsType(source, R.id.defect_fl, "field 'mDefectFl'", TagFlowLayout.class);
    // A single lookup serves both the field and the click listener, and the view is kept in
    // viewNextTv so unbind can detach that listener later.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    viewNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDefectEt = finder.findRequiredViewAsType(source, R.id.defect_et, "field 'mDefectEt'", EditText.class);
    // Back has no field on the activity, so only the raw view is kept, and that is just for
    // unbinding.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mDefectFl = null;
    target.mNextTv = null;
    target.mDefectEt = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // target whose fields are now null.
    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
