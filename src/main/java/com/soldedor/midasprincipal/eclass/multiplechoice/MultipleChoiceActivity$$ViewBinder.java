/*
 * Extends the base activity's binding with this screen's quiz slider, error view and loading
 * spinner. bind runs the base binding first and casts the unbinder it returns. The cast holds
 * because createUnbinder is overridden to build this subclass's InnerUnbinder. The error view also
 * gets a debounced click listener that calls loadData, so tapping the error retries the request.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class MultipleChoiceActivity$$ViewBinder<T extends MultipleChoiceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // The error view is kept on the unbinder so unbind can detach its click listener later.
    unbinder.view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadData();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'");
    target.loading_spinner = finder.castView(view, R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridden so that super.bind creates this InnerUnbinder, which has the extra view field the
    // cast above relies on.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleChoiceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131362313;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.slider = null;
      // Removing the listener drops the anonymous class that captures the target, so the view no
      // longer keeps the activity reachable.
      view2131362313.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
