/*
 * Binds the three views HomeworkListActivity needs (the swipe-refresh layout, the list and the
 * error view) after the base activity's own bindings, and clears them again on unbind. bind lets
 * the superclass run first and then adds its lookups to the unbinder the superclass returns. The
 * nested unbinder nulls the three fields after the base unbind has run.
 */
package com.soldedor.midasprincipal.myhomework;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class HomeworkListActivity$$ViewBinder<T extends HomeworkListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the base bind builds its unbinder through createUnbinder, which is
    // overridden below to return this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'");
    target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'reload'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'");
    target.err_msg = (ErrorView) finder.castView(view, R.id.err_msg, "field 'err_msg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.reload = null;
      target.recyclerview = null;
      target.err_msg = null;
    }
  }
}
