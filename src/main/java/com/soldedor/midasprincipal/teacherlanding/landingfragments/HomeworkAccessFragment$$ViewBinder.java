/*
 * Connects a HomeworkAccessFragment to its layout through ButterKnife: bind looks up the period
 * selector and bar chart by id, casts them into the fragment's fields and makes taps on the
 * selector call showPeriodOptions through a debouncing listener. It returns an InnerUnbinder that
 * keeps the clickable view, so unbind can later detach the listener and null both fields.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.soldedor.midasprincipal.R;

public class HomeworkAccessFragment$$ViewBinder<T extends HomeworkAccessFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without this id fails here with the quoted field and
    // method description.
    view = finder.findRequiredView(source, R.id.period_selector, "field 'period_selector' and method 'showPeriodOptions'");
    target.period_selector = finder.castView(view, R.id.period_selector, "field 'period_selector'");
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPeriodOptions();
      }
    });
    target.barChart = finder.castView(finder.findRequiredView(source, R.id.chart_homework_access, "field 'barChart'"), R.id.chart_homework_access, "field 'barChart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkAccessFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works only once, because target is nulled after the fields are cleared, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.period_selector = null;
      target.barChart = null;
    }
  }
}
