/*
 * Finds each view the activity needs in source, stores it in the matching activity field, and
 * gives clickable views debounced listeners that forward to the activity's onClick. The six
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind
 * then nulls every bound activity field and itself, so a second call fails. The constructor must
 * run after the activity's layout is set, since every lookup is required.
 */
package com.Symevia.newmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  /**
   * Activity being bound; nulled at the end of unbind, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * This and the next five fields hold the clickable views in the order the constructor binds
   * them, so unbind can clear their listeners even after the activity fields are nulled.
   */
  private View view2131624670;

  private View view2131624671;

  private View view2131624672;

  private View view2131624673;

  private View view2131624667;

  private View view2131624669;

  /**
   * target is final so each anonymous listener can call its onClick.
   */
  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the text names the field and method that
    // needed it; castView then checks the view is a TextView.
    view = finder.findRequiredView(source, R.id.act_mall_searchresultdisplay_comprehensive, "field 'act_mall_searchresultdisplay_comprehensive' and method 'onClick'");
    target.act_mall_searchresultdisplay_comprehensive = finder.castView(view, R.id.act_mall_searchresultdisplay_comprehensive, "field 'act_mall_searchresultdisplay_comprehensive'", TextView.class);
    view2131624670 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the main thread has
    // re-enabled clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mall_searchresultdisplay_popularity, "field 'act_mall_searchresultdisplay_popularity' and method 'onClick'");
    target.act_mall_searchresultdisplay_popularity = finder.castView(view, R.id.act_mall_searchresultdisplay_popularity, "field 'act_mall_searchresultdisplay_popularity'", TextView.class);
    view2131624671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mall_searchresultdisplay_price, "field 'act_mall_searchresultdisplay_price' and method 'onClick'");
    target.act_mall_searchresultdisplay_price = finder.castView(view, R.id.act_mall_searchresultdisplay_price, "field 'act_mall_searchresultdisplay_price'", TextView.class);
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_searchresultmall_display_sale, "field 'act_searchresultmall_display_sale' and method 'onClick'");
    target.act_searchresultmall_display_sale = finder.castView(view, R.id.act_searchresultmall_display_sale, "field 'act_searchresultmall_display_sale'", TextView.class);
    view2131624673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_searchresult_back_iv, "field 'mall_searchresult_back_iv' and method 'onClick'");
    target.mall_searchresult_back_iv = finder.castView(view, R.id.mall_searchresult_back_iv, "field 'mall_searchresult_back_iv'", ImageView.class);
    view2131624667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler go straight into the activity fields and need no private copy.
    target.view_view1 = finder.findRequiredView(source, R.id.view_view1, "field 'view_view1'");
    target.view_view2 = finder.findRequiredView(source, R.id.view_view2, "field 'view_view2'");
    target.view_view3 = finder.findRequiredView(source, R.id.view_view3, "field 'view_view3'");
    target.view_view4 = finder.findRequiredView(source, R.id.view_view4, "field 'view_view4'");
    target.rl_relative3 = finder.findRequiredViewAsType(source, R.id.rl_relative3, "field 'rl_relative3'", RelativeLayout.class);
    target.rl_relative4 = finder.findRequiredViewAsType(source, R.id.rl_relative4, "field 'rl_relative4'", RelativeLayout.class);
    target.mall_searchresult_do_et = finder.findRequiredViewAsType(source, R.id.mall_searchresult_do_et, "field 'mall_searchresult_do_et'", EditText.class);
    target.search_main_frame = finder.findRequiredViewAsType(source, R.id.search_main_frame, "field 'search_main_frame'", FrameLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    // The search button is bound for its click only, so no activity field receives it.
    view = finder.findRequiredView(source, R.id.mall_searchresult_do_tv, "method 'onClick'");
    view2131624669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set so the activity holds no view references after
    // unbinding.
    target.act_mall_searchresultdisplay_comprehensive = null;
    target.act_mall_searchresultdisplay_popularity = null;
    target.act_mall_searchresultdisplay_price = null;
    target.act_searchresultmall_display_sale = null;
    target.mall_searchresult_back_iv = null;
    target.view_view1 = null;
    target.view_view2 = null;
    target.view_view3 = null;
    target.view_view4 = null;
    target.rl_relative3 = null;
    target.rl_relative4 = null;
    target.mall_searchresult_do_et = null;
    target.search_main_frame = null;
    target.frag_recycle_loadTip = null;

    // Listeners are taken off through the private copies, since the activity fields were already
    // cleared above.
    view2131624670.setOnClickListener(null);
    view2131624670 = null;
    view2131624671.setOnClickListener(null);
    view2131624671 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624673.setOnClickListener(null);
    view2131624673 = null;
    view2131624667.setOnClickListener(null);
    view2131624667 = null;
    view2131624669.setOnClickListener(null);
    view2131624669 = null;

    this.target = null;
  }
}
