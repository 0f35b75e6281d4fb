/*
 * Extends the base activity binder for UnlockEclassActivity. After the base bindings it finds five
 * required views, stores each in a target field, and gives each a debouncing click listener that
 * calls the matching handler. The wallet view calls ime_icon, not a method named after it. Each
 * view is also kept in the unbinder so that unbinding can remove its listener after the target
 * fields are nulled.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class UnlockEclassActivity$$ViewBinder<T extends UnlockEclassActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // super.bind runs the base bindings and builds the unbinder through the createUnbinder
    // override below, so the cast to this InnerUnbinder holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.purchase_voucher, "field 'purchase_voucher' and method 'purchase_voucher'");
    target.purchase_voucher = finder.castView(view, R.id.purchase_voucher, "field 'purchase_voucher'");
    unbinder.purchaseVoucherView = view;
    // The debouncing listener drops repeat taps that arrive while a click is still being handled,
    // so a double tap cannot open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.purchase_voucher();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_voucher, "field 'shop_voucher' and method 'shop_voucher'");
    target.shop_voucher = finder.castView(view, R.id.shop_voucher, "field 'shop_voucher'");
    unbinder.shopVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shop_voucher();
      }
    });
    view = finder.findRequiredView(source, R.id.wallet, "field 'wallet' and method 'ime_icon'");
    target.wallet = finder.castView(view, R.id.wallet, "field 'wallet'");
    unbinder.walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ime_icon();
      }
    });
    view = finder.findRequiredView(source, R.id.sellerbtn, "field 'sellerbtn' and method 'sellerbtn'");
    target.sellerbtn = finder.castView(view, R.id.sellerbtn, "field 'sellerbtn'");
    unbinder.sellerbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sellerbtn();
      }
    });
    view = finder.findRequiredView(source, R.id.banking, "field 'banking' and method 'banking'");
    target.banking = finder.castView(view, R.id.banking, "field 'banking'");
    unbinder.bankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.banking();
      }
    });
    return unbinder;
  }

  /**
   * Without this override, super.bind would build the base unbinder and the cast above would fail.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UnlockEclassActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * The views are kept separately from the target fields so their listeners can still be removed
     * after those fields are set to null.
     */
    View purchaseVoucherView;
    View shopVoucherView;
    View walletView;
    View sellerbtnView;
    View bankingView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base bindings are cleared first, then each listener is removed before its field is
      // nulled.
      super.unbind(target);
      purchaseVoucherView.setOnClickListener(null);
      target.purchase_voucher = null;
      shopVoucherView.setOnClickListener(null);
      target.shop_voucher = null;
      walletView.setOnClickListener(null);
      target.wallet = null;
      sellerbtnView.setOnClickListener(null);
      target.sellerbtn = null;
      bankingView.setOnClickListener(null);
      target.banking = null;
    }
  }
}
