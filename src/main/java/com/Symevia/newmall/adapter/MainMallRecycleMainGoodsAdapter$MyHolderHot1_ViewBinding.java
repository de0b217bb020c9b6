/*
 * Connects a MyHolderHot1 to its item view. The constructor looks up fourteen text and image views
 * into the holder's fields and puts a debounced click listener on five containers, each forwarding
 * to the holder's onClick. The five clickable views are kept in private fields so unbind can
 * detach their listeners later. unbind reverses both steps and clears target, so it must run at
 * most once after construction; a second call throws.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot1>
  implements Unbinder
{
  /**
   * Holds the clickable views found in the constructor; only unbind reads them again, to remove
   * their listeners.
   */
  private View view2131625092;
  private View view2131625094;
  private View view2131625098;
  private View view2131625999;
  private View view2131626001;
  /**
   * Holder being bound; it is null only after unbind, and that is how a repeated unbind is
   * detected.
   */
  protected T target;
  
  /**
   * source is the object the views are searched in and finder decides how; target is final so the
   * anonymous listeners below can capture it.
   */
  public MainMallRecycleMainGoodsAdapter$MyHolderHot1_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error; fields set before a failure stay set.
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
    // Click targets are looked up without a type check because only setOnClickListener is needed;
    // the quoted text names onClick as the member the view was wanted for.
    View view = finder.findRequiredView(source, R.id.main_mall_preferential_more, "method 'onClick'");
    this.view2131625092 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one is
    // handled, so a double tap reaches onClick once; all five listeners call the same onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_one_rl, "method 'onClick'");
    this.view2131625094 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_two_rl, "method 'onClick'");
    this.view2131625098 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_three_rl, "method 'onClick'");
    this.view2131625999 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_preferential_four_rl, "method 'onClick'");
    this.view2131626001 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Reading target into a local first lets the null check and the clears below work on one
    // reference even though this.target is reset at the end.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing these drops the holder's references to the views found in the constructor.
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
    // Each listener captures target, so it is detached before the view field is cleared; otherwise
    // the view would keep the holder reachable through its listener.
    this.view2131625092.setOnClickListener(null);
    this.view2131625092 = null;
    this.view2131625094.setOnClickListener(null);
    this.view2131625094 = null;
    this.view2131625098.setOnClickListener(null);
    this.view2131625098 = null;
    this.view2131625999.setOnClickListener(null);
    this.view2131625999 = null;
    this.view2131626001.setOnClickListener(null);
    this.view2131626001 = null;
    // Cleared last; after this a second unbind call hits the check above and throws.
    this.target = null;
  }
}
