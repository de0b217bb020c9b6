/*
 * Connects CheckSelfActivity to its layout. It stores the body image view on the activity and
 * routes clicks on the switch and back views to the activity's click method. References to both
 * clickable views are kept so that unbind can remove their listeners and drop the views.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CheckSelfActivity_ViewBinding<T extends CheckSelfActivity>
  implements Unbinder
{
  protected T target;
  private View view2131296311;
  private View view2131296310;

  public CheckSelfActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.act_check_self_man_iv = ((ImageView)finder.findRequiredViewAsType(source, R.id.act_check_self_man_iv, "field 'act_check_self_man_iv'", ImageView.class));
    View view2 = finder.findRequiredView(source, R.id.act_check_self_man_change, "method 'click'");
    this.view2131296311 = view2;
    // Both views share one handler, and click tells them apart by view id. The debouncing listener
    // filters out rapid repeated clicks.
    view2.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.click(view);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.act_check_self_back, "method 'click'");
    this.view2131296310 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.click(view);
      }
    });
  }

  public void unbind()
  {
    CheckSelfActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.act_check_self_man_iv = null;
    this.view2131296311.setOnClickListener(null);
    this.view2131296311 = null;
    this.view2131296310.setOnClickListener(null);
    this.view2131296310 = null;
    this.target = null;
  }
}
