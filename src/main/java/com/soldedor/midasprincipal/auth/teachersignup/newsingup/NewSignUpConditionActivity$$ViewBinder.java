/*
 * Binds only the footer view of the condition screen into its field, after the base activity
 * binding has run. There are no click handlers, so the InnerUnbinder lets the base unbind first
 * and then clears that one field. A layout without the footer id fails at bind time through
 * findRequiredView.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class NewSignUpConditionActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpConditionActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NewSignUpConditionActivity$$ViewBinder.InnerUnbinder unbinder = (NewSignUpConditionActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  static protected class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.teachersignup.newsingup.NewSignUpConditionActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.footer = null;
    }
  }
}
