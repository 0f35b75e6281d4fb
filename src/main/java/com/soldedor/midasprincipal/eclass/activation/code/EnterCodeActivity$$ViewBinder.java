/*
 * Binds the Next button of EnterCodeActivity on top of the views the base binder handles. bind
 * looks up the required next_btn view, stores it in both the activity field and the unbinder, and
 * sends debounced clicks to next(). unbind undoes this after the parent's unbind runs, clearing
 * the listener and then the field.
 */
package com.soldedor.midasprincipal.eclass.activation.code;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

@SuppressWarnings("ALL")
public class EnterCodeActivity$$ViewBinder<T extends com.soldedor.midasprincipal.eclass.activation.code.EnterCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    // The view is also kept here so unbind can clear its click listener separately from the
    // activity field.
    unbinder.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.eclass.activation.code.EnterCodeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      nextBtnView.setOnClickListener(null);
      target.next_btn = null;
    }
  }
}
