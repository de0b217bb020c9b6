/*
 * Binds a MyHolderHot4. The constructor fills thirteen holder fields, a header plus three title,
 * name and price texts and three images, then puts click listeners on the more_4 view and three
 * slot containers, each forwarding to the holder's onClick. Those four views are kept for unbind,
 * which clears the holder fields, removes the listeners and nulls the target; a second unbind
 * throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot4> implements Unbinder {
  /**
   * Null only after unbind; the guard in unbind reads it.
   */
  protected T target;

  /**
   * Holds main_mall_preferential_more_4; the following three hold main_mall_new_rl_1 to
   * main_mall_new_rl_3 in order.
   */
  private View view2131297779;

  private View view2131297762;

  private View view2131297763;

  private View view2131297764;

  public MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is the wrong class, quoting the field
    // description; lookups here run titles, names, prices, then images.
    target.main_mall_new = finder.findRequiredViewAsType(source, R.id.main_mall_new, "field 'main_mall_new'", TextView.class);
    target.main_mall_new_title_1 = finder.findRequiredViewAsType(source, R.id.main_mall_new_title_1, "field 'main_mall_new_title_1'", TextView.class);
    target.main_mall_new_title_2 = finder.findRequiredViewAsType(source, R.id.main_mall_new_title_2, "field 'main_mall_new_title_2'", TextView.class);
    target.main_mall_new_title_3 = finder.findRequiredViewAsType(source, R.id.main_mall_new_title_3, "field 'main_mall_new_title_3'", TextView.class);
    target.main_mall_new_name_1 = finder.findRequiredViewAsType(source, R.id.main_mall_new_name_1, "field 'main_mall_new_name_1'", TextView.class);
    target.main_mall_new_name_2 = finder.findRequiredViewAsType(source, R.id.main_mall_new_name_2, "field 'main_mall_new_name_2'", TextView.class);
    target.main_mall_new_name_3 = finder.findRequiredViewAsType(source, R.id.main_mall_new_name_3, "field 'main_mall_new_name_3'", TextView.class);
    target.main_mall_new_price_1 = finder.findRequiredViewAsType(source, R.id.main_mall_new_price_1, "field 'main_mall_new_price_1'", TextView.class);
    target.main_mall_new_price_2 = finder.findRequiredViewAsType(source, R.id.main_mall_new_price_2, "field 'main_mall_new_price_2'", TextView.class);
    target.main_mall_new_price_3 = finder.findRequiredViewAsType(source, R.id.main_mall_new_price_3, "field 'main_mall_new_price_3'", TextView.class);
    target.main_mall_new_image_1 = finder.findRequiredViewAsType(source, R.id.main_mall_new_image_1, "field 'main_mall_new_image_1'", ImageView.class);
    target.main_mall_new_image_2 = finder.findRequiredViewAsType(source, R.id.main_mall_new_image_2, "field 'main_mall_new_image_2'", ImageView.class);
    target.main_mall_new_image_3 = finder.findRequiredViewAsType(source, R.id.main_mall_new_image_3, "field 'main_mall_new_image_3'", ImageView.class);
    // Fetched untyped because only a listener is set on it.
    view = finder.findRequiredView(source, R.id.main_mall_preferential_more_4, "method 'onClick'");
    view2131297779 = view;
    // Repeat clicks arriving before the earlier click is handled are dropped by the debouncing
    // base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards through the final parameter captured when the listener was made.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_new_rl_1, "method 'onClick'");
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_new_rl_2, "method 'onClick'");
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_new_rl_3, "method 'onClick'");
    view2131297764 = view;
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
    // Stops a second release, when the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_mall_new = null;
    target.main_mall_new_title_1 = null;
    target.main_mall_new_title_2 = null;
    target.main_mall_new_title_3 = null;
    target.main_mall_new_name_1 = null;
    target.main_mall_new_name_2 = null;
    target.main_mall_new_name_3 = null;
    target.main_mall_new_price_1 = null;
    target.main_mall_new_price_2 = null;
    target.main_mall_new_price_3 = null;
    target.main_mall_new_image_1 = null;
    target.main_mall_new_image_2 = null;
    target.main_mall_new_image_3 = null;

    // Detaching the listener breaks the view's reference to the holder; it must come before the
    // field is nulled.
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;

    // Done last so the guard reflects that everything is released.
    this.target = null;
  }
}
