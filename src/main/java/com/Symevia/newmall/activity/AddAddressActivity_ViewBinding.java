/*
 * Looks up each of the seven views that AddAddressActivity marks with @BindView and assigns it to
 * the matching field; findRequiredViewAsType fails if a view is missing or has the wrong type. The
 * binding keeps the activity as its target until unbind, which clears every field and then the
 * target itself, so a second unbind throws IllegalStateException.
 */
package com.Symevia.newmall.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  public AddAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is not found in the
    // layout.
    target.ll_addaddress_back = finder.findRequiredViewAsType(source, R.id.ll_addaddress_back, "field 'll_addaddress_back'", ImageView.class);
    target.ll_addaddress_save = finder.findRequiredViewAsType(source, R.id.ll_addaddress_save, "field 'll_addaddress_save'", TextView.class);
    target.et_addaddress_name = finder.findRequiredViewAsType(source, R.id.et_addaddress_name, "field 'et_addaddress_name'", EditText.class);
    target.et_addaddress_number = finder.findRequiredViewAsType(source, R.id.et_addaddress_number, "field 'et_addaddress_number'", EditText.class);
    target.et_addaddress_content = finder.findRequiredViewAsType(source, R.id.et_addaddress_content, "field 'et_addaddress_content'", EditText.class);
    target.ll_deleteaddress = finder.findRequiredViewAsType(source, R.id.ll_deleteaddress, "field 'll_deleteaddress'", LinearLayout.class);
    target.tv_addnewaddress = finder.findRequiredViewAsType(source, R.id.tv_addnewaddress, "field 'tv_addnewaddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_addaddress_back = null;
    target.ll_addaddress_save = null;
    target.et_addaddress_name = null;
    target.et_addaddress_number = null;
    target.et_addaddress_content = null;
    target.ll_deleteaddress = null;
    target.tv_addnewaddress = null;

    // Clearing the target last is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
