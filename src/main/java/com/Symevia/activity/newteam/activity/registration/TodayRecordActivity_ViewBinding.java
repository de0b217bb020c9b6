/*
 * Finds a TodayRecordActivity's views in the given source, stores five of them in the activity's
 * fields, and sends taps on two views to the activity's click methods. The constructor does all of
 * the binding at once. unbind undoes it by clearing those fields and removing both listeners, and
 * it can succeed only once for each instance.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class TodayRecordActivity_ViewBinding<T extends TodayRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field for the
   * same view is cleared separately.
   */
  private View viewImageChoosedata;

  /**
   * The header view has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View viewRelSelectbedlistHeader;

  public TodayRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_todayrecord = finder.findRequiredViewAsType(source, R.id.recy_todayrecord, "field 'recy_todayrecord'", RecyclerView.class);
    target.tv_textview_title = finder.findRequiredViewAsType(source, R.id.tv_textview_title, "field 'tv_textview_title'", TextView.class);
    target.swiperefresh_record = finder.findRequiredViewAsType(source, R.id.swiperefresh_record, "field 'swiperefresh_record'", SwipeRefreshLayout.class);
    // The view is found once and used twice: it is cast into the image_choosedata field and given
    // a listener that calls onclick (lowercase), which is a different method from the onClick used
    // for the header.
    view = finder.findRequiredView(source, R.id.image_choosedata, "field 'image_choosedata' and method 'onclick'");
    target.image_choosedata = finder.castView(view, R.id.image_choosedata, "field 'image_choosedata'", ImageView.class);
    viewImageChoosedata = view;
    // DebouncingOnClickListener drops taps that come too close after one it has just handled, so a
    // rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.order_all_frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.order_all_frag_recycle_loadTip, "field 'order_all_frag_recycle_loadTip'", LoadingTip.class);
    // The description names only a method because this view is used only as a click source and is
    // never stored on the activity.
    view = finder.findRequiredView(source, R.id.rel_selectbedlist_header, "method 'onClick'");
    viewRelSelectbedlistHeader = view;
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
    // A second unbind fails here instead of reaching the views, which have already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_todayrecord = null;
    target.tv_textview_title = null;
    target.swiperefresh_record = null;
    target.image_choosedata = null;
    target.order_all_frag_recycle_loadTip = null;

    viewImageChoosedata.setOnClickListener(null);
    viewImageChoosedata = null;
    viewRelSelectbedlistHeader.setOnClickListener(null);
    viewRelSelectbedlistHeader = null;

    this.target = null;
  }
}
