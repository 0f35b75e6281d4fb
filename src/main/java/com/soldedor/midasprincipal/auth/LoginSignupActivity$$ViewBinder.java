/*
 * Extends the base activity binder so it also binds the two login choice cards of
 * LoginSignupActivity. bind lets the superclass bind its own views first, then attaches debounced
 * click listeners that call oldLogin and newLogin. unbind reverses both layers.
 */
package com.soldedor.midasprincipal.auth;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class LoginSignupActivity$$ViewBinder<T extends LoginSignupActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds only if the object super.bind returns is the one built by createUnbinder,
    // which this class overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.cv_login, "field 'old_login' and method 'oldLogin'");
    target.old_login = finder.castView(view, R.id.cv_login, "field 'old_login'");
    unbinder.oldLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.cv_newcard, "field 'new_login' and method 'newLogin'");
    target.new_login = finder.castView(view, R.id.cv_newcard, "field 'new_login'");
    unbinder.newLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newLogin();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overrides the base hook so the unbinder carries the two extra view slots used below.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginSignupActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View oldLoginView;

    View newLoginView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Superclass bindings are released first, then this class's card listeners and fields.
      super.unbind(target);
      oldLoginView.setOnClickListener(null);
      target.old_login = null;

      newLoginView.setOnClickListener(null);
      target.new_login = null;
    }
  }
}
