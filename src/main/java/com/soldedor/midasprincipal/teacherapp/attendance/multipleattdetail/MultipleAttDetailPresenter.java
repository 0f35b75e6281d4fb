/*
 * Fetches attendance detail from the app's service and hands the parsed list, or the error
 * message, back to the view; it also writes a list to a timestamped CSV file off the main thread.
 * requestData forwards its nine filter arguments unchanged to getAttendanceDetail, and the
 * response JSON is mapped with the shared Gson into MultipleAttResponse. exportToCsvFile runs
 * exportProcess in a background task and keeps the resulting path in new_filename. When the task
 * finishes, the view is told to show that path; after an IOException nothing is shown.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultipleAttDetailPresenter implements MultipleAttDetailContractor.Presenter {

    Activity activity;
    MultipleAttDetailContractor.View mview;
    /**
     * Written by the background task and read in onPostExecute; null means the last export failed.
     */
    String new_filename;

    public MultipleAttDetailPresenter(MultipleAttDetailContractor.View mview, Activity activity) {
        this.mview = mview;
        this.activity = activity;

    }

    @Override
    public void requestData(String sectionid, String startdat, String enddate, String duration, String syear, String smonth, String classid, String order, String datetype) {
        // Success and error both go back to the view; OnError's numeric code is not passed on.
        new SetRequest().get(activity).set(AppController.get(activity).getService1().getAttendanceDetail(sectionid, startdat, enddate, duration, syear, smonth, classid, order, datetype)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                ResponseClass.MultipleAttResponse md = AppController.get(activity).getGson().fromJson(response, ResponseClass.MultipleAttResponse.class);
                mview.onRequestDataSuccess(md.getResponse());
            }

            @Override
            public void OnError(String msg, String type, int code) {
                mview.onRequestDataError(msg, type);
            }
        });
    }

    @Override
    public void exportToCsvFile(final List<MultipleAttDetailObject> mlist, final String title) {

        // File writing runs off the main thread; onPostExecute then runs on the main thread, where
        // the view can be updated.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    new_filename = exportProcess(mlist, title);
                } catch (IOException e) {
                    new_filename = null;
                    L.d("check_error" + e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // A failed export is only logged, so the user sees no dialog.
                if (new_filename != null) {
                    mview.showExportedDialog(new_filename);
                }

            }
        }.execute();
    }

    /**
     * Rows written: a title row with the title in the middle of five columns, a header row, then
     * one row per student in list order; two students give four rows.
     */
    private String exportProcess(List<MultipleAttDetailObject> mlist, String title) throws IOException {
        String filename = getFilename(title);
        CSVWriter writer = new CSVWriter(new FileWriter(filename));
        List<String[]> data = new ArrayList<String[]>();
        data.add(new String[]{"", "", title, "", ""});
        data.add(new String[]{"Student Name", "Roll Number", "Number of present days", "Number of late days", "Number of absent days"});
        for (int i = 0; i < mlist.size(); i++) {
            data.add(new String[]{mlist.get(i).getStudent_name(), mlist.get(i).getRollno(), mlist.get(i).getPresent(), mlist.get(i).getLate(), mlist.get(i).getAbsent()});
        }
        writer.writeAll(data);
        // Closing flushes the buffered rows to the file.
        writer.close();
        return filename;
    }

    private String getFilename(String title) {
        // A slash would be read as a directory separator in the path, so each one becomes a dash;
        // the title "Class 5/A" becomes "Class 5-A".
        String safeTitle = title.replaceAll("/", "-");
        File file = new File(Checker.getFileLocation() + "/Download/Midas/attendance");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The current time in milliseconds is appended straight after the title, so repeated
        // exports of the same title get different names instead of overwriting each other.
        return Checker.getFileLocation() + "/Download/Midas/attendance/" + safeTitle + System.currentTimeMillis() + ".csv";
    }
}
