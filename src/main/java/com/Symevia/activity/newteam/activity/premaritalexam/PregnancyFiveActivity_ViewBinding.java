/*
 * Binds the pregnancy-form views of PregnancyFiveActivity to its fields using ButterKnife, and
 * later releases them. The constructor looks up every view by id from the supplied source. It
 * stores each one in the matching field of the activity. It attaches one shared click route to
 * sixteen LinearLayout rows. Those sixteen rows are also kept in private fields here so that
 * unbind can detach their listeners. Call the constructor once before the activity touches any
 * bound field. Call unbind at most once, after which the fields read null again.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * The type parameter lets a subclass of PregnancyFiveActivity reuse this binder, because every
 * assignment goes through fields declared on PregnancyFiveActivity itself.
 */
public class PregnancyFiveActivity_ViewBinding<T extends PregnancyFiveActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Its being null is the only marker that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the sixteen private View fields keeps a clickable row only so unbind can call
   * setOnClickListener(null) on it. The activity's own fields are nulled first and could not be
   * used for this.
   */
  private View motherDiseaseOneView;

  private View motherDiseaseTwoView;

  private View motherDiseaseThreeView;

  private View motherDiseaseFourView;

  private View motherDiseaseFiveView;

  /**
   * This is the only parent row among motherDisease, motherDrug and motherHarm that gets a
   * listener. motherDrug and motherHarm are bound below without any click handling, so they have
   * no matching private field here.
   */
  private View motherDiseaseView;

  private View motherDrugOneView;

  private View motherDrugTwoView;

  private View motherDrugThreeView;

  private View motherDrugFourView;

  private View motherDrugFiveView;

  private View motherHarmOneView;

  private View motherHarmTwoView;

  private View motherHarmThreeView;

  private View motherHarmFourView;

  private View motherHarmFiveView;

  /**
   * Runs the lookups in layout order, and each lookup throws as soon as one id is missing or has
   * the wrong type. On that failure the constructor exits before later fields are set and before
   * later listeners are attached.
   */
  public PregnancyFiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable row. It carries the found view from findRequiredView into castView
    // and then into the private field.
    View view;
    // findRequiredViewAsType fails with an IllegalStateException naming the quoted field when the
    // id is absent or the view is not a TextView. The quoted text is only used in that message.
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Uses a plain findRequiredView first because the same View object is needed three times: cast
    // into the activity field, kept in the private field, and given a listener.
    view = finder.findRequiredView(source, R.id.motherDisease_one, "field 'motherDiseaseOne' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws, using this description, if
    // the layout declares a different widget under motherDisease_one.
    target.motherDiseaseOne = finder.castView(view, R.id.motherDisease_one, "field 'motherDiseaseOne'", LinearLayout.class);
    // Kept here and not read back from target.motherDiseaseOne, because unbind nulls the target
    // field before it detaches listeners.
    motherDiseaseOneView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All sixteen listeners call this same method with the clicked view. The activity must
        // tell rows apart by the view it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Each numbered row follows the same pattern: a CheckBox and a TextView bound by type only,
    // then the enclosing LinearLayout, which alone receives clicks. ckTwo and tvTwo therefore
    // react only through whatever onViewClicked does.
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_two, "field 'motherDiseaseTwo' and method 'onViewClicked'");
    target.motherDiseaseTwo = finder.castView(view, R.id.motherDisease_two, "field 'motherDiseaseTwo'", LinearLayout.class);
    motherDiseaseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_three, "field 'motherDiseaseThree' and method 'onViewClicked'");
    target.motherDiseaseThree = finder.castView(view, R.id.motherDisease_three, "field 'motherDiseaseThree'", LinearLayout.class);
    motherDiseaseThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_four, "field 'motherDiseaseFour' and method 'onViewClicked'");
    target.motherDiseaseFour = finder.castView(view, R.id.motherDisease_four, "field 'motherDiseaseFour'", LinearLayout.class);
    motherDiseaseFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_five, "field 'motherDiseaseFive' and method 'onViewClicked'");
    target.motherDiseaseFive = finder.castView(view, R.id.motherDisease_five, "field 'motherDiseaseFive'", LinearLayout.class);
    motherDiseaseFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The parent motherDisease row is clickable like its five children. A tap on a child row goes
    // to that child's listener, so one tap produces one onViewClicked call.
    view = finder.findRequiredView(source, R.id.motherDisease, "field 'motherDisease' and method 'onViewClicked'");
    target.motherDisease = finder.castView(view, R.id.motherDisease, "field 'motherDisease'", LinearLayout.class);
    motherDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Numbering continues across sections. Rows six to ten (ckSix to ckTen) belong to the
    // motherDrug rows, and eleven to fifteen belong to the motherHarm rows, so five sections'
    // worth of names map onto fifteen checkbox pairs.
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_one, "field 'motherDrugOne' and method 'onViewClicked'");
    target.motherDrugOne = finder.castView(view, R.id.motherDrug_one, "field 'motherDrugOne'", LinearLayout.class);
    motherDrugOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_two, "field 'motherDrugTwo' and method 'onViewClicked'");
    target.motherDrugTwo = finder.castView(view, R.id.motherDrug_two, "field 'motherDrugTwo'", LinearLayout.class);
    motherDrugTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_three, "field 'motherDrugThree' and method 'onViewClicked'");
    target.motherDrugThree = finder.castView(view, R.id.motherDrug_three, "field 'motherDrugThree'", LinearLayout.class);
    motherDrugThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_four, "field 'motherDrugFour' and method 'onViewClicked'");
    target.motherDrugFour = finder.castView(view, R.id.motherDrug_four, "field 'motherDrugFour'", LinearLayout.class);
    motherDrugFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_five, "field 'motherDrugFive' and method 'onViewClicked'");
    target.motherDrugFive = finder.castView(view, R.id.motherDrug_five, "field 'motherDrugFive'", LinearLayout.class);
    motherDrugFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // motherDrug is looked up by type only, so a tap on it that misses a child row gets no handler
    // from this binder.
    target.motherDrug = finder.findRequiredViewAsType(source, R.id.motherDrug, "field 'motherDrug'", LinearLayout.class);
    target.ckEleven = finder.findRequiredViewAsType(source, R.id.ck_eleven, "field 'ckEleven'", CheckBox.class);
    target.tvEleven = finder.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_one, "field 'motherHarmOne' and method 'onViewClicked'");
    target.motherHarmOne = finder.castView(view, R.id.motherHarm_one, "field 'motherHarmOne'", LinearLayout.class);
    motherHarmOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckTwelve = finder.findRequiredViewAsType(source, R.id.ck_twelve, "field 'ckTwelve'", CheckBox.class);
    target.tvTwelve = finder.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_two, "field 'motherHarmTwo' and method 'onViewClicked'");
    target.motherHarmTwo = finder.castView(view, R.id.motherHarm_two, "field 'motherHarmTwo'", LinearLayout.class);
    motherHarmTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckThirteen = finder.findRequiredViewAsType(source, R.id.ck_thirteen, "field 'ckThirteen'", CheckBox.class);
    target.tvThirteen = finder.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_three, "field 'motherHarmThree' and method 'onViewClicked'");
    target.motherHarmThree = finder.castView(view, R.id.motherHarm_three, "field 'motherHarmThree'", LinearLayout.class);
    motherHarmThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckFourteen = finder.findRequiredViewAsType(source, R.id.ck_fourteen, "field 'ckFourteen'", CheckBox.class);
    target.tvFourteen = finder.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_four, "field 'motherHarmFour' and method 'onViewClicked'");
    target.motherHarmFour = finder.castView(view, R.id.motherHarm_four, "field 'motherHarmFour'", LinearLayout.class);
    motherHarmFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ckFifteen = finder.findRequiredViewAsType(source, R.id.ck_fifteen, "field 'ckFifteen'", CheckBox.class);
    target.tvFifteen = finder.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_five, "field 'motherHarmFive' and method 'onViewClicked'");
    target.motherHarmFive = finder.castView(view, R.id.motherHarm_five, "field 'motherHarmFive'", LinearLayout.class);
    motherHarmFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like motherDrug, the motherHarm container gets a field but no click listener, so it needs no
    // private field and no cleanup in unbind.
    target.motherHarm = finder.findRequiredViewAsType(source, R.id.motherHarm, "field 'motherHarm'", LinearLayout.class);
    // next and the back image are bound without listeners here, so any click handling for them has
    // to be set by the activity itself after binding.
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.act_floll_up_details_back = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'act_floll_up_details_back'", ImageView.class);
    // Nine EditText fields, etOne to etNine, are bound last. They are independent of the fifteen
    // checkbox rows, and nothing here pairs an input with a particular row.
    target.etOne = finder.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.etTwo = finder.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    target.etThree = finder.findRequiredViewAsType(source, R.id.et_three, "field 'etThree'", EditText.class);
    target.etFour = finder.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
    target.etFive = finder.findRequiredViewAsType(source, R.id.et_five, "field 'etFive'", EditText.class);
    target.etSix = finder.findRequiredViewAsType(source, R.id.et_six, "field 'etSix'", EditText.class);
    target.etSeven = finder.findRequiredViewAsType(source, R.id.et_seven, "field 'etSeven'", EditText.class);
    target.etEight = finder.findRequiredViewAsType(source, R.id.et_eight, "field 'etEight'", EditText.class);
    target.etNine = finder.findRequiredViewAsType(source, R.id.et_nine, "field 'etNine'", EditText.class);
  }

  /**
   * Undoes the constructor for the target. It nulls the fifty-nine activity fields, then detaches
   * and drops the sixteen stored listeners, then forgets the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here before touching anything. Bindings
    // can be released only once per construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view hierarchy be collected even if the activity object lives
    // on. Any activity code that runs after unbind sees null in these fields.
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
    target.ckFive = null;
    target.tvFive = null;
    target.motherDiseaseFive = null;
    target.motherDisease = null;
    target.ckSix = null;
    target.tvSix = null;
    target.motherDrugOne = null;
    target.ckSeven = null;
    target.tvSeven = null;
    target.motherDrugTwo = null;
    target.ckEight = null;
    target.tvEight = null;
    target.motherDrugThree = null;
    target.ckNine = null;
    target.tvNine = null;
    target.motherDrugFour = null;
    target.ckTen = null;
    target.tvTen = null;
    target.motherDrugFive = null;
    target.motherDrug = null;
    target.ckEleven = null;
    target.tvEleven = null;
    target.motherHarmOne = null;
    target.ckTwelve = null;
    target.tvTwelve = null;
    target.motherHarmTwo = null;
    target.ckThirteen = null;
    target.tvThirteen = null;
    target.motherHarmThree = null;
    target.ckFourteen = null;
    target.tvFourteen = null;
    target.motherHarmFour = null;
    target.ckFifteen = null;
    target.tvFifteen = null;
    target.motherHarmFive = null;
    target.motherHarm = null;
    target.next = null;
    target.act_floll_up_details_back = null;
    target.etOne = null;
    target.etTwo = null;
    target.etThree = null;
    target.etFour = null;
    target.etFive = null;
    target.etSix = null;
    target.etSeven = null;
    target.etEight = null;
    target.etNine = null;

    // Detaching the listener matters because the anonymous DebouncingOnClickListener holds the
    // final target. Without it, a row that outlives unbind would keep the activity reachable and
    // could still call onViewClicked.
    motherDiseaseOneView.setOnClickListener(null);
    motherDiseaseOneView = null;
    motherDiseaseTwoView.setOnClickListener(null);
    motherDiseaseTwoView = null;
    motherDiseaseThreeView.setOnClickListener(null);
    motherDiseaseThreeView = null;
    motherDiseaseFourView.setOnClickListener(null);
    motherDiseaseFourView = null;
    motherDiseaseFiveView.setOnClickListener(null);
    motherDiseaseFiveView = null;
    // Order is the same as in the constructor. Like every row before it, motherDiseaseView must be
    // non-null here, which holds only if the constructor finished. A constructor that threw part
    // way leaves no binder to unbind.
    motherDiseaseView.setOnClickListener(null);
    motherDiseaseView = null;
    motherDrugOneView.setOnClickListener(null);
    motherDrugOneView = null;
    motherDrugTwoView.setOnClickListener(null);
    motherDrugTwoView = null;
    motherDrugThreeView.setOnClickListener(null);
    motherDrugThreeView = null;
    motherDrugFourView.setOnClickListener(null);
    motherDrugFourView = null;
    motherDrugFiveView.setOnClickListener(null);
    motherDrugFiveView = null;
    motherHarmOneView.setOnClickListener(null);
    motherHarmOneView = null;
    motherHarmTwoView.setOnClickListener(null);
    motherHarmTwoView = null;
    motherHarmThreeView.setOnClickListener(null);
    motherHarmThreeView = null;
    motherHarmFourView.setOnClickListener(null);
    motherHarmFourView = null;
    motherHarmFiveView.setOnClickListener(null);
    motherHarmFiveView = null;

    // Cleared last so that the null check at the top of unbind marks a completed release for any
    // later call.
    this.target = null;
  }
}
