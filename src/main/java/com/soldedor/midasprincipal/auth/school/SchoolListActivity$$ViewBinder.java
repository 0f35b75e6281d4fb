/*
 * Wires a SchoolListActivity's views once its layout exists. After the base bind, it finds the
 * list, error text, refresh layout, search view and add button by id, stores each in the
 * activity's field, and sends debounced clicks on the add button to addSchool. Only the add button
 * gets a listener, so the unbinder keeps just that view; unbind nulls the five fields and detaches
 * that listener.
 */
package com.soldedor.midasprincipal.auth.school;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SchoolListActivity$$ViewBinder<T extends SchoolListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder made by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    // Each lookup fails with an error naming the field if the id is missing; the error text here
    // has no click handler, so retrying goes through pull-to-refresh.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    // The layout id searchView fills the field named mSearchView.
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.new_school, "field 'new_school' and method 'addSchool'");
    target.new_school = finder.castView(view, R.id.new_school, "field 'new_school'");
    // The view is kept because unbind nulls target.new_school before it clears the listener.
    unbinder.newSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addSchool();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View newSchoolView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      target.mSearchView = null;
      target.new_school = null;

      newSchoolView.setOnClickListener(null);
    }
  }
}
