/*
 * Wires the attendance activity's RecyclerView into its rv_attendance field on bind and clears it
 * on unbind, on top of whatever the base activity binder handles. Both bind and unbind call super
 * first, so base bindings are set up, and torn down, before this field.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class AttendanceProgressActivity$$ViewBinder<T extends AttendanceProgressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the inflated layout has no rv_attendance, so the layout must
    // include that id.
    view = finder.findRequiredView(source, R.id.rv_attendance, "field 'rv_attendance'");
    target.rv_attendance = finder.castView(view, R.id.rv_attendance, "field 'rv_attendance'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceProgressActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.rv_attendance = null;
    }
  }
}
