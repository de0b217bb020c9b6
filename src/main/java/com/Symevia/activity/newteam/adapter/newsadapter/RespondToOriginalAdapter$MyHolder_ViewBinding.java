/*
 * Looks up the seven display views of a reply row and stores them in the holder's fields, then
 * attaches click listeners to the row container and the delete view, and both listeners forward to
 * the holder's onClick. References to the two clickable views are kept so unbind can detach their
 * listeners. Unbind also nulls every field and the target, and it throws if run a second time.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class RespondToOriginalAdapter$MyHolder_ViewBinding<T extends RespondToOriginalAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener on this view; the next field does the same for the
   * delete view.
   */
  private View view2131625909;

  private View view2131625917;

  public RespondToOriginalAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.respondtooriginal_image = finder.findRequiredViewAsType(source, R.id.respondtooriginal_image, "field 'respondtooriginal_image'", UserCircleIcon.class);
    target.tv_respondtoorig_name = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_name, "field 'tv_respondtoorig_name'", TextView.class);
    target.tv_respondtoorig_time = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_time, "field 'tv_respondtoorig_time'", TextView.class);
    target.tv_respondtoorig_title = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_title, "field 'tv_respondtoorig_title'", TextView.class);
    target.tv_respondtoorig_catas = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_catas, "field 'tv_respondtoorig_catas'", TextView.class);
    target.tv_respondtoorig_pinglun = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_pinglun, "field 'tv_respondtoorig_pinglun'", TextView.class);
    target.tv_respondtoorig_yuedu = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_yuedu, "field 'tv_respondtoorig_yuedu'", TextView.class);
    // findRequiredView throws if the layout lacks the id, so the row layout must contain both
    // clickable ids.
    view = finder.findRequiredView(source, R.id.rel_askquestion_data, "method 'onClick'");
    view2131625909 = view;
    // The debouncing listener drops a repeat click that comes before the previous one is handled,
    // then passes the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_respondtoorig_delete, "method 'onClick'");
    view2131625917 = view;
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

    target.respondtooriginal_image = null;
    target.tv_respondtoorig_name = null;
    target.tv_respondtoorig_time = null;
    target.tv_respondtoorig_title = null;
    target.tv_respondtoorig_catas = null;
    target.tv_respondtoorig_pinglun = null;
    target.tv_respondtoorig_yuedu = null;

    // Detaching the listeners releases the anonymous objects that capture target, so the views no
    // longer hold on to the holder.
    view2131625909.setOnClickListener(null);
    view2131625909 = null;
    view2131625917.setOnClickListener(null);
    view2131625917 = null;

    this.target = null;
  }
}
