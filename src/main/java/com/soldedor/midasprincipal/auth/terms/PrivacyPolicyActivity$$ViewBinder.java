/*
 * Wires the privacy-policy screen's four views into the activity's fields and clears them again,
 * on top of the base activity's own binding. bind lets the superclass bind its views and create
 * the unbinder first, then looks up each view by id and casts it to the field's type; unbind
 * releases the base part first and then nulls the same four fields.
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

public class PrivacyPolicyActivity$$ViewBinder<T extends PrivacyPolicyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds because createUnbinder is overridden below, so the superclass builds this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails if the view is not a WebView.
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

  protected static class InnerUnbinder<T extends PrivacyPolicyActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Nulling the fields stops the activity from holding its views after unbinding.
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
