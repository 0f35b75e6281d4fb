/*
 * Assigns a StatisticsBottomView's image and two text views from a row, looking each up by id, and
 * returns an Unbinder that sets them back to null. Each lookup is required. A row layout that
 * lacks one of these ids, or holds a different view type there, fails at bind time with an error
 * that names the field.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StatisticsBottomView$$ViewBinder<T extends StatisticsBottomView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progress_image, "field 'progress_image'");
    target.progress_image = (ImageView) finder.castView(view, R.id.progress_image, "field 'progress_image'");
    view = finder.findRequiredView(source, R.id.progress_score, "field 'progress_score'");
    target.progress_score = (TextView) finder.castView(view, R.id.progress_score, "field 'progress_score'");
    view = finder.findRequiredView(source, R.id.progress_title, "field 'progress_title'");
    target.progress_title = (TextView) finder.castView(view, R.id.progress_title, "field 'progress_title'");
    return viewBinding;
  }

  /**
   * Protected so that a subclass can supply an InnerUnbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StatisticsBottomView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once only: a second call finds target null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progress_image = null;
      target.progress_score = null;
      target.progress_title = null;
    }
  }
}
