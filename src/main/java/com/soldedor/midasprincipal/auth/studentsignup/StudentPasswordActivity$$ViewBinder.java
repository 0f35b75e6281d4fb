/*
 * ButterKnife binder for StudentPasswordActivity. After the BaseActivity binder runs, it binds the
 * username, password and confirm-password fields and the error label by id, and routes clicks on
 * the continue button to continueRegister. The button view is kept only in the unbinder, which
 * later removes its listener and nulls the four fields.
 */
package com.soldedor.midasprincipal.auth.studentsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class StudentPasswordActivity$$ViewBinder<T extends StudentPasswordActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    // castView casts to the field's declared type, so a layout view of another type fails here at
    // bind time rather than later.
    view = finder.findRequiredView(source, R.id.pasword, "field 'pasword'");
    target.pasword = finder.castView(view, R.id.pasword, "field 'pasword'");
    view = finder.findRequiredView(source, R.id.cpasword, "field 'cpasword'");
    target.cpasword = finder.castView(view, R.id.cpasword, "field 'cpasword'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.continue_register, "method 'continueRegister'");
    unbinder.continueRegisterView = view;
    // Debouncing lets a quick double tap reach continueRegister only once, so one gesture does not
    // start validation and the account request twice.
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

  static protected class InnerUnbinder<T extends StudentPasswordActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.username = null;
      target.pasword = null;
      target.cpasword = null;
      target.txt_error = null;
      // Unhooking the listener means the button no longer reaches the activity after unbind.
      continueRegisterView.setOnClickListener(null);
    }
  }
}
