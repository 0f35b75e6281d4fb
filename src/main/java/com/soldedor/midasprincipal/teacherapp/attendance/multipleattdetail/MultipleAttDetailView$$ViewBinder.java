/*
 * Binds the six views of one attendance grid cell to a holder's fields and clears them again
 * later. bind creates the unbinder first, then finds each view by id in the source and casts it to
 * its field's type. A missing id fails with the quoted field name. The unbinder keeps the holder
 * until unbind, which nulls the fields and then drops the holder.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class MultipleAttDetailView$$ViewBinder<T extends MultipleAttDetailView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.img_sdt, "field 'img'");
    target.img = finder.castView(view, R.id.img_sdt, "field 'img'");
    view = finder.findRequiredView(source, R.id.student_name, "field 'name'");
    target.name = finder.castView(view, R.id.student_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.percent, "field 'percent'");
    target.percent = finder.castView(view, R.id.percent, "field 'percent'");
    view = finder.findRequiredView(source, R.id.tv_fraction, "field 'tv_fraction'");
    target.tv_fraction = finder.castView(view, R.id.tv_fraction, "field 'tv_fraction'");
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = finder.castView(view, R.id.pd, "field 'pd'");
    view = finder.findRequiredView(source, R.id.student_roll, "field 'student_roll'");
    target.student_roll = finder.castView(view, R.id.student_roll, "field 'student_roll'");
    return unbinder;
  }

  /**
   * Protected and separate from bind, so a subclass binder can return its own unbinder that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleAttDetailView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder is what makes the check above reject any later call.
      this.target = null;
    }

    /**
     * Protected so a subclass can call this and then clear its own extra fields.
     */
    protected void unbind(T target) {
      target.img = null;
      target.name = null;
      target.percent = null;
      target.tv_fraction = null;
      target.pd = null;
      target.student_roll = null;
    }
  }
}
