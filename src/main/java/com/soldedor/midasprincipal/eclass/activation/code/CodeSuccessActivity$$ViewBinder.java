/*
 * Binds the views of CodeSuccessActivity after the base activity's binder has bound its own. It
 * looks up message and continue_btn, stores them in the activity's fields and routes clicks on the
 * button to continue_btn(). The returned InnerUnbinder keeps the button view so that unbind can
 * detach the listener and clear both fields after the base unbind runs.
 */
package com.soldedor.midasprincipal.eclass.activation.code;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class CodeSuccessActivity$$ViewBinder<T extends CodeSuccessActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.continue_btn, "field 'continue_btn' and method 'continue_btn'");
    target.continue_btn = finder.castView(view, R.id.continue_btn, "field 'continue_btn'");
    unbinder.view = view;
    // The debouncing listener ignores a click that follows one already being handled, so a quick
    // double tap calls continue_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continue_btn();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  static protected class InnerUnbinder<T extends CodeSuccessActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.message = null;
      view.setOnClickListener(null);
      target.continue_btn = null;
    }
  }
}
