/*
 * Wires the picture ImageView of a PiccHolder and routes its debounced clicks to the holder's
 * click method, then undoes both in unbind. The constructor does the binding, and unbind may run
 * only once, since it clears the target that marks a live binding.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PicRecycleAdapter$PiccHolder_ViewBinding<T extends PicRecycleAdapter.PiccHolder> implements Unbinder {
  protected T target;

  /**
   * The bound view is kept so that unbind can take the click listener off the same view after the
   * holder's field is cleared.
   */
  private View view2131297322;

  public PicRecycleAdapter$PiccHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed id shows up at
    // once instead of as a later null.
    view = finder.findRequiredView(source, R.id.item_comment_list_normal_goodspic, "field 'item_comment_list_normal_goodspic' and method 'click'");
    target.item_comment_list_normal_goodspic = finder.castView(view, R.id.item_comment_list_normal_goodspic, "field 'item_comment_list_normal_goodspic'", ImageView.class);
    view2131297322 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_comment_list_normal_goodspic = null;

    view2131297322.setOnClickListener(null);
    view2131297322 = null;

    this.target = null;
  }
}
