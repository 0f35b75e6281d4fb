package com.soldedor.midasprincipal.auth.newsignup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

/**
 * Connects the confirmation fragment's button and two text views to its layout and makes the
 * button call continueRegister. The returned InnerUnbinder remembers the button view so that
 * unbind can detach its listener, clear the fields and refuse a second call.
 */
public class NewSuccessFragment$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newsignup.NewSuccessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup throws if the layout lacks this id; one view serves both the field and the click
    // handler.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = finder.castView(view, R.id.continue_register, "field 'continue_register'");
    // Kept so unbind can still remove the listener after the fragment's field is cleared.
    unbinder.continueRegisterView = view;
    // Rapid repeated taps are dropped, so continueRegister is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.userid = finder.castView(finder.<View>findRequiredView(source, R.id.userid, "field 'userid'"), R.id.userid, "field 'userid'");
    target.mobileno = finder.castView(finder.<View>findRequiredView(source, R.id.mobileno, "field 'mobileno'"), R.id.mobileno, "field 'mobileno'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.newsignup.NewSuccessFragment> implements Unbinder {
    private T target;

    View continueRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Once target is null the bindings were already cleared, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view before the fields are nulled.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.userid = null;
      target.mobileno = null;
    }
  }
}
