/*
 * Fills each view field of a PregnancySaveCheckedActivity by looking up its id in the source with
 * Finder and casting it to the field's type. No listeners are attached, so the activity's only
 * handlers are those it sets itself. unbind nulls every field and then the target, which makes a
 * second call throw IllegalStateException.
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

public class PregnancySaveCheckedActivity_ViewBinding<T extends PregnancySaveCheckedActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  protected T target;

  /**
   * A required lookup fails with the field named in the description string if its id is missing or
   * has the wrong type, so the activity's layout must contain all of these ids.
   */
  public PregnancySaveCheckedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actFlollUpDetailsBack = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_back, "field 'actFlollUpDetailsBack'", ImageView.class);
    target.orderActTitle = finder.findRequiredViewAsType(source, R.id.order_act_title, "field 'orderActTitle'", TextView.class);
    target.rlSelectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rlSelectaddress'", RelativeLayout.class);
    target.actFlollUpDetails = finder.findRequiredViewAsType(source, R.id.act_floll_up_details_, "field 'actFlollUpDetails'", TextView.class);
    target.actFlollDetails = finder.findRequiredViewAsType(source, R.id.act_floll_details_, "field 'actFlollDetails'", TextView.class);
    target.ckOne = finder.findRequiredViewAsType(source, R.id.ck_one, "field 'ckOne'", CheckBox.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.levelOne = finder.findRequiredViewAsType(source, R.id.level_one, "field 'levelOne'", LinearLayout.class);
    target.ckTwo = finder.findRequiredViewAsType(source, R.id.ck_two, "field 'ckTwo'", CheckBox.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.levelTwo = finder.findRequiredViewAsType(source, R.id.level_two, "field 'levelTwo'", LinearLayout.class);
    target.ckThree = finder.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.levelThree = finder.findRequiredViewAsType(source, R.id.level_three, "field 'levelThree'", LinearLayout.class);
    // result_four is bound here but not in PregnancySaveActivity's binding, so this screen's
    // layout must provide it as a LinearLayout.
    target.resultFour = finder.findRequiredViewAsType(source, R.id.result_four, "field 'resultFour'", LinearLayout.class);
    target.ckFour = finder.findRequiredViewAsType(source, R.id.ck_four, "field 'ckFour'", CheckBox.class);
    target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.levelOther = finder.findRequiredViewAsType(source, R.id.level_other, "field 'levelOther'", LinearLayout.class);
    target.etOther = finder.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", LinearLayout.class);
    // Bound even though the activity immediately hides it; the id still has to exist in the
    // layout.
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of nulling fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference stops the activity from keeping its views reachable after
    // unbinding.
    target.actFlollUpDetailsBack = null;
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
    target.resultFour = null;
    target.ckFour = null;
    target.tvFour = null;
    target.levelOther = null;
    target.etOther = null;
    target.level = null;
    target.commit = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
