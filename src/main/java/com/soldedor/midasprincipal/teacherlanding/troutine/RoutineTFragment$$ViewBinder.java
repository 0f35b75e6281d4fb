/*
 * Binds a RoutineTFragment's error view, progress bar and slider from its layout and releases them
 * again. bind looks each view up by id, casts it into the matching target field and wires a
 * debounced click on the error view to target.error_view(). It returns an InnerUnbinder that
 * remembers the error view. Calling unbind on that object drops the click listener and nulls the
 * three fields, and it works only once per bind.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.Slider;

public class RoutineTFragment$$ViewBinder<T extends RoutineTFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.error_view, "field 'errorView' and method 'error_view'");
    target.errorView = (ErrorView) finder.castView(view, R.id.error_view, "field 'errorView'");
    // Kept so that unbind can detach the click listener; the target's own errorView field is
    // nulled at that point too.
    unbinder.errorViewNode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error_view();
      }
    });
    target.pd = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pd, "field 'pd'"), R.id.pd, "field 'pd'");
    target.slider = (Slider) finder.castView((View) finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RoutineTFragment> implements Unbinder {
    private T target;

    View errorViewNode;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      errorViewNode.setOnClickListener(null);
      target.errorView = null;
      target.pd = null;
      target.slider = null;
    }
  }
}
