/*
 * Looks up each view of a DocHolder post row in source, stores the views in the holder's fields,
 * and sends taps on the root layout to DocHolder.click through a debouncing listener. unbind
 * undoes this in turn: it nulls every field it set, detaches the root's listener and drops target.
 * target then serves as the "already unbound" flag.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class HomeDocAdapter$DocHolder_ViewBinding<T extends HomeDocAdapter.DocHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the root layout so unbind can still remove its click listener after the holder's own
   * field has been nulled.
   */
  private View view2131297361;

  public HomeDocAdapter$DocHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description goes into that error message.
    target.iv_jing = finder.findRequiredViewAsType(source, R.id.iv_jing, "field 'iv_jing'", ImageView.class);
    // The root is fetched once as a plain View, so one reference serves as the holder field, the
    // listener owner and view2131297361.
    view = finder.findRequiredView(source, R.id.item_homedoc_normal_root, "field 'item_homedoc_normal_root' and method 'click'");
    target.item_homedoc_normal_root = finder.castView(view, R.id.item_homedoc_normal_root, "field 'item_homedoc_normal_root'", LinearLayout.class);
    view2131297361 = view;
    // DebouncingOnClickListener ignores a click that lands before its posted reset runs, so a
    // quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.item_homedoc_normal_title = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_title, "field 'item_homedoc_normal_title'", TextView.class);
    target.item_homedoc_normal_heart = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_heart, "field 'item_homedoc_normal_heart'", TextView.class);
    target.item_homedoc_normal_msg = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_msg, "field 'item_homedoc_normal_msg'", TextView.class);
    target.item_homedoc_normal_doc_name = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_doc_name, "field 'item_homedoc_normal_doc_name'", TextView.class);
    target.item_homedoc_normal_doc_ = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_doc_, "field 'item_homedoc_normal_doc_'", TextView.class);
    target.item_homedoc_normal_doc_date = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_doc_date, "field 'item_homedoc_normal_doc_date'", TextView.class);
    target.item_homedoc_normal_doc_icon = finder.findRequiredViewAsType(source, R.id.item_homedoc_normal_doc_icon, "field 'item_homedoc_normal_doc_icon'", UserCircleIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_jing = null;
    target.item_homedoc_normal_root = null;
    target.item_homedoc_normal_title = null;
    target.item_homedoc_normal_heart = null;
    target.item_homedoc_normal_msg = null;
    target.item_homedoc_normal_doc_name = null;
    target.item_homedoc_normal_doc_ = null;
    target.item_homedoc_normal_doc_date = null;
    target.item_homedoc_normal_doc_icon = null;

    // view2131297361 is used because the holder's root field was cleared just above.
    view2131297361.setOnClickListener(null);
    view2131297361 = null;

    this.target = null;
  }
}
