/*
 * Wires PostBarHomeActivity to its layout. The constructor looks up each required id in source,
 * assigns the typed views to the activity's fields, and attaches debouncing listeners that forward
 * to the activity's click. unbind() undoes this once; a second call throws because target is then
 * null.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

/**
 * Binds PostBarHomeActivity's six view fields and its two click targets. unbind() reverses both.
 */
public class PostBarHomeActivity_ViewBinding<T extends PostBarHomeActivity>
        implements Unbinder {
    /**
     * Non-null from construction until unbind, and serves as the marker that the binding is still
     * live.
     */
    protected T target;
    private View view2131624278;
    private View view2131624279;

    /**
     * Throws if any of the eight ids is missing from source or a view has the wrong type, so the
     * layout must contain all of them.
     */
    public PostBarHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.act_postbar_home_recycler = finder.findRequiredViewAsType(source, R.id.act_postbar_home_recycler, "field 'act_postbar_home_recycler'", RecyclerView.class);
        target.act_postbar_home_swipe = finder.findRequiredViewAsType(source, R.id.act_postbar_home_swipe, "field 'act_postbar_home_swipe'", SwipeRefreshLayout.class);
        target.act_postbar_home_search_et = finder.findRequiredViewAsType(source, R.id.act_postbar_home_search_et, "field 'act_postbar_home_search_et'", EditText.class);
        target.rl_selectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rl_selectaddress'", RelativeLayout.class);
        target.mainact_search_rl = finder.findRequiredViewAsType(source, R.id.mainact_search_rl, "field 'mainact_search_rl'", RelativeLayout.class);
        target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
        // These two ids have no fields, only click handlers. The views are kept so unbind can
        // detach those handlers.
        view = finder.findRequiredView(source, R.id.act_postbar_home_more_iv, "method 'click'");
        view2131624278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same click, which switches on the view id to open the
                // post list either plainly or with the typed keyword.
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_postbar_home_do_iv, "method 'click'");
        view2131624279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below use one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After these are nulled, delayed callbacks must null-check, as closeRefresh does for the
        // swipe layout.
        target.act_postbar_home_recycler = null;
        target.act_postbar_home_swipe = null;
        target.act_postbar_home_search_et = null;
        target.rl_selectaddress = null;
        target.mainact_search_rl = null;
        target.frag_recycle_loadTip = null;

        // Listeners are cleared before the references are dropped, because each listener captures
        // target.
        view2131624278.setOnClickListener(null);
        view2131624278 = null;
        view2131624279.setOnClickListener(null);
        view2131624279 = null;

        // Cleared last; this is what makes a repeated unbind throw.
        this.target = null;
    }
}
