/*
 * Binds a comment row holder to its inflated view: the four display views and the delete icon are
 * looked up by id, and taps on the icon are routed to the holder's onClick. unbind reverses this,
 * nulling the fields and removing the listener, and may run only once.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class NewsPinglunAdapter$MyHolder_ViewBinding<T extends NewsPinglunAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View ivDeleteView;

  public NewsPinglunAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.iv_newspinglun_image = finder.findRequiredViewAsType(source, R.id.iv_newspinglun_image, "field 'iv_newspinglun_image'", UserCircleIcon.class);
    target.tv_newspinglun_title = finder.findRequiredViewAsType(source, R.id.tv_newspinglun_title, "field 'tv_newspinglun_title'", TextView.class);
    target.tv_newspinglun_time = finder.findRequiredViewAsType(source, R.id.tv_newspinglun_time, "field 'tv_newspinglun_time'", TextView.class);
    target.tv_newspinglun_data = finder.findRequiredViewAsType(source, R.id.tv_newspinglun_data, "field 'tv_newspinglun_data'", TextView.class);
    View view;
    // Looked up as a plain View first so the same reference can get the listener and be kept;
    // castView then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before calling doClick.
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

    target.iv_newspinglun_image = null;
    target.tv_newspinglun_title = null;
    target.tv_newspinglun_time = null;
    target.tv_newspinglun_data = null;
    target.iv_delete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
