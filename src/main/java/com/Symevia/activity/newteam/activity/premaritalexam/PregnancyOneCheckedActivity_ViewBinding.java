/*
 * Fills and clears the view fields of a PregnancyOneCheckedActivity. The constructor looks up each
 * layout id in source through the Finder and stores the view on the target, cast to the field's
 * type. unbind later sets the same fields to null and forgets the target. Both lists must cover
 * the same fields as the @BindView declarations, and unbind can succeed only once per binding.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * Keeps the target between binding and unbinding. The type parameter lets it serve the activity or
 * any subclass of it.
 */
public class PregnancyOneCheckedActivity_ViewBinding<T extends PregnancyOneCheckedActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Binds the fields in declaration order. If an id is missing from source or holds a view of
   * another type, ButterKnife throws, and the fields after it stay unset.
   */
  public PregnancyOneCheckedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the message ButterKnife raises when this lookup fails.
    target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'actFlollUpDetailsBack'", ImageView.class);
    target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_renshen, "field 'rlSelectaddress'", RelativeLayout.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'actFlollUpDetails'", TextView.class);
    target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.tv_info_two, "field 'actFlollDetails'", TextView.class);
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.resultOne = finder.findRequiredViewAsType(source, R.id.result_one, "field 'resultOne'", LinearLayout.class);
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.resultTwo = finder.findRequiredViewAsType(source, R.id.result_two, "field 'resultTwo'", LinearLayout.class);
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.resultThree = finder.findRequiredViewAsType(source, R.id.result_three, "field 'resultThree'", LinearLayout.class);
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.resultFour = finder.findRequiredViewAsType(source, R.id.result_four, "field 'resultFour'", LinearLayout.class);
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.resultFive = finder.findRequiredViewAsType(source, R.id.result_five, "field 'resultFive'", LinearLayout.class);
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.resultSix = finder.findRequiredViewAsType(source, R.id.result_six, "field 'resultSix'", LinearLayout.class);
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.resultSeven = finder.findRequiredViewAsType(source, R.id.result_seven, "field 'resultSeven'", LinearLayout.class);
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.resultEight = finder.findRequiredViewAsType(source, R.id.result_eight, "field 'resultEight'", LinearLayout.class);
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.resultNine = finder.findRequiredViewAsType(source, R.id.result_nine, "field 'resultNine'", LinearLayout.class);
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.resultTen = finder.findRequiredViewAsType(source, R.id.result_ten, "field 'resultTen'", LinearLayout.class);
    target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", LinearLayout.class);
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
  }

  /**
   * Drops every view reference the target holds, so the activity keeps no views after unbinding. A
   * second call throws, because target is already null by then.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and all the assignments below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here; a field added to one list must be added
    // to the other.
    target.actFlollUpDetailsBack = null;
    target.rlSelectaddress = null;
    target.actFlollUpDetails = null;
    target.actFlollDetails = null;
    target.ckOne = null;
    target.tvOne = null;
    target.resultOne = null;
    target.ckTwo = null;
    target.tvTwo = null;
    target.resultTwo = null;
    target.ckThree = null;
    target.tvThree = null;
    target.resultThree = null;
    target.ckFour = null;
    target.tvFour = null;
    target.resultFour = null;
    target.ckFive = null;
    target.tvFive = null;
    target.resultFive = null;
    target.ckSix = null;
    target.tvSix = null;
    target.resultSix = null;
    target.ckSeven = null;
    target.tvSeven = null;
    target.resultSeven = null;
    target.ckEight = null;
    target.tvEight = null;
    target.resultEight = null;
    target.ckNine = null;
    target.tvNine = null;
    target.resultNine = null;
    target.ckTen = null;
    target.tvTen = null;
    target.resultTen = null;
    target.etOther = null;
    target.result = null;
    target.next = null;

    // Clearing the target last is what makes a later unbind fail the null check above.
    this.target = null;
  }
}
