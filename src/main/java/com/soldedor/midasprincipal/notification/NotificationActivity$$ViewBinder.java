/*
 * Extends the base activity binder for the notification screen. bind lets the base class bind its
 * own views, then adds the list, the error view and the refresh layout by id. The overridden
 * unbinder clears the base fields before nulling these three.
 */
package com.soldedor.midasprincipal.notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind building its unbinder through createUnbinder, which is
    // overridden above to return this class's InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.attListView, "field 'attListView'");
    target.attListView = finder.castView(view, R.id.attListView, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends NotificationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then the three added here.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.attListView = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
