/*
 * Connects MyCenterActivity to its layout. The constructor fills the activity's view fields and
 * attaches a click listener to each clickable row, icon and panel. Every listener forwards to the
 * single target.onClick method, which must tell them apart by view id. Some views are both a field
 * and a click source, some are fields only, and some receive clicks without being stored on the
 * activity. unbind nulls each activity field, detaches each listener and clears target, so the
 * activity no longer holds the views and the views no longer call into it.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class MyCenterActivity_ViewBinding<T extends MyCenterActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses null
   * here to detect a repeated call.
   */
  protected T target;

  /**
   * There is one View field for each setOnClickListener call in the constructor, twenty in all,
   * and unbind clears the same twenty. They are kept only so their listeners can be removed; the
   * activity never sees them.
   */
  private View view2131298566;

  private View view2131298488;

  private View view2131298565;

  private View view2131298569;

  private View view2131298571;

  private View view2131298568;

  private View view2131298579;

  private View view2131298575;

  private View view2131298577;

  private View view2131297504;

  private View view2131298576;

  private View view2131297501;

  private View view2131298578;

  private View view2131297502;

  private View view2131298567;

  private View view2131298570;

  private View view2131298485;

  private View view2131298487;

  private View view2131298486;

  private View view2131297913;

  /**
   * target is final so the anonymous listeners can capture it. Because they call the captured
   * parameter rather than this.target, they keep reaching the activity until unbind detaches them.
   * Every lookup is required: a missing id or a wrong type throws during binding instead of
   * leaving a null field for the activity to hit later.
   */
  public MyCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Field-only bindings: findRequiredViewAsType finds and casts in one step, and the description
    // string names the field in the exception if the view is absent or of another type.
    target.mycenter_image = finder.findRequiredViewAsType(source, R.id.mycenter_image, "field 'mycenter_image'", UserCircleIcon.class);
    target.tv_mycenter_remainingsum = finder.findRequiredViewAsType(source, R.id.tv_mycenter_remainingsum, "field 'tv_mycenter_remainingsum'", TextView.class);
    target.tv_mycenter_myebi = finder.findRequiredViewAsType(source, R.id.tv_mycenter_myebi, "field 'tv_mycenter_myebi'", TextView.class);
    target.tv_mycenter_name = finder.findRequiredViewAsType(source, R.id.tv_mycenter_name, "field 'tv_mycenter_name'", TextView.class);
    // gz_state is bound as a Switch, but only the field is set here; no checked-change handling is
    // attached by this class.
    target.gz_state = finder.findRequiredViewAsType(source, R.id.gz_state, "field 'gz_state'", Switch.class);
    target.iv_mycenter_gradle = finder.findRequiredViewAsType(source, R.id.iv_mycenter_gradle, "field 'iv_mycenter_gradle'", ImageView.class);
    target.tv_mycentent_datas = finder.findRequiredViewAsType(source, R.id.tv_mycentent_datas, "field 'tv_mycentent_datas'", TextView.class);
    target.tv_textmyjifen = finder.findRequiredViewAsType(source, R.id.tv_textmyjifen, "field 'tv_textmyjifen'", TextView.class);
    target.iv_mycenter_ebi_ll = finder.findRequiredViewAsType(source, R.id.iv_mycenter_ebi_ll, "field 'iv_mycenter_ebi_ll'", LinearLayout.class);
    // Field-and-click pattern: the view is found once with a description naming both uses, cast
    // for the field, remembered for unbind and given a debounced listener that calls
    // target.onClick.
    view = finder.findRequiredView(source, R.id.rl_mycener_attention, "field 'rl_mycener_attention' and method 'onClick'");
    target.rl_mycener_attention = finder.castView(view, R.id.rl_mycener_attention, "field 'rl_mycener_attention'", RelativeLayout.class);
    view2131298566 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // processed, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so onClick has to branch on p0's id to know which
        // row was tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_mycenter_ourcollection, "field 'rel_mycenter_ourcollection' and method 'onClick'");
    target.rel_mycenter_ourcollection = finder.castView(view, R.id.rel_mycenter_ourcollection, "field 'rel_mycenter_ourcollection'", RelativeLayout.class);
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycener_address, "field 'rl_mycener_address' and method 'onClick'");
    target.rl_mycener_address = finder.castView(view, R.id.rl_mycener_address, "field 'rl_mycener_address'", RelativeLayout.class);
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gz is a container bound as a field only, with no click listener.
    target.gz = finder.findRequiredViewAsType(source, R.id.gz, "field 'gz'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_mycener_invitefriends, "field 'rl_mycener_invitefriends' and method 'onClick'");
    target.rl_mycener_invitefriends = finder.castView(view, R.id.rl_mycener_invitefriends, "field 'rl_mycener_invitefriends'", RelativeLayout.class);
    view2131298569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_mycener_shop and iv_mycenter_ebi_rl are RelativeLayout fields that get no listener from
    // this class.
    target.rl_mycener_shop = finder.findRequiredViewAsType(source, R.id.rl_mycener_shop, "field 'rl_mycener_shop'", RelativeLayout.class);
    target.iv_mycenter_ebi_rl = finder.findRequiredViewAsType(source, R.id.iv_mycenter_ebi_rl, "field 'iv_mycenter_ebi_rl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_mycener_pre, "field 'rl_mycener_pre' and method 'onClick'");
    target.rl_mycener_pre = finder.castView(view, R.id.rl_mycener_pre, "field 'rl_mycener_pre'", RelativeLayout.class);
    view2131298571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycener_gestation, "field 'rl_mycener_gestation' and method 'onClick'");
    target.rl_mycener_gestation = finder.castView(view, R.id.rl_mycener_gestation, "field 'rl_mycener_gestation'", RelativeLayout.class);
    view2131298568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last field-only binding; tv_mycenter_myintegralnumber is nulled in unbind with the other
    // fields.
    target.tv_mycenter_myintegralnumber = finder.findRequiredViewAsType(source, R.id.tv_mycenter_myintegralnumber, "field 'tv_mycenter_myintegralnumber'", TextView.class);
    // From here on the views are click-only. The description mentions only the method, no activity
    // field is assigned, and the local is kept solely for unbind.
    view = finder.findRequiredView(source, R.id.rl_myorderlist, "method 'onClick'");
    view2131298579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydatasactivity_myorderlist, "method 'onClick'");
    view2131298575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydatasactivity_shopcar, "method 'onClick'");
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_mycenter_waitpay and rl_mydatasactivity_waitpay are separate click sources with separate
    // listeners; both reach the same onClick with different views.
    view = finder.findRequiredView(source, R.id.iv_mycenter_waitpay, "method 'onClick'");
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydatasactivity_reimburse, "method 'onClick'");
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mycenter_message, "method 'onClick'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydatasactivity_waitpay, "method 'onClick'");
    view2131298578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mycenter_setting, "method 'onClick'");
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycener_customerservicesystem, "method 'onClick'");
    view2131298567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycener_myhelp, "method 'onClick'");
    view2131298570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_mycenter_myebi, "method 'onClick'");
    view2131298485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_mycenter_myyue, "method 'onClick'");
    view2131298487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_mycenter_myintegral, "method 'onClick'");
    view2131298486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mycenter_rl is the last click source, and its listener is removed at the end of unbind like
    // the others.
    view = finder.findRequiredView(source, R.id.mycenter_rl, "method 'onClick'");
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call at most once per binding; after it the activity's bound fields are null and must not be
   * used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nineteen fields assigned in the constructor are nulled here; click-only views have
    // no activity field to clear.
    target.mycenter_image = null;
    target.tv_mycenter_remainingsum = null;
    target.tv_mycenter_myebi = null;
    target.tv_mycenter_name = null;
    target.gz_state = null;
    target.iv_mycenter_gradle = null;
    target.tv_mycentent_datas = null;
    target.tv_textmyjifen = null;
    target.iv_mycenter_ebi_ll = null;
    target.rl_mycener_attention = null;
    target.rel_mycenter_ourcollection = null;
    target.rl_mycener_address = null;
    target.gz = null;
    target.rl_mycener_invitefriends = null;
    target.rl_mycener_shop = null;
    target.iv_mycenter_ebi_rl = null;
    target.rl_mycener_pre = null;
    target.rl_mycener_gestation = null;
    target.tv_mycenter_myintegralnumber = null;

    // Listeners are removed before the references are dropped. Without this the views would keep
    // calling into the activity through the captured target.
    view2131298566.setOnClickListener(null);
    view2131298566 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131298569.setOnClickListener(null);
    view2131298569 = null;
    view2131298571.setOnClickListener(null);
    view2131298571 = null;
    view2131298568.setOnClickListener(null);
    view2131298568 = null;
    view2131298579.setOnClickListener(null);
    view2131298579 = null;
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131298578.setOnClickListener(null);
    view2131298578 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131298567.setOnClickListener(null);
    view2131298567 = null;
    view2131298570.setOnClickListener(null);
    view2131298570 = null;
    view2131298485.setOnClickListener(null);
    view2131298485 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
    view2131298486.setOnClickListener(null);
    view2131298486 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;

    // Clearing target last is what makes the guard at the top reject a second unbind.
    this.target = null;
  }
}
