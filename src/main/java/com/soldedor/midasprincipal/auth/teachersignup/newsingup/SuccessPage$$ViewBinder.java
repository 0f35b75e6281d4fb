/*
 * Connects SuccessPage to its layout through Butter Knife. bind lets the base activity binder run
 * first, then fetches the required message text view and the continue button, whose clicks call
 * continueRegister. The unbinder it returns keeps the button, so that unbind can clear the message
 * field and detach the listener after the base unbind has run.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class SuccessPage$$ViewBinder<T extends SuccessPage> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the base bind is expected to build its unbinder through
    // createUnbinder, which this class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.success_message, "field 'success_message'");
    target.success_message = finder.castView(view, R.id.success_message, "field 'success_message'");
    view = finder.findRequiredView(source, R.id.continue_register, "method 'continueRegister'");
    unbinder.continueRegisterView = view;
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

  static protected class InnerUnbinder<T extends SuccessPage> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.success_message = null;
      continueRegisterView.setOnClickListener(null);
    }
  }
}
