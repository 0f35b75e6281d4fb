/*
 * Wires TeacherLandingActivity's eleven tiles with ButterKnife. bind first lets the base binder
 * bind the inherited views. Then, for each tile, it finds the view, stores it in the activity's
 * field, keeps it in the unbinder and attaches a click listener that calls the activity's matching
 * method. InnerUnbinder.unbind reverses all of this, so bind and unbind must cover the same tiles;
 * adding a tile means adding a field, a bind block and two unbind lines.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class TeacherLandingActivity$$ViewBinder<T extends TeacherLandingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind runs before the tiles are bound, and the cast requires it to return this
    // class's InnerUnbinder, which createUnbinder below provides.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local variable is reused for every tile; each block reassigns it before use.
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and the method in that error.
    view = finder.findRequiredView(source, R.id.tile_messenger, "field 'tile_messenger' and method 'messenger'");
    // castView checks the view against the field's declared TextView type, so a layout that uses
    // another widget under this id fails here.
    target.tile_messenger = finder.castView(view, R.id.tile_messenger, "field 'tile_messenger'");
    // Kept so that unbind can reach the view through the unbinder itself.
    unbinder.messengerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread's next
    // frame, so a quick double tap does not run messenger twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.messenger();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_calendar, "field 'tile_calendar' and method 'calendar'");
    target.tile_calendar = finder.castView(view, R.id.tile_calendar, "field 'tile_calendar'");
    unbinder.calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.calendar();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_directory, "field 'tile_directory' and method 'directory'");
    target.tile_directory = finder.castView(view, R.id.tile_directory, "field 'tile_directory'");
    unbinder.directoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.directory();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_classsubject, "field 'tile_classsubject' and method 'classSubject'");
    target.tile_classsubject = finder.castView(view, R.id.tile_classsubject, "field 'tile_classsubject'");
    unbinder.classSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.classSubject();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_myschool, "field 'tile_myschool' and method 'mySchool'");
    target.tile_myschool = finder.castView(view, R.id.tile_myschool, "field 'tile_myschool'");
    unbinder.mySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mySchool();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_eclassusage, "field 'tile_eclassusage' and method 'eclassUsage'");
    target.tile_eclassusage = finder.castView(view, R.id.tile_eclassusage, "field 'tile_eclassusage'");
    unbinder.eclassUsageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.eclassUsage();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_attendance, "field 'tile_attendance' and method 'attendance'");
    target.tile_attendance = finder.castView(view, R.id.tile_attendance, "field 'tile_attendance'");
    unbinder.attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.attendance();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_homework, "field 'tile_homework' and method 'homework'");
    target.tile_homework = finder.castView(view, R.id.tile_homework, "field 'tile_homework'");
    unbinder.homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.homework();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_addhomework, "field 'tile_addhomework' and method 'addHomework'");
    target.tile_addhomework = finder.castView(view, R.id.tile_addhomework, "field 'tile_addhomework'");
    unbinder.addHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addHomework();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_marks, "field 'tile_marks' and method 'marks'");
    target.tile_marks = finder.castView(view, R.id.tile_marks, "field 'tile_marks'");
    unbinder.marksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.marks();
      }
    });
    view = finder.findRequiredView(source, R.id.tile_examroutine, "field 'tile_examroutine' and method 'examRoutine'");
    target.tile_examroutine = finder.castView(view, R.id.tile_examroutine, "field 'tile_examroutine'");
    unbinder.examRoutineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.examRoutine();
      }
    });
    // The caller releases the tiles by calling unbind on this object.
    return unbinder;
  }

  /**
   * Overrides the base hook so that the unbinder made is an InnerUnbinder, with room for this
   * screen's tile views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds each tile view bound above; the base unbinder handles the inherited views.
   */
  protected static class InnerUnbinder<T extends TeacherLandingActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View messengerView;
    View calendarView;
    View directoryView;
    View classSubjectView;
    View mySchoolView;
    View eclassUsageView;
    View attendanceView;
    View homeworkView;
    View addHomeworkView;
    View marksView;
    View examRoutineView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base views are released first, then the tile fields are cleared here.
      super.unbind(target);
      // Removing the listener drops its reference to the activity, and nulling the field stops
      // later code from touching a stale view. unbind does this pair for every tile, in the same
      // order as bind.
      messengerView.setOnClickListener(null);
      target.tile_messenger = null;
      calendarView.setOnClickListener(null);
      target.tile_calendar = null;
      directoryView.setOnClickListener(null);
      target.tile_directory = null;
      classSubjectView.setOnClickListener(null);
      target.tile_classsubject = null;
      mySchoolView.setOnClickListener(null);
      target.tile_myschool = null;
      eclassUsageView.setOnClickListener(null);
      target.tile_eclassusage = null;
      attendanceView.setOnClickListener(null);
      target.tile_attendance = null;
      homeworkView.setOnClickListener(null);
      target.tile_homework = null;
      addHomeworkView.setOnClickListener(null);
      target.tile_addhomework = null;
      marksView.setOnClickListener(null);
      target.tile_marks = null;
      examRoutineView.setOnClickListener(null);
      target.tile_examroutine = null;
    }
  }
}
