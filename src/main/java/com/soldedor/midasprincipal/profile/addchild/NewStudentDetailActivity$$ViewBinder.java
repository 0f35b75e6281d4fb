/*
 * Binds NewStudentDetailActivity's two name fields, its code field, its error text and its
 * spinner. It also wires the continue button, whose click listener calls continueReg. The base
 * binder runs first. The button is kept in InnerUnbinder so unbind can detach its listener before
 * nulling the fields.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class NewStudentDetailActivity$$ViewBinder<T extends NewStudentDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the instance made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    target.student_name = finder.castView(finder.findRequiredView(source, R.id.student_name, "field 'student_name'"), R.id.student_name, "field 'student_name'");
    target.student_lname = finder.castView(finder.findRequiredView(source, R.id.student_lname, "field 'student_lname'"), R.id.student_lname, "field 'student_lname'");
    target.class_code = finder.castView(finder.findRequiredView(source, R.id.class_code, "field 'class_code'"), R.id.class_code, "field 'class_code'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueReg'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept so unbind can clear the listener after the continue_register field is nulled.
    unbinder.innerBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueReg();
      }
    });
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewStudentDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View innerBinding;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Only valid after bind, since innerBinding is set there. The base fields are unbound first.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.student_name = null;
      target.student_lname = null;
      target.class_code = null;
      innerBinding.setOnClickListener(null);
      target.continue_register = null;
      target.txt_error = null;
      target.loading_spinner = null;
    }
  }
}
