/*
 * Connects the short-message login screen's views to the fields of a DuanXinActivity once its
 * layout exists, and disconnects them again in unbind. The constructor looks up each view by id,
 * stores five of them in the activity's fields, and gives seven of them a click listener that
 * forwards the tapped view to the activity's single click(View) method. It keeps its own reference
 * to every view that has a listener, so that unbind can detach those listeners later. unbind can
 * run only once: it clears the activity's fields, the listeners and its own references, in that
 * order.
 */
package com.Symevia.activity.newmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DuanXinActivity_ViewBinding<T extends DuanXinActivity> implements Unbinder {
  /**
   * The bound activity, kept until unbind sets it to null; it is also how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Views that got a listener are kept here only so unbind can remove that listener; the last four
   * have no matching activity field.
   */
  private View viewDuanxinIv;

  private View viewNologinDelete;

  private View viewBack;

  private View viewYzloginDelete;

  private View viewLoginBn;

  private View viewForgetPwd;

  private View viewPwdLogin;

  public DuanXinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // EditText, so a layout change breaks binding at once rather than at first use.
    target.act_login_duanxin_phone_et = finder.findRequiredViewAsType(source, R.id.act_login_duanxin_phone_et, "field 'act_login_duanxin_phone_et'", EditText.class);
    // The description names both the field and the click method, and it only appears in the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.act_login_duanxin_duanxin_iv, "field 'act_login_duanxin_duanxin_iv' and method 'click'");
    // castView checks the view found above against TextView and assigns it without a second
    // lookup.
    target.act_login_duanxin_duanxin_iv = finder.castView(view, R.id.act_login_duanxin_duanxin_iv, "field 'act_login_duanxin_duanxin_iv'", TextView.class);
    viewDuanxinIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.act_login_duanxin_duanxin_et = finder.findRequiredViewAsType(source, R.id.act_login_duanxin_duanxin_et, "field 'act_login_duanxin_duanxin_et'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_duanxinnologin_delete, "field 'iv_duanxinnologin_delete' and method 'click'");
    target.iv_duanxinnologin_delete = finder.castView(view, R.id.iv_duanxinnologin_delete, "field 'iv_duanxinnologin_delete'", ImageView.class);
    viewNologinDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_duanxinyzlogin_delete, "field 'iv_duanxinyzlogin_delete' and method 'click'");
    target.iv_duanxinyzlogin_delete = finder.castView(view, R.id.iv_duanxinyzlogin_delete, "field 'iv_duanxinyzlogin_delete'", ImageView.class);
    viewYzloginDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Back, login, password-login and forgot-password are only clickable here, with no activity
    // field, so the activity cannot reach these views through this binding.
    view = finder.findRequiredView(source, R.id.duanxin_login_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_duanxin_login_bn, "method 'click'");
    viewLoginBn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_login_tv, "method 'click'");
    viewPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd, "method 'click'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the fields that the first call already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_login_duanxin_phone_et = null;
    target.act_login_duanxin_duanxin_iv = null;
    target.act_login_duanxin_duanxin_et = null;
    target.iv_duanxinnologin_delete = null;
    target.iv_duanxinyzlogin_delete = null;

    // Each anonymous listener holds the activity, so removing the listeners stops these views from
    // keeping it alive after unbind.
    viewDuanxinIv.setOnClickListener(null);
    viewDuanxinIv = null;
    viewNologinDelete.setOnClickListener(null);
    viewNologinDelete = null;
    viewYzloginDelete.setOnClickListener(null);
    viewYzloginDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginBn.setOnClickListener(null);
    viewLoginBn = null;
    viewPwdLogin.setOnClickListener(null);
    viewPwdLogin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;

    // Cleared last, so the null check above catches any repeat call.
    this.target = null;
  }
}
