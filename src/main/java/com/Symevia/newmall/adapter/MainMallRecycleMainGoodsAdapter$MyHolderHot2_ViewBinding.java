/*
 * Connects a MyHolderHot2 to its item view. The constructor looks up thirteen text and image views
 * into the holder and puts a debounced listener on four clickable views, all routed to the
 * holder's onClick. Those four views are remembered in private fields so unbind can take the
 * listeners off again. unbind nulls every holder field it set plus its own target, and a second
 * call throws.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MainMallRecycleMainGoodsAdapter$MyHolderHot2_ViewBinding<T extends MainMallRecycleMainGoodsAdapter.MyHolderHot2>
  implements Unbinder
{
  /**
   * Clickable views kept only for unbind; the first is the section's more view, the next three the
   * entry containers.
   */
  private View view2131626003;
  private View view2131625109;
  private View view2131625112;
  private View view2131625115;
  protected T target;
  
  /**
   * Every lookup below is required: a missing id or a view of the wrong class throws during
   * construction, leaving the holder only partly filled.
   */
  public MainMallRecycleMainGoodsAdapter$MyHolderHot2_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.main_mall_hot = finder.findRequiredViewAsType(source, R.id.main_mall_hot, "field 'main_mall_hot'", TextView.class);
    target.main_mall_hot_title_1 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_title_1, "field 'main_mall_hot_title_1'", TextView.class);
    target.main_mall_hot_name_1 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_name_1, "field 'main_mall_hot_name_1'", TextView.class);
    target.main_mall_hot_newprice_1 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_newprice_1, "field 'main_mall_hot_newprice_1'", TextView.class);
    target.main_mall_hot_title_2 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_title_2, "field 'main_mall_hot_title_2'", TextView.class);
    target.main_mall_hot_name_2 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_name_2, "field 'main_mall_hot_name_2'", TextView.class);
    target.main_mall_hot_newprice_2 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_newprice_2, "field 'main_mall_hot_newprice_2'", TextView.class);
    target.main_mall_hot_title_3 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_title_3, "field 'main_mall_hot_title_3'", TextView.class);
    target.main_mall_hot_name_3 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_name_3, "field 'main_mall_hot_name_3'", TextView.class);
    target.main_mall_hot_newprice_3 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_newprice_3, "field 'main_mall_hot_newprice_3'", TextView.class);
    target.main_mall_hot_image_1 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_image_1, "field 'main_mall_hot_image_1'", ImageView.class);
    target.main_mall_hot_image_2 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_image_2, "field 'main_mall_hot_image_2'", ImageView.class);
    target.main_mall_hot_image_3 = finder.findRequiredViewAsType(source, R.id.main_mall_hot_image_3, "field 'main_mall_hot_image_3'", ImageView.class);
    // The more view is bound before the three entries; the order only decides which missing id is
    // reported first.
    View view = finder.findRequiredView(source, R.id.main_mall_preferential_more_2, "method 'onClick'");
    this.view2131626003 = view;
    // Debounced so a fast double tap reaches onClick once; target here is the final constructor
    // parameter captured by the anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_hot_rl_1, "method 'onClick'");
    this.view2131625109 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_hot_rl_2, "method 'onClick'");
    this.view2131625112 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_hot_rl_3, "method 'onClick'");
    this.view2131625115 = view;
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
    // Guard against a second unbind: target becomes null only when a previous call has finished.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Drops the holder's view references so they no longer point into the item view.
    target.main_mall_hot = null;
    target.main_mall_hot_title_1 = null;
    target.main_mall_hot_name_1 = null;
    target.main_mall_hot_newprice_1 = null;
    target.main_mall_hot_title_2 = null;
    target.main_mall_hot_name_2 = null;
    target.main_mall_hot_newprice_2 = null;
    target.main_mall_hot_title_3 = null;
    target.main_mall_hot_name_3 = null;
    target.main_mall_hot_newprice_3 = null;
    target.main_mall_hot_image_1 = null;
    target.main_mall_hot_image_2 = null;
    target.main_mall_hot_image_3 = null;
    // Listeners are removed before the fields are nulled, because each listener holds the holder.
    this.view2131626003.setOnClickListener(null);
    this.view2131626003 = null;
    this.view2131625109.setOnClickListener(null);
    this.view2131625109 = null;
    this.view2131625112.setOnClickListener(null);
    this.view2131625112 = null;
    this.view2131625115.setOnClickListener(null);
    this.view2131625115 = null;
    // Cleared last, after which this binding holds no references.
    this.target = null;
  }
}
