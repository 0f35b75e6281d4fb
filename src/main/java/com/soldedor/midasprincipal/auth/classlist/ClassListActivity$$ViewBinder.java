/*
 * Binds the activity's search field, result list and pull-to-refresh layout by resource id, on top
 * of the views the base binder already attaches, and releases them on unbind. The base bind gets
 * its unbinder from createUnbinder, so the override here is what makes the cast in bind valid.
 */
package com.soldedor.midasprincipal.auth.classlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ClassListActivity$$ViewBinder<T extends ClassListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // Each required lookup fails with the quoted field description if the id is absent from the
    // layout, so a missing view shows up at bind time.
    target.mSearchView = finder.castView((SearchView) finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
    target.searchList = finder.castView((ListView) finder.findRequiredView(source, R.id.searchList, "field 'searchList'"), R.id.searchList, "field 'searchList'");
    target.reload = finder.castView((SwipeRefreshLayout) finder.findRequiredView(source, R.id.location_reload, "field 'reload'"), R.id.location_reload, "field 'reload'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // These are nulled after the base unbind so the activity no longer holds its views.
      target.mSearchView = null;
      target.searchList = null;
      target.reload = null;
    }
  }
}
