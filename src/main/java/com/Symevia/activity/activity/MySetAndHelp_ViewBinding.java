/*
 * Binds MySetAndHelp's views: the constructor looks up textVersion and eight clickable views in
 * the source, keeps each clickable view in its own field and sends its clicks to target.onClick.
 * unbind reverses this by detaching every listener and dropping the references. After unbind the
 * target's textVersion is null, so the activity must not touch it.
 */
package com.Symevia.activity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MySetAndHelp_ViewBinding<T extends MySetAndHelp> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each clickable view is kept only so that unbind can remove its listener.
     */
    private View view2131297157;

    private View view2131299413;

    private View view2131296496;

    private View view2131299486;

    private View view2131299415;

    private View view2131298591;

    private View view2131298551;

    private View view2131298552;


    public MySetAndHelp_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is absent from the source,
        // naming the field or method in the message; the typed variant also casts the view to
        // TextView.
        target.textVersion = finder.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
        view = finder.findRequiredView(source, R.id.fuwuXiyi, "method 'onClick'");
        view2131297157 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread runs its next
        // posted message, across all such listeners, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.userNumber, "method 'onClick'");
        view2131299413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wenxinTiShi, "method 'onClick'");
        view2131299486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.userXiyi, "method 'onClick'");
        view2131299415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rjl, "method 'onClick'");
        view2131298591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_e_coin, "method 'onClick'");
        view2131298551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_eservice, "method 'onClick'");
        view2131298552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textVersion = null;

        // Listeners are removed before the fields are cleared, so the views stop holding the
        // anonymous listeners that reference target.
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
        view2131299413.setOnClickListener(null);
        view2131299413 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131299486.setOnClickListener(null);
        view2131299486 = null;
        view2131299415.setOnClickListener(null);
        view2131299415 = null;
        view2131298591.setOnClickListener(null);
        view2131298591 = null;
        view2131298551.setOnClickListener(null);
        view2131298551 = null;
        view2131298552.setOnClickListener(null);
        view2131298552 = null;

        this.target = null;
    }
}
