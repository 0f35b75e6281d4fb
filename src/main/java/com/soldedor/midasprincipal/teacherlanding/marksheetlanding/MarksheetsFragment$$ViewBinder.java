/*
 * Attaches MarksheetsFragment's error view, progress bar and slider by required id. It also wires
 * taps on the error view to setErrorView. The returned unbinder keeps the error view so it can
 * detach that click listener, and then it nulls all three fields.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class MarksheetsFragment$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.marksheetlanding.MarksheetsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.error_view, "field 'errorView' and method 'setErrorView'");
    target.errorView = (ErrorView) finder.castView(view, R.id.error_view, "field 'errorView'");
    // Kept on the unbinder because the click listener must be removed from this exact view later.
    unbinder.view = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first is
    // handled, so one retry does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setErrorView();
      }
    });
    target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.slider = (Slider) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.marksheetlanding.MarksheetsFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removes the listener first, so later taps no longer reach the fragment whose fields are
      // being cleared.
      view.setOnClickListener(null);
      target.errorView = null;
      target.progress = null;
      target.slider = null;
    }
  }
}
