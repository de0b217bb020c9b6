/*
 * Connects one OrderDocRecyclerAdapter.IconHolder to its row views and later disconnects it. The
 * constructor looks up the icon ImageView and the name TextView and stores them on the holder. It
 * then gives the row root a debounced click listener that forwards to the holder's click method.
 * unbind clears those references and the listener, and it can succeed only once per binding.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderDocRecyclerAdapter$IconHolder_ViewBinding<T extends OrderDocRecyclerAdapter.IconHolder>
  implements Unbinder
{
  protected T target;
  /**
   * Holds the clicked root view so that unbind can remove its listener and drop the reference.
   */
  private View view2131297431;

  public OrderDocRecyclerAdapter$IconHolder_ViewBinding(final T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    paramT.order_doc_icon_iv = ((ImageView)paramFinder.findRequiredViewAsType(paramObject, R.id.order_doc_icon_iv, "field 'order_doc_icon_iv'", ImageView.class));
    paramT.order_doc_name_tv = ((TextView)paramFinder.findRequiredViewAsType(paramObject, R.id.order_doc_name_tv, "field 'order_doc_name_tv'", TextView.class));
    View clickView = paramFinder.findRequiredView(paramObject, R.id.itme_order_doc_root, "method 'click'");
    this.view2131297431 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.click(paramAnonymousView);
      }
    });
  }

  public void unbind()
  {
    OrderDocRecyclerAdapter.IconHolder localIconHolder = (OrderDocRecyclerAdapter.IconHolder)this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (localIconHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    localIconHolder.order_doc_icon_iv = null;
    localIconHolder.order_doc_name_tv = null;
    this.view2131297431.setOnClickListener(null);
    this.view2131297431 = null;
    this.target = null;
  }
}
