/*
 * Contract for the attendance summary screen. The presenter fetches per-student attendance for a
 * section and period, or exports a shown list to a CSV file. It answers only through the View
 * callbacks: data, error text with type, or the exported file path.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import java.util.List;

/**
 * View and presenter of the attendance summary screen.
 */
public interface MultipleAttDetailContractor {

    interface View {
        void onRequestDataSuccess(List<MultipleAttDetailObject> arraylist);

        void onRequestDataError(String error, String type);

        void showExportedDialog(String path);
    }

    interface Presenter {
        void requestData(String sectionid, String startdat, String enddate, String duration, String syear, String smonth, String classid, String order, String datetype);

        void exportToCsvFile(List<MultipleAttDetailObject> mlist, String title);
    }
}
