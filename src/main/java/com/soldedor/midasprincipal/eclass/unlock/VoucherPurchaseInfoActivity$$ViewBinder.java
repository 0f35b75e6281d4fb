/*
 * Binds the four views of the voucher purchase screen to the activity's fields after the base
 * binder has bound its own, and clears them on unbind. bind looks up each view by id through the
 * Finder, which fails with the quoted field name if the layout lacks it, then casts it to the
 * field's type. The unbinder from createUnbinder runs the base unbind first and then nulls the
 * same four fields.
 */
package com.soldedor.midasprincipal.eclass.unlock;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class VoucherPurchaseInfoActivity$$ViewBinder<T extends VoucherPurchaseInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind creates the unbinder through the overridden createUnbinder, which is why the
    // cast to this class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.voucher_purchase_view, "field 'voucher_purchase_view'");
    target.voucher_purchase_view = finder.castView(view, R.id.voucher_purchase_view, "field 'voucher_purchase_view'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.scontainer, "field 'scontainer'");
    target.scontainer = finder.castView(view, R.id.scontainer, "field 'scontainer'");

    return unbinder;
  }

  /**
   * The base binder calls this override, so unbinding also clears this activity's own fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VoucherPurchaseInfoActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling drops the activity's references to views of a layout that is being torn down.
      target.voucher_purchase_view = null;
      target.error_msg = null;
      target.loading_spinner = null;
      target.scontainer = null;
    }
  }
}
