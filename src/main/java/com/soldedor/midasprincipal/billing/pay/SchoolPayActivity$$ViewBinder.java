/*
 * Extends the base activity binder to also bind SchoolPayActivity's payment grid and due-amount
 * text. bind lets the base binder bind its own fields first, then adds the two here. unbind clears
 * the base fields before these two.
 */
package com.soldedor.midasprincipal.billing.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SchoolPayActivity$$ViewBinder<T extends SchoolPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind creating its unbinder through createUnbinder, which is
    // overridden below to return this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mlistview = finder.castView((View) finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'"), R.id.mlistview, "field 'mlistview'");
    target.dueamount = finder.castView((View) finder.findRequiredView(source, R.id.dueamount, "field 'dueamount'"), R.id.dueamount, "field 'dueamount'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolPayActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mlistview = null;
      target.dueamount = null;
    }
  }
}
