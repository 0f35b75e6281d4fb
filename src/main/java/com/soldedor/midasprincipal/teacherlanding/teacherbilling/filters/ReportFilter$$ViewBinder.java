/*
 * Extends the academic year list binder to fill and clear the three views this screen declares:
 * the list, the error view and the swipe-to-refresh layout. Parent bindings run first, then each
 * view is found by id, cast to its declared type and assigned. unbind clears the parent's fields
 * before these three.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.billing.academicyear.AcademicYearList$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ReportFilter$$ViewBinder<T extends ReportFilter> extends AcademicYearList$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast requires super.bind to return the unbinder built by createUnbinder, which this
        // class overrides so that it yields the subclass type.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // findRequiredView fails when an id is not in the inflated layout, so the layout must
        // contain all three ids.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'");
        target.err_msg = (ErrorView) finder.castView(view, R.id.err_msg, "field 'err_msg'");
        view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
        target.reload = (SwipeRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ReportFilter> extends AcademicYearList$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.recyclerView = null;
            target.err_msg = null;
            target.reload = null;
        }
    }
}
