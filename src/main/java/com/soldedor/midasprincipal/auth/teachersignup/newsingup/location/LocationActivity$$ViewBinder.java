/*
 * Extends the base activity's view binding for LocationActivity with four more views: the error
 * view, the search view, the result list and the pull-to-refresh layout. bind lets the parent bind
 * its views and create the unbinder first, then fills these fields. unbind clears the parent's
 * bindings and then nulls these four fields.
 */
package com.soldedor.midasprincipal.auth.teachersignup.newsingup.location;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class LocationActivity$$ViewBinder<T extends LocationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the parent's bind getting its unbinder from createUnbinder, which is
    // overridden below to return this class's InnerUnbinder.
    LocationActivity$$ViewBinder.InnerUnbinder<T> viewBinding = (LocationActivity$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.searchList, "field 'searchList'");
    // The layout id location_reload fills the field reload.
    view = finder.findRequiredView(source, R.id.location_reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.location_reload, "field 'reload'");
    return viewBinding;
  }

  @Override
  protected LocationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LocationActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Adds no stored views of its own, because none of these four views get click listeners. It only
   * nulls their fields after the parent's unbind.
   */
  protected static class InnerUnbinder<T extends LocationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.error_msg = null;
      target.mSearchView = null;
      target.searchList = null;
      target.reload = null;
    }
  }
}
