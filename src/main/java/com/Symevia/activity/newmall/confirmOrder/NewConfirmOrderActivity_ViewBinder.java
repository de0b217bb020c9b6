/*
 * Supplies Butterknife's binding for NewConfirmOrderActivity by returning a new
 * NewConfirmOrderActivity_ViewBinding built from the target activity, the finder and the source.
 */
package com.Symevia.activity.newmall.confirmOrder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;


public final class NewConfirmOrderActivity_ViewBinder implements ViewBinder<NewConfirmOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, final NewConfirmOrderActivity target, Object source) {
        return new NewConfirmOrderActivity_ViewBinding<>(target, finder, source);
    }
}
