/*
 * Wires ReleasePostActivity to its layout for ButterKnife. The constructor fills the picture list,
 * title, content and send fields, then attaches debouncing listeners that send taps on the send
 * view to click and taps on the back icon to onClick. unbind nulls those fields, detaches both
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ReleasePostActivity_ViewBinding<T extends ReleasePostActivity> implements Unbinder {
  /**
   * Set until unbind; a null value is how a repeat call is detected.
   */
  protected T target;

  /**
   * Keeps the send view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View view2131624290;

  /**
   * Keeps the back icon, which has no field in the activity, so unbind can remove its listener.
   */
  private View view2131624223;

  public ReleasePostActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.act_release_recylcer = finder.findRequiredViewAsType(source, R.id.act_release_recylcer, "field 'act_release_recylcer'", RecyclerView.class);
    target.item_release_post_title = finder.findRequiredViewAsType(source, R.id.item_release_post_title, "field 'item_release_post_title'", EditText.class);
    target.item_release_post_content = finder.findRequiredViewAsType(source, R.id.item_release_post_content, "field 'item_release_post_content'", EditText.class);
    View view;
    // The send view is looked up once and used both as a field and as a click source; castView
    // checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.act_release_send_tv, "field 'act_release_send_tv' and method 'click'");
    target.act_release_send_tv = finder.castView(view, R.id.act_release_send_tv, "field 'act_release_send_tv'", TextView.class);
    view2131624290 = view;
    // Debouncing drops rapid repeat taps, adding to the button lock that onSend applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_one_postbar_icon_back_iv, "method 'onClick'");
    view2131624223 = view;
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

    target.act_release_recylcer = null;
    target.item_release_post_title = null;
    target.item_release_post_content = null;
    target.act_release_send_tv = null;

    view2131624290.setOnClickListener(null);
    view2131624290 = null;
    view2131624223.setOnClickListener(null);
    view2131624223 = null;

    this.target = null;
  }
}
