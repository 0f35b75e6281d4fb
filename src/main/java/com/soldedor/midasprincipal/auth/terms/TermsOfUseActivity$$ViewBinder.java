/*
 * Binds the four views of the terms-of-use screen into the activity's fields and clears them
 * later, extending the base activity's binder. bind runs the superclass binding first, which also
 * creates the unbinder, then finds each required view by id and casts it to the field's type;
 * unbind releases the base views first and then nulls these four fields.
 */
package com.soldedor.midasprincipal.auth.terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class TermsOfUseActivity$$ViewBinder<T extends TermsOfUseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The overridden createUnbinder makes the superclass return this class's InnerUnbinder, which
    // makes the cast valid.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // A missing id or a view of the wrong type makes the lookup or the cast fail with the quoted
    // field description.
    target.myWebView = finder.castView(finder.<View>findRequiredView(source, R.id.myWebView, "field 'myWebView'"), R.id.myWebView, "field 'myWebView'");
    target.error_msg = finder.castView(finder.<View>findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.loading_spinner = finder.castView(finder.<View>findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    target.scontainer = finder.castView(finder.<View>findRequiredView(source, R.id.scontainer, "field 'scontainer'"), R.id.scontainer, "field 'scontainer'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TermsOfUseActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The fields are nulled so the activity no longer holds views after unbinding.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.myWebView = null;
      target.error_msg = null;
      target.loading_spinner = null;
      target.scontainer = null;
    }
  }
}
