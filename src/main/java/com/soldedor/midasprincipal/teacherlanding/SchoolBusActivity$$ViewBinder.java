/*
 * Binds SchoolBusActivity's progress bar and bus text view by id after the base binder has bound
 * its own fields, and clears both references again on unbind.
 */
package com.soldedor.midasprincipal.teacherlanding;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SchoolBusActivity$$ViewBinder<T extends SchoolBusActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails with the quoted field description if the layout lacks the id, so a
    // view id, this line and the @BindView annotation must change together.
    target.progress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.tv_bus = finder.castView(finder.findRequiredView(source, R.id.tv_bus, "field 'tv_bus'"), R.id.tv_bus, "field 'tv_bus'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SchoolBusActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base unbinder runs first, then the two views are released so the activity no longer
      // holds them.
      super.unbind(target);
      target.progress = null;
      target.tv_bus = null;
    }
  }
}
