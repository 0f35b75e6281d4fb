/*
 * Binds the view fields of HomeworkLandingFragment from the source and attaches click handlers
 * that call the fragment's showFilterOptions, decreaseDate, increaseDate, error_msg and
 * select_date methods. Each clickable view is also stored in the returned unbinder. On unbind, the
 * unbinder removes those listeners and nulls every bound field. bind must run before the fragment
 * touches its fields, and unbind may run only once.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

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

public class HomeworkLandingFragment$$ViewBinder<T extends HomeworkLandingFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing R.id.list_filter reports
    // which binding failed.
    view = finder.findRequiredView(source, R.id.list_filter, "field 'list_filter' and method 'showFilterOptions'");
    target.list_filter = (RelativeLayout) finder.castView(view, R.id.list_filter, "field 'list_filter'");
    unbinder.listFilterView = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession, so one
    // burst of taps does not call the fragment method several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showFilterOptions();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_list_filter, "field 'tv_list_filter'");
    target.tv_list_filter = (TextView) finder.castView(view, R.id.tv_list_filter, "field 'tv_list_filter'");
    // Both date arrows follow the same pattern as the filter: cast the view, record it on the
    // unbinder, then attach a handler.
    view = finder.findRequiredView(source, R.id.date_decrease, "field 'date_decrease' and method 'decreaseDate'");
    target.date_decrease = (ImageView) finder.castView(view, R.id.date_decrease, "field 'date_decrease'");
    unbinder.dateDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.decreaseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.date_increase, "field 'date_increase' and method 'increaseDate'");
    target.date_increase = (ImageView) finder.castView(view, R.id.date_increase, "field 'date_increase'");
    unbinder.dateIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.increaseDate();
      }
    });
    // Views with no click handler, such as the refresh layout, progress bar and recycler view, are
    // only assigned and are not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swiper'");
    target.swiper = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swiper'");
    // The custom ErrorView is clickable, so tapping it calls error_msg, which repeats the request.
    view = finder.findRequiredView(source, R.id.error_view, "field 'error_view' and method 'error_msg'");
    target.error_view = (ErrorView) finder.castView(view, R.id.error_view, "field 'error_view'");
    unbinder.errorViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.error_msg();
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rv_homework_landing, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_homework_landing, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.select_date, "field 'select_date' and method 'select_date'");
    target.select_date = (TextView) finder.castView(view, R.id.select_date, "field 'select_date'");
    unbinder.selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.select_date();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkLandingFragment> implements Unbinder {
    private T target;

    /**
     * These references exist only so unbind can detach the listeners. They stay null until bind
     * records them.
     */
    View listFilterView;

    View dateDecreaseView;

    View dateIncreaseView;

    View errorViewView;

    View selectDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bindings once. A repeat call throws because target was set to null the first
     * time.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the recorded views before the fragment's fields are nulled, so
      // no click handler remains that would call into the fragment after unbinding.
      listFilterView.setOnClickListener(null);
      target.list_filter = null;
      target.tv_list_filter = null;
      dateDecreaseView.setOnClickListener(null);
      target.date_decrease = null;
      dateIncreaseView.setOnClickListener(null);
      target.date_increase = null;
      target.swiper = null;
      errorViewView.setOnClickListener(null);
      target.error_view = null;
      target.progressBar = null;
      target.recyclerView = null;
      selectDateView.setOnClickListener(null);
      target.select_date = null;
    }
  }
}
