/*
 * Fills ClassFragment's list, error view and refresh layout from a root view by resource id, and
 * returns an unbinder that clears those fields again. A missing view or a view of the wrong type
 * fails at bind time, with a message naming the field. The unbinder can be used once; a second
 * unbind throws.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found; the description string is only used in
    // that message.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = (SwipyRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClassFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling again reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass binder can clear extra fields and call up to this one.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
