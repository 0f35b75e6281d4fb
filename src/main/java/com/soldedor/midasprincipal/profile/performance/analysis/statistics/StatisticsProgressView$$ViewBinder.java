/*
 * Assigns a StatisticsProgressView's category label, progress bar and percentage label from a row,
 * looking each up by id, and returns an Unbinder that sets them back to null. A missing id, or a
 * view of the wrong type, makes bind fail with an error that names the field.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StatisticsProgressView$$ViewBinder<T extends StatisticsProgressView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'");
    target.tv_category = (TextView) finder.castView(view, R.id.tv_category, "field 'tv_category'");
    // The id is progress_bar while the field is progressBar, and the error text uses the field
    // name.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StatisticsProgressView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_category = null;
      target.progressBar = null;
      target.tv_progress = null;
    }
  }
}
