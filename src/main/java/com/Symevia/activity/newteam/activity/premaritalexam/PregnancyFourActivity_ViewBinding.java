/*
 * Binds the views of a screen whose rows are numbered one to twenty-four to fields of a
 * PregnancyFourActivity, and sends taps on the clickable rows to a single handler. Some of those
 * rows have sub-rows, and each row or sub-row holds a CheckBox and a TextView. The constructor
 * looks up each view by resource id in the supplied source and writes it into the target's fields.
 * For each of the 34 clickable rows it also keeps its own reference and attaches a debouncing
 * click listener that forwards to target.onViewClicked. unbind reverses this: it nulls the
 * target's view fields, detaches and forgets the 34 listeners, then drops the target, so it can
 * succeed only once per binding.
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

/**
 * Implements the library's Unbinder so the activity can release these bindings later, and the
 * bound T lets the same binding serve PregnancyFourActivity or a subclass of it. Because the
 * constructor and unbind assign target fields directly, each field they touch must be visible from
 * this package, which means none of them can be private on the activity.
 */
public class PregnancyFourActivity_ViewBinding<T extends PregnancyFourActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared only at the end of unbind, so
   * null here means the bindings were already released, and a further unbind throws.
   */
  protected T target;

  /**
   * The first of 34 saved row views. Each clickable row is kept here as a plain View, apart from
   * the typed field on the target, so unbind can still reach it to remove its listener after the
   * target fields have been set to null.
   */
  private View viewDefectLlOne;

  private View viewDefectLlTwo;

  private View viewDefectLlThree;

  private View viewDefectLlFour;

  private View viewDefectLlFive;

  private View viewDefectLlSix;

  private View viewDefectLlSeven;

  private View viewDefectLlEight;

  private View viewDefectLlNine;

  private View viewDefectLlTen;

  private View viewDefectLlEleven;

  private View viewDefectLlTwelve;

  private View viewDefectLlThirteen;

  /**
   * Group fourteen has no saved view of its own, only its left and right sub-rows. The
   * defect_ll_fourteen row is bound without a listener, so there is nothing to detach from it
   * later.
   */
  private View viewDefectLlFourteenLeft;

  private View viewDefectLlFourteenRight;

  /**
   * Sub-rows one to four of group fifteen. The fifteen row itself gets no listener and so has no
   * saved view, and groups sixteen and seventeen below follow the same pattern.
   */
  private View viewDefectLlFifteenOne;

  private View viewDefectLlFifteenTwo;

  private View viewDefectLlFifteenThree;

  private View viewDefectLlFifteenFour;

  private View viewDefectLlSixteenOne;

  private View viewDefectLlSixteenTwo;

  private View viewDefectLlSixteenThree;

  private View viewDefectLlSixteenFour;

  private View viewDefectLlSeventeenOne;

  private View viewDefectLlSeventeenTwo;

  private View viewDefectLlSeventeenThree;

  private View viewDefectLlSeventeenFour;

  /**
   * From eighteen on, the saved views return to one row per number, as for one to thirteen.
   */
  private View viewDefectLlEighteen;

  private View viewDefectLlNineteen;

  private View viewDefectLlTwenty;

  private View viewDefectLlTwentyOne;

  private View viewDefectLlTwentyTwo;

  private View viewDefectLlTwentyThree;

  /**
   * Last saved row view. unbind detaches listeners in the same order these fields are declared,
   * ending with this one.
   */
  private View viewDefectLlTwentyFour;

  /**
   * Binds everything in one pass, from top to bottom. The source must already contain every listed
   * id with the listed widget type. The first id that is missing or of the wrong type makes the
   * finder throw. At that point the target has only the fields assigned before it, and only the
   * rows reached so far carry listeners; this constructor does not undo that partial binding. How
   * source is searched is up to the Finder passed in.
   */
  public PregnancyFourActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each clickable row. It holds the raw View through lookup, cast,
    // saving and listener setup, and is then overwritten by the next row.
    View view;
    // Views that need no click handling are fetched and cast in one call. The quoted text only
    // feeds the library's error message, naming the field that could not be bound.
    target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'actFlollUpDetailsBack'", ImageView.class);
    target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rlSelectaddress'", RelativeLayout.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.act_floll_details_, "field 'actFlollDetails'", TextView.class);
    // Item one. Its CheckBox and TextView are plain fields, and only the row below takes clicks.
    // Each numbered item repeats this trio of CheckBox, TextView and row, and this binding gives
    // none of the CheckBoxes a listener.
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Clickable rows are fetched as a raw View first and cast in a separate step, because the
    // untyped View is needed both for the saved field and for setOnClickListener. The message
    // names the handler method as well, so an error for a missing id points to both the field and
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.defect_ll_one, "field 'defectLlOne' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout. The id passed to it is used only to name
    // the failing view in that error, so it has to match the id used in the lookup above it.
    target.defectLlOne = finder.castView(view, R.id.defect_ll_one, "field 'defectLlOne'", LinearLayout.class);
    // Saved so unbind can remove this listener. Without this reference, the row would keep a
    // listener that still refers to the target after release.
    viewDefectLlOne = view;
    // The debouncing listener ignores a click, on this row or on any other debounced row, that
    // arrives before the main thread has re-enabled clicks after the previous one. A fast double
    // tap therefore produces one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 34 rows share this one handler, so onViewClicked can tell rows apart only through v.
        // For example, a tap on the row found with R.id.defect_ll_one arrives with v.getId() equal
        // to R.id.defect_ll_one.
        target.onViewClicked(v);
      }
    });
    // Item two repeats item one's pattern. From block to block, only the ids, the target field
    // names and the saved-view field change.
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_two, "field 'defectLlTwo' and method 'onViewClicked'");
    target.defectLlTwo = finder.castView(view, R.id.defect_ll_two, "field 'defectLlTwo'", LinearLayout.class);
    viewDefectLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Items three to thirteen keep the same shape. Renaming a row's id in the layout means
    // changing it in findRequiredView and in castView together.
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_three, "field 'defectLlThree' and method 'onViewClicked'");
    target.defectLlThree = finder.castView(view, R.id.defect_ll_three, "field 'defectLlThree'", LinearLayout.class);
    viewDefectLlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Item four. As with every numbered item, the CheckBox and TextView are only stored, and the
    // row is the sole view given a listener.
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_four, "field 'defectLlFour' and method 'onViewClicked'");
    target.defectLlFour = finder.castView(view, R.id.defect_ll_four, "field 'defectLlFour'", LinearLayout.class);
    viewDefectLlFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_five, "field 'defectLlFive' and method 'onViewClicked'");
    target.defectLlFive = finder.castView(view, R.id.defect_ll_five, "field 'defectLlFive'", LinearLayout.class);
    viewDefectLlFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_six, "field 'defectLlSix' and method 'onViewClicked'");
    target.defectLlSix = finder.castView(view, R.id.defect_ll_six, "field 'defectLlSix'", LinearLayout.class);
    viewDefectLlSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_seven, "field 'defectLlSeven' and method 'onViewClicked'");
    target.defectLlSeven = finder.castView(view, R.id.defect_ll_seven, "field 'defectLlSeven'", LinearLayout.class);
    viewDefectLlSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_eight, "field 'defectLlEight' and method 'onViewClicked'");
    target.defectLlEight = finder.castView(view, R.id.defect_ll_eight, "field 'defectLlEight'", LinearLayout.class);
    viewDefectLlEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_nine, "field 'defectLlNine' and method 'onViewClicked'");
    target.defectLlNine = finder.castView(view, R.id.defect_ll_nine, "field 'defectLlNine'", LinearLayout.class);
    viewDefectLlNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_ten, "field 'defectLlTen' and method 'onViewClicked'");
    target.defectLlTen = finder.castView(view, R.id.defect_ll_ten, "field 'defectLlTen'", LinearLayout.class);
    viewDefectLlTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckEleven = finder.findRequiredViewAsType(source, R.id.ck_eleven, "field 'ckEleven'", CheckBox.class);
    target.tvEleven = finder.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_eleven, "field 'defectLlEleven' and method 'onViewClicked'");
    target.defectLlEleven = finder.castView(view, R.id.defect_ll_eleven, "field 'defectLlEleven'", LinearLayout.class);
    viewDefectLlEleven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckTwelve = finder.findRequiredViewAsType(source, R.id.ck_twelve, "field 'ckTwelve'", CheckBox.class);
    target.tvTwelve = finder.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_twelve, "field 'defectLlTwelve' and method 'onViewClicked'");
    target.defectLlTwelve = finder.castView(view, R.id.defect_ll_twelve, "field 'defectLlTwelve'", LinearLayout.class);
    viewDefectLlTwelve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Item thirteen is the last single row before the grouped items fourteen to seventeen.
    target.ckThirteen = finder.findRequiredViewAsType(source, R.id.ck_thirteen, "field 'ckThirteen'", CheckBox.class);
    target.tvThirteen = finder.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_thirteen, "field 'defectLlThirteen' and method 'onViewClicked'");
    target.defectLlThirteen = finder.castView(view, R.id.defect_ll_thirteen, "field 'defectLlThirteen'", LinearLayout.class);
    viewDefectLlThirteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group fourteen starts here. The fourteen row is fetched as a typed LinearLayout in one step
    // and gets no click listener, unlike the rows around it, so taps on it are not forwarded to
    // onViewClicked by this binding.
    target.ckFourteen = finder.findRequiredViewAsType(source, R.id.ck_fourteen, "field 'ckFourteen'", CheckBox.class);
    target.tvFourteen = finder.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    target.defectLlFourteen = finder.findRequiredViewAsType(source, R.id.defect_ll_fourteen, "field 'defectLlFourteen'", LinearLayout.class);
    // Left sub-row of fourteen, bound like a numbered item, with its own CheckBox, TextView and
    // clickable row.
    target.ckFourteenLeft = finder.findRequiredViewAsType(source, R.id.ck_fourteen_left, "field 'ckFourteenLeft'", CheckBox.class);
    target.tvFourteenLeft = finder.findRequiredViewAsType(source, R.id.tv_fourteen_left, "field 'tvFourteenLeft'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_fourteen_left, "field 'defectLlFourteenLeft' and method 'onViewClicked'");
    target.defectLlFourteenLeft = finder.castView(view, R.id.defect_ll_fourteen_left, "field 'defectLlFourteenLeft'", LinearLayout.class);
    viewDefectLlFourteenLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Right sub-row of fourteen, mirroring the left one. Both forward to the same handler, which
    // sees either R.id.defect_ll_fourteen_left or R.id.defect_ll_fourteen_right as v's id.
    target.ckFourteenRight = finder.findRequiredViewAsType(source, R.id.ck_fourteen_right, "field 'ckFourteenRight'", CheckBox.class);
    target.tvFourteenRight = finder.findRequiredViewAsType(source, R.id.tv_fourteen_right, "field 'tvFourteenRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_fourteen_right, "field 'defectLlFourteenRight' and method 'onViewClicked'");
    target.defectLlFourteenRight = finder.castView(view, R.id.defect_ll_fourteen_right, "field 'defectLlFourteenRight'", LinearLayout.class);
    viewDefectLlFourteenRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group fifteen follows the fourteen pattern but with four sub-rows. The fifteen row is bound
    // without a listener, and sub-rows one to four are clickable.
    target.ckFifteen = finder.findRequiredViewAsType(source, R.id.ck_fifteen, "field 'ckFifteen'", CheckBox.class);
    target.tvFifteen = finder.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    target.defectLlFifteen = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen, "field 'defectLlFifteen'", LinearLayout.class);
    // Sub-row one of fifteen. Its saved view is viewDefectLlFifteenOne, matching the order in
    // which unbind detaches listeners.
    target.ckFifteenOne = finder.findRequiredViewAsType(source, R.id.ck_fifteen_one, "field 'ckFifteenOne'", CheckBox.class);
    target.tvFifteenOne = finder.findRequiredViewAsType(source, R.id.tv_fifteen_one, "field 'tvFifteenOne'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_fifteen_one, "field 'defectLlFifteenOne' and method 'onViewClicked'");
    target.defectLlFifteenOne = finder.castView(view, R.id.defect_ll_fifteen_one, "field 'defectLlFifteenOne'", LinearLayout.class);
    viewDefectLlFifteenOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckFifteenTwo = finder.findRequiredViewAsType(source, R.id.ck_fifteen_two, "field 'ckFifteenTwo'", CheckBox.class);
    target.tvFifteenTwo = finder.findRequiredViewAsType(source, R.id.tv_fifteen_two, "field 'tvFifteenTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_fifteen_two, "field 'defectLlFifteenTwo' and method 'onViewClicked'");
    target.defectLlFifteenTwo = finder.castView(view, R.id.defect_ll_fifteen_two, "field 'defectLlFifteenTwo'", LinearLayout.class);
    viewDefectLlFifteenTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckFifteenThree = finder.findRequiredViewAsType(source, R.id.ck_fifteen_three, "field 'ckFifteenThree'", CheckBox.class);
    target.tvFifteenThree = finder.findRequiredViewAsType(source, R.id.tv_fifteen_three, "field 'tvFifteenThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_fifteen_three, "field 'defectLlFifteenThree' and method 'onViewClicked'");
    target.defectLlFifteenThree = finder.castView(view, R.id.defect_ll_fifteen_three, "field 'defectLlFifteenThree'", LinearLayout.class);
    viewDefectLlFifteenThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckFifteenFour = finder.findRequiredViewAsType(source, R.id.ck_fifteen_four, "field 'ckFifteenFour'", CheckBox.class);
    target.tvFifteenFour = finder.findRequiredViewAsType(source, R.id.tv_fifteen_four, "field 'tvFifteenFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_fifteen_four, "field 'defectLlFifteenFour' and method 'onViewClicked'");
    target.defectLlFifteenFour = finder.castView(view, R.id.defect_ll_fifteen_four, "field 'defectLlFifteenFour'", LinearLayout.class);
    viewDefectLlFifteenFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group sixteen has the same shape as fifteen: one row without a listener, followed by four
    // clickable sub-rows.
    target.ckSixteen = finder.findRequiredViewAsType(source, R.id.ck_sixteen, "field 'ckSixteen'", CheckBox.class);
    target.tvSixteen = finder.findRequiredViewAsType(source, R.id.tv_sixteen, "field 'tvSixteen'", TextView.class);
    target.defectLlSixteen = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen, "field 'defectLlSixteen'", LinearLayout.class);
    target.ckSixteenOne = finder.findRequiredViewAsType(source, R.id.ck_sixteen_one, "field 'ckSixteenOne'", CheckBox.class);
    target.tvSixteenOne = finder.findRequiredViewAsType(source, R.id.tv_sixteen_one, "field 'tvSixteenOne'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_sixteen_one, "field 'defectLlSixteenOne' and method 'onViewClicked'");
    target.defectLlSixteenOne = finder.castView(view, R.id.defect_ll_sixteen_one, "field 'defectLlSixteenOne'", LinearLayout.class);
    viewDefectLlSixteenOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSixteenTwo = finder.findRequiredViewAsType(source, R.id.ck_sixteen_two, "field 'ckSixteenTwo'", CheckBox.class);
    target.tvSixteenTwo = finder.findRequiredViewAsType(source, R.id.tv_sixteen_two, "field 'tvSixteenTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_sixteen_two, "field 'defectLlSixteenTwo' and method 'onViewClicked'");
    target.defectLlSixteenTwo = finder.castView(view, R.id.defect_ll_sixteen_two, "field 'defectLlSixteenTwo'", LinearLayout.class);
    viewDefectLlSixteenTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSixteenThree = finder.findRequiredViewAsType(source, R.id.ck_sixteen_three, "field 'ckSixteenThree'", CheckBox.class);
    target.tvSixteenThree = finder.findRequiredViewAsType(source, R.id.tv_sixteen_three, "field 'tvSixteenThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_sixteen_three, "field 'defectLlSixteenThree' and method 'onViewClicked'");
    target.defectLlSixteenThree = finder.castView(view, R.id.defect_ll_sixteen_three, "field 'defectLlSixteenThree'", LinearLayout.class);
    viewDefectLlSixteenThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSixteenFour = finder.findRequiredViewAsType(source, R.id.ck_sixteen_four, "field 'ckSixteenFour'", CheckBox.class);
    target.tvSixteenFour = finder.findRequiredViewAsType(source, R.id.tv_sixteen_four, "field 'tvSixteenFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_sixteen_four, "field 'defectLlSixteenFour' and method 'onViewClicked'");
    target.defectLlSixteenFour = finder.castView(view, R.id.defect_ll_sixteen_four, "field 'defectLlSixteenFour'", LinearLayout.class);
    viewDefectLlSixteenFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Group seventeen has the same shape again. After its fourth sub-row, the numbered single rows
    // resume.
    target.ckSeventeen = finder.findRequiredViewAsType(source, R.id.ck_seventeen, "field 'ckSeventeen'", CheckBox.class);
    target.tvSeventeen = finder.findRequiredViewAsType(source, R.id.tv_seventeen, "field 'tvSeventeen'", TextView.class);
    target.defectLlSeventeen = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen, "field 'defectLlSeventeen'", LinearLayout.class);
    target.ckSeventeenOne = finder.findRequiredViewAsType(source, R.id.ck_seventeen_one, "field 'ckSeventeenOne'", CheckBox.class);
    target.tvSeventeenOne = finder.findRequiredViewAsType(source, R.id.tv_seventeen_one, "field 'tvSeventeenOne'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_seventeen_one, "field 'defectLlSeventeenOne' and method 'onViewClicked'");
    target.defectLlSeventeenOne = finder.castView(view, R.id.defect_ll_seventeen_one, "field 'defectLlSeventeenOne'", LinearLayout.class);
    viewDefectLlSeventeenOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSeventeenTwo = finder.findRequiredViewAsType(source, R.id.ck_seventeen_two, "field 'ckSeventeenTwo'", CheckBox.class);
    target.tvSeventeenTwo = finder.findRequiredViewAsType(source, R.id.tv_seventeen_two, "field 'tvSeventeenTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_seventeen_two, "field 'defectLlSeventeenTwo' and method 'onViewClicked'");
    target.defectLlSeventeenTwo = finder.castView(view, R.id.defect_ll_seventeen_two, "field 'defectLlSeventeenTwo'", LinearLayout.class);
    viewDefectLlSeventeenTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSeventeenThree = finder.findRequiredViewAsType(source, R.id.ck_seventeen_three, "field 'ckSeventeenThree'", CheckBox.class);
    target.tvSeventeenThree = finder.findRequiredViewAsType(source, R.id.tv_seventeen_three, "field 'tvSeventeenThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_seventeen_three, "field 'defectLlSeventeenThree' and method 'onViewClicked'");
    target.defectLlSeventeenThree = finder.castView(view, R.id.defect_ll_seventeen_three, "field 'defectLlSeventeenThree'", LinearLayout.class);
    viewDefectLlSeventeenThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckSeventeenFour = finder.findRequiredViewAsType(source, R.id.ck_seventeen_four, "field 'ckSeventeenFour'", CheckBox.class);
    target.tvSeventeenFour = finder.findRequiredViewAsType(source, R.id.tv_seventeen_four, "field 'tvSeventeenFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_seventeen_four, "field 'defectLlSeventeenFour' and method 'onViewClicked'");
    target.defectLlSeventeenFour = finder.castView(view, R.id.defect_ll_seventeen_four, "field 'defectLlSeventeenFour'", LinearLayout.class);
    viewDefectLlSeventeenFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Eighteen to twenty-four return to single clickable rows, like one to thirteen.
    target.ckEighteen = finder.findRequiredViewAsType(source, R.id.ck_eighteen, "field 'ckEighteen'", CheckBox.class);
    target.tvEighteen = finder.findRequiredViewAsType(source, R.id.tv_eighteen, "field 'tvEighteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_eighteen, "field 'defectLlEighteen' and method 'onViewClicked'");
    target.defectLlEighteen = finder.castView(view, R.id.defect_ll_eighteen, "field 'defectLlEighteen'", LinearLayout.class);
    viewDefectLlEighteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckNineteen = finder.findRequiredViewAsType(source, R.id.ck_nineteen, "field 'ckNineteen'", CheckBox.class);
    target.tvNineteen = finder.findRequiredViewAsType(source, R.id.tv_nineteen, "field 'tvNineteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_nineteen, "field 'defectLlNineteen' and method 'onViewClicked'");
    target.defectLlNineteen = finder.castView(view, R.id.defect_ll_nineteen, "field 'defectLlNineteen'", LinearLayout.class);
    viewDefectLlNineteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckTwenty = finder.findRequiredViewAsType(source, R.id.ck_twenty, "field 'ckTwenty'", CheckBox.class);
    target.tvTwenty = finder.findRequiredViewAsType(source, R.id.tv_twenty, "field 'tvTwenty'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_twenty, "field 'defectLlTwenty' and method 'onViewClicked'");
    target.defectLlTwenty = finder.castView(view, R.id.defect_ll_twenty, "field 'defectLlTwenty'", LinearLayout.class);
    viewDefectLlTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckTwentyOne = finder.findRequiredViewAsType(source, R.id.ck_twenty_one, "field 'ckTwentyOne'", CheckBox.class);
    target.tvTwentyOne = finder.findRequiredViewAsType(source, R.id.tv_twenty_one, "field 'tvTwentyOne'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_twenty_one, "field 'defectLlTwentyOne' and method 'onViewClicked'");
    target.defectLlTwentyOne = finder.castView(view, R.id.defect_ll_twenty_one, "field 'defectLlTwentyOne'", LinearLayout.class);
    viewDefectLlTwentyOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckTwentyTwo = finder.findRequiredViewAsType(source, R.id.ck_twenty_two, "field 'ckTwentyTwo'", CheckBox.class);
    target.tvTwentyTwo = finder.findRequiredViewAsType(source, R.id.tv_twenty_two, "field 'tvTwentyTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_twenty_two, "field 'defectLlTwentyTwo' and method 'onViewClicked'");
    target.defectLlTwentyTwo = finder.castView(view, R.id.defect_ll_twenty_two, "field 'defectLlTwentyTwo'", LinearLayout.class);
    viewDefectLlTwentyTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckTwentyThree = finder.findRequiredViewAsType(source, R.id.ck_twenty_three, "field 'ckTwentyThree'", CheckBox.class);
    target.tvTwentyThree = finder.findRequiredViewAsType(source, R.id.tv_twenty_three, "field 'tvTwentyThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_twenty_three, "field 'defectLlTwentyThree' and method 'onViewClicked'");
    target.defectLlTwentyThree = finder.castView(view, R.id.defect_ll_twenty_three, "field 'defectLlTwentyThree'", LinearLayout.class);
    viewDefectLlTwentyThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Item twenty-four is the last clickable row. Its block completes the 34 listeners this
    // constructor attaches.
    target.ckTwentyFour = finder.findRequiredViewAsType(source, R.id.ck_twenty_four, "field 'ckTwentyFour'", CheckBox.class);
    target.tvTwentyFour = finder.findRequiredViewAsType(source, R.id.tv_twenty_four, "field 'tvTwentyFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.defect_ll_twenty_four, "field 'defectLlTwentyFour' and method 'onViewClicked'");
    target.defectLlTwentyFour = finder.castView(view, R.id.defect_ll_twenty_four, "field 'defectLlTwentyFour'", LinearLayout.class);
    viewDefectLlTwentyFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText and the next ImageView are stored as plain fields, and this binding attaches no
    // listener to either of them.
    target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
  }

  /**
   * Releases the binding and requires that the constructor has finished. A second call hits the
   * null check and throws IllegalStateException rather than doing nothing. The order matters: the
   * target fields are cleared first, then listeners are removed through the saved views, and only
   * then is this.target dropped.
   */
  @Override
  public void unbind() {
    // Read once into a local. The null check on it is what makes unbind work only once.
    T target = this.target;
    // this.target can be null here only after an earlier unbind has finished, because that is the
    // only place it is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each view field the constructor set on the target, including the four group rows and
    // the two plain fields at the end. The activity then no longer holds the views through these
    // fields, and activity code that reads them afterwards gets null.
    target.actFlollUpDetailsBack = null;
    target.rlSelectaddress = null;
    target.actFlollUpDetails = null;
    target.actFlollDetails = null;
    target.ckOne = null;
    target.tvOne = null;
    target.defectLlOne = null;
    target.ckTwo = null;
    target.tvTwo = null;
    target.defectLlTwo = null;
    target.ckThree = null;
    target.tvThree = null;
    target.defectLlThree = null;
    target.ckFour = null;
    target.tvFour = null;
    target.defectLlFour = null;
    target.ckFive = null;
    target.tvFive = null;
    target.defectLlFive = null;
    target.ckSix = null;
    target.tvSix = null;
    target.defectLlSix = null;
    target.ckSeven = null;
    target.tvSeven = null;
    target.defectLlSeven = null;
    target.ckEight = null;
    target.tvEight = null;
    target.defectLlEight = null;
    target.ckNine = null;
    target.tvNine = null;
    target.defectLlNine = null;
    target.ckTen = null;
    target.tvTen = null;
    target.defectLlTen = null;
    target.ckEleven = null;
    target.tvEleven = null;
    target.defectLlEleven = null;
    target.ckTwelve = null;
    target.tvTwelve = null;
    target.defectLlTwelve = null;
    target.ckThirteen = null;
    target.tvThirteen = null;
    target.defectLlThirteen = null;
    target.ckFourteen = null;
    target.tvFourteen = null;
    // The fourteen row has no saved view in this class because it never got a listener, so nulling
    // the target field is all it needs.
    target.defectLlFourteen = null;
    target.ckFourteenLeft = null;
    target.tvFourteenLeft = null;
    target.defectLlFourteenLeft = null;
    target.ckFourteenRight = null;
    target.tvFourteenRight = null;
    target.defectLlFourteenRight = null;
    target.ckFifteen = null;
    target.tvFifteen = null;
    // The same applies to the fifteen row, and below to the sixteen and seventeen rows.
    target.defectLlFifteen = null;
    target.ckFifteenOne = null;
    target.tvFifteenOne = null;
    target.defectLlFifteenOne = null;
    target.ckFifteenTwo = null;
    target.tvFifteenTwo = null;
    target.defectLlFifteenTwo = null;
    target.ckFifteenThree = null;
    target.tvFifteenThree = null;
    target.defectLlFifteenThree = null;
    target.ckFifteenFour = null;
    target.tvFifteenFour = null;
    target.defectLlFifteenFour = null;
    target.ckSixteen = null;
    target.tvSixteen = null;
    target.defectLlSixteen = null;
    target.ckSixteenOne = null;
    target.tvSixteenOne = null;
    target.defectLlSixteenOne = null;
    target.ckSixteenTwo = null;
    target.tvSixteenTwo = null;
    target.defectLlSixteenTwo = null;
    target.ckSixteenThree = null;
    target.tvSixteenThree = null;
    target.defectLlSixteenThree = null;
    target.ckSixteenFour = null;
    target.tvSixteenFour = null;
    target.defectLlSixteenFour = null;
    target.ckSeventeen = null;
    target.tvSeventeen = null;
    target.defectLlSeventeen = null;
    target.ckSeventeenOne = null;
    target.tvSeventeenOne = null;
    target.defectLlSeventeenOne = null;
    target.ckSeventeenTwo = null;
    target.tvSeventeenTwo = null;
    target.defectLlSeventeenTwo = null;
    target.ckSeventeenThree = null;
    target.tvSeventeenThree = null;
    target.defectLlSeventeenThree = null;
    target.ckSeventeenFour = null;
    target.tvSeventeenFour = null;
    target.defectLlSeventeenFour = null;
    target.ckEighteen = null;
    target.tvEighteen = null;
    target.defectLlEighteen = null;
    target.ckNineteen = null;
    target.tvNineteen = null;
    target.defectLlNineteen = null;
    target.ckTwenty = null;
    target.tvTwenty = null;
    target.defectLlTwenty = null;
    target.ckTwentyOne = null;
    target.tvTwentyOne = null;
    target.defectLlTwentyOne = null;
    target.ckTwentyTwo = null;
    target.tvTwentyTwo = null;
    target.defectLlTwentyTwo = null;
    target.ckTwentyThree = null;
    target.tvTwentyThree = null;
    target.defectLlTwentyThree = null;
    target.ckTwentyFour = null;
    target.tvTwentyFour = null;
    target.defectLlTwentyFour = null;
    // Like the group rows, these two fields never got a listener, so they are only nulled.
    target.etOther = null;
    target.next = null;

    // Listeners are removed through the saved views rather than the target fields, because those
    // fields were set to null just above and target.defectLlOne would now give null. Each removal
    // is paired with clearing its saved reference.
    viewDefectLlOne.setOnClickListener(null);
    viewDefectLlOne = null;
    viewDefectLlTwo.setOnClickListener(null);
    viewDefectLlTwo = null;
    viewDefectLlThree.setOnClickListener(null);
    viewDefectLlThree = null;
    viewDefectLlFour.setOnClickListener(null);
    viewDefectLlFour = null;
    viewDefectLlFive.setOnClickListener(null);
    viewDefectLlFive = null;
    viewDefectLlSix.setOnClickListener(null);
    viewDefectLlSix = null;
    viewDefectLlSeven.setOnClickListener(null);
    viewDefectLlSeven = null;
    viewDefectLlEight.setOnClickListener(null);
    viewDefectLlEight = null;
    viewDefectLlNine.setOnClickListener(null);
    viewDefectLlNine = null;
    viewDefectLlTen.setOnClickListener(null);
    viewDefectLlTen = null;
    viewDefectLlEleven.setOnClickListener(null);
    viewDefectLlEleven = null;
    viewDefectLlTwelve.setOnClickListener(null);
    viewDefectLlTwelve = null;
    viewDefectLlThirteen.setOnClickListener(null);
    viewDefectLlThirteen = null;
    // Fourteen's left and right sub-rows come straight after thirteen, since the fourteen row
    // itself has nothing to detach.
    viewDefectLlFourteenLeft.setOnClickListener(null);
    viewDefectLlFourteenLeft = null;
    viewDefectLlFourteenRight.setOnClickListener(null);
    viewDefectLlFourteenRight = null;
    // Groups fifteen to seventeen detach only their four sub-rows each, twelve in all.
    viewDefectLlFifteenOne.setOnClickListener(null);
    viewDefectLlFifteenOne = null;
    viewDefectLlFifteenTwo.setOnClickListener(null);
    viewDefectLlFifteenTwo = null;
    viewDefectLlFifteenThree.setOnClickListener(null);
    viewDefectLlFifteenThree = null;
    viewDefectLlFifteenFour.setOnClickListener(null);
    viewDefectLlFifteenFour = null;
    viewDefectLlSixteenOne.setOnClickListener(null);
    viewDefectLlSixteenOne = null;
    viewDefectLlSixteenTwo.setOnClickListener(null);
    viewDefectLlSixteenTwo = null;
    viewDefectLlSixteenThree.setOnClickListener(null);
    viewDefectLlSixteenThree = null;
    viewDefectLlSixteenFour.setOnClickListener(null);
    viewDefectLlSixteenFour = null;
    viewDefectLlSeventeenOne.setOnClickListener(null);
    viewDefectLlSeventeenOne = null;
    viewDefectLlSeventeenTwo.setOnClickListener(null);
    viewDefectLlSeventeenTwo = null;
    viewDefectLlSeventeenThree.setOnClickListener(null);
    viewDefectLlSeventeenThree = null;
    viewDefectLlSeventeenFour.setOnClickListener(null);
    viewDefectLlSeventeenFour = null;
    // Eighteen to twenty-four finish the 34 detachments, one for each saved field declared above.
    viewDefectLlEighteen.setOnClickListener(null);
    viewDefectLlEighteen = null;
    viewDefectLlNineteen.setOnClickListener(null);
    viewDefectLlNineteen = null;
    viewDefectLlTwenty.setOnClickListener(null);
    viewDefectLlTwenty = null;
    viewDefectLlTwentyOne.setOnClickListener(null);
    viewDefectLlTwentyOne = null;
    viewDefectLlTwentyTwo.setOnClickListener(null);
    viewDefectLlTwentyTwo = null;
    viewDefectLlTwentyThree.setOnClickListener(null);
    viewDefectLlTwentyThree = null;
    viewDefectLlTwentyFour.setOnClickListener(null);
    viewDefectLlTwentyFour = null;

    // Cleared last, so every earlier step can still run. From here on, a repeated unbind throws at
    // the null check.
    this.target = null;
  }
}
