/*
 * Connects PregnancyFiveActivity's layout to its view fields and sends taps on the clickable rows
 * to one handler. The constructor runs once against source. It assigns fifteen CheckBox and
 * TextView pairs, sixteen clickable LinearLayout rows, the motherDrug and motherHarm containers,
 * two title TextViews, two ImageViews and nine EditTexts. Each clickable row forwards the tapped
 * view to target.onViewClicked. The binding keeps target and the sixteen clickable rows in its own
 * fields so that unbind can undo the work. unbind must follow construction and run only once: it
 * nulls each target field set here, detaches the listeners, then clears target, so a second call
 * throws.
 */
package com.Symevia.newteam.activity.premaritalexam;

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

public class PregnancyFiveActivity_ViewBinding<T extends PregnancyFiveActivity> implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind; it is set to null only as the last
   * step of unbind, and unbind uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the fifteen like it each keep one clickable row from the constructor. unbind
   * needs them to remove the listeners, because target's own fields are nulled first.
   */
  private View view2131231518;

  private View view2131231523;

  private View view2131231543;

  private View view2131231528;

  private View view2131231513;

  private View view2131231242;

  private View view2131231514;

  private View view2131231519;

  private View view2131231544;

  private View view2131231529;

  private View view2131231509;

  private View view2131231515;

  private View view2131231520;

  private View view2131231545;

  private View view2131231530;

  private View view2131231510;

  /**
   * Order in the constructor is only the layout walk; no lookup depends on an earlier one. Any
   * required id missing from source makes the Finder throw before later fields are assigned, which
   * leaves target partly bound.
   */
  public PregnancyFiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every row that also gets a listener. The raw View has to outlive the
    // typed cast, since it is both stored and given the click handler.
    View view;
    // The quoted description is used only in the Finder's error text. For example, a layout
    // without R.id.order_act_title fails with a message naming field 'orderActTitle'.
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    // The CheckBox and the TextView in each numbered pair are plain lookups with no listener, so
    // the constructor changes nothing about them except the target field.
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Rows that need a handler use two steps, findRequiredView and then castView, rather than
    // findRequiredViewAsType, so the uncast View is available to store and to attach the listener
    // to.
    view = finder.findRequiredView(source, R.id.motherDisease_one, "field 'motherDiseaseOne' and method 'onViewClicked'");
    // castView checks that the view really is a LinearLayout and fails with the given description
    // if it is not, so a layout change to another widget type breaks binding here.
    target.motherDiseaseOne = finder.castView(view, R.id.motherDisease_one, "field 'motherDiseaseOne'", LinearLayout.class);
    // This must be stored before construction ends; unbind dereferences the field without a null
    // check.
    view2131231518 = view;
    // DebouncingOnClickListener is ButterKnife's click filter that drops rapid repeat taps, so
    // doClick runs at most once for a burst. It is not a way to count taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target rather than this.target, so
        // clearing this.target alone would not stop clicks. Only the setOnClickListener(null)
        // calls in unbind cut this path.
        target.onViewClicked(p0);
      }
    });
    // The second row repeats the first pattern. All sixteen listeners call the same onViewClicked,
    // so the handler can tell rows apart only through the View it receives.
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_two, "field 'motherDiseaseTwo' and method 'onViewClicked'");
    target.motherDiseaseTwo = finder.castView(view, R.id.motherDisease_two, "field 'motherDiseaseTwo'", LinearLayout.class);
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_three, "field 'motherDiseaseThree' and method 'onViewClicked'");
    target.motherDiseaseThree = finder.castView(view, R.id.motherDisease_three, "field 'motherDiseaseThree'", LinearLayout.class);
    view2131231543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_four, "field 'motherDiseaseFour' and method 'onViewClicked'");
    target.motherDiseaseFour = finder.castView(view, R.id.motherDisease_four, "field 'motherDiseaseFour'", LinearLayout.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
    target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDisease_five, "field 'motherDiseaseFive' and method 'onViewClicked'");
    target.motherDiseaseFive = finder.castView(view, R.id.motherDisease_five, "field 'motherDiseaseFive'", LinearLayout.class);
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike motherDrug and motherHarm further down, the motherDisease container is itself
    // clickable and has its own stored field and listener, as well as the five rows above it.
    view = finder.findRequiredView(source, R.id.motherDisease, "field 'motherDisease' and method 'onViewClicked'");
    target.motherDisease = finder.castView(view, R.id.motherDisease, "field 'motherDisease'", LinearLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The numbering of the CheckBox and TextView pairs runs on across groups. ckSix and tvSix are
    // the first pair beside the motherDrug rows, and ckEleven starts the motherHarm rows.
    target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
    target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    // A tap on motherDrugOne arrives at target.onViewClicked with this LinearLayout as the
    // argument, exactly as a tap on motherDiseaseOne does with its own view.
    view = finder.findRequiredView(source, R.id.motherDrug_one, "field 'motherDrugOne' and method 'onViewClicked'");
    target.motherDrugOne = finder.castView(view, R.id.motherDrug_one, "field 'motherDrugOne'", LinearLayout.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
    target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_two, "field 'motherDrugTwo' and method 'onViewClicked'");
    target.motherDrugTwo = finder.castView(view, R.id.motherDrug_two, "field 'motherDrugTwo'", LinearLayout.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
    target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_three, "field 'motherDrugThree' and method 'onViewClicked'");
    target.motherDrugThree = finder.castView(view, R.id.motherDrug_three, "field 'motherDrugThree'", LinearLayout.class);
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
    target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_four, "field 'motherDrugFour' and method 'onViewClicked'");
    target.motherDrugFour = finder.castView(view, R.id.motherDrug_four, "field 'motherDrugFour'", LinearLayout.class);
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
    target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherDrug_five, "field 'motherDrugFive' and method 'onViewClicked'");
    target.motherDrugFive = finder.castView(view, R.id.motherDrug_five, "field 'motherDrugFive'", LinearLayout.class);
    view2131231509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The motherDrug container gets no listener and no stored view, so unbind only nulls its
    // target field and has no listener to detach for it.
    target.motherDrug = finder.findRequiredViewAsType(source, R.id.motherDrug, "field 'motherDrug'", LinearLayout.class);
    target.ckEleven = finder.findRequiredViewAsType(source, R.id.ck_eleven, "field 'ckEleven'", CheckBox.class);
    target.tvEleven = finder.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
    // The third group of five clickable rows starts here. Its stored fields are the last five that
    // unbind detaches.
    view = finder.findRequiredView(source, R.id.motherHarm_one, "field 'motherHarmOne' and method 'onViewClicked'");
    target.motherHarmOne = finder.castView(view, R.id.motherHarm_one, "field 'motherHarmOne'", LinearLayout.class);
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckTwelve = finder.findRequiredViewAsType(source, R.id.ck_twelve, "field 'ckTwelve'", CheckBox.class);
    target.tvTwelve = finder.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_two, "field 'motherHarmTwo' and method 'onViewClicked'");
    target.motherHarmTwo = finder.castView(view, R.id.motherHarm_two, "field 'motherHarmTwo'", LinearLayout.class);
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckThirteen = finder.findRequiredViewAsType(source, R.id.ck_thirteen, "field 'ckThirteen'", CheckBox.class);
    target.tvThirteen = finder.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_three, "field 'motherHarmThree' and method 'onViewClicked'");
    target.motherHarmThree = finder.castView(view, R.id.motherHarm_three, "field 'motherHarmThree'", LinearLayout.class);
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckFourteen = finder.findRequiredViewAsType(source, R.id.ck_fourteen, "field 'ckFourteen'", CheckBox.class);
    target.tvFourteen = finder.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_four, "field 'motherHarmFour' and method 'onViewClicked'");
    target.motherHarmFour = finder.castView(view, R.id.motherHarm_four, "field 'motherHarmFour'", LinearLayout.class);
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckFifteen = finder.findRequiredViewAsType(source, R.id.ck_fifteen, "field 'ckFifteen'", CheckBox.class);
    target.tvFifteen = finder.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
    view = finder.findRequiredView(source, R.id.motherHarm_five, "field 'motherHarmFive' and method 'onViewClicked'");
    target.motherHarmFive = finder.castView(view, R.id.motherHarm_five, "field 'motherHarmFive'", LinearLayout.class);
    view2131231510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like motherDrug, motherHarm is looked up only for the target field and is not clickable
    // through this binding.
    target.motherHarm = finder.findRequiredViewAsType(source, R.id.motherHarm, "field 'motherHarm'", LinearLayout.class);
    // Both ImageViews are bound without listeners; any click handling on them has to be set
    // elsewhere on target.
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.act_floll_up_details_back = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'act_floll_up_details_back'", ImageView.class);
    // The nine EditTexts are numbered separately from the fifteen CheckBox and TextView pairs, so
    // etOne and ckOne are unrelated by index.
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
   * Reverses the constructor and must be called exactly once after it. Calling it twice, or using
   * target's view fields afterwards, fails.
   */
  @Override
  public void unbind() {
    // The field is copied into a local so every field below is cleared on the same instance that
    // the guard checked.
    T target = this.target;
    // target is null only after a completed unbind, so this check is what makes a second call fail
    // fast instead of throwing NullPointerException on the stored rows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity stop referring to the views once bindings end.
    // This block has to stay in step with every assignment made in the constructor.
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
    // motherDisease is cleared here with the target fields, and its stored row is detached
    // separately further below.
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

    // Removing each listener breaks the reference from the view to the captured target. Without it
    // a later tap could still call onViewClicked on an activity whose fields are already null.
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231543.setOnClickListener(null);
    view2131231543 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    // This is the stored motherDisease container, the one clickable parent among the three group
    // containers.
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231544.setOnClickListener(null);
    view2131231544 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231509.setOnClickListener(null);
    view2131231509 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231510.setOnClickListener(null);
    // The sixteenth and last stored row. Every field assigned a view in the constructor is
    // detached and cleared by this point.
    view2131231510 = null;

    // Clearing target last keeps the guard above valid for later calls while still allowing every
    // earlier step to use the local copy.
    this.target = null;
  }
}
