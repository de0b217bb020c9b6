/*
 * Binds a topic row's four text views into a SelectFrombbsTopicAdapter.MyHolder and sends taps on
 * the delete label and on the whole row to the holder's onClick. The two clickable views are kept
 * in fields so that unbind can remove their listeners. For that reason unbind may run at most once
 * per binding.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SelectFrombbsTopicAdapter$MyHolder_ViewBinding<T extends SelectFrombbsTopicAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the delete label's listener.
   */
  private View view2131625924;

  private View view2131625918;

  public SelectFrombbsTopicAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_selectfrombbstopic_title = finder.findRequiredViewAsType(source, R.id.tv_selectfrombbstopic_title, "field 'tv_selectfrombbstopic_title'", TextView.class);
    target.tv_selectfrombbstopic_comment = finder.findRequiredViewAsType(source, R.id.tv_selectfrombbstopic_comment, "field 'tv_selectfrombbstopic_comment'", TextView.class);
    target.tv_selectfrombbstopic_pinglun = finder.findRequiredViewAsType(source, R.id.tv_selectfrombbstopic_pinglun, "field 'tv_selectfrombbstopic_pinglun'", TextView.class);
    target.tv_selectfrombbstopic_yuedu = finder.findRequiredViewAsType(source, R.id.tv_selectfrombbstopic_yuedu, "field 'tv_selectfrombbstopic_yuedu'", TextView.class);
    // Both click targets use DebouncingOnClickListener, so a quick burst of taps reaches onClick
    // once; onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_selectfrombbstopic_delete, "method 'onClick'");
    view2131625924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_selectfrombbstopic, "method 'onClick'");
    view2131625918 = view;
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
    // Clearing target first makes a second unbind throw, instead of reaching the view fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectfrombbstopic_title = null;
    target.tv_selectfrombbstopic_comment = null;
    target.tv_selectfrombbstopic_pinglun = null;
    target.tv_selectfrombbstopic_yuedu = null;

    view2131625924.setOnClickListener(null);
    view2131625924 = null;
    view2131625918.setOnClickListener(null);
    view2131625918 = null;
  }
}
