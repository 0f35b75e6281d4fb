/*
 * Binds the six views that EclassTopicActivity reads, on top of the bindings made by the
 * BaseActivity binder. Each view is found by its required id and cast to the type of its field.
 * The returned unbinder first clears the base bindings and then nulls these same six fields.
 * Because of this, bind has to run before the activity touches any of them, and nothing should
 * read them after unbinding.
 */
package com.soldedor.midasprincipal.eclass.topic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.txusballesteros.widgets.FitChart;

public class EclassTopicActivity$$ViewBinder<T extends EclassTopicActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The superclass builds the unbinder through the overridden createUnbinder below, so casting
    // it to this class's InnerUnbinder holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    // Every lookup here is required: a missing id or a view of another type makes binding fail,
    // and the quoted text names the field in that failure.
    target.mlistView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.progress_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.progress_text, "field 'progress_text'"), R.id.progress_text, "field 'progress_text'");
    target.reload = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    target.container_progress = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.container_progress, "field 'container_progress'"), R.id.container_progress, "field 'container_progress'");
    target.fitChart = (FitChart) finder.castView((View) finder.findRequiredView(source, R.id.fitChart, "field 'fitChart'"), R.id.fitChart, "field 'fitChart'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EclassTopicActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base bindings are released first, then the fields specific to this screen.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mlistView = null;
      target.error_msg = null;
      target.progress_text = null;
      target.reload = null;
      target.container_progress = null;
      target.fitChart = null;
    }
  }
}
