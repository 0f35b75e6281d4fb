/*
 * Binds the single button of a class row to its view holder's field and returns an unbinder that
 * clears it. Unlike the activity binders it has no parent binder, so it builds its own unbinder
 * and enforces the one-time unbind rule itself.
 */
package com.soldedor.midasprincipal.landing.classdialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TeachersClassAdapter$ViewHolder$$ViewBinder<T extends TeachersClassAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.button_child, "field 'button_child'");
    target.button_child = (Button) finder.castView(view, R.id.button_child, "field 'button_child'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TeachersClassAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook for subclasses; the final unbind above guards it against repeat calls.
     */
    protected void unbind(T target) {
      target.button_child = null;
    }
  }
}
