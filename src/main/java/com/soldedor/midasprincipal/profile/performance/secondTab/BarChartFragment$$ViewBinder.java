/*
 * Connects BarChartFragment to its inflated layout. bind finds the recycler, the description text,
 * the graph container and the line chart by id, casts each one to its field type and assigns it to
 * the fragment. It then hands back an unbinder that nulls all four fields. The fragment's setup
 * code reads these fields, so binding has to run before that code.
 */
package com.soldedor.midasprincipal.profile.performance.secondTab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.soldedor.midasprincipal.R;

public class BarChartFragment$$ViewBinder<T extends com.soldedor.midasprincipal.profile.performance.secondTab.BarChartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required. A missing id ends binding with an error naming the quoted field,
    // and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.recycler_barchart, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_barchart, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
    view = finder.findRequiredView(source, R.id.graph_layout, "field 'graph_layout'");
    target.graph_layout = finder.castView(view, R.id.graph_layout, "field 'graph_layout'");
    view = finder.findRequiredView(source, R.id.graphview, "field 'graphView'");
    target.graphView = finder.castView(view, R.id.graphview, "field 'graphView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.profile.performance.secondTab.BarChartFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is refused, because the first call nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four view fields so the fragment keeps no references to the old views.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tv_description = null;
      target.graph_layout = null;
      target.graphView = null;
    }
  }
}
