/*
 * Binds views from NewsWebActivity's layout into the activity's fields and routes six click
 * targets to its onClick(View). The constructor looks up each view by id, fails with the quoted
 * field or method description if one is absent, and keeps every clickable view in a field. unbind
 * reverses this once: it nulls the target's fields, removes each click listener and drops the
 * target, and a second call throws.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

/**
 * Binding for NewsWebActivity: its @BindView fields and @OnClick methods, as ButterKnife generates it.
 */
public class NewsWebActivity_ViewBinding<T extends NewsWebActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here signals that unbinding has already
   * happened.
   */
  protected T target;

  /**
   * Each clickable view is held so unbind can remove its listener, including the three views that
   * have no matching field on the target.
   */
  private View view_iv_webview;
  private View view_act_post_details_write_pinglun;
  private View view_act_post_details_collection;
  private View view_act_post_details_share;
  private View view_act_post_details_pinglunliebiao;
  private View view_act_post_details_dianzan_iv;

  public NewsWebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw an IllegalStateException naming the description
    // string when the id is not in the layout, so a layout change that drops an id fails at bind
    // time.
    target.web_newsweb = finder.findRequiredViewAsType(source, R.id.web_newsweb, "field 'web_newsweb'", WebView.class);
    view = finder.findRequiredView(source, R.id.iv_webview, "field 'iv_webview' and method 'onClick'");
    target.iv_webview = finder.castView(view, R.id.iv_webview, "field 'iv_webview'", ImageView.class);
    view_iv_webview = view;
    // DebouncingOnClickListener drops clicks that arrive before a re-enable posted to the main
    // thread has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views call the same onClick, which must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_collection, "field 'act_post_details_collection' and method 'onClick'");
    target.act_post_details_collection = finder.castView(view, R.id.act_post_details_collection, "field 'act_post_details_collection'", ImageView.class);
    view_act_post_details_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_dianzan_iv, "field 'act_post_details_dianzan_iv' and method 'onClick'");
    target.act_post_details_dianzan_iv = finder.castView(view, R.id.act_post_details_dianzan_iv, "field 'act_post_details_dianzan_iv'", ImageView.class);
    view_act_post_details_dianzan_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_post_details_pinglunliebiao_tv = finder.findRequiredViewAsType(source, R.id.act_post_details_pinglunliebiao_tv, "field 'act_post_details_pinglunliebiao_tv'", TextView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    target.act_post_details_22_ll = finder.findRequiredViewAsType(source, R.id.act_post_details_22_ll, "field 'act_post_details_22_ll'", RelativeLayout.class);
    // This view is bound only for its click; the description names just the method, and the target
    // has no field for it.
    view = finder.findRequiredView(source, R.id.act_post_details_write_pinglun, "method 'onClick'");
    view_act_post_details_write_pinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_share, "method 'onClick'");
    view_act_post_details_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_post_details_pinglunliebiao, "method 'onClick'");
    view_act_post_details_pinglunliebiao = view;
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

    target.web_newsweb = null;
    target.iv_webview = null;
    target.act_post_details_collection = null;
    target.act_post_details_dianzan_iv = null;
    target.act_post_details_pinglunliebiao_tv = null;
    target.frag_recycle_loadTip = null;
    target.act_post_details_22_ll = null;

    // Listeners are removed after the fields are nulled, and the held views are released so the
    // binding keeps no reference to the layout.
    view_iv_webview.setOnClickListener(null);
    view_iv_webview = null;
    view_act_post_details_write_pinglun.setOnClickListener(null);
    view_act_post_details_write_pinglun = null;
    view_act_post_details_collection.setOnClickListener(null);
    view_act_post_details_collection = null;
    view_act_post_details_share.setOnClickListener(null);
    view_act_post_details_share = null;
    view_act_post_details_pinglunliebiao.setOnClickListener(null);
    view_act_post_details_pinglunliebiao = null;
    view_act_post_details_dianzan_iv.setOnClickListener(null);
    view_act_post_details_dianzan_iv = null;

    // Clearing target makes any later unbind throw instead of touching the views again.
    this.target = null;
  }
}
