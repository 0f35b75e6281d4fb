/*
 * Binds the update screen's continue button, web view and error view, and attaches their click
 * handlers. The button calls continueRegister, and the error view calls initialize to reload the
 * page. bind keeps both clicked views in the unbinder, so unbind can remove their listeners before
 * nulling the fields, after the base activity's views are released.
 */
package com.soldedor.midasprincipal.auth.updates;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import im.delight.android.webview.AdvancedWebView;

public class UpdatePage$$ViewBinder<T extends UpdatePage> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Valid because createUnbinder below makes the superclass build this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A single lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept so unbind can later detach the listener from the same view.
    unbinder.view2131362176 = view;
    // The debouncing listener collapses rapid repeated taps into one click, so a double tap does
    // not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.webcontent = finder.castView(finder.<View>findRequiredView(source, R.id.webcontent, "field 'webcontent'"), R.id.webcontent, "field 'webcontent'");
    // The error view also acts as a reload button.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'initialize'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initialize();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UpdatePage> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * These hold the views that carry click listeners. bind must set them before unbind runs,
     * because unbind dereferences them.
     */
    View view2131362176;

    View view2131362313;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are removed before the fields are nulled, so the views no longer keep references
     * to the activity.
     */
    protected void unbind(T target) {
      super.unbind(target);
      view2131362176.setOnClickListener(null);
      target.continue_register = null;
      target.webcontent = null;
      view2131362313.setOnClickListener(null);
      target.error_msg = null;
    }
  }
}
