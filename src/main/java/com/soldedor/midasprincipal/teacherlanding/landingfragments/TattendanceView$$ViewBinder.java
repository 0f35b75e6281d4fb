/*
 * Binds the class name text, progress bar and total text of a TattendanceView holder from its item
 * view by id through ButterKnife, and returns an unbinder that later nulls those three fields.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class TattendanceView$$ViewBinder<T extends TattendanceView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so an item layout missing any of the three ids fails at bind time,
    // naming the quoted field.
    target.classname = finder.castView(finder.findRequiredView(source, R.id.tv_classname, "field 'classname'"), R.id.tv_classname, "field 'classname'");
    target.pd = finder.castView(finder.findRequiredView(source, R.id.pd_progress, "field 'pd'"), R.id.pd_progress, "field 'pd'");
    target.total = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'total'"), R.id.tv_total, "field 'total'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TattendanceView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The unbinder works only once, because target is nulled after clearing, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.classname = null;
      target.pd = null;
      target.total = null;
    }
  }
}
