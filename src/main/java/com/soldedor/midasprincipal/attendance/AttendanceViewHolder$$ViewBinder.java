/*
 * Finds the five row views of an attendance item by resource id in `source`, casts each to its
 * field type, and assigns it onto an `AttendanceViewHolder`. The returned unbinder later sets
 * those same five fields back to null. `bind` has to run before `unbind`, and the unbinder can be
 * used only once.
 */
package com.soldedor.midasprincipal.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AttendanceViewHolder$$ViewBinder<T extends AttendanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails instead of returning null when the id is missing from `source`. The
    // quoted field name is only the label used in that failure message.
    view = finder.findRequiredView(source, R.id.datead, "field 'datead'");
    target.datead = (TextView) finder.castView(view, R.id.datead, "field 'datead'");
    view = finder.findRequiredView(source, R.id.datebs, "field 'datebs'");
    target.datebs = (TextView) finder.castView(view, R.id.datebs, "field 'datebs'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = (TextView) finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.present, "field 'present'");
    target.present = (TextView) finder.castView(view, R.id.present, "field 'present'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call set `target` to null after clearing the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.datead = null;
      target.datebs = null;
      target.day = null;
      target.present = null;
      target.container = null;
    }
  }
}
