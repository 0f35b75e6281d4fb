/*
 * Fetches one month of staff attendance records and turns each daily record into a calendar mark
 * on the view, and it also submits leave requests. requestAttendnace sends the request, parses the
 * JSON reply with Gson and passes the records to createLeaveLists. createLeaveLists calls the
 * view's getLeaveListings once per marked day. It then calls onSuccess once, with the full list,
 * the leave rows and the present count. sendLeaveRequest reads the ishalfday field, which the
 * caller sets just before calling it.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttObj;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttPresenter implements TeacherAttendanceContractor.Presenter {

    /**
     * Receives every calendar mark and the final result; it is set once, in the constructor.
     */
    TeacherAttendanceContractor.View tview;
    /**
     * ishalfday holds "1" or "0" and is sent with each leave request; it must be assigned before
     * sendLeaveRequest, which has no parameter for it.
     */
    String ishalfday,no_day;

    public TeacherAttPresenter(TeacherAttendanceContractor.View tview) {
        this.tview = tview;
    }

    @Override
    public void requestAttendnace(final Activity activity, String year, String month, String current_status) {
        // A one-character month is padded for the request, so "5" becomes "05" while "12" goes as
        // it is. The unpadded month still goes to createLeaveLists, where parseInt reads both
        // forms alike.
        new SetRequest()
                .get(activity)
                .pdialog()
                .set(
                        AppController.get(activity).getService1().getStaffAttendance(
                                year,
                                month.trim().length() == 1 ? "0" + month : month,
                                current_status,
                                "bs"
                        )
                ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject mRawResponse) {
                // Parsing and all view updates happen only when an activity was passed in.
                if (null!=activity){
                    ResponseClass.StaffAttendanceResponse mRes =
                            AppController.get(activity)
                                    .getGson()
                                    .fromJson(mRawResponse,
                                            ResponseClass.StaffAttendanceResponse.class);

                    ArrayList<StaffAttObj> mlist = new ArrayList<>();
                    mlist.clear();
                    mlist.addAll(mRes.getResponse());
                    createLeaveLists(mlist, year, month);
                }
            }

            @Override
            public void OnError(String errorMessage, String errorTitle, int code) {

            }
        });
    }

    /**
     * Walks the records in order and picks a drawable by the case-insensitive status: "p" gives a
     * green tick and counts as present, "a" a red cross, and "l" a holiday icon only when its
     * leave status is "approved". Any other status gives a red cross with type "na". Every "l" row
     * goes into the leave list, approved or not. For statuses p, a, l (pending), p the view gets
     * three marks, a leave list of one row and a present count of 2.
     */
    private void createLeaveLists(ArrayList<StaffAttObj> result, String year, String month) {
        List<StaffAttObj> leave_list = new ArrayList<>();
        int listsize = result.size();
        List<String> present = new ArrayList<>();
        leave_list.clear();
        for (int i = 0; i < listsize; i++) {
            // Year and month are parsed again on each pass. A non-numeric year, month or day
            // throws NumberFormatException, which stops the loop before onSuccess is reached.
            int xyear = Integer.parseInt(year);
            int xmonth = Integer.parseInt(month);
            int xday = Integer.parseInt(result.get(i).getDaybs());
            if (result.get(i).getStatus().toLowerCase().equals("p")) {
                // Only the size of this list is used, so each present row adds one to the count.
                present.add(String.valueOf(i));
                tview.getLeaveListings(xyear, xmonth, xday, R.drawable.ic_tick_green, result.get(i).getStatus());
            } else if (result.get(i).getStatus().toLowerCase().equals("a")) {
                tview.getLeaveListings(xyear, xmonth, xday, R.drawable.ic_cross_red, result.get(i).getStatus());
            } else if (result.get(i).getStatus().toLowerCase().equals("l")) {
                if (result.get(i).getLeavestatus().toLowerCase().equals("approved")) {
                    tview.getLeaveListings(xyear, xmonth, xday, R.drawable.ic_holiday, result.get(i).getStatus());
                }
                leave_list.add(result.get(i));
            } else {
                tview.getLeaveListings(xyear, xmonth, xday, R.drawable.ic_cross_red, "na");
            }
        }

        // Called once after all marks, with the unfiltered records.
        tview.onSuccess(result, leave_list, present.size());
    }

    /**
     * Sends the leave form. When the reply's "type" is "success", it shows a confirmation whose OK
     * button dismisses the leave dialog passed in. Any other type leaves both dialogs as they are.
     */
    @Override
    public void sendLeaveRequest(Activity activity, final Dialog dialog, String reason, String date, String year, String no_day) {
        new SetRequest()
                .get(activity)
                .pdialog()
                .set(
                        AppController.get(activity)
                                .getService1()
                                .staffLeaveRequestSave(ishalfday, reason, date, year, no_day)
                ).start(new OnRes() {
            @Override
            public void OnSuccess(JsonObject mRawResponse) {
                if (mRawResponse.get("type").getAsString().equals("success")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Successful")
                            .setMessage("Your request for leave has been sent!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
            }

            @Override
            public void OnError(String errorMessage, String errorTitle, int code, JsonObject mError) {

            }
        });
    }
}
