/*
 * Connects ChooseResultActivity's layout to the activity. The constructor looks up each view by
 * id, stores ten of them in the activity's fields, and sends clicks on five views to the
 * activity's single OnClick method. The returned Unbinder is the only way to undo this: unbind
 * clears the activity fields, removes the click listeners and drops the target, so it can run only
 * once. Views whose listeners must be removed later are kept in private fields, because two of
 * them are never stored on the activity.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseResultActivity_ViewBinding<T extends ChooseResultActivity> implements Unbinder {
  /**
   * Set to null by unbind, which checks this field to reject a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View tvChooseaddView;

  private View tvChooseresultLocalView;

  private View llChooseresultView;

  private View ivChooseGobackView;

  private View tvChoosemulView;

  public ChooseResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.recy_edoctorlist = finder.findRequiredViewAsType(source, R.id.recy_edoctorlist, "field 'recy_edoctorlist'", RecyclerView.class);
    target.tv_textview_data = finder.findRequiredViewAsType(source, R.id.tv_textview_data, "field 'tv_textview_data'", TextView.class);
    target.tv_textview_week = finder.findRequiredViewAsType(source, R.id.tv_textview_week, "field 'tv_textview_week'", TextView.class);
    target.tv_choose_hospital_name = finder.findRequiredViewAsType(source, R.id.tv_choose_hospital_name, "field 'tv_choose_hospital_name'", TextView.class);
    target.iv_choose_tuijian = finder.findRequiredViewAsType(source, R.id.iv_choose_tuijian, "field 'iv_choose_tuijian'", ImageView.class);
    // Looked up as a plain View first because it is both stored on the activity and given a
    // listener; castView then checks its type against TextView.
    view = finder.findRequiredView(source, R.id.tv_chooseadd, "field 'tv_chooseadd' and method 'OnClick'");
    target.tv_chooseadd = finder.castView(view, R.id.tv_chooseadd, "field 'tv_chooseadd'", TextView.class);
    tvChooseaddView = view;
    // ButterKnife's debouncing listener ignores quick repeat clicks. The clicked view is passed as
    // v, so OnClick has to switch on its id to tell the five views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chooseresult_local, "field 'tv_chooseresult_local' and method 'OnClick'");
    target.tv_chooseresult_local = finder.castView(view, R.id.tv_chooseresult_local, "field 'tv_chooseresult_local'", TextView.class);
    tvChooseresultLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.swipe_chooseresult = finder.findRequiredViewAsType(source, R.id.swipe_chooseresult, "field 'swipe_chooseresult'", SwipeRefreshLayout.class);
    target.recy_item_regist = finder.findRequiredViewAsType(source, R.id.recy_item_regist, "field 'recy_item_regist'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_chooseresult, "field 'll_chooseresult' and method 'OnClick'");
    target.ll_chooseresult = finder.castView(view, R.id.ll_chooseresult, "field 'll_chooseresult'", LinearLayout.class);
    llChooseresultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Only a listener is attached here. No activity field holds this view, so ivChooseGobackView
    // is the only reference unbind can use to detach it.
    view = finder.findRequiredView(source, R.id.iv_choose_goback, "method 'OnClick'");
    ivChooseGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Like the back image, tv_choosemul is bound for its click only, so its view is kept solely in
    // tvChoosemulView.
    view = finder.findRequiredView(source, R.id.tv_choosemul, "method 'OnClick'");
    tvChoosemulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, before it touches views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer holds the views, and code in the activity
    // that reads these fields afterwards sees null.
    target.recy_edoctorlist = null;
    target.tv_textview_data = null;
    target.tv_textview_week = null;
    target.tv_choose_hospital_name = null;
    target.iv_choose_tuijian = null;
    target.tv_chooseadd = null;
    target.tv_chooseresult_local = null;
    target.swipe_chooseresult = null;
    target.recy_item_regist = null;
    target.ll_chooseresult = null;

    // The listeners are removed so that the views no longer reach the activity through the
    // anonymous classes, which capture target.
    tvChooseaddView.setOnClickListener(null);
    tvChooseaddView = null;
    tvChooseresultLocalView.setOnClickListener(null);
    tvChooseresultLocalView = null;
    llChooseresultView.setOnClickListener(null);
    llChooseresultView = null;
    ivChooseGobackView.setOnClickListener(null);
    ivChooseGobackView = null;
    tvChoosemulView.setOnClickListener(null);
    tvChoosemulView = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
