/*
 * Binds a CommentBadFragment's views by passing target, finder and source to a new
 * CommentBadFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.Symevia.activity.newmall.frag.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentBadFragment_ViewBinder implements ViewBinder<CommentBadFragment> {
    @Override
    public Unbinder bind(Finder finder, CommentBadFragment target, Object source) {
        return new CommentBadFragment_ViewBinding<>(target, finder, source);
    }
}
