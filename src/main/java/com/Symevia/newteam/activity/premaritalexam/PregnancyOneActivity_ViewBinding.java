/*
 * Binds the views of PregnancyOneActivity's layout to its fields and routes clicks on ten result
 * rows to its onViewClicked method. The constructor looks up each view by id and throws if a
 * required one is missing or has the wrong type. Each row has a CheckBox, a TextView and a
 * clickable LinearLayout; the layout's raw View is also kept so its listener can be removed later.
 * unbind reverses this: it nulls every target field, detaches the ten listeners and drops the
 * target, so a second call throws.
 */
package com.Symevia.newteam.activity.premaritalexam;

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

public class PregnancyOneActivity_ViewBinding<T extends PregnancyOneActivity> implements Unbinder {
  protected T target;

  /**
   * Raw row views, kept only so unbind can remove the click listeners set in the constructor; the
   * target's resultOne to resultTen hold the same views cast to LinearLayout.
   */
  private View resultOneView;
  private View resultTwoView;
  private View resultThreeView;
  private View resultFourView;
  private View resultFiveView;
  private View resultSixView;
  private View resultSevenView;
  private View resultEightView;
  private View resultNineView;
  private View resultTenView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public PregnancyOneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'actFlollUpDetailsBack'", ImageView.class);
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rlSelectaddress'", RelativeLayout.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.act_floll_details_, "field 'actFlollDetails'", TextView.class);
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Uses findRequiredView plus castView here, not the typed lookup, because the untyped View is
    // needed for both the listener and resultOneView. The message names the method too, so a
    // missing view is reported as breaking the click binding as well.
    View view = finder.findRequiredView(source, R.id.result_one, "field 'resultOne' and method 'onViewClicked'");
    target.resultOne = finder.castView(view, R.id.result_one, "field 'resultOne'", LinearLayout.class);
    // Stored before the local variable is reused for the next row; without this, unbind could not
    // reach this row's listener.
    resultOneView = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same method with the clicked view, so onViewClicked must tell the
        // rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    // Same pattern as row one; the local view now points at row two, and row one's reference
    // survives only in resultOneView.
    view = finder.findRequiredView(source, R.id.result_two, "field 'resultTwo' and method 'onViewClicked'");
    target.resultTwo = finder.castView(view, R.id.result_two, "field 'resultTwo'", LinearLayout.class);
    resultTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    // Row three: a plain CheckBox and TextView lookup, then the clickable layout with its
    // listener.
    view = finder.findRequiredView(source, R.id.result_three, "field 'resultThree' and method 'onViewClicked'");
    target.resultThree = finder.castView(view, R.id.result_three, "field 'resultThree'", LinearLayout.class);
    resultThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    // Row four, bound and wired like the rows above.
    view = finder.findRequiredView(source, R.id.result_four, "field 'resultFour' and method 'onViewClicked'");
    target.resultFour = finder.castView(view, R.id.result_four, "field 'resultFour'", LinearLayout.class);
    resultFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    // Row five, bound and wired like the rows above.
    view = finder.findRequiredView(source, R.id.result_five, "field 'resultFive' and method 'onViewClicked'");
    target.resultFive = finder.castView(view, R.id.result_five, "field 'resultFive'", LinearLayout.class);
    resultFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    // Row six, bound and wired like the rows above.
    view = finder.findRequiredView(source, R.id.result_six, "field 'resultSix' and method 'onViewClicked'");
    target.resultSix = finder.castView(view, R.id.result_six, "field 'resultSix'", LinearLayout.class);
    resultSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    // Row seven, bound and wired like the rows above.
    view = finder.findRequiredView(source, R.id.result_seven, "field 'resultSeven' and method 'onViewClicked'");
    target.resultSeven = finder.castView(view, R.id.result_seven, "field 'resultSeven'", LinearLayout.class);
    resultSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    // Row eight, bound and wired like the rows above.
    view = finder.findRequiredView(source, R.id.result_eight, "field 'resultEight' and method 'onViewClicked'");
    target.resultEight = finder.castView(view, R.id.result_eight, "field 'resultEight'", LinearLayout.class);
    resultEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    // Row nine, bound and wired like the rows above.
    view = finder.findRequiredView(source, R.id.result_nine, "field 'resultNine' and method 'onViewClicked'");
    target.resultNine = finder.castView(view, R.id.result_nine, "field 'resultNine'", LinearLayout.class);
    resultNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    // Row ten, the last clickable row; the views after it get no listener from this binding.
    view = finder.findRequiredView(source, R.id.result_ten, "field 'resultTen' and method 'onViewClicked'");
    target.resultTen = finder.castView(view, R.id.result_ten, "field 'resultTen'", LinearLayout.class);
    resultTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // result, etOther and next are bound with plain typed lookups, so clicks on next are not
    // routed through this class.
    target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", LinearLayout.class);
    target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.actFlollUpDetailsBack = null;
    target.orderActTitle = null;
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
    target.result = null;
    target.etOther = null;
    target.next = null;

    // Listeners are removed through the stored raw views because the target's row fields are
    // already null at this point; this also drops each listener's captured reference to the
    // target.
    resultOneView.setOnClickListener(null);
    resultOneView = null;
    resultTwoView.setOnClickListener(null);
    resultTwoView = null;
    resultThreeView.setOnClickListener(null);
    resultThreeView = null;
    resultFourView.setOnClickListener(null);
    resultFourView = null;
    resultFiveView.setOnClickListener(null);
    resultFiveView = null;
    resultSixView.setOnClickListener(null);
    resultSixView = null;
    resultSevenView.setOnClickListener(null);
    resultSevenView = null;
    resultEightView.setOnClickListener(null);
    resultEightView = null;
    resultNineView.setOnClickListener(null);
    resultNineView = null;
    resultTenView.setOnClickListener(null);
    resultTenView = null;

    // Cleared last, marking the binding as spent so that any later unbind call hits the check
    // above.
    this.target = null;
  }
}
