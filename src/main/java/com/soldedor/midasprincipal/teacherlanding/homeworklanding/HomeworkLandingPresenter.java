/*
 * Fetches the homework report for one date and class selection, flattens its classes into
 * RecyclerView rows, and filters those rows by assignment status. requestData starts the call. An
 * accepted response goes to prepareData, which stores the full row list in main_data, applies the
 * filter through modifyMainData and then passes the unfiltered rows to the view. modifyMainData
 * delivers the filtered rows together with a title.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse.ClassResponse;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrolltoObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeworkLandingPresenter implements HomeworkLandingContractor.Presenter {
    HomeworkLandingContractor.View hview;
    SetRequest req;
    Activity activity;
    /**
     * Date of the latest request. A response is used only if its postkey matches this date, so the
     * field must be set before the call starts.
     */
    String current_trn_date;

    /**
     * Unfiltered rows from the last accepted response, replaced each time one arrives.
     */
    List<HomeworkLandingObject> main_data = new ArrayList<>();
    List<ClassResponse> server_response = new ArrayList<>();

    public HomeworkLandingPresenter(HomeworkLandingContractor.View view, Activity activity) {
        this.hview = view;
        this.activity = activity;

    }

    @Override
    public void requestData(final String branchid, String provider, final String trn_date, String userid, String staffid, String year, String term, String classid, String sectionid, final String filter) {
        // This is overwritten on every call, so a slow reply for an earlier date no longer matches
        // in OnSuccess and is dropped.
        current_trn_date = trn_date;
        req = new SetRequest().get(activity).set(AppController.get(activity).getService1().getReports(branchid, provider, trn_date, userid, staffid, year, term, classid, sectionid)).start(new OnRes() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (activity != null) {

                    ResponseClass.HomeworklandingResponse homeworklandingResponse = AppController.get(activity)
                            .getGson()
                            .fromJson(response, ResponseClass.HomeworklandingResponse.class);

                    // ignore responses that belong to an earlier request date
                    if(homeworklandingResponse.getPostkey().trim().toLowerCase().equals(current_trn_date.trim().toLowerCase())){
                        // Cleared before refilling, so classes from an earlier response do not
                        // pile up.
                        server_response.clear();
                        server_response.addAll(homeworklandingResponse.getResponse());
                        prepareData(server_response,filter);
                    }
                }
            }

            @Override
            public void OnError(String error, String type, int responseCode, JsonObject response) {
                // The error type and message go straight to the view, type first. Nothing is
                // retried, and both lists keep their previous contents.
                hview.onErrorResponse(type, error);
            }
        });
    }


    /**
     * Each row is tagged by its first constructor argument: "true" for a class header, "false" for
     * a subject and "empty" for a placeholder. For example, class A with subjects S1 and S2 plus
     * class B with no subjects gives [A, S1, S2, B, empty].
     */
    private void prepareData(List<ClassResponse> server_response, String type) {
        List<HomeworkLandingObject> formated_data = new ArrayList<>();
        List<ScrolltoObject> idx = new ArrayList<>();

        formated_data.clear();
        idx.clear();

        for (int i = 0; i < server_response.size(); i++) {
            L.d("poss-->" + formated_data.size());
            // The position is taken before the header is added, so each entry points at its header
            // row. In the example, A maps to 0 and B to 3. The same idx list is passed to every
            // header and keeps growing.
            idx.add(new ScrolltoObject(formated_data.size(), server_response.get(i).getClassname()));
            formated_data.add(new HomeworkLandingObject("true", server_response.get(i).getClassname(), "", "", server_response.get(i).getSections(), "", idx));
            if (server_response.get(i).getSubjectResponses().size() == 0) {
                formated_data.add(new HomeworkLandingObject("empty", "No Subjects Available", "", "", server_response.get(i).getSections(), ""));
            }
            for (int j = 0; j < server_response.get(i).getSubjectResponses().size(); j++) {
                HomeworkLandingObject obj = new HomeworkLandingObject("false", server_response.get(i).getClassname(), server_response.get(i).getSubjectResponses().get(j).getIsassigned(), server_response.get(i).getSubjectResponses().get(j).getSubjectname(), server_response.get(i).getSections(), server_response.get(i).getSubjectResponses().get(j).getIsmanual(), server_response.get(i).getClassid(), server_response.get(i).getSubjectResponses().get(j).getSubjectid(),server_response.get(i).getSubjectResponses().get(j).getAll(),server_response.get(i).getSubjectResponses().get(j).getSubmitted(),server_response.get(i).getSubjectResponses().get(j).getHwmasterid());
                obj.setAllowhw(server_response.get(i).getSubjectResponses().get(j).getAllowhw());
                L.d("allowhw-->"+server_response.get(i).getSubjectResponses().get(j).getAllowhw());

                obj.setClass_id(server_response.get(i).getClassid());
                obj.setSubject_id(server_response.get(i).getSubjectResponses().get(j).getSubjectid());
                formated_data.add(obj);
            }

        }

        main_data.clear();
        main_data.addAll(formated_data);

        // The filter runs on main_data first, and only then does the full list reach
        // homeworkResponseSuccess. The view therefore gets the filtered rows before the unfiltered
        // ones.
        modifyMainData(type, main_data);


        hview.homeworkResponseSuccess(formated_data);
    }


    /**
     * Headers and "empty" rows are always kept. Subject rows are kept for "all", for "present"
     * when getCondition is "Y", and for "absent" when it is "N". Any other type keeps only headers
     * and leaves the title blank. The title is also blank when there are no subject rows at all.
     */
    @Override
    public void modifyMainData(String type, List<HomeworkLandingObject> data) {
        List<HomeworkLandingObject> shown = new ArrayList<>();
        List<HomeworkLandingObject> kept = new ArrayList<>();
        String header = "";
        kept.clear();


        if (type.equals("all")) {
            shown.addAll(data);
            header = "All homeworks";

        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChanger().equals("false")) {
                    if (type.equals("present")) {
                        if(data.get(i).getCondition().equals("Y")){
                            kept.add(data.get(i));
                        }
                        header = "Assigned homeworks";
                    } else if (type.equals("absent")) {
                        if(data.get(i).getCondition().equals("N")){
                            kept.add(data.get(i));
                        }
                        header = "Not assigned homeworks";
                    }

                } else {
                    kept.add(data.get(i));

                }
            }
        }

        if (!type.equals("all")) {
            // a class header directly followed by another header gets an "empty" row in between
            for (int i = 0; i < kept.size(); i++) {
                if (i == 0) {
                    shown.add(kept.get(i));
                } else {
                    // For example, kept [A, B, S] becomes [A, empty, B, S]. An "empty" row kept
                    // from prepareData already separates two headers, so it gets no second
                    // placeholder.
                    if (kept.get(i).getChanger().equals("true")) {
                        try {
                            if (kept.get(i).getChanger().equals("true") && kept.get(i - 1).getChanger().equals("true")) {
                                shown.add(new HomeworkLandingObject("empty", "No Subjects Available", "", "", null, ""));
                                shown.add(kept.get(i));
                            } else {
                                shown.add(kept.get(i));
                            }
                        } catch (Exception e) {
                            shown.add(kept.get(i));
                        }
                    } else {
                        shown.add(kept.get(i));
                    }
                }
            }

            // The last header has no next header to trigger the check above, so it gets its
            // placeholder here. The isEmpty test stops the lookup on an empty list.
            if (!shown.isEmpty() && shown.get(shown.size()-1).getChanger().equals("true")) {
                shown.add(new HomeworkLandingObject("empty", "No Subjects Available", "", "", null, ""));
            }
        }

        // For "all", no placeholders are added here, because prepareData already gave each class
        // without subjects an "empty" row.
        hview.getModifiedList(shown, header);
    }

}
