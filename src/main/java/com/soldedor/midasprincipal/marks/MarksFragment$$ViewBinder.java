/*
 * Binds three MarksFragment fields by id: the marks list, the error text and the swipe-refresh
 * layout. Each goes through findRequiredView, so a missing view fails at bind time. The returned
 * unbinder nulls the same three fields. It works once; after that its target is null and a second
 * unbind throws.
 */
package com.soldedor.midasprincipal.marks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MarksFragment$$ViewBinder<T extends MarksFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarksFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against clearing twice: the target reference is dropped right after the first
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling these fields keeps the fragment from holding views of a layout it no longer uses.
     */
    protected void unbind(T target) {
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
