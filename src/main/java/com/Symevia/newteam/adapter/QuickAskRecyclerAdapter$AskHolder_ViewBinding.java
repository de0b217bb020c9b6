/*
 * Looks up each view of the quick-ask form row inside source, stores it in the holder's fields,
 * and routes clicks on the commit button and the age field to the holder's click method. The
 * constructor does all lookups at once, and a missing view or wrong type fails there through the
 * Finder's required lookups. unbind reverses this exactly once, nulling the fields and detaching
 * both listeners.
 */
package com.Symevia.newteam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuickAskRecyclerAdapter$AskHolder_ViewBinding<T extends QuickAskRecyclerAdapter.AskHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the commit button's click listener.
   */
  private View view2131625881;

  private View view2131625875;

  public QuickAskRecyclerAdapter$AskHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_quick_ask_sex_rg = finder.findRequiredViewAsType(source, R.id.item_quick_ask_sex_rg, "field 'item_quick_ask_sex_rg'", RadioGroup.class);
    target.item_quick_ask_sex_man_rb = finder.findRequiredViewAsType(source, R.id.item_quick_ask_sex_man_rb, "field 'item_quick_ask_sex_man_rb'", RadioButton.class);
    target.item_quick_ask_sex_woman_rb = finder.findRequiredViewAsType(source, R.id.item_quick_ask_sex_woman_rb, "field 'item_quick_ask_sex_woman_rb'", RadioButton.class);
    target.item_quick_ask_category_recyler = finder.findRequiredViewAsType(source, R.id.item_quick_ask_category_recyler, "field 'item_quick_ask_category_recyler'", RecyclerView.class);
    target.item_quick_ask_add_img = finder.findRequiredViewAsType(source, R.id.item_quick_ask_add_img, "field 'item_quick_ask_add_img'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so the same view is cast,
    // remembered and given a listener.
    view = finder.findRequiredView(source, R.id.item_quick_ask_commit_btn, "field 'item_quick_ask_commit_btn' and method 'click'");
    target.item_quick_ask_commit_btn = finder.castView(view, R.id.item_quick_ask_commit_btn, "field 'item_quick_ask_commit_btn'", TextView.class);
    view2131625881 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // forwards to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.item_quick_ask_mytalk_et = finder.findRequiredViewAsType(source, R.id.item_quick_ask_mytalk_et, "field 'item_quick_ask_mytalk_et'", EditText.class);
    view = finder.findRequiredView(source, R.id.item_quick_ask_age_tv, "field 'item_quick_ask_age_tv' and method 'click'");
    target.item_quick_ask_age_tv = finder.castView(view, R.id.item_quick_ask_age_tv, "field 'item_quick_ask_age_tv'", TextView.class);
    view2131625875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_quick_ask_sex_rg = null;
    target.item_quick_ask_sex_man_rb = null;
    target.item_quick_ask_sex_woman_rb = null;
    target.item_quick_ask_category_recyler = null;
    target.item_quick_ask_add_img = null;
    target.item_quick_ask_commit_btn = null;
    target.item_quick_ask_mytalk_et = null;
    target.item_quick_ask_age_tv = null;

    // Listeners are detached before the references are dropped so the anonymous listeners, which
    // capture target, stop reaching the holder.
    view2131625881.setOnClickListener(null);
    view2131625881 = null;
    view2131625875.setOnClickListener(null);
    view2131625875 = null;

    this.target = null;
  }
}
