/*
 * ButterKnife binder for ParentDetailActivity. After the BaseActivity binder runs, it binds the
 * two parent name fields and the error label, and routes clicks on the continue button to
 * continueRegister. The button is not stored in the activity, only in the unbinder, so that its
 * click listener can be removed on unbind.
 */
package com.soldedor.midasprincipal.auth.studentsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class ParentDetailActivity$$ViewBinder<T extends ParentDetailActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.fname, "field 'fname'");
    target.fname = finder.castView(view, R.id.fname, "field 'fname'");
    view = finder.findRequiredView(source, R.id.lname, "field 'lname'");
    target.lname = finder.castView(view, R.id.lname, "field 'lname'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.continue_register, "method 'continueRegister'");
    unbinder.continueRegisterView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs continueRegister only once.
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

  static protected class InnerUnbinder<T extends ParentDetailActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.fname = null;
      target.lname = null;
      target.txt_error = null;
      // Removing the listener means the button no longer reaches the activity after unbind.
      continueRegisterView.setOnClickListener(null);
    }
  }
}
