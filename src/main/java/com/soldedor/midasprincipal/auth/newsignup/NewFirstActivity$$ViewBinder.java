/*
 * Wires the two text buttons of NewFirstActivity. bind looks up each required view in the source
 * and stores it in the activity's field. It then attaches a click listener that calls the activity
 * method of the same name. The returned InnerUnbinder keeps the views that have listeners, so
 * unbind can detach those listeners and null the fields, and it works only once.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NewFirstActivity$$ViewBinder<T extends NewFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.signin, "field 'signin' and method 'signin'");
    target.signin = finder.castView(view, R.id.signin, "field 'signin'");
    unbinder.signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
    view = finder.findRequiredView(source, R.id.signup, "field 'signup' and method 'signup'");
    target.signup = finder.castView(view, R.id.signup, "field 'signup'");
    unbinder.signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewFirstActivity> implements Unbinder {
    private T target;

    View signinView;

    View signupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      signinView.setOnClickListener(null);
      target.signin = null;
      signupView.setOnClickListener(null);
      target.signup = null;
    }
  }
}
