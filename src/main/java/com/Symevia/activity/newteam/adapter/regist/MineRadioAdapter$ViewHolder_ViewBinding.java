/*
 * Fills the view fields of a MineRadioAdapter.ViewHolder from its row layout and clears them
 * again. The constructor looks up six views by resource ID through the Finder and fails if any is
 * missing or of the wrong type. unbind nulls the same fields and then drops the target, so a
 * second unbind call throws.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MineRadioAdapter$ViewHolder_ViewBinding<T extends MineRadioAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MineRadioAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is what appears in the error raised when the view is absent.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvtime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvtime'", TextView.class);
    target.mRootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mCheckBox = finder.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.mIvwramtishi = finder.findRequiredViewAsType(source, R.id.iv_wramtishi, "field 'mIvwramtishi'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already released, so a repeated unbind is an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvSource = null;
    target.mTvtime = null;
    target.mRootView = null;
    target.mCheckBox = null;
    target.mIvwramtishi = null;

    this.target = null;
  }
}
