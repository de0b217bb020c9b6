/*
 * Finds the two input fields of an AddNewPeopleActivity and attaches debounced click listeners to
 * the back and save views. Both listeners forward to target.onClick. The listener views are kept
 * in fields so unbind can detach them later.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AddNewPeopleActivity_ViewBinding<T extends AddNewPeopleActivity> implements Unbinder {
  protected T target;

  private View view2131297453;

  private View view2131298932;

  public AddNewPeopleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both lookups throw when source has no view with that id, or when the view is not an
    // EditText.
    target.edit_getname = finder.findRequiredViewAsType(source, R.id.edit_getname, "field 'edit_getname'", EditText.class);
    target.edit_getidcard = finder.findRequiredViewAsType(source, R.id.edit_getidcard, "field 'edit_getidcard'", EditText.class);
    // These views are click targets only. The activity gets no field for them; the references stay
    // here for unbind.
    view = finder.findRequiredView(source, R.id.iv_choose_goback, "method 'onClick'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addpeople_save, "method 'onClick'");
    view2131298932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_getname = null;
    target.edit_getidcard = null;

    // Listeners are removed before the references are dropped, so the views stop calling
    // target.onClick.
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131298932.setOnClickListener(null);
    view2131298932 = null;

    this.target = null;
  }
}
