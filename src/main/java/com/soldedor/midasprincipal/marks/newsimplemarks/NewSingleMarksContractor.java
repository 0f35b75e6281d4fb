package com.soldedor.midasprincipal.marks.newsimplemarks;

import com.soldedor.midasprincipal.sugarrecord.MarksObject;

import java.util.ArrayList;

/**
 * Pairs the marksheet export screen with the presenter that writes the file.
 */
public interface NewSingleMarksContractor {

    interface View{
        void showExportedDialog(String msg);


    }
    interface Presenter{

        void exportMarksheet(String examname, String examdate, String studentname, String grnno, ArrayList<MarksObject> marks, String marksheetpath, String exportfilename);

    }


}
