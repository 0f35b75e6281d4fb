/*
 * Attaches CalanderActivity's calendar, month label, event list, error view, arrow buttons and
 * extra text view to its fields, after the base-activity binder has filled the inherited ones. The
 * two arrow views also get click listeners that call goleft and goRight. The unbinder keeps
 * references to both arrow views because it must remove those listeners when it runs. Unbinding
 * clears the base fields first, then detaches the listeners and nulls each field.
 */
package com.soldedor.midasprincipal.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class CalanderActivity$$ViewBinder<T extends CalanderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description string names the field, and for the arrows also the method, in the exception
    // raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.compactcalendar_view, "field 'compactCalendarView'");
    target.compactCalendarView = finder.castView(view, R.id.compactcalendar_view, "field 'compactCalendarView'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.left_cal, "field 'left_cal' and method 'goleft'");
    target.left_cal = finder.castView(view, R.id.left_cal, "field 'left_cal'");
    // Stored so that unbind can remove the click listener from this exact view.
    unbinder.leftCalView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that follow one another too quickly,
    // so a double tap calls goleft only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goleft();
        }
      });
    view = finder.findRequiredView(source, R.id.right_cal, "field 'right_cal' and method 'goRight'");
    target.right_cal = finder.castView(view, R.id.right_cal, "field 'right_cal'");
    unbinder.rightCalView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goRight();
        }
      });
    view = finder.findRequiredView(source, R.id.dummy, "field 'dummy'");
    target.dummy = finder.castView(view, R.id.dummy, "field 'dummy'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CalanderActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View leftCalView;
    View rightCalView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.compactCalendarView = null;
      target.month = null;
      target.mListView = null;
      target.error_msg = null;
      // Detaching the listener stops a later click from calling goleft on an unbound activity.
      leftCalView.setOnClickListener(null);
      target.left_cal = null;
      rightCalView.setOnClickListener(null);
      target.right_cal = null;
      target.dummy = null;
    }
  }
}
