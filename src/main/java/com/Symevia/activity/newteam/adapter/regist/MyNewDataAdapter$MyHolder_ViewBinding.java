/*
 * Connects a MyNewDataAdapter.MyHolder to its row views. The constructor looks up five views by
 * ID, failing on a missing or mistyped one, and routes clicks on the row container to the holder's
 * onClick. unbind clears those fields, removes the click listener and drops the target, so calling
 * it a second time throws.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyNewDataAdapter$MyHolder_ViewBinding<T extends MyNewDataAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the container view so unbind can still detach its listener after the holder's own field
   * has been nulled.
   */
  private View view2131298490;

  public MyNewDataAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_jiuzhentongzhi = finder.findRequiredViewAsType(source, R.id.tv_jiuzhentongzhi, "field 'tv_jiuzhentongzhi'", TextView.class);
    target.tv_jiuzhentongzhidata = finder.findRequiredViewAsType(source, R.id.tv_jiuzhentongzhidata, "field 'tv_jiuzhentongzhidata'", TextView.class);
    target.tv_jiuzhentongzhidatatime = finder.findRequiredViewAsType(source, R.id.tv_jiuzhentongzhidatatime, "field 'tv_jiuzhentongzhidatatime'", TextView.class);
    target.iv_imagemessagetishi = finder.findRequiredViewAsType(source, R.id.iv_imagemessagetishi, "field 'iv_imagemessagetishi'", ImageView.class);
    // findRequiredView followed by castView keeps the untyped View for the listener and the stored
    // reference, while the field gets the RelativeLayout type.
    view = finder.findRequiredView(source, R.id.rel_mynewdata_item, "field 'rel_mynewdata_item' and method 'onClick'");
    target.rel_mynewdata_item = finder.castView(view, R.id.rel_mynewdata_item, "field 'rel_mynewdata_item'", RelativeLayout.class);
    view2131298490 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts after the first one, so a fast double tap calls onClick only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_jiuzhentongzhi = null;
    target.tv_jiuzhentongzhidata = null;
    target.tv_jiuzhentongzhidatatime = null;
    target.iv_imagemessagetishi = null;
    target.rel_mynewdata_item = null;

    // The listener is removed before the reference is dropped, so the view no longer holds on to
    // this binding's target.
    view2131298490.setOnClickListener(null);
    view2131298490 = null;

    this.target = null;
  }
}
