/*
 * Attaches the district picker's views and the country button's click to an AddLocationActivity,
 * then detaches them on unbind. After the base bind, each required view is found by id and cast
 * into its target field; the searchView and location_reload ids fill the fields mSearchView and
 * reload. The InnerUnbinder also keeps the select_country view so it can remove that view's click
 * listener, which calls setSelect_country, before the fields are nulled.
 */
package com.soldedor.midasprincipal.profile.addchild;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AddLocationActivity$$ViewBinder<T extends AddLocationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast needs the base bind to return the object made by createUnbinder below, which is
    // this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.select_country, "field 'select_country' and method 'setSelect_country'");
    target.select_country = finder.castView(view, R.id.select_country, "field 'select_country'");
    // Kept so unbind can detach the listener, whose anonymous class holds a reference to the
    // target.
    unbinder.selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSelect_country();
      }
    });
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.searchList, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.location_reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.location_reload, "field 'reload'");
    return unbinder;
  }

  @Override protected AddLocationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddLocationActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddLocationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View selectCountryView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Requires bind to have run first, since selectCountryView is only set there.
      selectCountryView.setOnClickListener(null);
      target.select_country = null;
      target.error_msg = null;
      target.mSearchView = null;
      target.searchList = null;
      target.reload = null;
    }
  }
}
