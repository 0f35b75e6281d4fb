/*
 * Binds three views from SingleMarksActivity's layout (progress bar, error view, marks slider)
 * onto the activity's fields, after the base binder has bound its own. Unbinding clears those
 * three fields again. bind casts the unbinder returned by the superclass to this file's
 * InnerUnbinder, which createUnbinder below supplies.
 */
package com.soldedor.midasprincipal.teacherapp.marks.singles;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class SingleMarksActivity$$ViewBinder<T extends SingleMarksActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Base views are bound first. The cast depends on createUnbinder being overridden here to
    // return this subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Butter Knife's findRequiredView throws if the id is absent from the inflated layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // The layout id slider_marks is bound to the field named slider, so the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.slider_marks, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider_marks, "field 'slider'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SingleMarksActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base fields are cleared before this class's fields, which reverses the order used in
      // bind.
      super.unbind(target);

      target.progress = null;
      target.error_msg = null;
      target.slider = null;
    }
  }
}
