/*
 * Extends the base activity binder for ExamRoutineActivity. bind first lets the parent bind its
 * own fields, then looks up five more views by id and stores them on the target. The unbinder
 * subclass clears the parent's fields first and then these five, so a single unbind call releases
 * both sets.
 */
package com.soldedor.midasprincipal.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class ExamRoutineActivity$$ViewBinder<T extends ExamRoutineActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The result of super.bind is cast to this class's InnerUnbinder, the type that createUnbinder
    // below is overridden to return.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each lookup is required, and the quoted text names the field in the Finder's message if its
    // id is missing from the source.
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

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExamRoutineActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared before this class's five, so the target is fully released
      // after one call.
      super.unbind(target);
      target.slider = null;
      target.loading_spinner = null;
      target.error_msg = null;
      target.dummy = null;
      target.app_bar = null;
    }
  }
}
