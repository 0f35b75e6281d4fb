/*
 * Binds the seven views of the `ParentAttendance` fragment by resource id: the AD/BS calendar, the
 * progress chart and its percentage label, the three total labels, and a second calendar view. The
 * returned unbinder sets all seven fields back to null. It can be used only once, and only after
 * `bind` has run.
 */
package com.soldedor.midasprincipal.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.biddu.com.adbs.Adbs;
import com.soldedor.midasprincipal.R;
import com.oz.calendar.CalendarView;
import com.txusballesteros.widgets.FitChart;

public class ParentAttendance$$ViewBinder<T extends ParentAttendance> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field is named `calendar` but is bound to the `adbs` id. The failure message reports the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.adbs, "field 'calendar'");
    target.calendar = (Adbs) finder.castView(view, R.id.adbs, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.stats_chart, "field 'stats_chart'");
    target.stats_chart = (FitChart) finder.castView(view, R.id.stats_chart, "field 'stats_chart'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.total_days, "field 'total_days'");
    target.total_days = (TextView) finder.castView(view, R.id.total_days, "field 'total_days'");
    view = finder.findRequiredView(source, R.id.total_present, "field 'total_present'");
    target.total_present = (TextView) finder.castView(view, R.id.total_present, "field 'total_present'");
    view = finder.findRequiredView(source, R.id.total_absent, "field 'total_absent'");
    target.total_absent = (TextView) finder.castView(view, R.id.total_absent, "field 'total_absent'");
    // `mcalendar` is a separate `CalendarView`. In the fragment it serves only as the anchor view
    // for snackbars.
    view = finder.findRequiredView(source, R.id.mcalendar, "field 'mcalendar'");
    target.mcalendar = (CalendarView) finder.castView(view, R.id.mcalendar, "field 'mcalendar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ParentAttendance> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first successful call `target` is null, so a repeated unbind throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets the fields in the same set that `bind` filled, so none of them keeps a reference to the
     * layout's views.
     */
    protected void unbind(T target) {
      target.calendar = null;
      target.stats_chart = null;
      target.tv_progress = null;
      target.total_days = null;
      target.total_present = null;
      target.total_absent = null;
      target.mcalendar = null;
    }
  }
}
