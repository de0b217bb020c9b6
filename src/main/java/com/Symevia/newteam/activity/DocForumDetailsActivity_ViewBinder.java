/*
 * Lets ButterKnife bind a DocForumDetailsActivity by returning a new
 * DocForumDetailsActivity_ViewBinding for the given target, finder and source.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocForumDetailsActivity_ViewBinder implements ViewBinder<DocForumDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, DocForumDetailsActivity target, Object source) {
        return new DocForumDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
