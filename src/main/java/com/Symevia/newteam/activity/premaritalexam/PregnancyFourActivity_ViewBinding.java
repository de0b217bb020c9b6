/*
 * Binds the views of a PregnancyFourActivity screen to that activity's fields and forwards row
 * clicks back to it. Later it undoes all of that. The constructor runs once for each binding. For
 * each view, it asks the Finder to locate the view under source by its R.id, checks the view's
 * type, and writes the result straight into the matching field of target. Thirty-four LinearLayout
 * rows also get a DebouncingOnClickListener that calls target.onViewClicked, and each of these
 * rows is also kept in a private field here. unbind may succeed only once; afterwards every bound
 * field of the target is null and no stored row keeps a listener.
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

/**
 * T lets the same binding serve PregnancyFourActivity or any subclass of it, and keeps the target
 * typed precisely so its fields can be assigned without casts.
 */
public class PregnancyFourActivity_ViewBinding<T extends PregnancyFourActivity> implements Unbinder {
    /**
     * Set at construction and cleared as the very last step of unbind; a null here is the only
     * record that the bindings were already released.
     */
    protected T target;
    /**
     * Each field named like this holds one clickable row, 34 in all. They exist only so unbind can
     * detach the listeners, because by the time it does so it has already nulled the target's own
     * fields for these rows.
     */
    private View view2131626383;
    private View view2131626384;
    private View view2131626385;
    private View view2131626386;
    private View view2131626387;
    private View view2131626388;
    private View view2131626389;
    private View view2131626390;
    private View view2131626391;
    private View view2131626392;
    private View view2131626393;
    private View view2131626394;
    private View view2131626395;
    /**
     * The rows stored from here on are sub-rows under the grouped items (fourteen to seventeen)
     * and then the later single rows; the group header rows have no field here because they get no
     * listener.
     */
    private View view2131626397;
    private View view2131626400;
    private View view2131626404;
    private View view2131626407;
    private View view2131626410;
    private View view2131626413;
    private View view2131626419;
    private View view2131626422;
    private View view2131626425;
    private View view2131626428;
    /**
     * Holds defectLlSeventeenOne, the first of the four clickable sub-rows under item seventeen.
     */
    private View view2131626434;
    private View view2131626437;
    private View view2131626440;
    private View view2131626443;
    /**
     * Holds defectLlEighteen; from this field to the last one, each row again belongs to a single
     * numbered item rather than to a group.
     */
    private View view2131626446;
    private View view2131626449;
    private View view2131626452;
    private View view2131626455;
    private View view2131626458;
    private View view2131626461;
    private View view2131626464;

