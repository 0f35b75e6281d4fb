/*
 * Landing screen for the teacher tools: ButterKnife binds each tile and routes its click to one
 * method here. Most tiles just start their screen. Attendance, marks and exam routine first go
 * through a picker screen, with extras telling it where to go next, and My School swaps fragments
 * within this activity.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.calander.TeacherCalendarActivity;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchActivity;
import com.soldedor.midasprincipal.teacherapp.classSubject.ClassSubjectActivity;
import com.soldedor.midasprincipal.teacherapp.eclassUsage.EclassUsageActivity;
import com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal.SearchTerminalActivity;
import com.soldedor.midasprincipal.teacherapp.homework.HomeworkActivity;
import com.soldedor.midasprincipal.teacherapp.homework.addhomework.AddHomeworkActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.MessagnerActivity;
import com.soldedor.midasprincipal.teacherapp.myschool.SchoolCodeFragment;
import com.soldedor.midasprincipal.teacherapp.myschool.SchoolNameFragment;
import com.soldedor.midasprincipal.teacherapp.studentteacher.StudentTeacherActivity;
import com.soldedor.midasprincipal.util.SharedValue;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The teacher's "My School" hub: one tile per teacher tool. "My School" opens the school-code
 * step in this screen's content_frame, where the my-school fragments replace each other.
 */
public class TeacherLandingActivity extends BaseActivity {
    /**
     * The click handlers below do not read these fields; ButterKnife sets them on bind and nulls
     * them on unbind.
     */
    @BindView(R.id.tile_messenger)
    TextView tile_messenger;
    @BindView(R.id.tile_calendar)
    TextView tile_calendar;
    @BindView(R.id.tile_directory)
    TextView tile_directory;
    @BindView(R.id.tile_classsubject)
    TextView tile_classsubject;
    @BindView(R.id.tile_myschool)
    TextView tile_myschool;
    @BindView(R.id.tile_eclassusage)
    TextView tile_eclassusage;
    @BindView(R.id.tile_attendance)
    TextView tile_attendance;
    @BindView(R.id.tile_homework)
    TextView tile_homework;
    @BindView(R.id.tile_addhomework)
    TextView tile_addhomework;
    @BindView(R.id.tile_marks)
    TextView tile_marks;
    @BindView(R.id.tile_examroutine)
    TextView tile_examroutine;

    @Override
    public void activityCreated() {
        // Only the title text is specific to this screen; the null and true are passed to
        // BaseActivity's pageTitle as they stand.
        pageTitle("My School", null, true);
    }

    @OnClick(R.id.tile_messenger)
    public void messenger() {
        startActivity(new Intent(this, MessagnerActivity.class));
    }

    @OnClick(R.id.tile_calendar)
    public void calendar() {
        startActivity(new Intent(this, TeacherCalendarActivity.class));
    }

    @OnClick(R.id.tile_directory)
    public void directory() {
        startActivity(new Intent(this, StudentTeacherActivity.class));
    }

    @OnClick(R.id.tile_classsubject)
    public void classSubject() {
        startActivity(new Intent(this, ClassSubjectActivity.class));
    }

    /** A teacher who already joined a school by its code goes on from the school's step instead of entering a code again. */
    @OnClick(R.id.tile_myschool)
    public void mySchool() {
        // If getPref returns null, the literal-first comparison yields false rather than throwing,
        // and SchoolCodeFragment opens; "y" in either case opens SchoolNameFragment.
        Fragment step = "y".equalsIgnoreCase(getPref(SharedValue.TeacherSchoolProfile)) ? new SchoolNameFragment() : new SchoolCodeFragment();
        // replace swaps out whatever fragment is in content_frame, and addToBackStack lets Back
        // undo this transaction rather than leave the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, step).addToBackStack(null).commit();
    }

    @OnClick(R.id.tile_eclassusage)
    public void eclassUsage() {
        startActivity(new Intent(this, EclassUsageActivity.class));
    }

    /** The class picker opens {@link AttendanceActivity} for the class chosen. */
    @OnClick(R.id.tile_attendance)
    public void attendance() {
        // The picker learns its purpose from the extra "activityresult" = "toattendance"; "to" is
        // sent empty. Both keys must match what ClassSearchActivity reads.
        startActivity(new Intent(this, ClassSearchActivity.class).putExtra("activityresult", "toattendance").putExtra("to", ""));
    }

    @OnClick(R.id.tile_homework)
    public void homework() {
        startActivity(new Intent(this, HomeworkActivity.class));
    }

    @OnClick(R.id.tile_addhomework)
    public void addHomework() {
        startActivity(new Intent(this, AddHomeworkActivity.class));
    }

    /** The exam picker opens the marks screen for the exam chosen. */
    @OnClick(R.id.tile_marks)
    public void marks() {
        // Same picker as examRoutine; only the "from" extra, "marks" here, decides which screen
        // follows.
        startActivity(new Intent(this, SearchTerminalActivity.class).putExtra("from", "marks"));
    }

    /** The exam picker opens the exam routine for the exam chosen. */
    @OnClick(R.id.tile_examroutine)
    public void examRoutine() {
        // "landing" is the value that sends the picker on to the exam routine rather than to
        // marks.
        startActivity(new Intent(this, SearchTerminalActivity.class).putExtra("from", "landing"));
    }

    /**
     * The layout must contain every tile id bound by the ViewBinder, or binding fails.
     */
    @Override
    public int myLayout() {
        return R.layout.activity_teacher_landing;
    }

    /**
     * Returns this activity itself as the context the base class asks for.
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }
}
