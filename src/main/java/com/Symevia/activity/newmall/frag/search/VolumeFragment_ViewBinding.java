/*
 * Assigns VolumeFragment's three bound view fields on construction and sets them back to null on
 * unbind. findRequiredViewAsType fails if an id is missing or the view has another type, so all
 * three views must exist in the layout.
 */
package com.Symevia.activity.newmall.frag.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class VolumeFragment_ViewBinding<T extends VolumeFragment> implements Unbinder {
   protected T target;

   public VolumeFragment_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field \'mall_display_recycle\'", RecyclerView.class);
      target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field \'mall_display_swipe\'", SwipeRefreshLayout.class);
      target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field \'frag_recycle_loadTip\'", LoadingTip.class);
   }

   /**
    * Only the first call succeeds, because target is nulled then. The fragment's view fields are
    * null afterwards, which is why closeRefresh checks for null after its delay.
    */
   @Override
   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mall_display_recycle = null;
         target.mall_display_swipe = null;
         target.frag_recycle_loadTip = null;
         this.target = null;
      }
   }
}
