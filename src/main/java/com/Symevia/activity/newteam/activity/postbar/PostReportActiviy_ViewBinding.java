/*
 * Wires PostReportActiviy to its layout for ButterKnife. The constructor looks up seven required
 * views and stores them in the activity's fields, then attaches debouncing click listeners to the
 * back and submit views, and both forward to the activity's click method. unbind reverses this by
 * nulling those fields, detaching both listeners and dropping the target, so it can run only once;
 * a second call throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostReportActiviy_ViewBinding<T extends PostReportActiviy> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the back view, which has no field in the activity, so unbind can remove its listener.
   */
  private View view2131624269;

  /**
   * Keeps the submit view for the same reason, since it also has no field in the activity.
   */
  private View view2131624277;

  public PostReportActiviy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing from the layout or has
    // another type, naming the field in its message.
    target.act_post_report_ad_cd = finder.findRequiredViewAsType(source, R.id.act_post_report_ad_cd, "field 'act_post_report_ad_cd'", CheckBox.class);
    target.act_post_report_se_cd = finder.findRequiredViewAsType(source, R.id.act_post_report_se_cd, "field 'act_post_report_se_cd'", CheckBox.class);
    target.act_post_report_fd_cd = finder.findRequiredViewAsType(source, R.id.act_post_report_fd_cd, "field 'act_post_report_fd_cd'", CheckBox.class);
    target.act_post_report_tx_cd = finder.findRequiredViewAsType(source, R.id.act_post_report_tx_cd, "field 'act_post_report_tx_cd'", CheckBox.class);
    target.act_post_report_icon = finder.findRequiredViewAsType(source, R.id.act_post_report_icon, "field 'act_post_report_icon'", ImageView.class);
    target.act_post_report_name_tv = finder.findRequiredViewAsType(source, R.id.act_post_report_name_tv, "field 'act_post_report_name_tv'", TextView.class);
    target.act_post_report_title_tv = finder.findRequiredViewAsType(source, R.id.act_post_report_title_tv, "field 'act_post_report_title_tv'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.act_post_report_back_iv, "method 'click'");
    view2131624269 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_report_commit_btn, "method 'click'");
    view2131624277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling into nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_post_report_ad_cd = null;
    target.act_post_report_se_cd = null;
    target.act_post_report_fd_cd = null;
    target.act_post_report_tx_cd = null;
    target.act_post_report_icon = null;
    target.act_post_report_name_tv = null;
    target.act_post_report_title_tv = null;

    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624277.setOnClickListener(null);
    view2131624277 = null;

    this.target = null;
  }
}
