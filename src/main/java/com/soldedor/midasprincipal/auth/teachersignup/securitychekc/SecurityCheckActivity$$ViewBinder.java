/*
 * Binds SecurityCheckActivity's views by id through a Finder, after the base binder runs, and
 * wires click handling for three views. Taps on reset call reset, taps on resend call reloadData,
 * and taps on sendverification call sendverification. The InnerUnbinder keeps each of those three
 * clicked views so unbind can clear their listeners after the target fields are set to null. bind
 * relies on the base bind returning the unbinder from createUnbinder, because the cast fails
 * otherwise.
 */
package com.soldedor.midasprincipal.auth.teachersignup.securitychekc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SecurityCheckActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.teachersignup.securitychekc.SecurityCheckActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description names both the field and the method because this one view backs both; it
    // appears in ButterKnife's error if the id is missing.
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    // Stored separately because target.reset is nulled on unbind while the listener still has to
    // be removed from the view.
    unbinder.resetView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
    // verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.securitycode, "field 'securitycode'");
    target.securitycode = finder.castView(view, R.id.securitycode, "field 'securitycode'");
    view = finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'");
    target.txt_error = finder.castView(view, R.id.txt_error, "field 'txt_error'");
    view = finder.findRequiredView(source, R.id.resend, "field 'resend' and method 'reloadData'");
    target.resend = finder.castView(view, R.id.resend, "field 'resend'");
    unbinder.resendView = view;
    // Each tap on resend goes to reloadData, which decides by itself whether to send again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.reloadData();
      }
    });
    view = finder.findRequiredView(source, R.id.mobileno, "field 'mobileno'");
    target.mobileno = finder.castView(view, R.id.mobileno, "field 'mobileno'");
    view = finder.findRequiredView(source, R.id.requestcode_conatiner, "field 'requestcode_conatiner'");
    target.requestcode_conatiner = finder.castView(view, R.id.requestcode_conatiner, "field 'requestcode_conatiner'");
    view = finder.findRequiredView(source, R.id.entercode_container, "field 'entercode_container'");
    target.entercode_container = finder.castView(view, R.id.entercode_container, "field 'entercode_container'");
    view = finder.findRequiredView(source, R.id.sendverification, "field 'sendverification' and method 'sendverification'");
    target.sendverification = finder.castView(view, R.id.sendverification, "field 'sendverification'");
    // The third view whose listener must be cleared on unbind.
    unbinder.sendVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sendverification();
      }
    });
    return unbinder;
  }

  /**
   * Provides the unbinder type that bind casts the base result to.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.teachersignup.securitychekc.SecurityCheckActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View resetView;

    View resendView;

    View sendVerificationView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base bindings are cleared before the ones added here.
      super.unbind(target);

      // Each listener is removed before its field is nulled; the anonymous listeners capture
      // target, so leaving them would keep the activity reachable from the views.
      resetView.setOnClickListener(null);
      target.reset = null;
      target.securitycode = null;
      target.txt_error = null;
      resendView.setOnClickListener(null);
      target.resend = null;
      target.mobileno = null;
      target.requestcode_conatiner = null;
      target.entercode_container = null;
      sendVerificationView.setOnClickListener(null);
      target.sendverification = null;
    }
  }
}
