/*
 * Connects a RegistrationAdapter.MyHoleder to its layout. The constructor looks up six views into
 * the holder's fields and attaches click listeners to seven views, all forwarding to the holder's
 * single onClick, which then switches on the view id. Each clicked view is also kept in a private
 * field here so unbind can detach its listener. unbind clears the holder fields, then the
 * listeners, and may run only once.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

public class RegistrationAdapter$MyHoleder_ViewBinding<T extends RegistrationAdapter.MyHoleder>
    implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings were already released.
   */
  protected T target;

  /**
   * Each of these fields keeps one clicked view so unbind can still reach it after the holder
   * fields are cleared. Most of these views have no holder field at all.
   */
  private View tvTextYuyueView;

  private View relMyregistrationcodeView;

  private View relMyregistrationwenxinfuwuView;

  private View relMyregistrationmydataView;

  private View ivRegistrationBigimageView;

  private View ivSeebednumBigimageView;

  private View relRegistView;

  public RegistrationAdapter$MyHoleder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_wenxintishidata = finder.findRequiredViewAsType(source, R.id.tv_wenxintishidata, "field 'tv_wenxintishidata'", TextView.class);
    target.recy_item_regist = finder.findRequiredViewAsType(source, R.id.recy_item_regist, "field 'recy_item_regist'", RecyclerView.class);
    target.item_home_auto_tv = finder.findRequiredViewAsType(source, R.id.item_home_auto_tv, "field 'item_home_auto_tv'", VerticalBannerView.class);
    // tv_text_yuyue is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and kept for its listener.
    view = finder.findRequiredView(source, R.id.tv_text_yuyue, "field 'tv_text_yuyue' and method 'onClick'");
    target.tv_text_yuyue = finder.castView(view, R.id.tv_text_yuyue, "field 'tv_text_yuyue'", TextView.class);
    tvTextYuyueView = view;
    // ButterKnife's debouncing listener ignores a repeated tap that lands before the previous one
    // is handled, then forwards to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_registration_delete = finder.findRequiredViewAsType(source, R.id.iv_registration_delete, "field 'iv_registration_delete'", ImageView.class);
    target.iv_image_btnopen = finder.findRequiredViewAsType(source, R.id.iv_image_btnopen, "field 'iv_image_btnopen'", ImageView.class);
    // The remaining click-only views have no holder field. If a lookup fails, its description
    // string names the handler that needed the view.
    view = finder.findRequiredView(source, R.id.rel_myregistrationcode, "method 'onClick'");
    relMyregistrationcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_myregistrationwenxinfuwu, "method 'onClick'");
    relMyregistrationwenxinfuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_myregistrationmydata, "method 'onClick'");
    relMyregistrationmydataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_registration_bigimage, "method 'onClick'");
    ivRegistrationBigimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_seebednum_bigimage, "method 'onClick'");
    ivSeebednumBigimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_regist, "method 'onClick'");
    relRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wenxintishidata = null;
    target.recy_item_regist = null;
    target.item_home_auto_tv = null;
    target.tv_text_yuyue = null;
    target.iv_registration_delete = null;
    target.iv_image_btnopen = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // target.
    tvTextYuyueView.setOnClickListener(null);
    tvTextYuyueView = null;
    relMyregistrationcodeView.setOnClickListener(null);
    relMyregistrationcodeView = null;
    relMyregistrationwenxinfuwuView.setOnClickListener(null);
    relMyregistrationwenxinfuwuView = null;
    relMyregistrationmydataView.setOnClickListener(null);
    relMyregistrationmydataView = null;
    ivRegistrationBigimageView.setOnClickListener(null);
    ivRegistrationBigimageView = null;
    ivSeebednumBigimageView.setOnClickListener(null);
    ivSeebednumBigimageView = null;
    relRegistView.setOnClickListener(null);
    relRegistView = null;

    // Cleared last, after every view reference, so the null check above only sees a fully released
    // binding.
    this.target = null;
  }
}
