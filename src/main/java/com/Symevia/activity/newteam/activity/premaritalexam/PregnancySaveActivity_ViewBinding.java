/*
 * Connects a PregnancySaveActivity to the views of its layout and wires its clickable rows, using
 * ButterKnife's Finder to look up each view by id and cast it to the field's type. The constructor
 * fills every view field of the target. The four level rows also get a debouncing click listener
 * that forwards to target.onViewClicked. unbind reverses both steps and may run only once: it
 * clears the target, so a second call throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PregnancySaveActivity_ViewBinding<T extends PregnancySaveActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null value later means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Kept apart from target.levelOne because unbind nulls the target's fields before it detaches
   * listeners, so the listener must be removed through this reference.
   */
  private View viewLevelOne;

  private View viewLevelTwo;

  private View viewLevelThree;

  private View viewLevelOther;

  /**
   * Each required lookup fails with an error naming the field from the description string if the
   * id is absent from the layout or has the wrong type, so the layout and the target's fields must
   * stay in step.
   */
  public PregnancySaveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for the four clickable rows: each one is looked up, stored, and given its listener
    // before the next overwrites it.
    View view;
    target.act_floll_up_details_back = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'act_floll_up_details_back'", ImageView.class);
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rlSelectaddress'", RelativeLayout.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.act_floll_details_, "field 'actFlollDetails'", TextView.class);
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Looked up as a plain View and then cast, because the raw view is needed both for the
    // listener and for the stored reference used in unbind.
    view = finder.findRequiredView(source, R.id.level_one, "field 'levelOne' and method 'onViewClicked'");
    target.levelOne = finder.castView(view, R.id.level_one, "field 'levelOne'", LinearLayout.class);
    viewLevelOne = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four rows share a single handler; the clicked view is passed on so that handler
        // receives which row fired.
        target.onViewClicked(v);
      }
    });
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.level_two, "field 'levelTwo' and method 'onViewClicked'");
    target.levelTwo = finder.castView(view, R.id.level_two, "field 'levelTwo'", LinearLayout.class);
    viewLevelTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.level_three, "field 'levelThree' and method 'onViewClicked'");
    target.levelThree = finder.castView(view, R.id.level_three, "field 'levelThree'", LinearLayout.class);
    viewLevelThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.level_other, "field 'levelOther' and method 'onViewClicked'");
    target.levelOther = finder.castView(view, R.id.level_other, "field 'levelOther'", LinearLayout.class);
    viewLevelOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound without listeners; commit is bound here but gets no click
    // handler in this binding.
    target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", LinearLayout.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target reference is dropped at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_floll_up_details_back = null;
    target.orderActTitle = null;
    target.rlSelectaddress = null;
    target.actFlollUpDetails = null;
    target.actFlollDetails = null;
    target.ckOne = null;
    target.tvOne = null;
    target.levelOne = null;
    target.ckTwo = null;
    target.tvTwo = null;
    target.levelTwo = null;
    target.ckThree = null;
    target.tvThree = null;
    target.levelThree = null;
    target.ckFour = null;
    target.tvFour = null;
    target.levelOther = null;
    target.etOther = null;
    target.level = null;
    target.commit = null;

    // Listeners are removed so the rows no longer hold the anonymous classes, which capture the
    // target activity.
    viewLevelOne.setOnClickListener(null);
    viewLevelOne = null;
    viewLevelTwo.setOnClickListener(null);
    viewLevelTwo = null;
    viewLevelThree.setOnClickListener(null);
    viewLevelThree = null;
    viewLevelOther.setOnClickListener(null);
    viewLevelOther = null;

    // Clearing the target last makes the guard above reject any later call.
    this.target = null;
  }
}
