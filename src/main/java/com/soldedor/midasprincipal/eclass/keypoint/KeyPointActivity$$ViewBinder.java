/*
 * Wires KeyPointActivity's views after the base bindings run. It looks up the slider, the error
 * view and the loading spinner by resource id, casts them into the activity's fields, and makes a
 * tap on the error view call loadData as a retry. The unbinder keeps the tapped view so its
 * listener can be removed later, and its unbind clears the same fields after the base fields.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.slider.QuizSlider;

public class KeyPointActivity$$ViewBinder<T extends KeyPointActivity> extends BaseActivity$$ViewBinder<T> {
  protected static class InnerUnbinder<T extends KeyPointActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131362313;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      super.unbind(target);
      target.slider = null;
      // Removing the listener stops the error view from holding the activity through the anonymous
      // click handler.
      view2131362313.setOnClickListener(null);
      target.error_msg = null;
      target.loading_spinner = null;
    }
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the superclass bind returning the unbinder made by createUnbinder above.
    // Each findRequiredView below throws, with the given description, when that id is absent from
    // the layout.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    target.slider = finder.castView(finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    View view;
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'loadData'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.view2131362313 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps
    // starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loadData();
      }
    });
    target.loading_spinner = finder.castView(finder.findRequiredView(source, R.id.loading_spinner, "field 'loading_spinner'"), R.id.loading_spinner, "field 'loading_spinner'");
    return unbinder;
  }
}
