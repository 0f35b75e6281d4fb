/*
 * Binds the voucher screen's error label, voucher input and send button onto a
 * PurchaseTypeActivity once the base class has bound its own views. It also routes send-button
 * clicks to shop_voucher through a debouncing click listener. The unbinder it returns keeps the
 * button view, so unbinding can remove that listener and null each bound field.
 */
package com.soldedor.midasprincipal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class PurchaseTypeActivity$$ViewBinder<T extends PurchaseTypeActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind runs first and returns the unbinder made by createUnbinder below, which is why
    // the cast to this class's InnerUnbinder holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    target.txt_error = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_error, "field 'txt_error'"), R.id.txt_error, "field 'txt_error'");
    target.voucher = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.voucher, "field 'voucher'"), R.id.voucher, "field 'voucher'");
    View view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'shop_voucher'");
    target.btn_send = (Button) finder.castView(view, R.id.btn_send, "field 'btn_send'");
    // Stored so unbind can detach the click listener from this exact view.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shop_voucher();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PurchaseTypeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.txt_error = null;
      target.voucher = null;
      // The listener is removed before the button field is cleared, so a late click cannot reach
      // the target.
      view.setOnClickListener(null);
      target.btn_send = null;
    }
  }
}
