/*
 * Binds an AddNewPeopleActivity by creating its binding object, which finds its views and attaches
 * its click listeners.
 */
package com.Symevia.activity.newteam.activity.registration;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNewPeopleActivity_ViewBinder implements ViewBinder<AddNewPeopleActivity> {

    @Override
    public Unbinder bind(Finder finder, AddNewPeopleActivity target, Object source) {

        return new AddNewPeopleActivity_ViewBinding<>(target, finder, source);
    }
}
