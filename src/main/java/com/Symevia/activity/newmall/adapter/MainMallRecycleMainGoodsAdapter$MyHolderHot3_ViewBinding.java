/*
 * Binds a MyHolderHot3, the five-slot layout. The constructor looks up twenty-one views, a header,
 * five title, name and price text triples and five images, and stores them in the holder. It then
 * fetches six clickable views, the more_3 view and five slot containers, gives each a listener
 * forwarding to the holder's onClick and keeps them in private fields. unbind undoes both steps
 * using those fields and nulls the target, which makes a second unbind throw.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot3> implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; the null check in unbind relies on it.
   */
  protected T target;

  /**
   * Keeps the main_mall_preferential_more_3 view for unbind to detach its listener.
   */
  private View view2131297778;

  /**
   * This and the four fields after it hold main_mall_like_one_rl and main_mall_like_one_rl_2 to
   * main_mall_like_one_rl_5, one per slot, in field order.
   */
  private View view2131297733;

  private View view2131297734;

  private View view2131297735;

  private View view2131297736;

  private View view2131297737;

  public MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference for the six clickable lookups; each result is copied into its field right
    // away.
    View view;
    // The lookup throws when the id is not in the layout or the view is not a TextView, naming the
    // field in the message, so the layout must define all twenty-one ids.
    target.main_mall_like = finder.findRequiredViewAsType(source, R.id.main_mall_like, "field 'main_mall_like'", TextView.class);
    target.main_mall_like_title_1 = finder.findRequiredViewAsType(source, R.id.main_mall_like_title_1, "field 'main_mall_like_title_1'", TextView.class);
    target.main_mall_like_name_1 = finder.findRequiredViewAsType(source, R.id.main_mall_like_name_1, "field 'main_mall_like_name_1'", TextView.class);
    target.main_mall_like_price_1 = finder.findRequiredViewAsType(source, R.id.main_mall_like_price_1, "field 'main_mall_like_price_1'", TextView.class);
    target.main_mall_like_title_2 = finder.findRequiredViewAsType(source, R.id.main_mall_like_title_2, "field 'main_mall_like_title_2'", TextView.class);
    target.main_mall_like_name_2 = finder.findRequiredViewAsType(source, R.id.main_mall_like_name_2, "field 'main_mall_like_name_2'", TextView.class);
    target.main_mall_like_price_2 = finder.findRequiredViewAsType(source, R.id.main_mall_like_price_2, "field 'main_mall_like_price_2'", TextView.class);
    target.main_mall_like_title_3 = finder.findRequiredViewAsType(source, R.id.main_mall_like_title_3, "field 'main_mall_like_title_3'", TextView.class);
    target.main_mall_like_name_3 = finder.findRequiredViewAsType(source, R.id.main_mall_like_name_3, "field 'main_mall_like_name_3'", TextView.class);
    target.main_mall_like_price_3 = finder.findRequiredViewAsType(source, R.id.main_mall_like_price_3, "field 'main_mall_like_price_3'", TextView.class);
    target.main_mall_like_title_4 = finder.findRequiredViewAsType(source, R.id.main_mall_like_title_4, "field 'main_mall_like_title_4'", TextView.class);
    target.main_mall_like_name_4 = finder.findRequiredViewAsType(source, R.id.main_mall_like_name_4, "field 'main_mall_like_name_4'", TextView.class);
    target.main_mall_like_price_4 = finder.findRequiredViewAsType(source, R.id.main_mall_like_price_4, "field 'main_mall_like_price_4'", TextView.class);
    target.main_mall_like_title_5 = finder.findRequiredViewAsType(source, R.id.main_mall_like_title_5, "field 'main_mall_like_title_5'", TextView.class);
    target.main_mall_like_name_5 = finder.findRequiredViewAsType(source, R.id.main_mall_like_name_5, "field 'main_mall_like_name_5'", TextView.class);
    target.main_mall_like_price_5 = finder.findRequiredViewAsType(source, R.id.main_mall_like_price_5, "field 'main_mall_like_price_5'", TextView.class);
    // Image slots are checked against ImageView the same way.
    target.main_mall_like_image_1 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_1, "field 'main_mall_like_image_1'", ImageView.class);
    target.main_mall_like_image_2 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_2, "field 'main_mall_like_image_2'", ImageView.class);
    target.main_mall_like_image_3 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_3, "field 'main_mall_like_image_3'", ImageView.class);
    target.main_mall_like_image_4 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_4, "field 'main_mall_like_image_4'", ImageView.class);
    target.main_mall_like_image_5 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_5, "field 'main_mall_like_image_5'", ImageView.class);
    // No cast here: the view only needs a click listener, and the description names the onClick
    // method that required it.
    view = finder.findRequiredView(source, R.id.main_mall_preferential_more_3, "method 'onClick'");
    view2131297778 = view;
    // The debouncing base class discards a click that lands before an earlier one is finished and
    // forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Reaches the holder through the captured final parameter, so this path never reads
        // this.target.
        target.onClick(clicked);
      }
    });
    // The five slot containers get identical listeners; onClick maps each id to a slot index.
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl, "method 'onClick'");
    view2131297733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_2, "method 'onClick'");
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_3, "method 'onClick'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_4, "method 'onClick'");
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_5, "method 'onClick'");
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the holder drop its view references.
    target.main_mall_like = null;
    target.main_mall_like_title_1 = null;
    target.main_mall_like_name_1 = null;
    target.main_mall_like_price_1 = null;
    target.main_mall_like_title_2 = null;
    target.main_mall_like_name_2 = null;
    target.main_mall_like_price_2 = null;
    target.main_mall_like_title_3 = null;
    target.main_mall_like_name_3 = null;
    target.main_mall_like_price_3 = null;
    target.main_mall_like_title_4 = null;
    target.main_mall_like_name_4 = null;
    target.main_mall_like_price_4 = null;
    target.main_mall_like_title_5 = null;
    target.main_mall_like_name_5 = null;
    target.main_mall_like_price_5 = null;
    target.main_mall_like_image_1 = null;
    target.main_mall_like_image_2 = null;
    target.main_mall_like_image_3 = null;
    target.main_mall_like_image_4 = null;
    target.main_mall_like_image_5 = null;

    // Each listener is removed while the field still holds its view, then the field is cleared;
    // the listener captures the holder, so removing it breaks the link from view back to holder.
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;

    // Last step, so the guard only trips once everything above has been released.
    this.target = null;
  }
}
