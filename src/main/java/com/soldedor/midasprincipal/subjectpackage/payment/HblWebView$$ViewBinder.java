/*
 * Binds the HBL payment screen's web view and error view onto the activity's fields and makes a
 * tap on the error view call initialize, on top of whatever the base activity binder binds. bind
 * runs the parent's binding first and then looks up each view by id and casts it to its field
 * type. The unbinder keeps the clickable view so that unbind can detach its listener after the
 * fields are cleared.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import im.delight.android.webview.AdvancedWebView;

public class HblWebView$$ViewBinder<T extends HblWebView> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast to InnerUnbinder assumes the parent's bind returns the instance built by
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required lookup fails if the id is absent from the layout, and the description string
    // names the missing field in that failure.
    view = finder.findRequiredView(source, R.id.webcontent, "field 'webcontent'");
    target.webcontent = finder.<AdvancedWebView>castView(view, R.id.webcontent, "field 'webcontent'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'initialize'");
    target.error_msg = finder.<ErrorView>castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept separately because unbind nulls target.error_msg but still needs the view to remove its
    // listener.
    unbinder.errorMsgView = view;
    // Debouncing collapses rapid repeated taps, so initialize, which shows a dialog and reloads
    // the page, is not started several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initialize();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HblWebView> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.webcontent = null;

      errorMsgView.setOnClickListener(null);
      target.error_msg = null;

    }
  }
}
