/*
 * Binds the web-success fragment's five views by id into its fields, and hooks the continue button
 * to continueRegister. Only continue_register gets a click listener, so it is the only view the
 * InnerUnbinder keeps. The other four are only assigned during bind and nulled during unbind. The
 * returned unbinder may be used once; calling it again throws IllegalStateException.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class WebSuccessFragment$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newsignup.WebSuccessFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Protected factory, so a subclass can return an InnerUnbinder that clears more bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not present in source, so the layout must contain all
    // five views.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = view instanceof Button ? (Button) view : finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    // The debouncing listener makes a quick double tap call continueRegister only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = view instanceof WebView ? (WebView) view : finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    // ErrorView is a custom view type; on a type mismatch, castView reports the field name
    // error_msg.
    target.error_msg = view instanceof ErrorView ? (ErrorView) view : finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = view instanceof ProgressBar ? (ProgressBar) view : finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.scontainer, "field 'scontainer'");
    target.scontainer = view instanceof ScrollView ? (ScrollView) view : finder.castView(view, R.id.scontainer, "field 'scontainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.newsignup.WebSuccessFragment> implements Unbinder {
    private T target;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated unbind into an
      // explicit error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is detached before the field is cleared, so the old fragment gets no clicks
      // after unbinding.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;

      target.myWebView = null;
      target.error_msg = null;
      target.loading_spinner = null;
      target.scontainer = null;
    }
  }
}
