/*
 * Binds HomeworkFragment's header, list, error text and swipe-refresh layout. Each id is looked up
 * in the source as a required view, cast to the field's type and assigned to the target. The
 * returned unbinder holds the target until unbind nulls those four fields, and it refuses a second
 * unbind.
 */
package com.soldedor.midasprincipal.homework;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class HomeworkFragment$$ViewBinder<T extends HomeworkFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Lookups happen after the unbinder is made. Any missing id throws from findRequiredView
    // before the unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.table_head, "field 'table_head'");
    target.table_head = finder.castView(view, R.id.table_head, "field 'table_head'");
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can build an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeworkFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a repeated call throws instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.table_head = null;
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
