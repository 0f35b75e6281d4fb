/*
 * Binds four MarksListViewHolder views by id: the subject text, the theory and practical mark
 * texts, and the row container. Each is looked up with findRequiredView and cast to its field's
 * type, so a missing id fails at bind time. Unbind nulls the same four fields once; a second
 * unbind throws because the stored target has already been cleared.
 */
package com.soldedor.midasprincipal.marks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MarksListViewHolder$$ViewBinder<T extends MarksListViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sub, "field 'sub'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view = finder.findRequiredView(source, R.id.tmark, "field 'tmark'");
    target.tmark = finder.castView(view, R.id.tmark, "field 'tmark'");
    view = finder.findRequiredView(source, R.id.pmark, "field 'pmark'");
    target.pmark = finder.castView(view, R.id.pmark, "field 'pmark'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarksListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a repeated call, since the first unbind sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same set of fields that bind filled, so the holder keeps no view references.
     */
    protected void unbind(T target) {
      target.sub = null;
      target.tmark = null;
      target.pmark = null;
      target.container = null;
    }
  }
}
