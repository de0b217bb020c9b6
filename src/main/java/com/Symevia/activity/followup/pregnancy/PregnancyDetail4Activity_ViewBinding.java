/*
 * Binds a PregnancyDetail4Activity's title, four tag flow layouts, diagnosis edit text and commit
 * button by id into its fields. Clicks on commit and back are routed through debouncing listeners
 * to the activity's onClick. Each required lookup fails at construction if the layout lacks that
 * id. unbind nulls every bound field, detaches both listeners and clears target, so it may run
 * only once.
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

public class PregnancyDetail4Activity_ViewBinding<T extends PregnancyDetail4Activity> implements Unbinder {
  protected T target;

  private View viewCommitTv;

  private View viewBackIv;

  public PregnancyDetail4Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDiseaseFl = finder.findRequiredViewAsType(source, R.id.disease_fl, "field 'mDiseaseFl'", TagFlowLayout.class);
    target.mDrugFl = finder.findRequiredViewAsType(source, R.id.drug_fl, "field 'mDrugFl'", TagFlowLayout.class);
    target.mHarmFl = finder.findRequiredViewAsType(source, R.id.harm_fl, "field 'mHarmFl'", TagFlowLayout.class);
    target.mDiagnoseFl = finder.findRequiredViewAsType(source, R.id.diagnose_fl, "field 'mDiagnoseFl'", TagFlowLayout.class);
    target.mDiagnoseEt = finder.findRequiredViewAsType(source, R.id.diagnose_et, "field 'mDiagnoseEt'", EditText.class);
    // The commit view is both a field and a click source, so it is looked up once, cast for the
    // field, and kept so unbind can detach it.
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = finder.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is wired only for clicks; the activity has no field for it.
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mDiseaseFl = null;
    target.mDrugFl = null;
    target.mHarmFl = null;
    target.mDiagnoseFl = null;
    target.mDiagnoseEt = null;
    target.mCommitTv = null;

    // Listeners are detached before the view references are dropped, so a late click cannot reach
    // the cleared target.
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
