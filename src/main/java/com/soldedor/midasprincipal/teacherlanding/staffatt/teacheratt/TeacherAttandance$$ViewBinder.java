/*
 * Attaches the attendance screen's views to a TeacherAttandance by resource id, adding to the
 * views its base binder attaches, and clears them on unbind. bind first lets the base binder run.
 * It then looks up each required view, casts it to the field's type and stores it. The nested
 * unbinder nulls the base fields first and then these eleven.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.biddu.com.adbs.Adbs;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.oz.calendar.CalendarView;
import com.txusballesteros.widgets.FitChart;

public class TeacherAttandance$$ViewBinder<T extends TeacherAttandance> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast expects super.bind to hand back the object made by the createUnbinder override
        // below.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // The field calendar is the Adbs widget at R.id.adbs, while mcalendar is a separate
        // CalendarView at R.id.mcalendar.
        view = finder.findRequiredView(source, R.id.adbs, "field 'calendar'");
        target.calendar = finder.castView(view, R.id.adbs, "field 'calendar'");
        view = finder.findRequiredView(source, R.id.stats_chart, "field 'stats_chart'");
        target.stats_chart = finder.castView(view, R.id.stats_chart, "field 'stats_chart'");
        view = finder.findRequiredView(source, R.id.tv_present_days, "field 'tv_present_days'");
        target.tv_present_days = finder.castView(view, R.id.tv_present_days, "field 'tv_present_days'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
        target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
        view = finder.findRequiredView(source, R.id.tv_total_days, "field 'tv_total_days'");
        target.tv_total_days = finder.castView(view, R.id.tv_total_days, "field 'tv_total_days'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'app_bar'");
        target.app_bar = finder.castView(view, R.id.appbar, "field 'app_bar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapser, "field 'collapser'");
        target.collapser = finder.castView(view, R.id.collapser, "field 'collapser'");
        view = finder.findRequiredView(source, R.id.rv_recycler, "field 'rv_recycler'");
        target.rv_recycler = finder.castView(view, R.id.rv_recycler, "field 'rv_recycler'");
        view = finder.findRequiredView(source, R.id.mcalendar, "field 'mcalendar'");
        target.mcalendar = finder.castView(view, R.id.mcalendar, "field 'mcalendar'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
        target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TeacherAttandance> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Base fields are cleared first, then this screen's.
            super.unbind(target);
            target.calendar = null;
            target.stats_chart = null;
            target.tv_present_days = null;
            target.tv_progress = null;
            target.tv_total_days = null;
            target.app_bar = null;
            target.toolbar = null;
            target.collapser = null;
            target.rv_recycler = null;
            target.mcalendar = null;
            target.error_msg = null;
        }
    }
}
