/*
 * Binds the fragment's single RecyclerView, rv_recycler, and returns an unbinder that nulls it. It
 * implements ViewBinder directly instead of building on a base binder.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class Classnotes$$ViewBinder<T extends Classnotes> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Required lookup: fragment_notes must contain rv_recycler, or binding fails.
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'rv_recycler'");
    target.rv_recycler = finder.castView(view, R.id.rv_recycler, "field 'rv_recycler'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Classnotes> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After the first unbind the target is gone, so any later call hits the guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.rv_recycler = null;
    }
  }
}
