/*
 * Connects the store activity's layout to its fields and its click handler. The constructor looks
 * up each view by id in the source, casts it to the field's type and assigns it on the target. The
 * four clickable views are also kept here and given listeners that call onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.Symevia.activity.newmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

/**
 * Holds the activity until unbind clears it; a null target marks the bindings as already released.
 */
public class BaisuiSelfMallActivity_ViewBinding<T extends BaisuiSelfMallActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View backIvView;
  private View selfSearchView;
  private View selfShareView;
  private View llGzView;

  public BaisuiSelfMallActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so every view
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener filters rapid repeated clicks, then passes the view on, so
    // onViewClicked gets its id and picks the matching branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.self_search, "field 'selfSearch' and method 'onViewClicked'");
    target.selfSearch = finder.castView(view, R.id.self_search, "field 'selfSearch'", ImageView.class);
    selfSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.etShop = finder.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
    view = finder.findRequiredView(source, R.id.self_share, "field 'selfShare' and method 'onViewClicked'");
    target.selfShare = finder.castView(view, R.id.self_share, "field 'selfShare'", ImageView.class);
    selfShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLogo = finder.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.shopName = finder.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvFensinum = finder.findRequiredViewAsType(source, R.id.tv_fensinum, "field 'tvFensinum'", TextView.class);
    target.gzIv = finder.findRequiredViewAsType(source, R.id.gz_iv, "field 'gzIv'", ImageView.class);
    target.gzTv = finder.findRequiredViewAsType(source, R.id.gz_tv, "field 'gzTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_gz, "field 'llGz' and method 'onViewClicked'");
    target.llGz = finder.castView(view, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    llGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutSelf = finder.findRequiredViewAsType(source, R.id.tabLayout_self, "field 'tabLayoutSelf'", TabLayout.class);
    target.vpSelf = finder.findRequiredViewAsType(source, R.id.vp_self, "field 'vpSelf'", ViewPager.class);
    target.frag_loadTip = finder.findRequiredViewAsType(source, R.id.frag_loadTip, "field 'frag_loadTip'", LoadingTip.class);
    target.ll_self = finder.findRequiredViewAsType(source, R.id.ll_self, "field 'll_self'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.selfSearch = null;
    target.etShop = null;
    target.selfShare = null;
    target.shopLogo = null;
    target.shopName = null;
    target.tvFensinum = null;
    target.gzIv = null;
    target.gzTv = null;
    target.llGz = null;
    target.tabLayoutSelf = null;
    target.vpSelf = null;
    target.frag_loadTip = null;
    target.ll_self = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    selfSearchView.setOnClickListener(null);
    selfSearchView = null;
    selfShareView.setOnClickListener(null);
    selfShareView = null;
    llGzView.setOnClickListener(null);
    llGzView = null;

    this.target = null;
  }
}
