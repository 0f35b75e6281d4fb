/*
 * Binds the year TextView of an academic-year row, using the searchName id from the row layout,
 * and returns an unbinder that clears it. createUnbinder can be overridden, and unbind runs once;
 * a second call throws because the target has already been released.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AyearAdapter$AyearView$$ViewBinder<T extends AyearAdapter.AyearView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field named year is bound to the searchName view, so the row layout must contain that id
    // or the required lookup fails.
    view = finder.findRequiredView(source, R.id.searchName, "field 'year'");
    target.year = finder.castView(view, R.id.searchName, "field 'year'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AyearAdapter.AyearView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.year = null;
    }
  }
}
