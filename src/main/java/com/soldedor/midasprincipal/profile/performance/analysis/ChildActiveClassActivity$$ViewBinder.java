/*
 * Binds the refresh layout, error view and course list of the active-courses screen on top of the
 * base activity bindings. Unbinding clears the base fields first and then nulls these three.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ChildActiveClassActivity$$ViewBinder<T extends ChildActiveClassActivity> extends BaseActivity$$ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // super.bind runs first so the base activity views are bound. Its result is cast to this
        // class's InnerUnbinder, which holds only when it was created through the createUnbinder
        // override below.
        ChildActiveClassActivity$$ViewBinder.InnerUnbinder<T> unbinder = (ChildActiveClassActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        // The field name reload differs from its layout id, swipe_refresh_layout; the quoted text
        // names the field in the error raised when the view is missing.
        target.reload = (SwipyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'"), R.id.swipe_refresh_layout, "field 'reload'");
        target.error_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
        return unbinder;
    }

    protected ChildActiveClassActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChildActiveClassActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChildActiveClassActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Overrides the per-field clearing; the base class unbinder decides when this runs.
         */
        protected void unbind(T target) {
            super.unbind(target);
            target.reload = null;
            target.error_msg = null;
            target.recyclerView = null;
        }
    }
}
