/*
 * Drives the Class & Subject screen from the teacher hub against the fake server that
 * TeacherAppBase supplies. The first test checks that the class tab lists only the teacher's own
 * classes and that tab 1 lists only the subjects they teach. The second test inserts two
 * teacher-class rows for Class 5 A before logging in. It then moves the subject pager one class to
 * the right and finds that page's fragment to check that the new subjects appear there.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.classSubject.ClassSubjectActivity;
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.SubjectFragment;
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject.SubjectListing;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher's own classes and, per class, the subjects they teach — from the hub's "Class & Subject" tile. */
public class ClassSubjectTest extends TeacherAppBase {

    @Test
    public void ownClassesThenTheSubjectsTaughtInThem() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity cs = tap(hub, R.id.tile_classsubject);
        // tap returns whichever activity the tile started, so a tile wired to the wrong screen
        // fails here before any text is checked.
        assertTrue(cs instanceof ClassSubjectActivity);
        // seed: teacher 502 teaches English in Class 1 (A) and English in Class 5 (A)
        awaitShows(cs, "Class 1");
        awaitShows(cs, "Class 5");
        // Checked once rather than awaited, because by now Class 5 has appeared and the list is
        // loaded.
        assertFalse(shows(cs, "Class 8"));

        ((TabLayout) cs.findViewById(R.id.hospital_tab)).getTabAt(1).select();
        // Tab index 1 shows the subjects.
        awaitShows(cs, "English");
        assertFalse("only the subjects the teacher teaches", shows(cs, "Nepali"));
    }

    @Test
    public void subjectsAddedToTheLastClassShowOnItsPage() {
        // the teacher also took Science and Mathematics in Class 5 A, stored as the server stores added subjects
        for (String subject : new String[]{"35", "36"}) {
            JsonObject t = new JsonObject();
            for (String[] kv : new String[][]{{"userid", "502"}, {"classid", "15"}, {"sectionid", "23"}, {"subjectid", subject}, {"classteacher", "0"}})
                t.addProperty(kv[0], kv[1]);
            // The rows are stored before the hub logs in, so the first subject fetch already sees
            // them.
            server().store().insert("teacherclasses", "teacherteachesid", t);
        }
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        ClassSubjectActivity cs = (ClassSubjectActivity) tap(hub, R.id.tile_classsubject);
        ((TabLayout) cs.findViewById(R.id.hospital_tab)).getTabAt(1).select();
        View pager = fragment(cs, SubjectFragment.class).getView();
        awaitShows(pager, "Class 1");
        // The pager opens on Class 1, and a single right-arrow tap moves it to the next class,
        // Class 5.
        pager.findViewById(R.id.right_arrow).performClick();
        awaitShows(pager, "Class 5");
        View[] page = new View[1];
        await(() -> {
            for (Fragment f : all(cs.getSupportFragmentManager().getFragments()))
                if (f instanceof SubjectListing && f.getView() != null && f.getArguments().getInt("title") == 1) page[0] = f.getView();
            return page[0] != null;
        });
        awaitShows(page[0], "Science");
        assertTrue(shows(page[0], "Mathematics"));
    }
}
