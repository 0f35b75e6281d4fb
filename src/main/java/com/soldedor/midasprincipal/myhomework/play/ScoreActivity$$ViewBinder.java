/*
 * Binds ScoreActivity's three chart views through ButterKnife after the base binder runs: the
 * FitChart to cpv, the pie chart to mChart and the horizontal bar chart to barchart. Each lookup
 * fails if its ID is absent or the view has a different type. The InnerUnbinder from
 * createUnbinder calls the base unbind and then sets all three fields to null.
 */
package com.soldedor.midasprincipal.myhomework.play;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.txusballesteros.widgets.FitChart;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = super.bind(finder, target, source);
        // The field names differ from the layout IDs; for example, the view with ID stats_chart is
        // stored in cpv.
        target.cpv = (FitChart) finder.castView(finder.findRequiredView(source, R.id.stats_chart, "field 'cpv'"), R.id.stats_chart, "field 'cpv'");
        target.mChart = (PieChart) finder.castView(finder.findRequiredView(source, R.id.chart1, "field 'mChart'"), R.id.chart1, "field 'mChart'");
        target.barchart = (HorizontalBarChart) finder.castView(finder.findRequiredView(source, R.id.barChart, "field 'barchart'"), R.id.barChart, "field 'barchart'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScoreActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.cpv = null;
            target.mChart = null;
            target.barchart = null;
        }
    }
}
