/*
 * Declares the marks view–presenter contract: the presenter exports a marksheet from pass/full
 * marks, marks, class detail and test name; the view shows the exported file name.
 */
package com.soldedor.midasprincipal.marks.newsimplemarks;

import com.soldedor.midasprincipal.sugarrecord.MarksObject;

import java.util.ArrayList;

public interface NewSingleMarksContractor {

    interface View{
        void showExportedDialog(String filename);


    }
    interface Presenter{

        void exportMarksheet(String theory_fullmarks, String theory_passmarks, String practical_fullmarks, String practical_passmarks, ArrayList<MarksObject> marks, String class_detail, String test_name);

    }


}
