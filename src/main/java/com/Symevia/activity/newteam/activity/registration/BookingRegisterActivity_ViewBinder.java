/*
 * Binds a BookingRegisterActivity by creating the binding object that resolves its views and click
 * listeners.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingRegisterActivity_ViewBinder implements ViewBinder<BookingRegisterActivity> {

    @Override
    public Unbinder bind(Finder finder, BookingRegisterActivity target, Object source) {

        return new BookingRegisterActivity_ViewBinding<>(target, finder, source);
    }
}
