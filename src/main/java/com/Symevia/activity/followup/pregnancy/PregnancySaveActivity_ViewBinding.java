/*
 * Finds the back image, title, diagnose tag layout, diagnose text field and commit button by
 * resource id and assigns them to the activity's fields. The back image and the commit button also
 * send clicks through debouncing listeners to the activity's onClick. Both clicked views are kept
 * in fields so that unbind can detach their listeners. unbind then clears every bound field and
 * the target, which makes a second call throw.
 */
package com.Symevia.activity.followup.pregnancy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PregnancySaveActivity_ViewBinding<T extends PregnancySaveActivity> implements Unbinder {
  protected T target;

  private View view2131296497;

  private View view2131296697;

  public PregnancySaveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // back_iv is fetched once and then cast because it is both a bound field and a click source; a
    // layout without the id makes findRequiredView fail.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDiagnoseFl = finder.findRequiredViewAsType(source, R.id.diagnose_fl, "field 'mDiagnoseFl'", TagFlowLayout.class);
    target.mDiagnoseEt = finder.findRequiredViewAsType(source, R.id.diagnose_et, "field 'mDiagnoseEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = finder.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    view2131296697 = view;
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
    // target is null only after an earlier unbind, so unbinding twice throws here rather than
    // failing on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mDiagnoseFl = null;
    target.mDiagnoseEt = null;
    target.mCommitTv = null;

    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;

    this.target = null;
  }
}
