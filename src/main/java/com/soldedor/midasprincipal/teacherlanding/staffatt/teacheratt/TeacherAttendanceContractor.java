/*
 * Names the calls between the own-attendance screen and its presenter. The presenter takes a month
 * request, with year and month as strings, and a leave request. The view gets back the month's
 * records, the leave list and a count of present days, or an error message with its type.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.app.Activity;
import android.app.Dialog;

import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between TeacherAttandance (own attendance calendar) and TeacherAttPresenter.
 */
public interface TeacherAttendanceContractor {
    interface View {
        void getLeaveListings(int year, int month, int day, int image, String type);

        /**
         * The present-day count arrives as an int next to both lists, so the view does not have to
         * count it.
         */
        void onSuccess(ArrayList<StaffAttObj> result, List<StaffAttObj> leaveList, int presentDays);

        void onError(String error, String errorType);
    }

    interface Presenter {
        void requestAttendnace(Activity activity, String year, String month, String current_status);

        /**
         * Takes the open dialog along with the leave details, so the presenter can act on it once
         * the request finishes.
         */
        void sendLeaveRequest(Activity activity, Dialog dialog, String reason, String date, String year, String no_day);
    }
}
