/*
 * Wires NameInputActivity's annotated views to their layout ids and routes taps on
 * continue_register to continueRegister, after the base activity's own bindings. The unbinder it
 * returns later clears each field it set and removes the click listener, so the activity no longer
 * holds those views.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class NameInputActivity$$ViewBinder<T extends NameInputActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binder runs first and makes the unbinder through createUnbinder, which is why
    // this cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.join_as, "field 'join_as'");
    target.join_as = finder.castView(view, R.id.join_as, "field 'join_as'");
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept so that unbind can detach the listener from this exact view.
    unbinder.continueRegisterView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it after the
    // first one, so a double tap cannot start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.fname, "field 'fname'");
    target.fname = finder.castView(view, R.id.fname, "field 'fname'");
    view = finder.findRequiredView(source, R.id.lname, "field 'lname'");
    target.lname = finder.castView(view, R.id.lname, "field 'lname'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  static protected class InnerUnbinder<T extends NameInputActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are cleared first through super, then this class's own fields and the
     * click listener.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.txt_error = null;
      target.footer = null;
      target.join_as = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.fname = null;
      target.lname = null;
      target.email = null;
    }
  }
}
