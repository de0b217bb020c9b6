/*
 * Wires a FollowUpHolder to its row views. The constructor uses the Finder to look up two required
 * text views and the clickable root, stores them in the holder, and sends root clicks to the
 * holder's click method. unbind reverses this, so the two calls form a pair, and the binding keeps
 * the target and root view only until unbind.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpDetailAdapter$FollowUpHolder_ViewBinding<T extends FollowUpDetailAdapter.FollowUpHolder> implements Unbinder {
    protected T target;
    private View itemFollowInfoRootView;

    public FollowUpDetailAdapter$FollowUpHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.item_follow_info = finder.findRequiredViewAsType(source, R.id.item_follow_info, "field 'item_follow_info'", TextView.class);
        target.item_follow_checkinfo = finder.findRequiredViewAsType(source, R.id.item_follow_checkinfo, "field 'item_follow_checkinfo'", TextView.class);
        View view;
        view = finder.findRequiredView(source, R.id.item_follow_info_root, "method 'click'");
        itemFollowInfoRootView = view;
        // The debouncing listener forwards to the holder's click method and drops further clicks
        // that arrive in quick succession.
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
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.item_follow_info = null;
        target.item_follow_checkinfo = null;

        itemFollowInfoRootView.setOnClickListener(null);
        itemFollowInfoRootView = null;

        this.target = null;
    }
}
