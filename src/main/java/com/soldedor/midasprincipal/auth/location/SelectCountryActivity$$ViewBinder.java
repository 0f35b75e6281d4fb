/*
 * Binds five views of the country-selection screen to the activity's fields, after the base binder
 * has bound its own views. It returns an unbinder that clears the base fields first and then these
 * five. Each lookup uses findRequiredView, which fails with an error naming the field in the
 * description string if the layout lacks that id.
 */
package com.soldedor.midasprincipal.auth.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SelectCountryActivity$$ViewBinder<T extends com.soldedor.midasprincipal.auth.location.SelectCountryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Calling super.bind first binds the base class's views. Its unbinder comes from this class's
    // createUnbinder, which is what makes the cast to InnerUnbinder hold.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each view is looked up and then cast to the declared type of its field, so a layout whose
    // view has a different class fails here rather than later.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.select_country, "field 'select_country'");
    target.select_country = finder.castView(view, R.id.select_country, "field 'select_country'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.searchList, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.location_reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.location_reload, "field 'reload'");
    return unbinder;
  }

  /**
   * Overridden so that the unbinder built inside super.bind is this subclass's InnerUnbinder and
   * also knows about the fields below.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.auth.location.SelectCountryActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are released first, then these five are nulled so the activity keeps no
      // view references after unbinding.
      super.unbind(target);
      target.error_msg = null;
      target.select_country = null;
      target.mSearchView = null;
      target.searchList = null;
      target.reload = null;
    }
  }
}
