/*
 * Binds a PeriodNotificationView's period text (layout id tv_period) and status icon into the
 * target's fields. It returns an unbinder that nulls both fields once, then drops the target so
 * that any later unbind throws IllegalStateException.
 */
package com.soldedor.midasprincipal.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class PeriodNotificationView$$ViewBinder<T extends PeriodNotificationView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The tv_period layout id fills the field named period. findRequiredView throws, naming that
    // field, when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_period, "field 'period'");
    target.period = finder.castView(view, R.id.tv_period, "field 'period'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'img_status'");
    target.img_status = finder.castView(view, R.id.img_status, "field 'img_status'");
    return unbinder;
  }

  /**
   * This factory is kept separate and protected so that a subclass binder can return its own
   * unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PeriodNotificationView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so only the first call clears the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.period = null;
      target.img_status = null;
    }
  }
}
