/*
 * Attaches the success screen's continue button and message view to VoucherSuccess, and sends
 * button clicks to continueRegister through a debouncing listener. The unbinder keeps the button
 * view so it can remove that listener later, then nulls both fields after the base unbind has run.
 */
package com.soldedor.midasprincipal.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class VoucherSuccess$$ViewBinder<T extends VoucherSuccess> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // This cast relies on the createUnbinder override below returning this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The layout must contain continue_register; otherwise findRequiredView fails with this
    // description.
    view = finder.findRequiredView(source, R.id.continue_register, "field 'continue_register' and method 'continueRegister'");
    target.continue_register = (Button) finder.castView(view, R.id.continue_register, "field 'continue_register'");
    unbinder.continueRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    target.webcontent = (TextView) finder.castView(finder.findRequiredView(source, R.id.webcontent, "field 'webcontent'"), R.id.webcontent, "field 'webcontent'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VoucherSuccess>  extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    private View continueRegisterView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The stored view is set only in bind, so unbind expects bind to have run.
      continueRegisterView.setOnClickListener(null);
      target.continue_register = null;
      target.webcontent = null;
    }
  }
}
