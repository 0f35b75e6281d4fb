/*
 * Extends the BaseActivity binder: super.bind handles the base activity's fields, and then five
 * MarksActivity views (slider, spinner, error view, dummy label, app bar) are looked up by id.
 * Each lookup goes through findRequiredView, so a missing id fails at bind time. Unbinding first
 * runs the base clearing and then nulls these five fields. createUnbinder is overridden so that
 * this class's InnerUnbinder can be produced.
 */
package com.soldedor.midasprincipal.marks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class MarksActivity$$ViewBinder<T extends MarksActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return this class's InnerUnbinder type, which the
    // createUnbinder override below supplies.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.dummy = finder.castView(view, R.id.dummy, "field 'dummy'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarksActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super.unbind runs first and clears the base activity's fields; only then are the five fields
     * added here cleared.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.slider = null;
      target.loading_spinner = null;
      target.error_msg = null;
      target.dummy = null;
      target.app_bar = null;
    }
  }
}
