/*
 * Binds the security-code screen's views and click handlers onto a SecurityCodeActivity, and later
 * releases them. bind() first lets the base binder attach its own views, then looks up each view
 * by id, stores it in the activity's field and attaches click listeners. For the three clickable
 * views it keeps the View in the InnerUnbinder, so unbind() can detach those listeners before
 * nulling the activity fields.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SecurityCodeActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.newforgotpword.SecurityCodeActivity>
  extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast works only if the base bind returns the InnerUnbinder made by createUnbinder below,
    // so both overrides must be kept together.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception naming this description if the layout lacks the id,
    // so a missing view shows up when the screen opens and not later as a null field.
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'resets'");
    target.next = finder.castView(view, R.id.next_menu, "field 'next'");
    // Kept so unbind() can clear this view's listener. The activity field alone is nulled and
    // cannot be reached by then.
    unbinder.nextMenuView = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive while a click is still
    // being handled, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resets();
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    // These views get no listener, so only the field is set and no View is kept in the unbinder.
    target.securitycode = finder.castView(finder.findRequiredView(source, R.id.securitycode, "field 'securitycode'"), R.id.securitycode, "field 'securitycode'");
    target.txt_error = finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.resend, "field 'resend' and method 'reloadData'");
    target.resend = finder.castView(view, R.id.resend, "field 'resend'");
    unbinder.resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadData();
      }
    });
    target.mobileno = finder.castView(finder.findRequiredView(source, R.id.mobileno, "field 'mobileno'"), R.id.mobileno, "field 'mobileno'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds only the views that received listeners. The base class holds the target and the bindings
   * from the parent binder.
   */
  protected static class InnerUnbinder<T extends SecurityCodeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextMenuView;

    View resetView;

    View resendView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's bindings are released first, then this screen's listeners and fields. Every
      // field set in bind() is nulled here.
      super.unbind(target);
      nextMenuView.setOnClickListener(null);
      target.next = null;
      resetView.setOnClickListener(null);
      target.reset = null;
      target.securitycode = null;
      target.txt_error = null;
      resendView.setOnClickListener(null);
      target.resend = null;
      target.mobileno = null;
    }
  }
}
