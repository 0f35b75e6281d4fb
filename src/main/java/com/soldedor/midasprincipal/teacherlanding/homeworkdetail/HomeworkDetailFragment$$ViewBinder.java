/*
 * Connects HomeworkDetailFragment's progress bar, refresh layout, error view, list and date label
 * to their views, and routes taps on the date label to select_date. The returned unbinder nulls
 * those fields and detaches the click listener, and calling unbind twice throws.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class HomeworkDetailFragment$$ViewBinder<T extends HomeworkDetailFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'");
    target.swiper = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swiper'"), R.id.swipe_refresh_layout, "field 'swiper'");
    target.error_view = finder.castView(finder.findRequiredView(source, R.id.error_view, "field 'error_view'"), R.id.error_view, "field 'error_view'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_homework_landing, "field 'recyclerView'"), R.id.rv_homework_landing, "field 'recyclerView'");
    View view;
    // One view lookup serves both the select_date field and its click handler, so the error text
    // names both uses if the id is missing.
    view = finder.findRequiredView(source, R.id.select_date, "field 'select_date' and method 'select_date'");
    target.select_date = finder.castView(view, R.id.select_date, "field 'select_date'");
    // The raw view is kept in the unbinder so unbind can remove the listener on its own. The
    // listener captures target, so while it stays attached the view holds a path to the fragment.
    unbinder.selectDateView = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_date();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkDetailFragment>
      implements Unbinder {
    private T target;

    View selectDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.swiper = null;
      target.error_view = null;
      target.recyclerView = null;
      selectDateView.setOnClickListener(null);
      target.select_date = null;
    }
  }
}
