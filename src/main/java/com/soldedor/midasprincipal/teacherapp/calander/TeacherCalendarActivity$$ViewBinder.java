/*
 * Wires the calendar screen's views into TeacherCalendarActivity fields by resource id, after the
 * base binder has done its own bindings. It returns an unbinder that clears those same six fields
 * when the activity releases its views.
 */
package com.soldedor.midasprincipal.teacherapp.calander;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class TeacherCalendarActivity$$ViewBinder<T extends TeacherCalendarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind returning the unbinder made by createUnbinder below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // Each view is looked up as required and cast to the field's type; the quoted text names the
    // field in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.compactcalendar_view, "field 'compactCalendarView'");
    target.compactCalendarView = finder.castView(view, R.id.compactcalendar_view, "field 'compactCalendarView'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.left_cal, "field 'left_cal'");
    target.left_cal = finder.castView(view, R.id.left_cal, "field 'left_cal'");
    view = finder.findRequiredView(source, R.id.right_cal, "field 'right_cal'");
    target.right_cal = finder.castView(view, R.id.right_cal, "field 'right_cal'");

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies this file's InnerUnbinder, so unbinding also clears the fields bound here.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TeacherCalendarActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbind first, then nulls every field bound above so the activity no longer
     * references those views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.compactCalendarView = null;
      target.month = null;
      target.mListView = null;
      target.error_msg = null;
      target.left_cal = null;
      target.right_cal = null;
    }
  }
}
