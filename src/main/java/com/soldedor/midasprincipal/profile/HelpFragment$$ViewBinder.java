/*
 * Attaches three views of the help screen to a HelpFragment's fields and returns an object that
 * detaches them later. bind looks up each view by id through the Finder, casts it to the field's
 * type and assigns it. The returned InnerUnbinder keeps the fragment until unbind runs, which
 * nulls the same three fields and can be called only once.
 */
package com.soldedor.midasprincipal.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built through the overridable createUnbinder, so a subclass can supply its
    // own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = (WebView) finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HelpFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.myWebView = null;
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
