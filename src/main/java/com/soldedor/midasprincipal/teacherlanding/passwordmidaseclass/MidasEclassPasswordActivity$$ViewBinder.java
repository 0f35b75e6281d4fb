/*
 * Binds the password screen's two result text views and two input fields to the activity's fields,
 * and routes taps on the generate button to its generatePassword method. bind fills the fields and
 * keeps the button in its unbinder, and unbind clears the fields and removes the listener, so
 * binding has to come before unbinding.
 */
package com.soldedor.midasprincipal.teacherlanding.passwordmidaseclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class MidasEclassPasswordActivity$$ViewBinder<T extends MidasEclassPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the inherited views first; the cast assumes its unbinder is the
    // InnerUnbinder made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_generate, "field 'tv_generate'");
    target.tv_generate = finder.castView(view, R.id.tv_generate, "field 'tv_generate'");
    view = finder.findRequiredView(source, R.id.tv_genereate_head, "field 'tv_genereate_head'");
    target.tv_genereate_head = finder.castView(view, R.id.tv_genereate_head, "field 'tv_genereate_head'");
    view = finder.findRequiredView(source, R.id.et_voucher, "field 'et_voucher'");
    target.et_voucher = finder.castView(view, R.id.et_voucher, "field 'et_voucher'");
    view = finder.findRequiredView(source, R.id.et_serial, "field 'et_serial'");
    target.et_serial = finder.castView(view, R.id.et_serial, "field 'et_serial'");
    // The button is not stored on the activity, only in the unbinder, so that unbind can later
    // detach its listener.
    view = finder.findRequiredView(source, R.id.btn_generate, "method 'generatePassword'");
    unbinder.btnGenerateView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls generatePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.generatePassword();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MidasEclassPasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnGenerateView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.tv_generate = null;
      target.tv_genereate_head = null;
      target.et_voucher = null;
      target.et_serial = null;
      // Dropping the listener releases the anonymous class that holds the activity as its target.
      btnGenerateView.setOnClickListener(null);
    }
  }
}
