/*
 * Binds MyHolder's eleven view fields from source and routes taps on its two clickable layouts to
 * MyHolder.onClick. The constructor assigns each field and also keeps the two clickable views in
 * fields of its own. unbind nulls the target's fields, detaches both listeners through those saved
 * views and then drops target, so a second unbind throws.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class ChooseResultAdapter$MyHolder_ViewBinding<T extends ChooseResultAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View viewRelChooseResultDoctor;

  private View viewRelChooseImage;

  public ChooseResultAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_doctor_name = finder.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", ImageView.class);
    target.rel_choose_doctor = finder.findRequiredViewAsType(source, R.id.rel_choose_doctor, "field 'rel_choose_doctor'", RelativeLayout.class);
    target.tv_textview_room = finder.findRequiredViewAsType(source, R.id.tv_textview_room, "field 'tv_textview_room'", TextView.class);
    target.tv_doctor_cateage = finder.findRequiredViewAsType(source, R.id.tv_doctor_cateage, "field 'tv_doctor_cateage'", TextView.class);
    target.tv_doctor_zhuzhi = finder.findRequiredViewAsType(source, R.id.tv_doctor_zhuzhi, "field 'tv_doctor_zhuzhi'", TextView.class);
    target.tv_textviewnumber = finder.findRequiredViewAsType(source, R.id.tv_textviewnumber, "field 'tv_textviewnumber'", LinearLayout.class);
    // findRequiredView followed by castView, instead of one typed lookup, keeps the plain View for
    // the listener and the saved field; the message names both the field and onClick in case the
    // lookup fails.
    view = finder.findRequiredView(source, R.id.rel_choose_result_doctor, "field 'rel_choose_result_doctor' and method 'onClick'");
    target.rel_choose_result_doctor = finder.castView(view, R.id.rel_choose_result_doctor, "field 'rel_choose_result_doctor'", RelativeLayout.class);
    viewRelChooseResultDoctor = view;
    // Butter Knife's debouncing listener ignores a tap that follows a handled tap before the main
    // thread re-enables it, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_choose_image, "field 'rel_choose_image' and method 'onClick'");
    target.rel_choose_image = finder.castView(view, R.id.rel_choose_image, "field 'rel_choose_image'", RelativeLayout.class);
    viewRelChooseImage = view;
    // setOnClickListener marks the view clickable; MyHolder.bindView runs after this and may call
    // setClickable(false), which stops this listener from firing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_symevia_peicture = finder.findRequiredViewAsType(source, R.id.iv_symevia_peicture, "field 'iv_symevia_peicture'", UserCircleIcon.class);
    target.tv_textvirew_aaa = finder.findRequiredViewAsType(source, R.id.tv_textvirew_aaa, "field 'tv_textvirew_aaa'", TextView.class);
    target.tv_textvirew_bbb = finder.findRequiredViewAsType(source, R.id.tv_textvirew_bbb, "field 'tv_textvirew_bbb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_doctor_name = null;
    target.rel_choose_doctor = null;
    target.tv_textview_room = null;
    target.tv_doctor_cateage = null;
    target.tv_doctor_zhuzhi = null;
    target.tv_textviewnumber = null;
    target.rel_choose_result_doctor = null;
    target.rel_choose_image = null;
    target.iv_symevia_peicture = null;
    target.tv_textvirew_aaa = null;
    target.tv_textvirew_bbb = null;

    // The listeners are removed through the saved views because the target's fields were nulled
    // just above.
    viewRelChooseResultDoctor.setOnClickListener(null);
    viewRelChooseResultDoctor = null;
    viewRelChooseImage.setOnClickListener(null);
    viewRelChooseImage = null;

    this.target = null;
  }
}
