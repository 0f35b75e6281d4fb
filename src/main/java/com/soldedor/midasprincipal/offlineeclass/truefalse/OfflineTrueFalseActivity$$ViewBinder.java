/*
 * Binds the offline true/false quiz screen's slider, error view and spinner to its activity fields
 * once the base binder has bound its own views. The error view gets a debounced click listener
 * that reruns the activity's loadData, so a tap retries reading the stored quiz. The error view is
 * also kept in the unbinder, whose unbind clears the base bindings, drops that listener and nulls
 * the three fields.
 */
package com.soldedor.midasprincipal.offlineeclass.truefalse;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class OfflineTrueFalseActivity$$ViewBinder<T extends OfflineTrueFalseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind builds its unbinder through the createUnbinder override below, so this cast
    // holds for this binder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    target.slider = (QuizSlider) finder.castView(finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept here because the target field is nulled on unbind, and the listener still has to be
    // removed from the view itself.
    unbinder.errorMsgView = view;
    // Tapping the error view retries loading the offline data
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    target.loading_spinner = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override
  protected OfflineTrueFalseActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass lets the base bind hand back an unbinder that has the errorMsgView
    // slot.
    return new OfflineTrueFalseActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OfflineTrueFalseActivity>
      extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base bindings are cleared first, then this screen's own.
      super.unbind(target);

      target.slider = null;
      // Removing the listener stops the view from holding a reference to the activity after
      // unbind.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
