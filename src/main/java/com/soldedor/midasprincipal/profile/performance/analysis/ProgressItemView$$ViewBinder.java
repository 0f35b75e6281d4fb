/*
 * Binds ProgressItemView's three row views from a source by id. Each is looked up, cast and stored
 * on the target, and a missing id makes findRequiredView throw. The returned InnerUnbinder keeps
 * the target so that unbind() can null those fields once.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ProgressItemView$$ViewBinder<T extends ProgressItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progress_image, "field 'progress_image'");
    target.progress_image = finder.castView(view, R.id.progress_image, "field 'progress_image'");
    view = finder.findRequiredView(source, R.id.progress_score, "field 'progress_score'");
    target.progress_score = finder.castView(view, R.id.progress_score, "field 'progress_score'");
    view = finder.findRequiredView(source, R.id.progress_title, "field 'progress_title'");
    target.progress_title = finder.castView(view, R.id.progress_title, "field 'progress_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProgressItemView> implements Unbinder {
    /**
     * Set to null after unbinding, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the fields are nulled, because these views have no listeners to remove.
     */
    protected void unbind(T target) {
      target.progress_image = null;
      target.progress_score = null;
      target.progress_title = null;
    }
  }
}
