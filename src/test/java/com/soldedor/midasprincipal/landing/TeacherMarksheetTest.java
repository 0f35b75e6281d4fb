/*
 * Checks that a teacher can set the full and pass marks of one exam for a class subject and then
 * export the marksheet as a CSV file. The marksheet screen is opened directly with the extras the
 * staff home's row passes. The test then finds the fragment holding the student list, edits the
 * marks through its dialog, and polls the markconfig table until the new values arrive. Finally it
 * grants storage permission, triggers the export menu item and reads the file whose path the last
 * dialog shows.
 */
package com.soldedor.midasprincipal.landing;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.marks.newsimplemarks.NewSingleMarksFragment;
import com.soldedor.midasprincipal.teacherapp.marks.singles.SingleMarksActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's marksheet of a class subject (the screen the staff home's marksheet row opens,
 * with the extras that row passes): full/pass marks for an exam, then the CSV export.
 */
public class TeacherMarksheetTest extends ParentTestBase {

    @Test
    public void fullAndPassMarksAreSavedAndTheMarksheetIsExported() throws Exception {
        loginStaff("9846000002", "teacher2");
        // The selected exam is read from preferences, so it is set before the screen starts.
        setPref("exam_id", "2");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleMarksActivity.class)
                .putExtra("classid", "11").putExtra("subjectid", "31").putExtra("section_id", "21")
                .putExtra("title", "Class 1 (English)");
        SingleMarksActivity marks = start(SingleMarksActivity.class, i);
        // The one-element array lets the lambda record the fragment, since a local captured by a
        // lambda must be effectively final.
        NewSingleMarksFragment[] f = new NewSingleMarksFragment[1];
        await(() -> {
            for (Fragment x : marks.getSupportFragmentManager().getFragments())
                if (x instanceof NewSingleMarksFragment && x.getView() != null && texts(x.getView()).toString().contains("Aarav Thapa"))
                    f[0] = (NewSingleMarksFragment) x;
            return f[0] != null;
        });
        // The exam id the fragment actually uses comes from its arguments, and the markconfig row
        // is matched against it below.
        String exam = f[0].getArguments().getString("id");
        settle();   // the list loads again on resume: that reply is in before the full marks are edited

        f[0].getView().findViewById(R.id.marks_field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_tfm)).setText("50");
        ((EditText) d.findViewById(R.id.et_tpm)).setText("20");
        // Confirming sends 50 and 20. The wait finds the row by class 11, subject 31 and this
        // exam, then compares theoryfm and theorypm.
        d.findViewById(R.id.dialogButtonOK).performClick();
        await(() -> {
            for (JsonObject c : rows("markconfig"))
                if ("11".equals(str(c, "classid")) && "31".equals(str(c, "subjectid")) && exam.equals(str(c, "examtypeid")))
                    return "50".equals(str(c, "theoryfm")) && "20".equals(str(c, "theorypm"));
            // While no matching row exists yet, the wait keeps polling.
            return false;
        });
        awaitShows(marks, "50");

        // The export writes to external storage, so the permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        f[0].onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        // The export first asks for confirmation, and the positive button starts writing the file.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result dialog is recognised by its tv_location view, which holds the path of the
        // written file.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_location) != null);
        String path = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_location)).getText().toString();
        File csv = new File(path);
        assertTrue(path, csv.isFile() && path.endsWith(".csv"));
        String text = new String(Files.readAllBytes(csv.toPath()));
        // The CSV must carry the title, a student name and the full mark quoted as "50".
        assertTrue(text, text.contains("Class 1 (English)") && text.contains("Aarav Thapa") && text.contains("\"50\""));
    }

    /**
     * Reads a field as a string. It returns an empty string when the object is null, the field is
     * absent or the field holds JSON null, so the comparisons above never throw.
     */
    static String str(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }
}
