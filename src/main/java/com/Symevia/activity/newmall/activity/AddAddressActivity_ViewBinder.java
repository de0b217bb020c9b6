/*
 * Lets ButterKnife bind AddAddressActivity by creating an AddAddressActivity_ViewBinding that
 * finds its views in the given source.
 */
package com.Symevia.activity.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAddressActivity_ViewBinder implements ViewBinder<AddAddressActivity> {

    @Override
    public Unbinder bind(Finder finder, AddAddressActivity target, Object source) {
        return new AddAddressActivity_ViewBinding<>(target, finder, source);
    }
}
