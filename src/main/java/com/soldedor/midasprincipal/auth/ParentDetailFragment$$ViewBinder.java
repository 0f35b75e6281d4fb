/*
 * Wires the views of a ParentDetailFragment layout to its fields and returns an unbinder that
 * undoes this. The back and continue buttons are stored in the unbinder and get debounced
 * listeners that call back and continueRegister. The name, mobile and error views are only
 * assigned to their fields. unbind detaches both listeners and nulls every field, and it can run
 * only once.
 */
package com.soldedor.midasprincipal.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ParentDetailFragment$$ViewBinder<T extends ParentDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws, quoting the given description, if the layout has no view with
    // that id.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'back'");
    target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'");
    // The unbinder holds its own reference to this view for detaching the listener in unbind.
    unbinder.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    // These views get no listener, so unbind only sets them to null.
    target.first_name = finder.castView(finder.findRequiredView(source, R.id.first_name, "field 'first_name'"), R.id.first_name, "field 'first_name'");
    target.last_name = finder.castView(finder.findRequiredView(source, R.id.last_name, "field 'last_name'"), R.id.last_name, "field 'last_name'");
    target.mobile = finder.castView(finder.findRequiredView(source, R.id.mobile, "field 'mobile'"), R.id.mobile, "field 'mobile'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParentDetailFragment> implements Unbinder {
    private T target;

    View backBtnView;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      backBtnView.setOnClickListener(null);
      target.back_btn = null;

      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;

      target.first_name = null;
      target.last_name = null;
      target.mobile = null;
      target.txt_error = null;
    }
  }
}
