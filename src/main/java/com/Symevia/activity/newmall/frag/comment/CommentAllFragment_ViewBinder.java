/*
 * Binds a CommentAllFragment's views by passing target, finder and source to a new
 * CommentAllFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.frag.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentAllFragment_ViewBinder implements ViewBinder<CommentAllFragment> {
    @Override
    public Unbinder bind(Finder finder, CommentAllFragment target, Object source) {
        return new CommentAllFragment_ViewBinding<>(target, finder, source);
    }
}