    /**
     * Must be given a fully inflated view tree in source. Any required view that is absent or of
     * the wrong type makes the Finder throw, so no half-built binding is ever returned. target is
     * final because every anonymous listener below captures this parameter directly rather than
     * reading this.target.
     */
    public PregnancyFourActivity_ViewBinding(final T target, Finder finder, Object source) {
        // Stored before any lookup so that unbind can later reach the same activity and clear its
        // fields.
        this.target = target;

        // The back ImageView is only bound here; this class attaches no click listener to it.
        target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'actFlollUpDetailsBack'", ImageView.class);
        target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rlSelectaddress'", RelativeLayout.class);
        // actFlollUpDetails and actFlollDetails are both plain TextViews with no listener, so the
        // target can only set or read their text.
        target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
        target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.act_floll_details_, "field 'actFlollDetails'", TextView.class);
        // Numbered items from here on share a triple: a CheckBox, its TextView, and a LinearLayout
        // row. Only the row is wired for clicks; this class attaches no listener to any checkbox.
        target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
        target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        // The view is fetched untyped first because it is needed twice, as the field value and as
        // the listener host. The description names both the field and the method, so a missing
        // view produces an error message that points at both bindings.
        View view = finder.findRequiredView(source, R.id.defect_ll_one, "field 'defectLlOne' and method 'onViewClicked'");
        // castView checks that the row really is a LinearLayout. A wrong layout type therefore
        // fails here, during binding, instead of as a ClassCastException at some later use.
        target.defectLlOne = finder.castView(view, R.id.defect_ll_one, "field 'defectLlOne'", LinearLayout.class);
        // Kept as well in this binding's own field so unbind can still remove the listener after
        // target.defectLlOne has been nulled.
        view2131626383 = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners. It drops
        // clicks until the re-enable posted on the clicked view runs, so a fast double tap on two
        // rows yields only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler serves all 34 rows. The clicked row is passed as p0, and the
                // target has to tell rows apart from that view alone.
                target.onViewClicked(p0);
            }
        });
        // Item two repeats item one's triple. Its row goes to view2131626384, keeping the stored
        // fields in the same order as the rows are bound.
        target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
        target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_two, "field 'defectLlTwo' and method 'onViewClicked'");
        target.defectLlTwo = finder.castView(view, R.id.defect_ll_two, "field 'defectLlTwo'", LinearLayout.class);
        view2131626384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item three: the checkbox and text are bound typed in one step, and only the row takes
        // the two-step lookup that also registers a listener.
        target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
        target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        // Each row lookup reuses the single local variable view, which is safe because the
        // listener receives the clicked view as p0 rather than reading this variable.
        view = finder.findRequiredView(source, R.id.defect_ll_three, "field 'defectLlThree' and method 'onViewClicked'");
        target.defectLlThree = finder.castView(view, R.id.defect_ll_three, "field 'defectLlThree'", LinearLayout.class);
        view2131626385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item four; its row is stored in view2131626386, the fourth of the 34 listener fields.
        target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
        target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_four, "field 'defectLlFour' and method 'onViewClicked'");
        target.defectLlFour = finder.castView(view, R.id.defect_ll_four, "field 'defectLlFour'", LinearLayout.class);
        view2131626386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item five follows the same pattern; a missing ck_five, tv_five or defect_ll_five throws
        // and aborts the whole constructor.
        target.ckFive = finder.findRequiredViewAsType(source, R.id.ck_five, "field 'ckFive'", CheckBox.class);
        target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_five, "field 'defectLlFive' and method 'onViewClicked'");
        target.defectLlFive = finder.castView(view, R.id.defect_ll_five, "field 'defectLlFive'", LinearLayout.class);
        view2131626387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item six; the row's listener again captures target, so the row keeps a reference to the
        // activity until unbind detaches it.
        target.ckSix = finder.findRequiredViewAsType(source, R.id.ck_six, "field 'ckSix'", CheckBox.class);
        target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_six, "field 'defectLlSix' and method 'onViewClicked'");
        target.defectLlSix = finder.castView(view, R.id.defect_ll_six, "field 'defectLlSix'", LinearLayout.class);
        view2131626388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item seven; the row is the seventh stored view, in view2131626389.
        target.ckSeven = finder.findRequiredViewAsType(source, R.id.ck_seven, "field 'ckSeven'", CheckBox.class);
        target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_seven, "field 'defectLlSeven' and method 'onViewClicked'");
        target.defectLlSeven = finder.castView(view, R.id.defect_ll_seven, "field 'defectLlSeven'", LinearLayout.class);
        view2131626389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item eight; it is laid out like every single-row item from one to thirteen.
        target.ckEight = finder.findRequiredViewAsType(source, R.id.ck_eight, "field 'ckEight'", CheckBox.class);
        target.tvEight = finder.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_eight, "field 'defectLlEight' and method 'onViewClicked'");
        target.defectLlEight = finder.castView(view, R.id.defect_ll_eight, "field 'defectLlEight'", LinearLayout.class);
        view2131626390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item nine; like the others, its checkbox is bound but its state is not read anywhere in
        // this class.
        target.ckNine = finder.findRequiredViewAsType(source, R.id.ck_nine, "field 'ckNine'", CheckBox.class);
        target.tvNine = finder.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_nine, "field 'defectLlNine' and method 'onViewClicked'");
        target.defectLlNine = finder.castView(view, R.id.defect_ll_nine, "field 'defectLlNine'", LinearLayout.class);
        view2131626391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item ten; its row goes to view2131626392.
        target.ckTen = finder.findRequiredViewAsType(source, R.id.ck_ten, "field 'ckTen'", CheckBox.class);
        target.tvTen = finder.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_ten, "field 'defectLlTen' and method 'onViewClicked'");
        target.defectLlTen = finder.castView(view, R.id.defect_ll_ten, "field 'defectLlTen'", LinearLayout.class);
        view2131626392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item eleven follows the same triple pattern.
        target.ckEleven = finder.findRequiredViewAsType(source, R.id.ck_eleven, "field 'ckEleven'", CheckBox.class);
        target.tvEleven = finder.findRequiredViewAsType(source, R.id.tv_eleven, "field 'tvEleven'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_eleven, "field 'defectLlEleven' and method 'onViewClicked'");
        target.defectLlEleven = finder.castView(view, R.id.defect_ll_eleven, "field 'defectLlEleven'", LinearLayout.class);
        view2131626393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item twelve; its row is the twelfth stored view.
        target.ckTwelve = finder.findRequiredViewAsType(source, R.id.ck_twelve, "field 'ckTwelve'", CheckBox.class);
        target.tvTwelve = finder.findRequiredViewAsType(source, R.id.tv_twelve, "field 'tvTwelve'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_twelve, "field 'defectLlTwelve' and method 'onViewClicked'");
        target.defectLlTwelve = finder.castView(view, R.id.defect_ll_twelve, "field 'defectLlTwelve'", LinearLayout.class);
        view2131626394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item thirteen is the last plain single-row item before the grouped items start; its row
        // is stored in view2131626395, the thirteenth listener field.
        target.ckThirteen = finder.findRequiredViewAsType(source, R.id.ck_thirteen, "field 'ckThirteen'", CheckBox.class);
        target.tvThirteen = finder.findRequiredViewAsType(source, R.id.tv_thirteen, "field 'tvThirteen'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_thirteen, "field 'defectLlThirteen' and method 'onViewClicked'");
        target.defectLlThirteen = finder.castView(view, R.id.defect_ll_thirteen, "field 'defectLlThirteen'", LinearLayout.class);
        view2131626395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item fourteen starts the first group: a header triple, followed by left and right
        // sub-items that each have their own triple.
        target.ckFourteen = finder.findRequiredViewAsType(source, R.id.ck_fourteen, "field 'ckFourteen'", CheckBox.class);
        target.tvFourteen = finder.findRequiredViewAsType(source, R.id.tv_fourteen, "field 'tvFourteen'", TextView.class);
        // The header row is bound typed in one step, with no listener and no stored field, so
        // clicks on the row itself never reach onViewClicked. Its description names only the
        // field.
        target.defectLlFourteen = finder.findRequiredViewAsType(source, R.id.defect_ll_fourteen, "field 'defectLlFourteen'", LinearLayout.class);
        // The left sub-item is wired like a single-row item. Its row becomes the fourteenth stored
        // view, in view2131626397.
        target.ckFourteenLeft = finder.findRequiredViewAsType(source, R.id.ck_fourteen_left, "field 'ckFourteenLeft'", CheckBox.class);
        target.tvFourteenLeft = finder.findRequiredViewAsType(source, R.id.tv_fourteen_left, "field 'tvFourteenLeft'", TextView.class);
        // The description names onViewClicked because this sub-row, unlike its header, receives a
        // listener.
        view = finder.findRequiredView(source, R.id.defect_ll_fourteen_left, "field 'defectLlFourteenLeft' and method 'onViewClicked'");
        target.defectLlFourteenLeft = finder.castView(view, R.id.defect_ll_fourteen_left, "field 'defectLlFourteenLeft'", LinearLayout.class);
        view2131626397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right sub-item mirrors the left one; its row is stored in view2131626400.
        target.ckFourteenRight = finder.findRequiredViewAsType(source, R.id.ck_fourteen_right, "field 'ckFourteenRight'", CheckBox.class);
        target.tvFourteenRight = finder.findRequiredViewAsType(source, R.id.tv_fourteen_right, "field 'tvFourteenRight'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_fourteen_right, "field 'defectLlFourteenRight' and method 'onViewClicked'");
        target.defectLlFourteenRight = finder.castView(view, R.id.defect_ll_fourteen_right, "field 'defectLlFourteenRight'", LinearLayout.class);
        view2131626400 = view;
        // After this listener, 15 rows are wired: items one to thirteen plus the two sub-rows of
        // item fourteen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item fifteen is a group with four numbered sub-items. Like item fourteen, its header row
        // has no listener.
        target.ckFifteen = finder.findRequiredViewAsType(source, R.id.ck_fifteen, "field 'ckFifteen'", CheckBox.class);
        target.tvFifteen = finder.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tvFifteen'", TextView.class);
        target.defectLlFifteen = finder.findRequiredViewAsType(source, R.id.defect_ll_fifteen, "field 'defectLlFifteen'", LinearLayout.class);
        // Sub-item fifteen-one; its row is stored in view2131626404.
        target.ckFifteenOne = finder.findRequiredViewAsType(source, R.id.ck_fifteen_one, "field 'ckFifteenOne'", CheckBox.class);
        target.tvFifteenOne = finder.findRequiredViewAsType(source, R.id.tv_fifteen_one, "field 'tvFifteenOne'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_fifteen_one, "field 'defectLlFifteenOne' and method 'onViewClicked'");
        target.defectLlFifteenOne = finder.castView(view, R.id.defect_ll_fifteen_one, "field 'defectLlFifteenOne'", LinearLayout.class);
        view2131626404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item fifteen-two; its row is stored in view2131626407.
        target.ckFifteenTwo = finder.findRequiredViewAsType(source, R.id.ck_fifteen_two, "field 'ckFifteenTwo'", CheckBox.class);
        target.tvFifteenTwo = finder.findRequiredViewAsType(source, R.id.tv_fifteen_two, "field 'tvFifteenTwo'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_fifteen_two, "field 'defectLlFifteenTwo' and method 'onViewClicked'");
        target.defectLlFifteenTwo = finder.castView(view, R.id.defect_ll_fifteen_two, "field 'defectLlFifteenTwo'", LinearLayout.class);
        view2131626407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item fifteen-three; its row is stored in view2131626410.
        target.ckFifteenThree = finder.findRequiredViewAsType(source, R.id.ck_fifteen_three, "field 'ckFifteenThree'", CheckBox.class);
        target.tvFifteenThree = finder.findRequiredViewAsType(source, R.id.tv_fifteen_three, "field 'tvFifteenThree'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_fifteen_three, "field 'defectLlFifteenThree' and method 'onViewClicked'");
        target.defectLlFifteenThree = finder.castView(view, R.id.defect_ll_fifteen_three, "field 'defectLlFifteenThree'", LinearLayout.class);
        view2131626410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item fifteen-four closes the group. Its row is stored in view2131626413, bringing
        // the wired rows to 19, that is 13 plus 2 plus 4.
        target.ckFifteenFour = finder.findRequiredViewAsType(source, R.id.ck_fifteen_four, "field 'ckFifteenFour'", CheckBox.class);
        target.tvFifteenFour = finder.findRequiredViewAsType(source, R.id.tv_fifteen_four, "field 'tvFifteenFour'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_fifteen_four, "field 'defectLlFifteenFour' and method 'onViewClicked'");
        target.defectLlFifteenFour = finder.castView(view, R.id.defect_ll_fifteen_four, "field 'defectLlFifteenFour'", LinearLayout.class);
        view2131626413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item sixteen is another four-part group, built exactly like fifteen, with a header row
        // bound without a listener.
        target.ckSixteen = finder.findRequiredViewAsType(source, R.id.ck_sixteen, "field 'ckSixteen'", CheckBox.class);
        target.tvSixteen = finder.findRequiredViewAsType(source, R.id.tv_sixteen, "field 'tvSixteen'", TextView.class);
        target.defectLlSixteen = finder.findRequiredViewAsType(source, R.id.defect_ll_sixteen, "field 'defectLlSixteen'", LinearLayout.class);
        // Sub-item sixteen-one; its row is stored in view2131626419.
        target.ckSixteenOne = finder.findRequiredViewAsType(source, R.id.ck_sixteen_one, "field 'ckSixteenOne'", CheckBox.class);
        target.tvSixteenOne = finder.findRequiredViewAsType(source, R.id.tv_sixteen_one, "field 'tvSixteenOne'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_sixteen_one, "field 'defectLlSixteenOne' and method 'onViewClicked'");
        target.defectLlSixteenOne = finder.castView(view, R.id.defect_ll_sixteen_one, "field 'defectLlSixteenOne'", LinearLayout.class);
        view2131626419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item sixteen-two; its row is stored in view2131626422.
        target.ckSixteenTwo = finder.findRequiredViewAsType(source, R.id.ck_sixteen_two, "field 'ckSixteenTwo'", CheckBox.class);
        target.tvSixteenTwo = finder.findRequiredViewAsType(source, R.id.tv_sixteen_two, "field 'tvSixteenTwo'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_sixteen_two, "field 'defectLlSixteenTwo' and method 'onViewClicked'");
        target.defectLlSixteenTwo = finder.castView(view, R.id.defect_ll_sixteen_two, "field 'defectLlSixteenTwo'", LinearLayout.class);
        view2131626422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item sixteen-three; its row is stored in view2131626425.
        target.ckSixteenThree = finder.findRequiredViewAsType(source, R.id.ck_sixteen_three, "field 'ckSixteenThree'", CheckBox.class);
        target.tvSixteenThree = finder.findRequiredViewAsType(source, R.id.tv_sixteen_three, "field 'tvSixteenThree'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_sixteen_three, "field 'defectLlSixteenThree' and method 'onViewClicked'");
        target.defectLlSixteenThree = finder.castView(view, R.id.defect_ll_sixteen_three, "field 'defectLlSixteenThree'", LinearLayout.class);
        view2131626425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item sixteen-four; its row is stored in view2131626428, so the wired rows now number
        // 23.
        target.ckSixteenFour = finder.findRequiredViewAsType(source, R.id.ck_sixteen_four, "field 'ckSixteenFour'", CheckBox.class);
        target.tvSixteenFour = finder.findRequiredViewAsType(source, R.id.tv_sixteen_four, "field 'tvSixteenFour'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_sixteen_four, "field 'defectLlSixteenFour' and method 'onViewClicked'");
        target.defectLlSixteenFour = finder.castView(view, R.id.defect_ll_sixteen_four, "field 'defectLlSixteenFour'", LinearLayout.class);
        view2131626428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item seventeen is the last group. Its header is bound without a listener, and it is
        // followed by four clickable sub-items.
        target.ckSeventeen = finder.findRequiredViewAsType(source, R.id.ck_seventeen, "field 'ckSeventeen'", CheckBox.class);
        target.tvSeventeen = finder.findRequiredViewAsType(source, R.id.tv_seventeen, "field 'tvSeventeen'", TextView.class);
        target.defectLlSeventeen = finder.findRequiredViewAsType(source, R.id.defect_ll_seventeen, "field 'defectLlSeventeen'", LinearLayout.class);
        // Sub-item seventeen-one; its row is stored in view2131626434.
        target.ckSeventeenOne = finder.findRequiredViewAsType(source, R.id.ck_seventeen_one, "field 'ckSeventeenOne'", CheckBox.class);
        target.tvSeventeenOne = finder.findRequiredViewAsType(source, R.id.tv_seventeen_one, "field 'tvSeventeenOne'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_seventeen_one, "field 'defectLlSeventeenOne' and method 'onViewClicked'");
        target.defectLlSeventeenOne = finder.castView(view, R.id.defect_ll_seventeen_one, "field 'defectLlSeventeenOne'", LinearLayout.class);
        view2131626434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item seventeen-two; its row is stored in view2131626437.
        target.ckSeventeenTwo = finder.findRequiredViewAsType(source, R.id.ck_seventeen_two, "field 'ckSeventeenTwo'", CheckBox.class);
        target.tvSeventeenTwo = finder.findRequiredViewAsType(source, R.id.tv_seventeen_two, "field 'tvSeventeenTwo'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_seventeen_two, "field 'defectLlSeventeenTwo' and method 'onViewClicked'");
        target.defectLlSeventeenTwo = finder.castView(view, R.id.defect_ll_seventeen_two, "field 'defectLlSeventeenTwo'", LinearLayout.class);
        view2131626437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item seventeen-three; its row is stored in view2131626440.
        target.ckSeventeenThree = finder.findRequiredViewAsType(source, R.id.ck_seventeen_three, "field 'ckSeventeenThree'", CheckBox.class);
        target.tvSeventeenThree = finder.findRequiredViewAsType(source, R.id.tv_seventeen_three, "field 'tvSeventeenThree'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_seventeen_three, "field 'defectLlSeventeenThree' and method 'onViewClicked'");
        target.defectLlSeventeenThree = finder.castView(view, R.id.defect_ll_seventeen_three, "field 'defectLlSeventeenThree'", LinearLayout.class);
        view2131626440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sub-item seventeen-four; its row is stored in view2131626443. That makes 27 wired rows,
        // and all four groups are done.
        target.ckSeventeenFour = finder.findRequiredViewAsType(source, R.id.ck_seventeen_four, "field 'ckSeventeenFour'", CheckBox.class);
        target.tvSeventeenFour = finder.findRequiredViewAsType(source, R.id.tv_seventeen_four, "field 'tvSeventeenFour'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_seventeen_four, "field 'defectLlSeventeenFour' and method 'onViewClicked'");
        target.defectLlSeventeenFour = finder.castView(view, R.id.defect_ll_seventeen_four, "field 'defectLlSeventeenFour'", LinearLayout.class);
        view2131626443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item eighteen returns to a single clickable row with no header; its row is stored in
        // view2131626446.
        target.ckEighteen = finder.findRequiredViewAsType(source, R.id.ck_eighteen, "field 'ckEighteen'", CheckBox.class);
        target.tvEighteen = finder.findRequiredViewAsType(source, R.id.tv_eighteen, "field 'tvEighteen'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_eighteen, "field 'defectLlEighteen' and method 'onViewClicked'");
        target.defectLlEighteen = finder.castView(view, R.id.defect_ll_eighteen, "field 'defectLlEighteen'", LinearLayout.class);
        view2131626446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item nineteen; its row is stored in view2131626449.
        target.ckNineteen = finder.findRequiredViewAsType(source, R.id.ck_nineteen, "field 'ckNineteen'", CheckBox.class);
        target.tvNineteen = finder.findRequiredViewAsType(source, R.id.tv_nineteen, "field 'tvNineteen'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_nineteen, "field 'defectLlNineteen' and method 'onViewClicked'");
        target.defectLlNineteen = finder.castView(view, R.id.defect_ll_nineteen, "field 'defectLlNineteen'", LinearLayout.class);
        view2131626449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item twenty; its row is stored in view2131626452.
        target.ckTwenty = finder.findRequiredViewAsType(source, R.id.ck_twenty, "field 'ckTwenty'", CheckBox.class);
        target.tvTwenty = finder.findRequiredViewAsType(source, R.id.tv_twenty, "field 'tvTwenty'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_twenty, "field 'defectLlTwenty' and method 'onViewClicked'");
        target.defectLlTwenty = finder.castView(view, R.id.defect_ll_twenty, "field 'defectLlTwenty'", LinearLayout.class);
        view2131626452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item twenty-one; its row is stored in view2131626455.
        target.ckTwentyOne = finder.findRequiredViewAsType(source, R.id.ck_twenty_one, "field 'ckTwentyOne'", CheckBox.class);
        target.tvTwentyOne = finder.findRequiredViewAsType(source, R.id.tv_twenty_one, "field 'tvTwentyOne'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_twenty_one, "field 'defectLlTwentyOne' and method 'onViewClicked'");
        target.defectLlTwentyOne = finder.castView(view, R.id.defect_ll_twenty_one, "field 'defectLlTwentyOne'", LinearLayout.class);
        view2131626455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item twenty-two; its row is stored in view2131626458.
        target.ckTwentyTwo = finder.findRequiredViewAsType(source, R.id.ck_twenty_two, "field 'ckTwentyTwo'", CheckBox.class);
        target.tvTwentyTwo = finder.findRequiredViewAsType(source, R.id.tv_twenty_two, "field 'tvTwentyTwo'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_twenty_two, "field 'defectLlTwentyTwo' and method 'onViewClicked'");
        target.defectLlTwentyTwo = finder.castView(view, R.id.defect_ll_twenty_two, "field 'defectLlTwentyTwo'", LinearLayout.class);
        view2131626458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item twenty-three; its row is stored in view2131626461.
        target.ckTwentyThree = finder.findRequiredViewAsType(source, R.id.ck_twenty_three, "field 'ckTwentyThree'", CheckBox.class);
        target.tvTwentyThree = finder.findRequiredViewAsType(source, R.id.tv_twenty_three, "field 'tvTwentyThree'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_twenty_three, "field 'defectLlTwentyThree' and method 'onViewClicked'");
        target.defectLlTwentyThree = finder.castView(view, R.id.defect_ll_twenty_three, "field 'defectLlTwentyThree'", LinearLayout.class);
        view2131626461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item twenty-four is the last item. Its row, stored in view2131626464, is the 34th and
        // final wired row: 27 plus the seven single items eighteen to twenty-four.
        target.ckTwentyFour = finder.findRequiredViewAsType(source, R.id.ck_twenty_four, "field 'ckTwentyFour'", CheckBox.class);
        target.tvTwentyFour = finder.findRequiredViewAsType(source, R.id.tv_twenty_four, "field 'tvTwentyFour'", TextView.class);
        view = finder.findRequiredView(source, R.id.defect_ll_twenty_four, "field 'defectLlTwentyFour' and method 'onViewClicked'");
        target.defectLlTwentyFour = finder.castView(view, R.id.defect_ll_twenty_four, "field 'defectLlTwentyFour'", LinearLayout.class);
        view2131626464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The free-text EditText is bound typed only; this class never reads or listens to its
        // text.
        target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
        // next is bound as a plain ImageView with no listener, so this binding routes none of its
        // clicks to the target.
        target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    }

    /**
     * Releases everything the constructor set up. It may succeed only once; a second call throws.
     */
    @Override
    public void unbind() {
        // A local copy lets the null check and all the field clearing work on one reference, even
        // though this.target is reset only at the end.
        T target = this.target;
        // this.target is null only after an earlier unbind, so calling again fails loudly instead
        // of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Every view field the constructor set on the target is nulled, so the activity stops
        // holding these views. Any target code that touches them afterwards will get a
        // NullPointerException.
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
        // The group header rows are cleared here as well, even though they never had a listener or
        // a stored field.
        target.defectLlFourteen = null;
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
        // The last two fields set by the constructor, etOther and next, are cleared here too, so
        // no bound field on the target is left pointing at a view.
        target.etOther = null;
        target.next = null;

        // This runs after the target's fields are nulled, so it has to use the binding's own copy
        // of each row. All 34 copies are non-null here, because the constructor either set every
        // one of them or threw. Removing the listener drops the reference from the row to target
        // that the listener held.
        view2131626383.setOnClickListener(null);
        // The binding drops its own reference too, so after unbind this object holds no views at
        // all.
        view2131626383 = null;
        view2131626384.setOnClickListener(null);
        view2131626384 = null;
        view2131626385.setOnClickListener(null);
        view2131626385 = null;
        view2131626386.setOnClickListener(null);
        view2131626386 = null;
        view2131626387.setOnClickListener(null);
        view2131626387 = null;
        view2131626388.setOnClickListener(null);
        view2131626388 = null;
        view2131626389.setOnClickListener(null);
        view2131626389 = null;
        view2131626390.setOnClickListener(null);
        view2131626390 = null;
        view2131626391.setOnClickListener(null);
        view2131626391 = null;
        view2131626392.setOnClickListener(null);
        view2131626392 = null;
        view2131626393.setOnClickListener(null);
        view2131626393 = null;
        view2131626394.setOnClickListener(null);
        view2131626394 = null;
        view2131626395.setOnClickListener(null);
        view2131626395 = null;
        // These listener removals belong to the sub-rows of the grouped items; their headers have
        // none to remove.
        view2131626397.setOnClickListener(null);
        view2131626397 = null;
        view2131626400.setOnClickListener(null);
        view2131626400 = null;
        view2131626404.setOnClickListener(null);
        view2131626404 = null;
        view2131626407.setOnClickListener(null);
        view2131626407 = null;
        view2131626410.setOnClickListener(null);
        view2131626410 = null;
        view2131626413.setOnClickListener(null);
        view2131626413 = null;
        // Item sixteen's four sub-rows are released in the same order in which they were bound.
        view2131626419.setOnClickListener(null);
        view2131626419 = null;
        view2131626422.setOnClickListener(null);
        view2131626422 = null;
        view2131626425.setOnClickListener(null);
        view2131626425 = null;
        view2131626428.setOnClickListener(null);
        view2131626428 = null;
        view2131626434.setOnClickListener(null);
        view2131626434 = null;
        view2131626437.setOnClickListener(null);
        view2131626437 = null;
        view2131626440.setOnClickListener(null);
        view2131626440 = null;
        view2131626443.setOnClickListener(null);
        view2131626443 = null;
        // From here the remaining seven calls release the single rows of items eighteen to
        // twenty-four.
        view2131626446.setOnClickListener(null);
        view2131626446 = null;
        view2131626449.setOnClickListener(null);
        view2131626449 = null;
        view2131626452.setOnClickListener(null);
        view2131626452 = null;
        view2131626455.setOnClickListener(null);
        view2131626455 = null;
        view2131626458.setOnClickListener(null);
        view2131626458 = null;
        view2131626461.setOnClickListener(null);
        view2131626461 = null;
        // This is the 34th and last stored row to be released.
        view2131626464.setOnClickListener(null);
        view2131626464 = null;
        // Cleared last, after all other work has succeeded. This makes the next unbind call hit
        // the IllegalStateException above.
        this.target = null;
    }
}
