/*
 * Connects the views of one quick-ask form row to an AskHolder, and later disconnects them. The
 * constructor finds each required view in source by id, casts it and stores it in a holder field.
 * The commit button, the age label and the subject label also get click listeners that call
 * AskHolder.click. Those three views are kept here so that unbind can remove their listeners.
 * unbind may be called only once.
 */
package com.Symevia.activity.newteam.adapter;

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
   * This is the holder whose fields were filled. It is set to null by unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  private View commitBtnView;

  private View ageTvView;

  private View tvSelectView;

  public QuickAskRecyclerAdapter$AskHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_quick_ask_sex_rg = finder.findRequiredViewAsType(source, R.id.item_quick_ask_sex_rg, "field 'item_quick_ask_sex_rg'", RadioGroup.class);
    target.item_quick_ask_sex_man_rb = finder.findRequiredViewAsType(source, R.id.item_quick_ask_sex_man_rb, "field 'item_quick_ask_sex_man_rb'", RadioButton.class);
    target.item_quick_ask_sex_woman_rb = finder.findRequiredViewAsType(source, R.id.item_quick_ask_sex_woman_rb, "field 'item_quick_ask_sex_woman_rb'", RadioButton.class);
    target.item_quick_ask_add_img = finder.findRequiredViewAsType(source, R.id.item_quick_ask_add_img, "field 'item_quick_ask_add_img'", RecyclerView.class);
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so the layout must contain every bound view.
    View view = finder.findRequiredView(source, R.id.item_quick_ask_commit_btn, "field 'item_quick_ask_commit_btn' and method 'click'");
    target.item_quick_ask_commit_btn = finder.castView(view, R.id.item_quick_ask_commit_btn, "field 'item_quick_ask_commit_btn'", TextView.class);
    commitBtnView = view;
    // A DebouncingOnClickListener ignores further clicks until its re-enable runnable, posted to
    // the view, has run. A double tap within one frame therefore calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.item_quick_ask_mytalk_et = finder.findRequiredViewAsType(source, R.id.item_quick_ask_mytalk_et, "field 'item_quick_ask_mytalk_et'", EditText.class);
    view = finder.findRequiredView(source, R.id.item_quick_ask_age_tv, "field 'item_quick_ask_age_tv' and method 'click'");
    target.item_quick_ask_age_tv = finder.castView(view, R.id.item_quick_ask_age_tv, "field 'item_quick_ask_age_tv'", TextView.class);
    ageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'click'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every view field on the holder, removes the three click
   * listeners and drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_quick_ask_sex_rg = null;
    target.item_quick_ask_sex_man_rb = null;
    target.item_quick_ask_sex_woman_rb = null;
    target.item_quick_ask_add_img = null;
    target.item_quick_ask_commit_btn = null;
    target.item_quick_ask_mytalk_et = null;
    target.item_quick_ask_age_tv = null;
    target.tv_select = null;

    // The listeners are removed before the references are dropped. Otherwise the views would keep
    // the anonymous listeners, and through them the holder, alive.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    ageTvView.setOnClickListener(null);
    ageTvView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;

    this.target = null;
  }
}
