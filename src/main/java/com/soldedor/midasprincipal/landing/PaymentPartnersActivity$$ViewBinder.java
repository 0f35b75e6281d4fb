/*
 * Binds the RecyclerView of PaymentPartnersActivity on top of the base activity's bindings, and
 * nulls it on unbind after the base has cleared its own fields.
 */
package com.soldedor.midasprincipal.landing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class PaymentPartnersActivity$$ViewBinder<T extends PaymentPartnersActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast depends on the base bind creating its unbinder through the createUnbinder override
    // here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    return unbinder;
  }

  /**
   * Returns the subclass unbinder so unbind also clears mlistview.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentPartnersActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then the list view, mirroring the order of bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistview = null;
    }
  }
}
