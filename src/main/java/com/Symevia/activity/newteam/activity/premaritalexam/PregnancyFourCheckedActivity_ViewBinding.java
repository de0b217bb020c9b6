/*
 * Wires the views of a PregnancyFourCheckedActivity screen into that activity's fields, and later
 * clears them again, through ButterKnife's Unbinder contract. The constructor looks up 121 views
 * by resource id in the given source, checks each against its declared widget type and stores it
 * straight into the target's field. unbind nulls the same 121 fields and drops the reference to
 * the target. The two methods must stay mirror images: a field added to one list and not the other
 * is either never filled or outlives unbinding. The constructor runs first, and unbind may be
 * called at most once, since a second call throws.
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
 * The type bound lets the same binding serve PregnancyFourCheckedActivity or any subclass of it,
 * because every assignment needs only the fields declared on that class. Those fields must be
 * visible from this package for the direct assignments below to compile, so they cannot be
 * private.
 */
public class PregnancyFourCheckedActivity_ViewBinding<T extends PregnancyFourCheckedActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null here marks that the bindings were already
   * cleared, so this one field is the only state guarding against a second unbind.
   */
  protected T target;

  /**
   * source is whatever the Finder knows how to search, such as the activity itself or a root view;
   * the finder decides how each id is resolved against it. If any lookup fails, the exception
   * leaves the constructor, but fields assigned before the failure stay set on the target.
   */
  public PregnancyFourCheckedActivity_ViewBinding(T target, Finder finder, Object source) {
    // Stored before any lookup. unbind later works from this field rather than from the
    // constructor argument, so the binding must keep it for its whole life.
    this.target = target;

    // Each call resolves the id in source and throws IllegalStateException if no such view exists
    // or if it is not of the given class. The quoted text names the field in that error, so a
    // layout missing one of these ids fails here at bind time instead of causing a
    // NullPointerException later.
    target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'actFlollUpDetailsBack'", ImageView.class);
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    // Only the RelativeLayout itself is bound; none of its children are looked up by this class.
    target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rlSelectaddress'", RelativeLayout.class);
    // The resource ids for this field and the next end in an underscore, while the field names do
    // not. The description string follows the field name, so renaming either side means editing
    // the id, the field and the quoted text separately.
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.act_floll_details_, "field 'actFlollDetails'", TextView.class);
    // From here the screen's items come in fixed triples of CheckBox, TextView and LinearLayout
    // that share one suffix, for example ck_one, tv_one and defect_ll_one. There are 38 such
    // triples: twenty-four base numbers plus extra entries under fourteen, fifteen, sixteen and
    // seventeen.
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // The LinearLayout is checked as that exact type. If the layout file wraps this row in a
    // different ViewGroup subclass, the type check fails at bind time even though the id exists.
    target.defectLlOne = finder.findRequiredViewAsType(source, R.id.defect_ll_one, "field 'defectLlOne'", LinearLayout.class);
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.defectLlTwo = finder.findRequiredViewAsType(source, R.id.defect_ll_two, "field 'defectLlTwo'", LinearLayout.class);
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.defectLlThree = finder.findRequiredViewAsType(source, R.id.defect_ll_three, "field 'defectLlThree'", LinearLayout.class);
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.defectLlFour = finder.findRequiredViewAsType(source, R.id.defect_ll_four, "field 'defectLlFour'", LinearLayout.class);
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.defectLlFive = finder.findRequiredViewAsType(source, R.id.defect_ll_five, "field 'defectLlFive'", LinearLayout.class);
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.defectLlSix = finder.findRequiredViewAsType(source, R.id.defect_ll_six, "field 'defectLlSix'", LinearLayout.class);
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.defectLlSeven = finder.findRequiredViewAsType(source, R.id.defect_ll_seven, "field 'defectLlSeven'", LinearLayout.class);
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.defectLlEight = finder.findRequiredViewAsType(source, R.id.defect_ll_eight, "field 'defectLlEight'", LinearLayout.class);
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.defectLlNine = finder.findRequiredViewAsType(source, R.id.defect_ll_nine, "field 'defectLlNine'", LinearLayout.class);
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.defectLlTen = finder.findRequiredViewAsType(source, R.id.defect_ll_ten, "field 'defectLlTen'", LinearLayout.class);
    target.ckEleven = finder.findRequiredViewAsType(source, R.id.ck_eleven, "field 'ckEleven'", CheckBox.class);
    target.tvEleven = finder.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    target.defectLlEleven = finder.findRequiredViewAsType(source, R.id.defect_ll_eleven, "field 'defectLlEleven'", LinearLayout.class);
    target.ckTwelve = finder.findRequiredViewAsType(source, R.id.ck_twelve, "field 'ckTwelve'", CheckBox.class);
    target.tvTwelve = finder.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    target.defectLlTwelve = finder.findRequiredViewAsType(source, R.id.defect_ll_twelve, "field 'defectLlTwelve'", LinearLayout.class);
    target.ckThirteen = finder.findRequiredViewAsType(source, R.id.ck_thirteen, "field 'ckThirteen'", CheckBox.class);
    target.tvThirteen = finder.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    target.defectLlThirteen = finder.findRequiredViewAsType(source, R.id.defect_ll_thirteen, "field 'defectLlThirteen'", LinearLayout.class);
    target.ckFourteen = finder.findRequiredViewAsType(source, R.id.ck_fourteen, "field 'ckFourteen'", CheckBox.class);
    target.tvFourteen = finder.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    target.defectLlFourteen = finder.findRequiredViewAsType(source, R.id.defect_ll_fourteen, "field 'defectLlFourteen'", LinearLayout.class);
    // Fourteen has Left and Right variants instead of numbered ones. They are separate triples
    // with their own ids, not children found through the ck_fourteen views.
    target.ckFourteenLeft = finder.findRequiredViewAsType(source, R.id.ck_fourteen_left, "field 'ckFourteenLeft'", CheckBox.class);
    target.tvFourteenLeft = finder.findRequiredViewAsType(source, R.id.tv_fourteen_left, "field 'tvFourteenLeft'", TextView.class);
    target.defectLlFourteenLeft = finder.findRequiredViewAsType(source, R.id.defect_ll_fourteen_left, "field 'defectLlFourteenLeft'", LinearLayout.class);
    target.ckFourteenRight = finder.findRequiredViewAsType(source, R.id.ck_fourteen_right, "field 'ckFourteenRight'", CheckBox.class);
    target.tvFourteenRight = finder.findRequiredViewAsType(source, R.id.tv_fourteen_right, "field 'tvFourteenRight'", TextView.class);
    target.defectLlFourteenRight = finder.findRequiredViewAsType(source, R.id.defect_ll_fourteen_right, "field 'defectLlFourteenRight'", LinearLayout.class);
    target.ckFifteen = finder.findRequiredViewAsType(source, R.id.ck_fifteen, "field 'ckFifteen'", CheckBox.class);
    target.tvFifteen = finder.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    target.defectLlFifteen = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen, "field 'defectLlFifteen'", LinearLayout.class);
    // Fifteen, sixteen and seventeen each carry four sub-items, One to Four, after their main
    // triple, giving five triples per number. The order of assignment follows the declared order
    // and has no effect on behaviour, since each lookup is independent of the others.
    target.ckFifteenOne = finder.findRequiredViewAsType(source, R.id.ck_fifteen_one, "field 'ckFifteenOne'", CheckBox.class);
    target.tvFifteenOne = finder.findRequiredViewAsType(source, R.id.tv_fifteen_one, "field 'tvFifteenOne'", TextView.class);
    target.defectLlFifteenOne = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen_one, "field 'defectLlFifteenOne'", LinearLayout.class);
    target.ckFifteenTwo = finder.findRequiredViewAsType(source, R.id.ck_fifteen_two, "field 'ckFifteenTwo'", CheckBox.class);
    target.tvFifteenTwo = finder.findRequiredViewAsType(source, R.id.tv_fifteen_two, "field 'tvFifteenTwo'", TextView.class);
    target.defectLlFifteenTwo = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen_two, "field 'defectLlFifteenTwo'", LinearLayout.class);
    target.ckFifteenThree = finder.findRequiredViewAsType(source, R.id.ck_fifteen_three, "field 'ckFifteenThree'", CheckBox.class);
    target.tvFifteenThree = finder.findRequiredViewAsType(source, R.id.tv_fifteen_three, "field 'tvFifteenThree'", TextView.class);
    target.defectLlFifteenThree = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen_three, "field 'defectLlFifteenThree'", LinearLayout.class);
    target.ckFifteenFour = finder.findRequiredViewAsType(source, R.id.ck_fifteen_four, "field 'ckFifteenFour'", CheckBox.class);
    target.tvFifteenFour = finder.findRequiredViewAsType(source, R.id.tv_fifteen_four, "field 'tvFifteenFour'", TextView.class);
    target.defectLlFifteenFour = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen_four, "field 'defectLlFifteenFour'", LinearLayout.class);
    target.ckSixteen = finder.findRequiredViewAsType(source, R.id.ck_sixteen, "field 'ckSixteen'", CheckBox.class);
    target.tvSixteen = finder.findRequiredViewAsType(source, R.id.tv_sixteen, "field 'tvSixteen'", TextView.class);
    target.defectLlSixteen = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen, "field 'defectLlSixteen'", LinearLayout.class);
    // Sixteen's sub-items use the same One to Four pattern as fifteen, mapped from ids ending in
    // _one to _four after the number.
    target.ckSixteenOne = finder.findRequiredViewAsType(source, R.id.ck_sixteen_one, "field 'ckSixteenOne'", CheckBox.class);
    target.tvSixteenOne = finder.findRequiredViewAsType(source, R.id.tv_sixteen_one, "field 'tvSixteenOne'", TextView.class);
    target.defectLlSixteenOne = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen_one, "field 'defectLlSixteenOne'", LinearLayout.class);
    target.ckSixteenTwo = finder.findRequiredViewAsType(source, R.id.ck_sixteen_two, "field 'ckSixteenTwo'", CheckBox.class);
    target.tvSixteenTwo = finder.findRequiredViewAsType(source, R.id.tv_sixteen_two, "field 'tvSixteenTwo'", TextView.class);
    target.defectLlSixteenTwo = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen_two, "field 'defectLlSixteenTwo'", LinearLayout.class);
    target.ckSixteenThree = finder.findRequiredViewAsType(source, R.id.ck_sixteen_three, "field 'ckSixteenThree'", CheckBox.class);
    target.tvSixteenThree = finder.findRequiredViewAsType(source, R.id.tv_sixteen_three, "field 'tvSixteenThree'", TextView.class);
    target.defectLlSixteenThree = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen_three, "field 'defectLlSixteenThree'", LinearLayout.class);
    target.ckSixteenFour = finder.findRequiredViewAsType(source, R.id.ck_sixteen_four, "field 'ckSixteenFour'", CheckBox.class);
    target.tvSixteenFour = finder.findRequiredViewAsType(source, R.id.tv_sixteen_four, "field 'tvSixteenFour'", TextView.class);
    target.defectLlSixteenFour = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen_four, "field 'defectLlSixteenFour'", LinearLayout.class);
    target.ckSeventeen = finder.findRequiredViewAsType(source, R.id.ck_seventeen, "field 'ckSeventeen'", CheckBox.class);
    target.tvSeventeen = finder.findRequiredViewAsType(source, R.id.tv_seventeen, "field 'tvSeventeen'", TextView.class);
    target.defectLlSeventeen = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen, "field 'defectLlSeventeen'", LinearLayout.class);
    target.ckSeventeenOne = finder.findRequiredViewAsType(source, R.id.ck_seventeen_one, "field 'ckSeventeenOne'", CheckBox.class);
    target.tvSeventeenOne = finder.findRequiredViewAsType(source, R.id.tv_seventeen_one, "field 'tvSeventeenOne'", TextView.class);
    target.defectLlSeventeenOne = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen_one, "field 'defectLlSeventeenOne'", LinearLayout.class);
    target.ckSeventeenTwo = finder.findRequiredViewAsType(source, R.id.ck_seventeen_two, "field 'ckSeventeenTwo'", CheckBox.class);
    target.tvSeventeenTwo = finder.findRequiredViewAsType(source, R.id.tv_seventeen_two, "field 'tvSeventeenTwo'", TextView.class);
    target.defectLlSeventeenTwo = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen_two, "field 'defectLlSeventeenTwo'", LinearLayout.class);
    target.ckSeventeenThree = finder.findRequiredViewAsType(source, R.id.ck_seventeen_three, "field 'ckSeventeenThree'", CheckBox.class);
    target.tvSeventeenThree = finder.findRequiredViewAsType(source, R.id.tv_seventeen_three, "field 'tvSeventeenThree'", TextView.class);
    target.defectLlSeventeenThree = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen_three, "field 'defectLlSeventeenThree'", LinearLayout.class);
    target.ckSeventeenFour = finder.findRequiredViewAsType(source, R.id.ck_seventeen_four, "field 'ckSeventeenFour'", CheckBox.class);
    target.tvSeventeenFour = finder.findRequiredViewAsType(source, R.id.tv_seventeen_four, "field 'tvSeventeenFour'", TextView.class);
    target.defectLlSeventeenFour = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen_four, "field 'defectLlSeventeenFour'", LinearLayout.class);
    // From eighteen onward the numbering returns to a single triple per item, up to twenty-four.
    target.ckEighteen = finder.findRequiredViewAsType(source, R.id.ck_eighteen, "field 'ckEighteen'", CheckBox.class);
    target.tvEighteen = finder.findRequiredViewAsType(source, R.id.tv_eighteen, "field 'tvEighteen'", TextView.class);
    target.defectLlEighteen = finder.findRequiredViewAsType(source, R.id.defect_ll_eighteen, "field 'defectLlEighteen'", LinearLayout.class);
    target.ckNineteen = finder.findRequiredViewAsType(source, R.id.ck_nineteen, "field 'ckNineteen'", CheckBox.class);
    target.tvNineteen = finder.findRequiredViewAsType(source, R.id.tv_nineteen, "field 'tvNineteen'", TextView.class);
    target.defectLlNineteen = finder.findRequiredViewAsType(source, R.id.defect_ll_nineteen, "field 'defectLlNineteen'", LinearLayout.class);
    // Items twenty-one to twenty-four use two-word id suffixes such as ck_twenty_one. These are
    // whole item numbers, not sub-items of twenty in the way ck_fifteen_one belongs to fifteen.
    target.ckTwenty = finder.findRequiredViewAsType(source, R.id.ck_twenty, "field 'ckTwenty'", CheckBox.class);
    target.tvTwenty = finder.findRequiredViewAsType(source, R.id.tv_twenty, "field 'tvTwenty'", TextView.class);
    target.defectLlTwenty = finder.findRequiredViewAsType(source, R.id.defect_ll_twenty, "field 'defectLlTwenty'", LinearLayout.class);
    target.ckTwentyOne = finder.findRequiredViewAsType(source, R.id.ck_twenty_one, "field 'ckTwentyOne'", CheckBox.class);
    target.tvTwentyOne = finder.findRequiredViewAsType(source, R.id.tv_twenty_one, "field 'tvTwentyOne'", TextView.class);
    target.defectLlTwentyOne = finder.findRequiredViewAsType(source, R.id.defect_ll_twenty_one, "field 'defectLlTwentyOne'", LinearLayout.class);
    target.ckTwentyTwo = finder.findRequiredViewAsType(source, R.id.ck_twenty_two, "field 'ckTwentyTwo'", CheckBox.class);
    target.tvTwentyTwo = finder.findRequiredViewAsType(source, R.id.tv_twenty_two, "field 'tvTwentyTwo'", TextView.class);
    target.defectLlTwentyTwo = finder.findRequiredViewAsType(source, R.id.defect_ll_twenty_two, "field 'defectLlTwentyTwo'", LinearLayout.class);
    target.ckTwentyThree = finder.findRequiredViewAsType(source, R.id.ck_twenty_three, "field 'ckTwentyThree'", CheckBox.class);
    target.tvTwentyThree = finder.findRequiredViewAsType(source, R.id.tv_twenty_three, "field 'tvTwentyThree'", TextView.class);
    target.defectLlTwentyThree = finder.findRequiredViewAsType(source, R.id.defect_ll_twenty_three, "field 'defectLlTwentyThree'", LinearLayout.class);
    target.ckTwentyFour = finder.findRequiredViewAsType(source, R.id.ck_twenty_four, "field 'ckTwentyFour'", CheckBox.class);
    target.tvTwentyFour = finder.findRequiredViewAsType(source, R.id.tv_twenty_four, "field 'tvTwentyFour'", TextView.class);
    target.defectLlTwentyFour = finder.findRequiredViewAsType(source, R.id.defect_ll_twenty_four, "field 'defectLlTwentyFour'", LinearLayout.class);
    // The only EditText among the bound views. It breaks the triple pattern and has no matching
    // CheckBox or LinearLayout.
    target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    // next is bound as an ImageView. This binding registers no listeners for any view, so whatever
    // click handling the screen has must be attached by the activity itself.
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
  }

  /**
   * Fulfils ButterKnife's Unbinder contract. Callers keep the Unbinder and call this once when the
   * views go away, so the activity no longer holds references to them.
   */
  @Override
  public void unbind() {
    // Read into a local so that the check and all the clearing work on one snapshot of the field;
    // the field itself is reset only at the very end.
    T target = this.target;
    // A second call fails loudly instead of silently doing nothing, because the field is already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here in the same order, 121 in all. After this,
    // the activity's fields read as null, so any of its code that may run after unbinding must
    // check for that.
    target.actFlollUpDetailsBack = null;
    target.orderActTitle = null;
    target.rlSelectaddress = null;
    target.actFlollUpDetails = null;
    target.actFlollDetails = null;
    // Triples are cleared as whole groups, matching the constructor. Comparing the two lists side
    // by side shows at once whether a field was forgotten.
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
    target.defectLlFourteen = null;
    // The Left and Right variants of fourteen are distinct fields and need their own null
    // assignments; clearing ckFourteen does not touch them.
    target.ckFourteenLeft = null;
    target.tvFourteenLeft = null;
    target.defectLlFourteenLeft = null;
    target.ckFourteenRight = null;
    target.tvFourteenRight = null;
    target.defectLlFourteenRight = null;
    target.ckFifteen = null;
    target.tvFifteen = null;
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
    // The two fields outside the triple pattern are cleared too. Leaving either out would keep
    // that view reachable from the activity after unbinding.
    target.etOther = null;
    target.next = null;

    // Cleared last. This is what makes the null check above reject a second call, and it also lets
    // this binding object drop its own reference to the activity.
    this.target = null;
  }
}
