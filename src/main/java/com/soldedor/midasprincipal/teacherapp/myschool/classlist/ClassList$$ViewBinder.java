/*
 * Binds ClassList's list, error and refresh views by id onto the activity's fields, and clears
 * them again on unbind. It sits on top of the base activity's binder, so base fields are bound and
 * cleared first in both directions.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.classlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ClassList$$ViewBinder<T extends ClassList> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The superclass binds the base activity's views and builds the unbinder through the
    // overridden createUnbinder, which is why the cast to this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Field injections.
    target.mlistView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // These fields are cleared after the base class runs, so the activity no longer holds any
      // view references once unbound.
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
