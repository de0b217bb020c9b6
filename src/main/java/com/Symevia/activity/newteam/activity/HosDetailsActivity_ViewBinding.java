/*
 * Assigns the ten HosDetailsActivity view fields from the layout and routes clicks on the back
 * button and the "more" text to the activity's click(View), which switches on the view id. Each
 * view is found by resource id through the Finder; a missing view fails with the quoted field or
 * method name. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind nulls every field and throws if it is called a second time.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class HosDetailsActivity_ViewBinding<T extends HosDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear their listeners: the first is the "more" text and the second is the
   * back button.
   */
  private View view2131296388;

  private View view2131296383;

  public HosDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.act_hos_details_icon = finder.findRequiredViewAsType(source, R.id.act_hos_details_icon, "field 'act_hos_details_icon'", ImageView.class);
    target.act_hos_details_info = finder.findRequiredViewAsType(source, R.id.act_hos_details_info, "field 'act_hos_details_info'", TextView.class);
    // The "more" view is both a field and a click target, so it is fetched once without a type.
    // castView then checks that it is a TextView before it is stored.
    View view = finder.findRequiredView(source, R.id.act_hos_details_more, "field 'act_hos_details_more' and method 'click'");
    target.act_hos_details_more = finder.castView(view, R.id.act_hos_details_more, "field 'act_hos_details_more'", TextView.class);
    view2131296388 = view;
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
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The back button gets a listener but no field, because the activity only reacts to its
    // clicks.
    view = finder.findRequiredView(source, R.id.act_hos_details_back, "method 'click'");
    view2131296383 = view;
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
    // target is null after the first unbind, so a repeated call throws here.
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

    // Removing the listeners releases the references they hold to the activity, together with the
    // nulled fields.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    this.target = null;
  }
}
