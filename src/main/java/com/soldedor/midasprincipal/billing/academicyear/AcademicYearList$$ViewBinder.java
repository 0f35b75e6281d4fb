/*
 * Adds AcademicYearList's list, error view and swipe-refresh layout to the binding done by the
 * base activity binder. bind lets the superclass run first and then looks up and casts each view,
 * while unbind clears the base fields through super before nulling these three.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AcademicYearList$$ViewBinder<T extends AcademicYearList> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast depends on the superclass bind building its unbinder through createUnbinder, which
    // this class overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'");
    target.err_msg = finder.castView(view, R.id.err_msg, "field 'err_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends AcademicYearList> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Calling super first keeps the base activity's view fields cleared along with these.
      super.unbind(target);
      target.recyclerView = null;
      target.err_msg = null;
      target.reload = null;
    }
  }
}
