/*
 * Connects a MyHolderHot4 to its item view. The constructor fills thirteen holder fields, ten text
 * views and three images, and puts a debounced listener on the more view and three entry
 * containers, each calling the holder's onClick. The four clickable views are kept so unbind can
 * remove their listeners, null the holder fields and clear target; unbind may be called only once.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot4>
  implements Unbinder
{
  /**
   * Clickable views remembered for unbind: the more view first, then entry containers one to
   * three.
   */
  private View view2131626035;
  private View view2131625137;
  private View view2131625140;
  private View view2131625143;
  protected T target;
  
  public MainMallRecycleMainGoodsAdapter$MyHolderHot4_ViewBinding(final T target, Finder finder, Object source)
  {
    // target is stored before any lookup so unbind can reach it; a lookup failure throws before
    // the constructor returns.
    this.target = target;
    // Lookups follow the holder's declaration order: section title, the three titles, the three
    // names, the three prices, then the images.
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
    // Required view without a type check; if the more id is absent from the layout, construction
    // stops here.
    View view = finder.findRequiredView(source, R.id.main_mall_preferential_more_4, "method 'onClick'");
    this.view2131626035 = view;
    // Debounced, so a quick double tap on the more view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_new_rl_1, "method 'onClick'");
    this.view2131625137 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_new_rl_2, "method 'onClick'");
    this.view2131625140 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_new_rl_3, "method 'onClick'");
    this.view2131625143 = view;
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
    T target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching cleared
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
    // Listeners capture the holder, so each is removed before its view reference is dropped.
    this.view2131626035.setOnClickListener(null);
    this.view2131626035 = null;
    this.view2131625137.setOnClickListener(null);
    this.view2131625137 = null;
    this.view2131625140.setOnClickListener(null);
    this.view2131625140 = null;
    this.view2131625143.setOnClickListener(null);
    this.view2131625143 = null;
    // Cleared last so the guard above rejects any later unbind.
    this.target = null;
  }
}
