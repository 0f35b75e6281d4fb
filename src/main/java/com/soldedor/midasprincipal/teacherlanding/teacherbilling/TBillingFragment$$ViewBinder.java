/*
 * Binds the progress bar, error view and slider of a TBillingFragment, and makes a tap on the
 * error view call the fragment's error_view method. bind finds each view by id, casts it and
 * assigns it. It also keeps the error view in the unbinder, so that unbind can detach the click
 * listener before clearing the three fields.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class TBillingFragment$$ViewBinder<T extends TBillingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    // The error view serves as both a field and a click source, so it is looked up once and reused
    // for both.
    View view;
    view = (View) finder.findRequiredView(source, R.id.error_view, "field 'error_view' and method 'error_view'");
    target.error_view = (ErrorView) finder.castView(view, R.id.error_view, "field 'error_view'");
    // Kept here so that unbind can still reach the view to remove its listener, even though
    // target.error_view is set to null.
    unbinder.errorView = view;
    // ButterKnife's DebouncingOnClickListener ignores a rapid repeat tap, so one burst of taps
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error_view();
      }
    });
    target.slider = (Slider) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TBillingFragment> implements Unbinder {
    private T target;

    View errorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.progress = null;
      // Removing the listener stops the view from calling back into the fragment once the bindings
      // are cleared.
      errorView.setOnClickListener(null);
      target.error_view = null;
      target.slider = null;
    }
  }
}
