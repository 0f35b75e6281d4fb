/*
 * Binds FillBlankActivity's quiz slider, error view and loading spinner on top of the base binder.
 * A click on the error view calls loadData, so the error view doubles as a retry control. The
 * error view is kept on the unbinder so that unbind can remove its listener before it clears the
 * target's fields.
 */
package com.soldedor.midasprincipal.eclass.fillintheblank;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class FillBlankActivity$$ViewBinder<T extends FillBlankActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast relies on createUnbinder below returning this InnerUnbinder when the base binder
    // builds it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.slider = finder.castView((QuizSlider) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    // The error view is looked up once and serves both as the target's field and as the click
    // source for loadData.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    target.loading_spinner = finder.castView((ProgressBar) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FillBlankActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.slider = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
