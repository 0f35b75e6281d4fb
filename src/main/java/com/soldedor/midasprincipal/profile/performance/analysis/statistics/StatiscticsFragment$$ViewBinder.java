/*
 * Assigns a StatiscticsFragment's chart, two text views and two lists from a view tree, looking
 * each up by id, and returns an Unbinder that sets those same five fields back to null. bind looks
 * up each required view and casts it to the field's type. The quoted field name appears in the
 * error ButterKnife raises when an id is absent or the view there has another type.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.txusballesteros.widgets.FitChart;

public class StatiscticsFragment$$ViewBinder<T extends StatiscticsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bottom_mlistview, "field 'bottom_mlistview'");
    target.bottom_mlistview = (RecyclerView) finder.castView(view, R.id.bottom_mlistview, "field 'bottom_mlistview'");
    view = finder.findRequiredView(source, R.id.new_mlistView, "field 'new_mlistView'");
    target.new_mlistView = (RecyclerView) finder.castView(view, R.id.new_mlistView, "field 'new_mlistView'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (TextView) finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    // The id here is stats_chart but the field is cpv, and the error text names the field.
    view = finder.findRequiredView(source, R.id.stats_chart, "field 'cpv'");
    target.cpv = (FitChart) finder.castView(view, R.id.stats_chart, "field 'cpv'");
    return viewBinding;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder, one that also clears any extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StatiscticsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once per binding. The first call clears the fields and drops the target; a second call
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook that clears exactly the five fields bind set.
     */
    protected void unbind(T target) {
      target.bottom_mlistview = null;
      target.new_mlistView = null;
      target.tv_score = null;
      target.tv_progress = null;
      target.cpv = null;
    }
  }
}
