/*
 * Connects AddSchoolListActivity's views to its fields and wires its three click handlers. The
 * base binder runs first, so base-class views are bound before these. Each view here is looked up
 * by id and cast into its field on the target. The three clickable views also get a click listener
 * that calls a method on the target. Those views are kept in InnerUnbinder so that unbind can
 * later detach their listeners and null every field.
 */
package com.soldedor.midasprincipal.profile.addchild;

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

public class AddSchoolListActivity$$ViewBinder<T extends AddSchoolListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast to InnerUnbinder only holds if the base bind returns the object built by the
    // createUnbinder override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // In ButterKnife, findRequiredView throws if the layout has no view with this id, so a missing
    // view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.select_district, "field 'select_district' and method 'select_district'");
    target.select_district = finder.castView(view, R.id.select_district, "field 'select_district'");
    // The view is stored so that unbind can remove this listener. The field alone could not do
    // that once it is nulled.
    unbinder.innerBinding = view;
    // The debouncing listener lets rapid repeated taps through only once before the district
    // picker opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_district();
      }
    });
    target.mlistView = finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.new_school, "field 'new_school' and method 'addSchool'");
    target.new_school = finder.castView(view, R.id.new_school, "field 'new_school'");
    unbinder.innerBinding2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addSchool();
      }
    });
    view = finder.findRequiredView(source, R.id.skip_btn, "field 'skip_btn' and method 'skip_btn'");
    target.skip_btn = finder.castView(view, R.id.skip_btn, "field 'skip_btn'");
    unbinder.innerBinding3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip_btn();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the three clicked views separately from the target's fields, so unbind can reach them in
   * any order.
   */
  protected static class InnerUnbinder<T extends AddSchoolListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View innerBinding;
    View innerBinding2;
    View innerBinding3;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Requires bind to have run first, because the three innerBinding fields are only set there.
     * The base class is unbound first, then this class's listeners and fields.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      innerBinding.setOnClickListener(null);
      target.select_district = null;
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      target.mSearchView = null;
      innerBinding2.setOnClickListener(null);
      target.new_school = null;
      innerBinding3.setOnClickListener(null);
      target.skip_btn = null;
    }
  }
}
