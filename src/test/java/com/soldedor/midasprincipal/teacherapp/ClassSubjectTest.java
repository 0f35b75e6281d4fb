package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.classSubject.ClassSubjectActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** T7 a teacher's own classes and, per class, the subjects they teach — from the hub's "Class & Subject" tile. */
public class ClassSubjectTest extends TeacherAppBase {

    @Test
    public void ownClassesThenTheSubjectsTaughtInThem() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity cs = tap(hub, R.id.tile_classsubject);
        assertTrue(cs instanceof ClassSubjectActivity);
        // seed: teacher 502 teaches English in Class 1 (A) and English in Class 5 (A)
        awaitShows(cs, "Class 1");
        awaitShows(cs, "Class 5");
        assertFalse(shows(cs, "Class 8"));

        ((TabLayout) cs.findViewById(R.id.hospital_tab)).getTabAt(1).select();
        awaitShows(cs, "English");
        assertFalse("only the subjects the teacher teaches", shows(cs, "Nepali"));
    }
}
