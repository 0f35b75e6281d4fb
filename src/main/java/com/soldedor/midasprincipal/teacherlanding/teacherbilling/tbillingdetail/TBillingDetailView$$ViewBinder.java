/*
 * Wires the three views of a student billing row into a TBillingDetailView and returns a handle
 * that clears them again. bind first creates the unbinder through the overridable createUnbinder
 * hook. For each field it then finds the required view by id through the Finder, casts it to the
 * field's type and assigns it. The unbinder works only once: it nulls its own target, so a second
 * unbind throws.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TBillingDetailView$$ViewBinder<T extends TBillingDetailView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_student, "field 'img'");
    target.img = finder.castView(view, R.id.img_student, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_student, "field 'name'");
    target.name = finder.castView(view, R.id.tv_student, "field 'name'");
    view = finder.findRequiredView(source, R.id.status_student, "field 'status'");
    target.status = finder.castView(view, R.id.status_student, "field 'status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TBillingDetailView> implements Unbinder {
    private T target;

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
     * Subclass hook that only nulls the holder's fields; the once-only check stays in unbind().
     */
    protected void unbind(T target) {
      target.img = null;
      target.name = null;
      target.status = null;
    }
  }
}
