/*
 * Binds the web-reference screen's web view, error view and loading spinner onto a
 * WebReferenceActivity, and clears them again on unbind. bind lets the base binder fill the
 * inherited fields first and then adds these three to the same unbinder.
 */
package com.soldedor.midasprincipal.eclass.reference;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class WebReferenceActivity$$ViewBinder<T extends WebReferenceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each required lookup fails with the quoted field name if the layout lacks the id, so the
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebReferenceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // super.unbind releases the base fields first, then these three are nulled, so the activity
      // keeps no view references after unbinding.
      target.myWebView = null;
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
