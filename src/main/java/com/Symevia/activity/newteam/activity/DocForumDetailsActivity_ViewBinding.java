/*
 * Connects the forum detail activity's counter text, image and loading tip to its fields and sends
 * clicks on six views to the activity's single click(View) method. The constructor resolves every
 * view from source through the Finder and keeps each clickable view in a private field of its own.
 * unbind later nulls the three activity fields, removes all six listeners and clears target, so it
 * can run only once per binding.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class DocForumDetailsActivity_ViewBinding<T extends DocForumDetailsActivity> implements Unbinder {
  //region Fields
  protected T target;
  private View dianzanIvView;
  private View plRlView;
  private View backIvView;
  private View writeTvView;
  private View moreIvView;
  private View shareIvView;

  //endregion

  public DocForumDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The anonymous listeners below capture this same activity through the final constructor
    // parameter, which is why unbind must detach them as well as clearing target.
    this.target = target;

    target.act_docform_detaisl_num_tv = finder.findRequiredViewAsType(source, R.id.act_docform_detaisl_num_tv, "field 'act_docform_detaisl_num_tv'", TextView.class);
    // The description text is only used in the exception the Finder throws when the id is missing
    // from the layout. This view serves both a field and the click method, so it is found once and
    // then cast.
    View view = finder.findRequiredView(source, R.id.act_docform_detaisl_dianzan_iv, "field 'act_docform_detaisl_dianzan_iv' and method 'click'");
    target.act_docform_detaisl_dianzan_iv = finder.castView(view, R.id.act_docform_detaisl_dianzan_iv, "field 'act_docform_detaisl_dianzan_iv'", ImageView.class);
    dianzanIvView = view;
    // The debouncing listener filters a quick repeated tap. Every listener here forwards the
    // tapped view, so click can tell the six views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    // Views bound only for clicks stay as plain View. Keeping them in fields is what lets unbind
    // reach them later.
    view = finder.findRequiredView(source, R.id.act_docform_detaisl_pl_rl, "method 'click'");
    plRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_docform_detaisl_back_iv, "method 'click'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_docform_detaisl_write_tv, "method 'click'");
    writeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_docform_detaisl_more_iv, "method 'click'");
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_docform_detaisl_share_iv, "method 'click'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_docform_detaisl_num_tv = null;
    target.act_docform_detaisl_dianzan_iv = null;
    target.frag_recycle_loadTip = null;

    // Clearing each listener drops the reference its anonymous class holds to the activity.
    dianzanIvView.setOnClickListener(null);
    dianzanIvView = null;
    plRlView.setOnClickListener(null);
    plRlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    writeTvView.setOnClickListener(null);
    writeTvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;

    this.target = null;
  }
}
