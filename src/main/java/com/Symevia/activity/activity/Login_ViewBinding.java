/*
 * Binds a Login screen's views to its fields and sends taps on the act_login_duanxin_tv text view
 * to its click method, then undoes all of this in unbind. The constructor finds each required view
 * through the Finder and keeps the tappable one so unbind can detach its listener. unbind can run
 * once only, because it clears target and a second call throws.
 */
package com.Symevia.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class Login_ViewBinding<T extends Login> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the target's field has
   * been set to null.
   */
  private View duanxinView;

  public Login_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.act_login_duanxin_tv, "field 'act_login_duanxin_tv' and method 'click'");
    target.act_login_duanxin_tv = finder.castView(view, R.id.act_login_duanxin_tv, "field 'act_login_duanxin_tv'", TextView.class);
    duanxinView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before it re-enables, so one
    // burst of taps calls target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.iv_login_delete = finder.findRequiredViewAsType(source, R.id.iv_login_delete, "field 'iv_login_delete'", ImageView.class);
    target.iv_password_delete = finder.findRequiredViewAsType(source, R.id.iv_password_delete, "field 'iv_password_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_login_duanxin_tv = null;
    target.iv_login_delete = null;
    target.iv_password_delete = null;

    duanxinView.setOnClickListener(null);
    duanxinView = null;

    this.target = null;
  }
}
