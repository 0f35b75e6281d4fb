/*
 * Binds the slider, error view and loading spinner of TrueFalseActivity, on top of the base
 * activity bindings. A click on the error view calls the activity's loadData to retry. The
 * unbinder keeps that error view so it can detach the click listener when it clears the fields.
 */
package com.soldedor.midasprincipal.eclass.truefalse;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class TrueFalseActivity$$ViewBinder<T extends TrueFalseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;

    target.slider = (QuizSlider) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Stored on the unbinder so unbind can remove the listener from this exact view, whatever the
    // activity field holds by then.
    unbinder.errorMsgView = view;
    // DebouncingOnClickListener collapses a burst of taps into one, so quick repeated taps do not
    // start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadData();
      }
    });
    target.loading_spinner = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrueFalseActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View errorMsgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.slider = null;

      // Detaching the listener drops the anonymous listener's reference to the activity.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }
}
