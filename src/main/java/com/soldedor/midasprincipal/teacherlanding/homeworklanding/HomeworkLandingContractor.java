/*
 * Contract for the daily homework board. The presenter fetches homework by branch, date, staff,
 * year, term, class, section and filter. It can also turn a fetched list into a modified list by a
 * type, which returns to the view with display text.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import java.util.List;

/**
 * Contract between the daily homework board and HomeworkLandingPresenter.
 */
public interface HomeworkLandingContractor {
    interface View {
        void onErrorResponse(String type, String error);

        void homeworkResponseSuccess(List<HomeworkLandingObject> homeworkLandingObjects);

        void getModifiedList(List<HomeworkLandingObject> homeworkLandingObjects, String tv_content);
    }

    interface Presenter {
        void requestData(String branchid, String provider, String trn_date, String userid, String staffid, String year, String term, String classid, String sectionid, String filter);

        void modifyMainData(String type, List<HomeworkLandingObject> data);
    }
}
