/*
 * Butter Knife binding for AskConfirmationActivity. After the base activity binder runs, it
 * fetches the error text view and two required buttons; clicks on the terms link go to terms and
 * clicks on continue go to accept. Both buttons are held on the unbinder, so unbind can detach
 * their listeners and clear txt_error.
 */
package com.soldedor.midasprincipal.auth.teachersignup.securitychekc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class AskConfirmationActivity$$ViewBinder<T extends AskConfirmationActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind creating its unbinder through the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    // findRequiredView throws when the layout lacks the id, so a layout change that removes either
    // button fails at bind time rather than on click.
    view = finder.findRequiredView(source, R.id.terms_condition, "method 'terms'");
    unbinder.termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.terms();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_register, "method 'accept'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.accept();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  static protected class InnerUnbinder<T extends AskConfirmationActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View termsConditionView;
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.txt_error = null;
      termsConditionView.setOnClickListener(null);
      continueRegisterView.setOnClickListener(null);
    }
  }
}
