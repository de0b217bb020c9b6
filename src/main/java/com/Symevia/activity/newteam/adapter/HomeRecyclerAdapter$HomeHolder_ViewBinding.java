/*
 * Connects a HomeHolder to its layout. It looks up the holder's two RecyclerView fields and six
 * clickable views, and sends every click through a DebouncingOnClickListener to the holder's click
 * method. Each clickable view is kept in a field so that unbind can remove its listener and drop
 * the reference. unbind may run only once, because a second call throws.
 */
package com.Symevia.activity.newteam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HomeRecyclerAdapter$HomeHolder_ViewBinding<T extends HomeRecyclerAdapter.HomeHolder> implements Unbinder {
  /**
   * target is non-null from construction until unbind; a null value means the bindings have
   * already been cleared.
   */
  protected T target;

  private View view2131297366;

  private View view2131297369;

  private View view2131297364;

  private View view2131297365;

  private View view2131297367;

  private View view2131297370;

  public HomeRecyclerAdapter$HomeHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The one local variable is reused for each lookup, and each result is also copied into its
    // own field so unbind can reach it later.
    View view;
    // The call fails when the id is missing from source or the view is not a RecyclerView; the
    // quoted text names the field in that failure message.
    target.item_homefrag_doc = finder.findRequiredViewAsType(source, R.id.item_homefrag_doc, "field 'item_homefrag_doc'", RecyclerView.class);
    target.recy_renqibang_symevia = finder.findRequiredViewAsType(source, R.id.recy_renqibang_symevia, "field 'recy_renqibang_symevia'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.item_homefrag_call_root, "method 'click'");
    view2131297366 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same click method, which picks the action by view id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_homefrag_order_root, "method 'click'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_homefrag_ask_ll, "method 'click'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_homefrag_ask_ll_num, "method 'click'");
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_homefrag_call_root_num, "method 'click'");
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_homefrag_order_root_num, "method 'click'");
    view2131297370 = view;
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
    // Guards against a second unbind, since every field below is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_homefrag_doc = null;
    target.recy_renqibang_symevia = null;

    // Removing each listener releases the anonymous listener that holds target, so the holder is
    // no longer referenced from its views.
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;

    // target is cleared last, which makes any later unbind call hit the guard above.
    this.target = null;
  }
}
