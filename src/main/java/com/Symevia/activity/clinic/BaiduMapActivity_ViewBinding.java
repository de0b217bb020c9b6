/*
 * Connects BaiduMapActivity to its layout: the constructor looks up the map view and hospital
 * label into the activity's fields and attaches debounced click listeners to the back button and
 * the three direction buttons, each forwarding to the activity's onClick. The views that get
 * listeners are kept in fields so unbind can detach the listeners and clear every reference, and
 * unbind may run only once.
 */
package com.Symevia.activity.clinic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.baidu.mapapi.map.MapView;

public class BaiduMapActivity_ViewBinding<T extends BaiduMapActivity> implements Unbinder {
  protected T target;

  private View view7f080107;

  private View view7f080120;

  private View view7f080113;

  private View view7f080127;

  public BaiduMapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the inflated layout, so every id
    // used here must exist in it.
    target.mMv = finder.findRequiredViewAsType(source, R.id.mv, "field 'mMv'", MapView.class);
    target.mHospitalTv = finder.findRequiredViewAsType(source, R.id.hospital_tv, "field 'mHospitalTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_tv, "method 'onClick'");
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bus_tv, "method 'onClick'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walk_tv, "method 'onClick'");
    view7f080127 = view;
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
    // A second call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMv = null;
    target.mHospitalTv = null;

    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;

    this.target = null;
  }
}
