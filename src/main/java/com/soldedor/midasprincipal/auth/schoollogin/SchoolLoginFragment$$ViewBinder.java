/*
 * Connects the login screen's views to a SchoolLoginFragment. bind looks up each required view in
 * the source and casts it into the fragment's fields. It hooks the forgot-password and login views
 * to debounced click listeners that call onForgot and onLogin. The views that carry listeners are
 * kept on the returned unbinder, whose unbind removes those listeners, nulls the fields and may be
 * used only once.
 */
package com.soldedor.midasprincipal.auth.schoollogin;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SchoolLoginFragment$$ViewBinder<T extends SchoolLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and the method, so the error raised for an absent view
    // says what needed it; the same view is cast into forgot_pw and then given the click listener.
    view = (View) finder.findRequiredView(source, R.id.forgot_pw, "field 'forgot_pw' and method 'onForgot'");
    target.forgot_pw = (TextView) finder.castView(view, R.id.forgot_pw, "field 'forgot_pw'");
    unbinder.forgotPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgot();
      }
    });
    target.mobile = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    target.password = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.mobno = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.mobno, "field 'mobno'"), R.id.mobno, "field 'mobno'");
    target.pword = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.pword, "field 'pword'"), R.id.pword, "field 'pword'");
    // login_btn has no field on the fragment; only its view is kept on the unbinder, so that
    // unbind can detach its listener.
    view = (View) finder.findRequiredView(source, R.id.login_btn, "method 'onLogin'");
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolLoginFragment> implements Unbinder {
    private T target;

    View forgotPwView;

    View loginBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of touching fields
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      forgotPwView.setOnClickListener(null);
      target.forgot_pw = null;
      target.mobile = null;
      target.password = null;
      target.mobno = null;
      target.pword = null;
      loginBtnView.setOnClickListener(null);
    }
  }
}
