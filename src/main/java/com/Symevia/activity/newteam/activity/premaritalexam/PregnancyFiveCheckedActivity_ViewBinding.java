/*
 * Binds the views of a PregnancyFiveCheckedActivity layout to the activity's fields, and later
 * releases them. The constructor looks up each view by resource id in the given source through the
 * Finder and writes it into the matching field of the target. The unbind method nulls those same
 * fields and then drops its own target reference. The constructor must run before unbind, and
 * unbind succeeds only once. The views form a header, three sections (motherDisease, motherDrug,
 * motherHarm) of five rows each plus a container per section, nine EditTexts placed among the
 * rows, and a next button.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * The type parameter lets the binding accept the activity or any subclass of it while still
 * writing the fields the activity declares.
 */
public class PregnancyFiveCheckedActivity_ViewBinding<T extends PregnancyFiveCheckedActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call fails instead of returning null when the id is missing from
   * source or the view has a different class, and the quoted description names the field in that
   * failure, so a layout change surfaces here at bind time.
   */
  public PregnancyFiveCheckedActivity_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored first so that unbind can later reach the same activity whose fields are
    // filled below.
    this.target = target;

    // Header views: a back icon and two text views.
    target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'actFlollUpDetailsBack'", ImageView.class);
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    // First section: each row binds its checkbox, its label, and the row's LinearLayout, in that
    // order; the row layouts are numbered one to five within the section.
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.motherDiseaseOne = finder.findRequiredViewAsType(source, R.id.motherDisease_one, "field 'motherDiseaseOne'", LinearLayout.class);
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.motherDiseaseTwo = finder.findRequiredViewAsType(source, R.id.motherDisease_two, "field 'motherDiseaseTwo'", LinearLayout.class);
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.motherDiseaseThree = finder.findRequiredViewAsType(source, R.id.motherDisease_three, "field 'motherDiseaseThree'", LinearLayout.class);
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.motherDiseaseFour = finder.findRequiredViewAsType(source, R.id.motherDisease_four, "field 'motherDiseaseFour'", LinearLayout.class);
    // In this section only the fourth row is followed by an EditText; the fifth row has none, and
    // the lookups are independent, so their order does not change the result.
    target.etOne = finder.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.motherDiseaseFive = finder.findRequiredViewAsType(source, R.id.motherDisease_five, "field 'motherDiseaseFive'", LinearLayout.class);
    // The section's outer container is bound after its five rows.
    target.motherDisease = finder.findRequiredViewAsType(source, R.id.motherDisease, "field 'motherDisease'", LinearLayout.class);
    // Second section: the checkbox and label numbering continues from the first section (six to
    // ten), while the row layouts restart at one. Here each of rows one to four is followed by its
    // own EditText (etTwo to etFive) and row five is not.
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.motherDrugOne = finder.findRequiredViewAsType(source, R.id.motherDrug_one, "field 'motherDrugOne'", LinearLayout.class);
    target.etTwo = finder.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.motherDrugTwo = finder.findRequiredViewAsType(source, R.id.motherDrug_two, "field 'motherDrugTwo'", LinearLayout.class);
    target.etThree = finder.findRequiredViewAsType(source, R.id.et_three, "field 'etThree'", EditText.class);
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.motherDrugThree = finder.findRequiredViewAsType(source, R.id.motherDrug_three, "field 'motherDrugThree'", LinearLayout.class);
    target.etFour = finder.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    target.motherDrugFour = finder.findRequiredViewAsType(source, R.id.motherDrug_four, "field 'motherDrugFour'", LinearLayout.class);
    target.etFive = finder.findRequiredViewAsType(source, R.id.et_five, "field 'etFive'", EditText.class);
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.motherDrugFive = finder.findRequiredViewAsType(source, R.id.motherDrug_five, "field 'motherDrugFive'", LinearLayout.class);
    // Container for the second section.
    target.motherDrug = finder.findRequiredViewAsType(source, R.id.motherDrug, "field 'motherDrug'", LinearLayout.class);
    // Third section: checkboxes eleven to fifteen follow the same pattern as the second section,
    // with etSix to etNine after rows one to four.
    target.ckEleven = finder.findRequiredViewAsType(source, R.id.ck_eleven, "field 'ckEleven'", CheckBox.class);
    target.tvEleven = finder.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    target.motherHarmOne = finder.findRequiredViewAsType(source, R.id.motherHarm_one, "field 'motherHarmOne'", LinearLayout.class);
    target.etSix = finder.findRequiredViewAsType(source, R.id.et_six, "field 'etSix'", EditText.class);
    target.ckTwelve = finder.findRequiredViewAsType(source, R.id.ck_twelve, "field 'ckTwelve'", CheckBox.class);
    target.tvTwelve = finder.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    target.motherHarmTwo = finder.findRequiredViewAsType(source, R.id.motherHarm_two, "field 'motherHarmTwo'", LinearLayout.class);
    target.etSeven = finder.findRequiredViewAsType(source, R.id.et_seven, "field 'etSeven'", EditText.class);
    target.ckThirteen = finder.findRequiredViewAsType(source, R.id.ck_thirteen, "field 'ckThirteen'", CheckBox.class);
    target.tvThirteen = finder.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    target.motherHarmThree = finder.findRequiredViewAsType(source, R.id.motherHarm_three, "field 'motherHarmThree'", LinearLayout.class);
    target.etEight = finder.findRequiredViewAsType(source, R.id.et_eight, "field 'etEight'", EditText.class);
    target.ckFourteen = finder.findRequiredViewAsType(source, R.id.ck_fourteen, "field 'ckFourteen'", CheckBox.class);
    target.tvFourteen = finder.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    target.motherHarmFour = finder.findRequiredViewAsType(source, R.id.motherHarm_four, "field 'motherHarmFour'", LinearLayout.class);
    target.etNine = finder.findRequiredViewAsType(source, R.id.et_nine, "field 'etNine'", EditText.class);
    target.ckFifteen = finder.findRequiredViewAsType(source, R.id.ck_fifteen, "field 'ckFifteen'", CheckBox.class);
    target.tvFifteen = finder.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    target.motherHarmFive = finder.findRequiredViewAsType(source, R.id.motherHarm_five, "field 'motherHarmFive'", LinearLayout.class);
    // Container for the third section.
    target.motherHarm = finder.findRequiredViewAsType(source, R.id.motherHarm, "field 'motherHarm'", LinearLayout.class);
    // The next button is bound as an ImageView, not a Button.
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
  }

  /**
   * Releases every view reference that the constructor stored, so the activity holds no views
   * after unbinding.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so that the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the assignments in the constructor one for one; a field added there but
    // not here would keep its view after unbind.
    target.actFlollUpDetailsBack = null;
    target.orderActTitle = null;
    target.actFlollUpDetails = null;
    target.ckOne = null;
    target.tvOne = null;
    target.motherDiseaseOne = null;
    target.ckTwo = null;
    target.tvTwo = null;
    target.motherDiseaseTwo = null;
    target.ckThree = null;
    target.tvThree = null;
    target.motherDiseaseThree = null;
    target.ckFour = null;
    target.tvFour = null;
    target.motherDiseaseFour = null;
    target.etOne = null;
    target.ckFive = null;
    target.tvFive = null;
    target.motherDiseaseFive = null;
    target.motherDisease = null;
    target.ckSix = null;
    target.tvSix = null;
    target.motherDrugOne = null;
    target.etTwo = null;
    target.ckSeven = null;
    target.tvSeven = null;
    target.motherDrugTwo = null;
    target.etThree = null;
    target.ckEight = null;
    target.tvEight = null;
    target.motherDrugThree = null;
    target.etFour = null;
    target.ckNine = null;
    target.tvNine = null;
    target.motherDrugFour = null;
    target.etFive = null;
    target.ckTen = null;
    target.tvTen = null;
    target.motherDrugFive = null;
    target.motherDrug = null;
    target.ckEleven = null;
    target.tvEleven = null;
    target.motherHarmOne = null;
    target.etSix = null;
    target.ckTwelve = null;
    target.tvTwelve = null;
    target.motherHarmTwo = null;
    target.etSeven = null;
    target.ckThirteen = null;
    target.tvThirteen = null;
    target.motherHarmThree = null;
    target.etEight = null;
    target.ckFourteen = null;
    target.tvFourteen = null;
    target.motherHarmFour = null;
    target.etNine = null;
    target.ckFifteen = null;
    target.tvFifteen = null;
    target.motherHarmFive = null;
    target.motherHarm = null;
    target.next = null;

    // Clearing the target last arms the check above for any later call.
    this.target = null;
  }
}
