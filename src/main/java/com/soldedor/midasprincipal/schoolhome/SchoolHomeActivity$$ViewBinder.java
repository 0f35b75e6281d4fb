/*
 * Wires the home screen's eight controls. Each one is looked up by id, stored on the activity's
 * field and given a click listener that calls the activity method of the same name. Base-class
 * bindings are done first through super.bind. Every bound view is also kept on the InnerUnbinder
 * so unbind can detach its listener. Unbinding runs the base cleanup, then removes each listener
 * and nulls the matching field.
 */
package com.soldedor.midasprincipal.schoolhome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.BadgeView;

public class SchoolHomeActivity$$ViewBinder<T extends SchoolHomeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast needs super.bind to return the object made by createUnbinder, which this class
    // overrides below to build its own InnerUnbinder carrying the extra view fields.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.attendance_btn, "field 'attendance_btn' and method 'attendance_btn'");
    target.attendance_btn = finder.castView(view, R.id.attendance_btn, "field 'attendance_btn'");
    // The view is kept on the unbinder so its listener can be removed at unbind time independently
    // of the activity's field.
    unbinder.attendanceBtnView = view;
    // Butterknife's debouncing listener ignores repeat clicks arriving in quick succession, so a
    // double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attendance_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_routine, "field 'exam_routine' and method 'exam_routine'");
    target.exam_routine = finder.castView(view, R.id.exam_routine, "field 'exam_routine'");
    unbinder.examRoutineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exam_routine();
      }
    });
    view = finder.findRequiredView(source, R.id.homework_btn, "field 'homework_btn' and method 'homework_btn'");
    target.homework_btn = finder.castView(view, R.id.homework_btn, "field 'homework_btn'");
    unbinder.homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homework_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.mark_btn, "field 'mark_btn' and method 'mark_btn'");
    target.mark_btn = finder.castView(view, R.id.mark_btn, "field 'mark_btn'");
    unbinder.markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mark_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.school_calendar, "field 'school_calendar' and method 'school_calendar'");
    target.school_calendar = finder.castView(view, R.id.school_calendar, "field 'school_calendar'");
    unbinder.schoolCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.school_calendar();
      }
    });
    view = finder.findRequiredView(source, R.id.messenger_btn, "field 'messenger_btn' and method 'messenger_btn'");
    target.messenger_btn = finder.castView(view, R.id.messenger_btn, "field 'messenger_btn'");
    unbinder.messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messenger_btn();
      }
    });
    // The notification container is a RelativeLayout, yet it is bound and clicked the same way as
    // the BadgeView buttons. Its handler opens notifications directly rather than through the
    // student-code checks.
    view = finder.findRequiredView(source, R.id.notificationContainer, "field 'notificationContainer' and method 'notificationContainer'");
    target.notificationContainer = finder.castView(view, R.id.notificationContainer, "field 'notificationContainer'");
    unbinder.notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationContainer();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_btn, "field 'profile_btn' and method 'profile_btn'");
    target.profile_btn = finder.castView(view, R.id.profile_btn, "field 'profile_btn'");
    unbinder.profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_btn();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds one view per clickable control, each set during bind. unbind dereferences every one, so
   * it relies on bind having completed.
   */
  protected static class InnerUnbinder<T extends SchoolHomeActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View attendanceBtnView;

    View examRoutineView;

    View homeworkView;

    View markView;

    View schoolCalendarView;

    View messengerView;

    View notificationView;

    View profileView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first. Then each listener is removed before its field is nulled,
      // leaving the activity with no references to these views and the views with no callbacks
      // into the activity.
      super.unbind(target);
      attendanceBtnView.setOnClickListener(null);
      target.attendance_btn = null;
      examRoutineView.setOnClickListener(null);
      target.exam_routine = null;
      homeworkView.setOnClickListener(null);
      target.homework_btn = null;
      markView.setOnClickListener(null);
      target.mark_btn = null;
      schoolCalendarView.setOnClickListener(null);
      target.school_calendar = null;
      messengerView.setOnClickListener(null);
      target.messenger_btn = null;
      notificationView.setOnClickListener(null);
      target.notificationContainer = null;
      profileView.setOnClickListener(null);
      target.profile_btn = null;
    }
  }
}
