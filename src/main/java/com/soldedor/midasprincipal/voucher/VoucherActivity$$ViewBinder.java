/*
 * Attaches the voucher screen's layout views to VoucherActivity's fields and routes clicks on four
 * of them (next, voucher_again, continue_register, skip) to its handler methods, after the base
 * activity binder has done its own binding. bind gets the unbinder from super.bind and stores each
 * clickable view on it. Later, unbind can detach those listeners without looking the views up
 * again. unbind undoes bind: it runs the base unbind, clears the four listeners and sets every
 * bound field back to null. So the activity's view fields are usable only between these two calls.
 */
package com.soldedor.midasprincipal.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class VoucherActivity$$ViewBinder<T extends VoucherActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the base bind obtains its unbinder from createUnbinder, which is
    // overridden below to return this subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the layout has no view with the id, so
    // each id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next' and method 'continueRegisters'");
    target.next = (TextView) finder.castView(view, R.id.next_menu, "field 'next'");
    unbinder.nextView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a fast double tap calls continueRegisters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegisters();
      }
    });
    // Views without a click handler are found and cast in one step, and the unbinder keeps no
    // reference to them because there is no listener to remove.
    target.txt_error = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.footer = (TextView) finder.castView(finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
    target.titlemsg = (TextView) finder.castView(finder.findRequiredView(source, R.id.titlemsg, "field 'titlemsg'"), R.id.titlemsg, "field 'titlemsg'");
    view = finder.findRequiredView(source, R.id.voucher_again, "field 'voucher_again' and method 'resend'");
    target.voucher_again = (TextView) finder.castView(view, R.id.voucher_again, "field 'voucher_again'");
    unbinder.voucherAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resend();
      }
    });
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.skip, "field 'skip' and method 'skip'");
    target.skip = (Button) finder.castView(view, R.id.skip, "field 'skip'");
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip();
      }
    });
    target.voucher = (EditText) finder.castView(finder.findRequiredView(source, R.id.voucher, "field 'voucher'"), R.id.voucher, "field 'voucher'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the four clickable views so unbind can clear their listeners. These fields are set only
   * by bind, so unbind expects bind to have run first.
   */
  protected static class InnerUnbinder<T extends VoucherActivity>  extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    private View nextView;
    private View voucherAgainView;
    private View continueRegisterView;
    private View skipView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first, then each listener is removed before its field is nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      nextView.setOnClickListener(null);
      target.next = null;
      target.txt_error = null;
      target.footer = null;
      target.titlemsg = null;
      voucherAgainView.setOnClickListener(null);
      target.voucher_again = null;
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      skipView.setOnClickListener(null);
      target.skip = null;
      target.voucher = null;
    }
  }
}
