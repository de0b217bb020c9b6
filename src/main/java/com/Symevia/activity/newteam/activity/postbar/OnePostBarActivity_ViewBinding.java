/*
 * Binds the views of OnePostBarActivity. The constructor looks up twelve views by id and stores
 * each in a field of the target. It attaches a debounced click listener to three views, and every
 * one of those listeners calls target.click. The three clickable views are kept in fields so that
 * unbind can remove their listeners. unbind also clears all twelve target fields, and it may be
 * called only once.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class OnePostBarActivity_ViewBinding<T extends OnePostBarActivity>
        implements Unbinder {
    /**
     * Cleared at the end of unbind and checked at its start, so it doubles as the marker that the
     * bindings are already gone.
     */
    protected T target;
    /**
     * These three fields hold the views that got click listeners, so unbind can detach the
     * listeners after the target fields are cleared.
     */
    private View view2131624230;
    private View view2131624236;
    private View view2131624223;

    public OnePostBarActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found in source or the view is not of the
        // given class. The quoted string names the field in that error.
        target.act_one_postbar_recycler = finder.findRequiredViewAsType(source, R.id.act_one_postbar_recycler, "field 'act_one_postbar_recycler'", RecyclerView.class);
        target.act_one_postbar_swipe = finder.findRequiredViewAsType(source, R.id.act_one_postbar_swipe, "field 'act_one_postbar_swipe'", SwipeRefreshLayout.class);
        target.act_one_postbar_icon_iv = finder.findRequiredViewAsType(source, R.id.act_one_postbar_icon_iv, "field 'act_one_postbar_icon_iv'", ImageView.class);
        target.act_one_postbar_name_tv = finder.findRequiredViewAsType(source, R.id.act_one_postbar_name_tv, "field 'act_one_postbar_name_tv'", TextView.class);
        target.act_one_postbar_guanzhu_tv = finder.findRequiredViewAsType(source, R.id.act_one_postbar_guanzhu_tv, "field 'act_one_postbar_guanzhu_tv'", TextView.class);
        target.act_one_postbar_tiezi_tv = finder.findRequiredViewAsType(source, R.id.act_one_postbar_tiezi_tv, "field 'act_one_postbar_tiezi_tv'", TextView.class);
        target.act_one_postbar_info_tv = finder.findRequiredViewAsType(source, R.id.act_one_postbar_info_tv, "field 'act_one_postbar_info_tv'", TextView.class);
        // findRequiredView and castView are used separately here because the same view is needed
        // both as a typed target field and as the object that receives the listener.
        view = finder.findRequiredView(source, R.id.act_one_postbar_guanzhu_cb, "field 'act_one_postbar_guanzhu_cb' and method 'click'");
        target.act_one_postbar_guanzhu_cb = finder.castView(view, R.id.act_one_postbar_guanzhu_cb, "field 'act_one_postbar_guanzhu_cb'", TextView.class);
        view2131624230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener forwards the clicked view to the same target method, so click must
                // tell the three views apart by the view it receives.
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mall_float_btn_postbar, "field 'mall_float_btn_postbar' and method 'click'");
        target.mall_float_btn_postbar = finder.castView(view, R.id.mall_float_btn_postbar, "field 'mall_float_btn_postbar'", ImageView.class);
        view2131624236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.act_one_postbar_search_et = finder.findRequiredViewAsType(source, R.id.act_one_postbar_search_et, "field 'act_one_postbar_search_et'", EditText.class);
        target.act_one_postbar_search_iv = finder.findRequiredViewAsType(source, R.id.act_one_postbar_search_iv, "field 'act_one_postbar_search_iv'", ImageView.class);
        target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
        // The back icon is bound only for its click, with no target field, so view2131624223 is
        // the only reference that lets unbind detach it.
        view = finder.findRequiredView(source, R.id.act_one_postbar_icon_back_iv, "method 'click'");
        view2131624223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second call to unbind fails here instead of dereferencing the fields it already
            // nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.act_one_postbar_recycler = null;
        target.act_one_postbar_swipe = null;
        target.act_one_postbar_icon_iv = null;
        target.act_one_postbar_name_tv = null;
        target.act_one_postbar_guanzhu_tv = null;
        target.act_one_postbar_tiezi_tv = null;
        target.act_one_postbar_info_tv = null;
        target.act_one_postbar_guanzhu_cb = null;
        target.mall_float_btn_postbar = null;
        target.act_one_postbar_search_et = null;
        target.act_one_postbar_search_iv = null;
        target.frag_recycle_loadTip = null;

        // Removing the listeners stops later clicks from reaching a target whose view fields are
        // now null.
        view2131624230.setOnClickListener(null);
        view2131624230 = null;
        view2131624236.setOnClickListener(null);
        view2131624236 = null;
        view2131624223.setOnClickListener(null);
        view2131624223 = null;

        this.target = null;
    }
}
