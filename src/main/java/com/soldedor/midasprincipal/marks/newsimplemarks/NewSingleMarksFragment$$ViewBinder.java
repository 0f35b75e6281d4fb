/*
 * Connects NewSingleMarksFragment's view fields and its marks_field click handler to the views of
 * an inflated layout, and returns an Unbinder that undoes this. bind looks up each id through the
 * Finder, casts the view to the field's type and assigns it. The click on marks_field uses a
 * debouncing listener that calls back into the fragment. The returned InnerUnbinder keeps the
 * target and the clickable view, so unbind can null the fields and detach the listener.
 */
package com.soldedor.midasprincipal.marks.newsimplemarks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NewSingleMarksFragment$$ViewBinder<T extends NewSingleMarksFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with an error naming the field when the id is missing from the
    // layout, so a layout without any one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tfm, "field 'tfm'");
    target.tfm = finder.castView(view, R.id.tfm, "field 'tfm'");
    view = finder.findRequiredView(source, R.id.tpm, "field 'tpm'");
    target.tpm = finder.castView(view, R.id.tpm, "field 'tpm'");
    view = finder.findRequiredView(source, R.id.pfm, "field 'pfm'");
    target.pfm = finder.castView(view, R.id.pfm, "field 'pfm'");
    view = finder.findRequiredView(source, R.id.ppm, "field 'ppm'");
    target.ppm = finder.castView(view, R.id.ppm, "field 'ppm'");
    view = finder.findRequiredView(source, R.id.attListView, "field 'attListView'");
    target.attListView = finder.castView(view, R.id.attListView, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.tm_view, "field 'tm_view'");
    target.tm_view = finder.castView(view, R.id.tm_view, "field 'tm_view'");
    view = finder.findRequiredView(source, R.id.pm_view, "field 'pm_view'");
    target.pm_view = finder.castView(view, R.id.pm_view, "field 'pm_view'");
    // The clicked view is kept in the unbinder because the fragment has no field for it, and
    // unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.marks_field, "method 'marks_field'");
    unbinder.marksFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.marks_field();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Single use: the first unbind nulls the target, and a second call throws IllegalStateException
   * instead of clearing anything again.
   */
  protected static class InnerUnbinder<T extends NewSingleMarksFragment> implements Unbinder {
    private T target;

    View marksFieldView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is an overridable hook that clears every field bind set, so the fragment keeps no view
     * references once unbound.
     */
    protected void unbind(T target) {
      target.tfm = null;
      target.tpm = null;
      target.pfm = null;
      target.ppm = null;
      target.attListView = null;
      target.error_msg = null;
      target.reload = null;
      target.tm_view = null;
      target.pm_view = null;
      marksFieldView.setOnClickListener(null);
    }
  }
}
