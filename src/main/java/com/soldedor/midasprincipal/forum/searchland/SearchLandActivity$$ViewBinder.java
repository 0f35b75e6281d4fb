/*
 * Extends the base activity binder. After the base binds its own views, it binds the search field
 * and wires the mostviewed and mostrecent views to the activity's mostViewed and mostRecent
 * methods. Both clicked views are kept in the unbinder so unbind can detach their listeners.
 */
package com.soldedor.midasprincipal.forum.searchland;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SearchLandActivity$$ViewBinder<T extends SearchLandActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind obtains its unbinder from the createUnbinder overridden below, which is why this
    // cast to the subclass type holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    Object view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (SearchView) finder.castView((View) view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.mostviewed, "method 'mostViewed'");
    unbinder.mostViewedView = (View) view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mostViewed();
      }
    });
    view = finder.findRequiredView(source, R.id.mostrecent, "method 'mostRecent'");
    unbinder.mostRecentView = (View) view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mostRecent();
      }
    });

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchLandActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View mostViewedView;
    View mostRecentView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class's fields are cleared first, then this class's field. Removing the listeners
      // stops both views from holding references to the activity.
      super.unbind(target);

      target.search = null;

      mostViewedView.setOnClickListener(null);
      mostRecentView.setOnClickListener(null);
    }
  }
}
