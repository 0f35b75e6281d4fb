/*
 * ButterKnife binder for NewSignUpMobileActivity. After the BaseActivity binder runs, it binds the
 * district, school and address labels and the error label. It binds the continue button both as
 * the continue_register field and as the click target for continueRegister. The unbinder keeps its
 * own reference to the button, so it can remove the listener independently of the activity's
 * field.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class NewSignUpMobileActivity$$ViewBinder<T extends NewSignUpMobileActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.district, "field 'district'");
    target.district = finder.castView(view, R.id.district, "field 'district'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.schooladdress, "field 'schooladdress'");
    target.schooladdress = finder.castView(view, R.id.schooladdress, "field 'schooladdress'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    // One lookup serves both bindings, so the field and the click handler always refer to the same
    // button.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    // The debouncing listener keeps a rapid double tap from sending the school log request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  static protected class InnerUnbinder<T extends NewSignUpMobileActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.district = null;
      target.school = null;
      target.schooladdress = null;
      target.txt_error = null;
      // The listener is removed through the unbinder's own reference, so this works without the
      // activity's continue_register field, which is nulled next.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
    }
  }
}
