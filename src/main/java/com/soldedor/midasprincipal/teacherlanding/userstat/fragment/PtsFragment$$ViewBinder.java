/*
 * Binds the ten views of the per-type statistics page onto a PtsFragment and returns an unbinder
 * that nulls all of them. The ten views are the teacher app tabs, the error view, the
 * swipe-to-refresh container, three count labels, the content layout, the spinner, the pie chart
 * and the card grid. Every lookup is required, so the page layout must contain all ten ids. This
 * holds even for the students and parents pages, which still bind the teacher tab strip.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class PtsFragment$$ViewBinder<T extends PtsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned only after all ten fields are set.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // The layout id teacher_type_tabs is assigned to the field named teacher_tabs_type, and the
    // description string uses the field name, so a failed lookup reports the field rather than the
    // id.
    view = finder.findRequiredView(source, R.id.teacher_type_tabs, "field 'teacher_tabs_type'");
    target.teacher_tabs_type = finder.castView(view, R.id.teacher_type_tabs, "field 'teacher_tabs_type'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.active_number, "field 'active_number'");
    target.active_number = finder.castView(view, R.id.active_number, "field 'active_number'");
    view = finder.findRequiredView(source, R.id.total_number, "field 'total_number'");
    target.total_number = finder.castView(view, R.id.total_number, "field 'total_number'");
    view = finder.findRequiredView(source, R.id.all_number, "field 'all_number'");
    target.all_number = finder.castView(view, R.id.all_number, "field 'all_number'");
    view = finder.findRequiredView(source, R.id.pts_layouts, "field 'pts_layouts'");
    target.pts_layouts = finder.castView(view, R.id.pts_layouts, "field 'pts_layouts'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PtsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target reference is dropped after the first clear, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared in the same order they were bound; a subclass can override this and call
     * super.
     */
    protected void unbind(T target) {
      target.teacher_tabs_type = null;
      target.error_msg = null;
      target.swiper = null;
      target.active_number = null;
      target.total_number = null;
      target.all_number = null;
      target.pts_layouts = null;
      target.progress = null;
      target.pie_chart = null;
      target.recyclerView = null;
    }
  }
}
