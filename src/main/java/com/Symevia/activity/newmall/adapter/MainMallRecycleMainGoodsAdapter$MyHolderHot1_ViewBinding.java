/*
 * Binds a MyHolderHot1 to its item layout. The constructor finds fourteen text and image views by
 * id and stores them in the holder's fields, then finds five clickable views and gives each a
 * listener that forwards to the holder's onClick. Those five views are kept in private fields
 * because unbind needs them again to detach the listeners. unbind reverses the work, clearing the
 * holder fields, each listener and the target; it checks the target first, so an instance is
 * released once and a second call throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot1> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Keeps the main_mall_preferential_more view so unbind can remove the listener set on it; the
   * other four fields do the same for the slot containers, as assigned in the constructor.
   */
  private View view2131297776;

  private View view2131297782;

  /**
   * Holds main_mall_preferential_four_rl, not the second slot; the pairing follows the
   * constructor's assignments, not the field order.
   */
  private View view2131297772;

  private View view2131297792;

  private View view2131297787;

  public MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, with the quoted field
    // description in the message, so the layout must contain every id bound here.
    target.main_mall_preferential = finder.findRequiredViewAsType(source, R.id.main_mall_preferential, "field 'main_mall_preferential'", TextView.class);
    target.main_mall_preferential_one_title = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_one_title, "field 'main_mall_preferential_one_title'", TextView.class);
    target.main_mall_preferential_one_title_time = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_one_title_time, "field 'main_mall_preferential_one_title_time'", TextView.class);
    target.main_mall_preferential_one_newprice = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_one_newprice, "field 'main_mall_preferential_one_newprice'", TextView.class);
    target.main_mall_preferential_two_title = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_two_title, "field 'main_mall_preferential_two_title'", TextView.class);
    target.main_mall_preferential_two_name = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_two_name, "field 'main_mall_preferential_two_name'", TextView.class);
    target.main_mall_preferential_three_title = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_three_title, "field 'main_mall_preferential_three_title'", TextView.class);
    target.main_mall_preferential_three_name = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_three_name, "field 'main_mall_preferential_three_name'", TextView.class);
    target.main_mall_preferential_four_title = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_four_title, "field 'main_mall_preferential_four_title'", TextView.class);
    target.main_mall_preferential_four_name = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_four_name, "field 'main_mall_preferential_four_name'", TextView.class);
    target.main_mall_preferential_one_image = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_one_image, "field 'main_mall_preferential_one_image'", ImageView.class);
    target.main_mall_preferential_two_image = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_two_image, "field 'main_mall_preferential_two_image'", ImageView.class);
    target.main_mall_preferential_three_image = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_three_image, "field 'main_mall_preferential_three_image'", ImageView.class);
    target.main_mall_preferential_four_image = finder.findRequiredViewAsType(source, R.id.main_mall_preferential_four_image, "field 'main_mall_preferential_four_image'", ImageView.class);
    // Plain lookup without a cast, since only a listener is attached; the description names
    // onClick as the binding that needed this view.
    view = finder.findRequiredView(source, R.id.main_mall_preferential_more, "method 'onClick'");
    view2131297776 = view;
    // The debouncing base class ignores a click that comes in before an earlier click has been
    // fully handled, then passes the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the captured constructor parameter, not this.target, so the call does not depend on
        // the field unbind clears; removing the listener in unbind is what stops these calls.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_one_rl, "method 'onClick'");
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_two_rl, "method 'onClick'");
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_three_rl, "method 'onClick'");
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_four_rl, "method 'onClick'");
    view2131297772 = view;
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
    // Guard against a second unbind, which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_mall_preferential = null;
    target.main_mall_preferential_one_title = null;
    target.main_mall_preferential_one_title_time = null;
    target.main_mall_preferential_one_newprice = null;
    target.main_mall_preferential_two_title = null;
    target.main_mall_preferential_two_name = null;
    target.main_mall_preferential_three_title = null;
    target.main_mall_preferential_three_name = null;
    target.main_mall_preferential_four_title = null;
    target.main_mall_preferential_four_name = null;
    target.main_mall_preferential_one_image = null;
    target.main_mall_preferential_two_image = null;
    target.main_mall_preferential_three_image = null;
    target.main_mall_preferential_four_image = null;

    // Each listener is detached before its field is nulled, because the field is the only
    // reference this class keeps to that view; the listener captures the holder, so leaving it set
    // would keep the holder reachable from the view.
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;

    // Cleared last, after all views are released, so the guard above rejects any later call.
    this.target = null;
  }
}
