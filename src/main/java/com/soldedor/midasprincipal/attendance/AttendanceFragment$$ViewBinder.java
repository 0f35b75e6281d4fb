/*
 * Binds seven views of an AttendanceFragment by id and wires the two month-arrow images to the
 * fragment's decreaseDate and increaseDate methods through debouncing click listeners. The
 * returned unbinder keeps references to both clickable views so it can remove their listeners when
 * it clears the fields. Like the other binders it works once; a second unbind throws.
 */
package com.soldedor.midasprincipal.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AttendanceFragment$$ViewBinder<T extends com.soldedor.midasprincipal.attendance.AttendanceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    T fragment = target;
    AttendanceFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // One local variable serves both clickable ids. Each view is stored in the unbinder before the
    // variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.date_decrease, "field 'date_decrease' and method 'decreaseDate'");
    fragment.date_decrease = (ImageView) finder.castView(view, R.id.date_decrease, "field 'date_decrease'");
    // Keeps the view itself, so unbind can remove its listener whatever has happened to the
    // fragment's field.
    unbinder.decreaseView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a fast
    // double tap moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.decreaseDate();
      }
    });
    view = finder.findRequiredView(source, R.id.date_increase, "field 'date_increase' and method 'increaseDate'");
    fragment.date_increase = (ImageView) finder.castView(view, R.id.date_increase, "field 'date_increase'");
    unbinder.increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.increaseDate();
      }
    });
    // The remaining views are bound without listeners.
    fragment.period_selector = (TextView) finder.castView(finder.findRequiredView(source, R.id.period_selector, "field 'period_selector'"), R.id.period_selector, "field 'period_selector'");
    fragment.mlistView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mlistView, "field 'mlistView'"), R.id.mlistView, "field 'mlistView'");
    fragment.dummy = (TextView) finder.castView(finder.findRequiredView(source, R.id.dummy, "field 'dummy'"), R.id.dummy, "field 'dummy'");
    fragment.error_msg = (ErrorView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    fragment.reload = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.attendance.AttendanceFragment> implements Unbinder {
    private T target;

    View decreaseView;

    View increaseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target was nulled by an earlier unbind.
      if (target == null){
		throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // Listeners come off before the fields are nulled, so the arrows no longer hold a callback
      // into the fragment.
      decreaseView.setOnClickListener(null);
      target.date_decrease = null;
      increaseView.setOnClickListener(null);
      target.date_increase = null;
      target.period_selector = null;
      target.mlistView = null;
      target.dummy = null;
      target.error_msg = null;
      target.reload = null;
    }
  }
}
