/*
 * Binds the remarks, status and posted-date text views of one listing row to a RequestListView
 * holder. It returns an unbinder that nulls all three. Every row layout must hold all three ids,
 * because findRequiredView fails on a missing one.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class RequestListView$$ViewBinder<T extends RequestListView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_posted, "field 'tv_posted'");
    target.tv_posted = finder.castView(view, R.id.tv_posted, "field 'tv_posted'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RequestListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can clear its own fields after calling this for these three.
     */
    protected void unbind(T target) {
      target.tv_remarks = null;
      target.tv_status = null;
      target.tv_posted = null;
    }
  }
}
