/*
 * Binds a BillView's two text fields to views found in its item layout and returns an unbinder
 * that clears them later. bind looks each id up through the Finder, casts the view to the field's
 * type and assigns it, and then hands back an InnerUnbinder that holds the target. unbind may be
 * called only once: a second call throws because the held target has already been dropped.
 */
package com.soldedor.midasprincipal.billing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class BillView$$ViewBinder<T extends BillView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can supply its own
    // unbinder type that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a row layout without field_month cannot be bound silently.
    view = finder.findRequiredView(source, R.id.field_month, "field 'field_month'");
    target.field_month = finder.castView(view, R.id.field_month, "field 'field_month'");
    view = finder.findRequiredView(source, R.id.field_amount, "field 'field_amount'");
    target.field_amount = finder.castView(view, R.id.field_amount, "field 'field_amount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, which is how repeated unbind calls
      // are caught.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and makes the next unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.field_month = null;
      target.field_amount = null;
    }
  }
}
