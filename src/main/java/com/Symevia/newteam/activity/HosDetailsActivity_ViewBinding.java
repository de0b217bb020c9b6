/*
 * Wires HosDetailsActivity to its layout: the constructor looks up each view by id, casts it into
 * the matching activity field, and attaches click listeners that forward to the activity's click
 * method. The more label is both a field and a click target, while the back button is only a click
 * target. unbind reverses all of this by nulling the fields, detaching both listeners and dropping
 * the target, and it can be called only once.
 */
package com.Symevia.newteam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class HosDetailsActivity_ViewBinding<T extends HosDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept only so unbind can remove the back button's listener; view2131624187
   * does the same for the more label.
   */
  private View view2131624184;

  private View view2131624187;

  /**
   * The description strings name the field or method so that a failed lookup can report which
   * binding it was for.
   */
  public HosDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_hos_details_icon = finder.findRequiredViewAsType(source, R.id.act_hos_details_icon, "field 'act_hos_details_icon'", ImageView.class);
    target.act_hos_details_info = finder.findRequiredViewAsType(source, R.id.act_hos_details_info, "field 'act_hos_details_info'", TextView.class);
    view = finder.findRequiredView(source, R.id.act_hos_details_more, "field 'act_hos_details_more' and method 'click'");
    target.act_hos_details_more = finder.castView(view, R.id.act_hos_details_more, "field 'act_hos_details_more'", TextView.class);
    view2131624187 = view;
    // Clicks pass the clicked view to click, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.act_hos_details_phone_tv = finder.findRequiredViewAsType(source, R.id.act_hos_details_phone_tv, "field 'act_hos_details_phone_tv'", TextView.class);
    target.act_hos_details_mail_tv = finder.findRequiredViewAsType(source, R.id.act_hos_details_mail_tv, "field 'act_hos_details_mail_tv'", TextView.class);
    target.act_hos_details_fax_tv = finder.findRequiredViewAsType(source, R.id.act_hos_details_fax_tv, "field 'act_hos_details_fax_tv'", TextView.class);
    target.act_hos_details_address_tv = finder.findRequiredViewAsType(source, R.id.act_hos_details_address_tv, "field 'act_hos_details_address_tv'", TextView.class);
    target.act_hos_details_root = finder.findRequiredViewAsType(source, R.id.act_hos_details_root, "field 'act_hos_details_root'", LinearLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    // This id comes from the photopicker library's R class, not the app's, so the layout must use
    // that library's scrollView id.
    target.scrollView = finder.findRequiredViewAsType(source, me.iwf.photopicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.act_hos_details_back, "method 'click'");
    view2131624184 = view;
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
    // A second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_hos_details_icon = null;
    target.act_hos_details_info = null;
    target.act_hos_details_more = null;
    target.act_hos_details_phone_tv = null;
    target.act_hos_details_mail_tv = null;
    target.act_hos_details_fax_tv = null;
    target.act_hos_details_address_tv = null;
    target.act_hos_details_root = null;
    target.frag_recycle_loadTip = null;
    target.scrollView = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;

    this.target = null;
  }
}
