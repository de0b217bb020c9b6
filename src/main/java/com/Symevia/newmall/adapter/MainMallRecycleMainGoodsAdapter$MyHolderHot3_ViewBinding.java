/*
 * Connects a MyHolderHot3 to its item view, the largest of the four rows. The constructor fills
 * twenty-one holder fields, sixteen text views and five images, and puts a debounced listener on
 * six clickable views. Every listener calls the holder's single onClick, which tells the views
 * apart by id. The six clickable views stay in private fields until unbind detaches their
 * listeners, nulls the holder fields and clears target; calling unbind again then throws.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot3>
  implements Unbinder
{
  /**
   * The first is the more view; the remaining five are the entry containers in order one to five.
   */
  private View view2131626010;
  private View view2131625121;
  private View view2131626015;
  private View view2131626020;
  private View view2131626025;
  private View view2131626030;
  /**
   * Set first in the constructor and cleared last in unbind; a null value marks a finished unbind.
   */
  protected T target;
  
  /**
   * finder decides how views are found inside source; target must be non-null because its fields
   * are written immediately.
   */
  public MainMallRecycleMainGoodsAdapter$MyHolderHot3_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // Text views come first: the section title, then title, name and price for entries one to
    // five. A wrong class or a missing id throws with the quoted field name.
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
    // Image views for the five entries; each id must resolve to an ImageView.
    target.main_mall_like_image_1 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_1, "field 'main_mall_like_image_1'", ImageView.class);
    target.main_mall_like_image_2 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_2, "field 'main_mall_like_image_2'", ImageView.class);
    target.main_mall_like_image_3 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_3, "field 'main_mall_like_image_3'", ImageView.class);
    target.main_mall_like_image_4 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_4, "field 'main_mall_like_image_4'", ImageView.class);
    target.main_mall_like_image_5 = finder.findRequiredViewAsType(source, R.id.main_mall_like_image_5, "field 'main_mall_like_image_5'", ImageView.class);
    // Plain findRequiredView is enough for click targets, since only the View listener setter is
    // used on them.
    View view = finder.findRequiredView(source, R.id.main_mall_preferential_more_3, "method 'onClick'");
    this.view2131626010 = view;
    // Debounced listener: repeats arriving before the first tap is handled are dropped, so onClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The five entry containers follow, each with its own listener instance that still targets the
    // same onClick.
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl, "method 'onClick'");
    this.view2131625121 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_2, "method 'onClick'");
    this.view2131626015 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_3, "method 'onClick'");
    this.view2131626020 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_4, "method 'onClick'");
    this.view2131626025 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_like_one_rl_5, "method 'onClick'");
    this.view2131626030 = view;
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
    // Local copy of target so the guard and all clears below use one reference even though the
    // field is reset at the end.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling these releases the holder's hold on the twenty-one views found by the constructor.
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
    // Each listener is detached first, since it captures the holder, and then the view is
    // forgotten.
    this.view2131626010.setOnClickListener(null);
    this.view2131626010 = null;
    this.view2131625121.setOnClickListener(null);
    this.view2131625121 = null;
    this.view2131626015.setOnClickListener(null);
    this.view2131626015 = null;
    this.view2131626020.setOnClickListener(null);
    this.view2131626020 = null;
    this.view2131626025.setOnClickListener(null);
    this.view2131626025 = null;
    this.view2131626030.setOnClickListener(null);
    this.view2131626030 = null;
    // Last step; a repeated unbind now throws at the guard above.
    this.target = null;
  }
}
