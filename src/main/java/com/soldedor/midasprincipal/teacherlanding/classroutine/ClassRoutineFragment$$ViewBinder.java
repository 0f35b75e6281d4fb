/*
 * Binds the class-routine fragment's views with ButterKnife. bind looks up each required view by
 * id, casts it into the fragment's field and wires the error view's click to the fragment's retry
 * method. The returned unbinder keeps the error view so that unbind can detach that listener and
 * then null every bound field.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class ClassRoutineFragment$$ViewBinder<T extends ClassRoutineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a separate protected step so that a subclass can supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the layout lacks the id, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    unbinder.errorMsgView = view;
    // The debouncing listener drops a rapid repeat click, so one tap on the error view triggers a
    // single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.error_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = (Slider) finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.tv_class_filter, "field 'classfilter'");
    target.classfilter = (Spinner) finder.castView(view, R.id.tv_class_filter, "field 'classfilter'");
    view = finder.findRequiredView(source, R.id.class_filter, "field 'cf'");
    target.cf = (LinearLayout) finder.castView(view, R.id.class_filter, "field 'cf'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassRoutineFragment> implements Unbinder {
    private T target;

    View errorMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing the fields twice. target is nulled after
      // clearing so that this check works.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progress = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
      target.slider = null;
      target.classfilter = null;
      target.cf = null;
    }
  }
}
