/*
 * Wires PostDetailsActivity2 to its layout. The constructor finds each view by id, requiring it to
 * exist, and fills the activity's web, count, like-icon and loading-tip fields. It gives six views
 * a debounced listener that forwards the tapped view to the activity's single click method. The
 * listened views are kept here so unbind can detach them; unbind then nulls the activity's fields
 * and this binding's target, so it may run only once.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

/**
 * Binding for PostDetailsActivity2: its @BindView fields and @OnClick methods, as ButterKnife generates it.
 */
public class PostDetailsActivity2_ViewBinding<T extends PostDetailsActivity2> implements Unbinder {
  protected T target;

  /**
   * Views holding a click listener, kept only so unbind can remove it; the like icon is also an
   * activity field.
   */
  private View view_act_postbar_detaisl_back_iv;
  private View view_act_post_details_2_write_tv;
  private View view_act_post_details_2_more_iv;
  private View view_act_post_details_2_share_iv;
  private View view_act_post_details_2_shouchang_rl;
  private View view_act_post_details_2_dianzan_iv;

  public PostDetailsActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_post_details_web = finder.findRequiredViewAsType(source, R.id.act_post_details_web, "field 'act_post_details_web'", WebView.class);
    target.act_post_details_2_num_tv = finder.findRequiredViewAsType(source, R.id.act_post_details_2_num_tv, "field 'act_post_details_2_num_tv'", TextView.class);
    // The like icon is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and that same view gets the listener.
    view = finder.findRequiredView(source, R.id.act_post_details_2_dianzan_iv, "field 'act_post_details_2_dianzan_iv' and method 'click'");
    target.act_post_details_2_dianzan_iv = finder.castView(view, R.id.act_post_details_2_dianzan_iv, "field 'act_post_details_2_dianzan_iv'", ImageView.class);
    view_act_post_details_2_dianzan_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each findRequired call throws if the id is absent from source, naming the field or method in
    // its message, so a layout that drops any of these ids fails at bind time.
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.act_postbar_detaisl_back_iv, "method 'click'");
    view_act_postbar_detaisl_back_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_2_write_tv, "method 'click'");
    view_act_post_details_2_write_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_2_more_iv, "method 'click'");
    view_act_post_details_2_more_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_2_share_iv, "method 'click'");
    view_act_post_details_2_share_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_2_shouchang_rl, "method 'click'");
    view_act_post_details_2_shouchang_rl = view;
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
    // A second unbind finds target null and throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_post_details_web = null;
    target.act_post_details_2_num_tv = null;
    target.act_post_details_2_dianzan_iv = null;
    target.frag_recycle_loadTip = null;

    // Detaching each listener drops its captured reference to the activity, so the views no longer
    // keep it reachable.
    view_act_postbar_detaisl_back_iv.setOnClickListener(null);
    view_act_postbar_detaisl_back_iv = null;
    view_act_post_details_2_write_tv.setOnClickListener(null);
    view_act_post_details_2_write_tv = null;
    view_act_post_details_2_more_iv.setOnClickListener(null);
    view_act_post_details_2_more_iv = null;
    view_act_post_details_2_share_iv.setOnClickListener(null);
    view_act_post_details_2_share_iv = null;
    view_act_post_details_2_shouchang_rl.setOnClickListener(null);
    view_act_post_details_2_shouchang_rl = null;
    view_act_post_details_2_dianzan_iv.setOnClickListener(null);
    view_act_post_details_2_dianzan_iv = null;

    // Cleared last, because it is the value the guard above checks.
    this.target = null;
  }
}
