/*
 * Fills OrderSendFragment's two bound view fields from the source by resource ID and clears them
 * again on unbind. findRequiredViewAsType gets each field's name to use in its failure message.
 */
package com.Symevia.activity.newmall.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class OrderSendFragment_ViewBinding<T extends OrderSendFragment> implements Unbinder {
    protected T target;

    public OrderSendFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.order_all_frag_recycle = finder.findRequiredViewAsType(source, R.id.order_all_frag_recycle, "field 'order_all_frag_recycle'", RecyclerView.class);
        target.order_all_frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.order_all_frag_recycle_loadTip, "field 'order_all_frag_recycle_loadTip'", LoadingTip.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once, because target is nulled at the end and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.order_all_frag_recycle = null;
        target.order_all_frag_recycle_loadTip = null;

        this.target = null;
    }
}
