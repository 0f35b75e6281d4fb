/*
 * Binds five views of the account screen onto a MyAccountFragment and wires the purchase button's
 * clicks to the fragment's purchase_voucher method. The button's view is kept in the unbinder so
 * that unbind can detach its listener before nulling the fields. unbind may run only once.
 */
package com.soldedor.midasprincipal.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
    target.myWebView = (WebView) finder.castView(view, R.id.myWebView, "field 'myWebView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = (ProgressBar) finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = (SwipeRefreshLayout) finder.castView(view, R.id.swiper, "field 'swiper'");
    // The description names both the field and the method because this one view feeds both
    // bindings; the text only appears in the exception when the id is missing.
    view = finder.findRequiredView(source, R.id.purchase_voucher, "field 'purchase_voucher' and method 'purchase_voucher'");
    target.purchase_voucher = (Button) finder.castView(view, R.id.purchase_voucher, "field 'purchase_voucher'");
    // Kept so that unbind can clear the click listener that is about to be set.
    unbinder.purchaseVoucherView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchase_voucher();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAccountFragment> implements Unbinder {
    private T target;

    View purchaseVoucherView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);

      // Cleared only after the fields are nulled, so a repeated unbind throws instead of touching
      // released views.
      this.target = null;
    }

    protected void unbind(T target) {
      target.myWebView = null;
      target.error_msg = null;
      target.loading_spinner = null;
      target.swiper = null;

      // Detaching the listener removes the button's hold on the captured fragment before the field
      // is nulled.
      purchaseVoucherView.setOnClickListener(null);
      target.purchase_voucher = null;
    }
  }
}
