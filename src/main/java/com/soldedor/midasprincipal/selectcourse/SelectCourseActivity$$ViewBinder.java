/*
 * Binds SelectCourseActivity's course list and error text, adding them to the views the base
 * activity binder already handles. Unbinding nulls both fields again after the base cleanup.
 */
package com.soldedor.midasprincipal.selectcourse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class SelectCourseActivity$$ViewBinder<T extends SelectCourseActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast works because createUnbinder returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A required view: a layout without this id fails here, with the quoted field named in the
    // error.
    view = finder.findRequiredView(source, R.id.rv_courses, "field 'rv_courses'");
    target.rv_courses = finder.castView(view, R.id.rv_courses, "field 'rv_courses'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  static protected class InnerUnbinder<T extends SelectCourseActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Both fields are nulled after the base cleanup, so no view outlives the bound activity
     * through them.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.rv_courses = null;
      target.error_msg = null;
    }
  }
}
