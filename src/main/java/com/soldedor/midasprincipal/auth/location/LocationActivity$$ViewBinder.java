/*
 * Wires LocationActivity's fields to the views in its layout, so the activity can use them after
 * binding. Each view is looked up by id, and its description appears in the error if the view is
 * missing or has the wrong type. The select_country button also gets a click listener that calls
 * the activity's select_country. The unbinder keeps that button so unbind can detach the listener
 * and clear every bound field.
 */
package com.soldedor.midasprincipal.auth.location;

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

public class LocationActivity$$ViewBinder<T extends LocationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The result of super.bind is cast to this class's InnerUnbinder; createUnbinder below
        // supplies that subtype, which has a slot to remember the button.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
        target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
        view = (View) finder.findRequiredView(source, R.id.select_country, "field 'select_country' and method 'select_country'");
        target.select_country = (Button) finder.castView(view, R.id.select_country, "field 'select_country'");
        unbinder.selectCountryView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap opens the country screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select_country();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
        target.mSearchView = (SearchView) finder.castView(view, R.id.searchView, "field 'mSearchView'");
        view = (View) finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
        target.searchList = (ListView) finder.castView(view, R.id.searchList, "field 'searchList'");
        view = (View) finder.findRequiredView(source, R.id.location_reload, "field 'reload'");
        target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.location_reload, "field 'reload'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the clickable view so unbind can detach its listener. The listener refers to target,
     * and that link would otherwise stay on the view.
     */
    protected static class InnerUnbinder<T extends LocationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View selectCountryView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base unbinder releases its own bindings first; then this class's fields are set
            // to null, so no stale views stay reachable through the activity.
            super.unbind(target);
            target.error_msg = null;
            selectCountryView.setOnClickListener(null);
            target.select_country = null;
            target.mSearchView = null;
            target.searchList = null;
            target.reload = null;
        }
    }
}
