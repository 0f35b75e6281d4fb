/*
 * Binds the activity's tab strip on top of whatever the parent binder binds. It extends the
 * parent's unbinder so that unbinding also clears that field. The parent's bind returns the
 * unbinder, and it is cast here so both layers share one object.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SupportRequestActivity$$ViewBinder<T extends SupportRequestActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks R.id.tabs, so the activity's layout must
    // contain it.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SupportRequestActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // This runs after the parent's unbind, so the parent's fields are cleared before tabs.
      target.tabs = null;
    }
  }
}
