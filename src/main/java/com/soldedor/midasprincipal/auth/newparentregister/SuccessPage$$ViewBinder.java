/*
 * Binds the views of the SuccessPage layout onto the activity's fields and wires the continue
 * button to continueRegister, on top of whatever the base activity binder binds. The base binding
 * runs first and returns the unbinder that this class extends, which keeps the continue view. Its
 * unbind clears the base bindings first, then removes the click listener and nulls the three
 * fields.
 */
package com.soldedor.midasprincipal.auth.newparentregister;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import im.delight.android.webview.AdvancedWebView;

public class SuccessPage$$ViewBinder<T extends SuccessPage> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast only holds if the unbinder returned by super.bind is the InnerUnbinder that
    // createUnbinder below produces.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks this id; the description names both the field
    // and the click method for that error.
    view = (View) finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept on the unbinder because unbind must reach the view to remove its listener after the
    // field is nulled.
    unbinder.continueRegisterView = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not start continueRegister
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.webcontent = (AdvancedWebView) finder.castView((View) finder.findRequiredView(source, R.id.webcontent, "field 'webcontent'"), R.id.webcontent, "field 'webcontent'");
    target.error_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SuccessPage> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Removing the listener drops the anonymous click handler, which holds the activity as
      // target.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.webcontent = null;
      target.error_msg = null;
    }
  }
}
