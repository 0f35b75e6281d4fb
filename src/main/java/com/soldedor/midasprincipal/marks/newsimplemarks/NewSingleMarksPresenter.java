/*
 * Writes a marks sheet to a CSV file on a background thread, then gives the file's path to the
 * view. exportMarksheet starts an AsyncTask whose background step calls exportProcess, which
 * builds the rows and gets a new path from getFilename. The path reaches onPostExecute through the
 * new_filename field, and showExportedDialog runs only when writing succeeded.
 */
package com.soldedor.midasprincipal.marks.newsimplemarks;

import android.app.Activity;
import android.os.AsyncTask;

import com.soldedor.midasprincipal.sugarrecord.MarksObject;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewSingleMarksPresenter implements NewSingleMarksContractor.Presenter {

    NewSingleMarksContractor.View mview;
    Activity activity;
    /**
     * Written on the background thread and read in onPostExecute on the UI thread; it is null
     * after a failed export.
     */
    String new_filename;

    public NewSingleMarksPresenter(NewSingleMarksContractor.View mview, Activity activity) {
        this.mview = mview;
        this.activity = activity;
    }

    @Override
    public void exportMarksheet(String theory_fullmarks, String theory_passmarks, String practical_fullmarks,
                                String practical_passmarks, ArrayList<MarksObject> att_list, String class_detail,
                                String test_name) {

        // A new task is created and run for each export call, and it captures the method's
        // parameters.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    new_filename = exportProcess(att_list, "marksheet", theory_fullmarks, theory_passmarks,
                            practical_fullmarks, practical_passmarks, class_detail, test_name);
                } catch (IOException e) {
                    // On an IO failure the error is only logged, and because the name is null no
                    // dialog is shown.
                    new_filename = null;
                    L.d("check_error" + e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                if (new_filename != null) {
                    mview.showExportedDialog(new_filename);
                }
            }
        }.execute();

    }

    private String exportProcess(ArrayList<MarksObject> att_list, String title, String theory_fullmarks, String theory_passmarks,
                                 String practical_fullmarks, String practical_passmarks, String class_detail, String test_name) throws IOException {
        String new_filename = getFilename(title);
        CSVWriter csvWriter;
        csvWriter = new CSVWriter(new FileWriter(new_filename));
        List<String[]> data = new ArrayList<String[]>();


        // Rows come out as two title rows with the class and test name in the third column, then
        // full marks and pass marks with theory on the left and practical on the right, a blank
        // row, a header row, and one row per student in att_list order.
        data.add(new String[]{"", " ", class_detail, " ", " "});
        data.add(new String[]{"", " ", test_name, " ", " "});
        data.add(new String[]{"Theory Full Marks", theory_fullmarks, "    ",
                "Practical Full Marks", practical_fullmarks});
        data.add(new String[]{"Theory Pass Marks", theory_passmarks, "    ",
                "Practical Pass Marks", practical_passmarks});
        data.add(new String[]{""});
        data.add(new String[]{"Student Name", "Roll Number", "Theory", "Practical"});
        for (int i = 0; i < att_list.size(); i++) {
            data.add(new String[]{
                    att_list.get(i).getName(),
                    att_list.get(i).getRollno(),
                    att_list.get(i).getTheory(),
                    att_list.get(i).getPractical()
            });
        }

        csvWriter.writeAll(data);
        csvWriter.close();

        return new_filename;

    }

    private String getFilename(String file_name) {
        // Slashes in the title become dashes, so the name cannot point into a subfolder.
        file_name = file_name.replaceAll("/", "-");
        File file = new File(Checker.getFileLocation() + "/Download/Midas/" + "marksheet");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The current time in milliseconds makes each name new: title "marksheet" gives
        // ".../Download/Midas/marksheet/marksheet" followed by the millis and ".csv".
        long TimeStamp = System.currentTimeMillis();
        return Checker.getFileLocation() + "/Download/Midas/" + "marksheet"
                + "/" + file_name + TimeStamp + ".csv";
    }
}
