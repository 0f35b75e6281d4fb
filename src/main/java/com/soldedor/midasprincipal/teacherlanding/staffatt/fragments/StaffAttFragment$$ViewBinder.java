/*
 * Binds a StaffAttFragment's eight view fields by id and wires three of them to fragment methods:
 * the decrease arrow calls decreaseDate, the increase arrow calls increaseDate and the filter
 * container calls openDatePicker. The unbinder also keeps these three clickable views so it can
 * remove their listeners when unbinding. Each lookup is required, so binding fails if the layout
 * lacks any of the ids.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class StaffAttFragment$$ViewBinder<T extends StaffAttFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.date_decrease, "field 'date_decrease' and method 'decreaseDate'");
    target.date_decrease = finder.castView(view, R.id.date_decrease, "field 'date_decrease'");
    // The unbinder keeps this view so unbind can detach its listener without going through the
    // fragment's field.
    unbinder.decreaseView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap normally calls decreaseDate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.date_increase, "field 'date_increase' and method 'increaseDate'");
    target.date_increase = finder.castView(view, R.id.date_increase, "field 'date_increase'");
    unbinder.increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.filtercnt, "field 'filtercnt' and method 'openDatePicker'");
    target.filtercnt = finder.castView(view, R.id.filtercnt, "field 'filtercnt'");
    unbinder.filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    // The period label, list, error view, refresh layout and progress bar are bound without click
    // handlers.
    view = finder.findRequiredView(source, R.id.period_selector, "field 'tv_period'");
    target.tv_period = finder.castView(view, R.id.period_selector, "field 'tv_period'");
    view = finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.mlistView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = finder.castView(view, R.id.pd, "field 'pd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StaffAttFragment> implements Unbinder {
    private T target;

    View decreaseView;

    View increaseView;

    View filterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared along with the fields so the three clickable views stop calling into
     * the fragment after it is unbound.
     */
    protected void unbind(T target) {
      decreaseView.setOnClickListener(null);
      target.date_decrease = null;
      increaseView.setOnClickListener(null);
      target.date_increase = null;
      filterView.setOnClickListener(null);
      target.filtercnt = null;
      target.tv_period = null;
      target.mlistView = null;
      target.error_msg = null;
      target.reload = null;
      target.pd = null;
    }
  }
}
