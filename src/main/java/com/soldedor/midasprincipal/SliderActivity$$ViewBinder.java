/*
 * Binds the QuizSlider view onto a SliderActivity after the base bindings. On unbind it clears
 * that field after the base class has cleared its own fields.
 */
package com.soldedor.midasprincipal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class SliderActivity$$ViewBinder<T extends SliderActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView throws rather than leaving slider null when the layout has no view with
    // this id.
    target.slider = (QuizSlider) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SliderActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base unbind runs first, then this class clears its own single field.
      super.unbind(target);

      target.slider = null;
    }
  }
}
