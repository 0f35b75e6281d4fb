/*
 * Extends the base activity binder to fill five more fields of an AttendanceActivity: the list, a
 * placeholder text, the error view, the swipe-refresh container and the app bar. The base bind
 * runs first and returns the unbinder. This class makes that unbinder its own subtype by
 * overriding createUnbinder. Unbinding clears the base class's fields first, then these five.
 */
package com.soldedor.midasprincipal.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AttendanceActivity$$ViewBinder<T extends com.soldedor.midasprincipal.attendance.AttendanceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    T activity = target;
    // The cast to this class's InnerUnbinder succeeds only when super.bind returns the object
    // built by the overridden createUnbinder below.
    AttendanceActivity$$ViewBinder.InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    activity.mlistView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    activity.dummy = (TextView) finder.castView(finder.findRequiredView(source, R.id.dummy, "field 'dummy'"), R.id.dummy, "field 'dummy'");
    activity.error_msg = (ErrorView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    activity.reload = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    activity.app_bar = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'");
    return unbinder;
  }

  /**
   * Returns the subtype whose unbind also nulls the five fields bound here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.attendance.AttendanceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super runs first so the base class's bindings are cleared along with the ones added here.
     */
    @Override protected void unbind(final T target) {
      super.unbind(target);
      target.mlistView = null;
      target.dummy = null;
      target.error_msg = null;
      target.reload = null;
      target.app_bar = null;
    }
  }
}
