/*
 * Shows a marksheet summary for one exam as a three-column grid grouped by class. On creation it
 * reads the exam id and a position from the arguments, builds the grid, adapter and header
 * decoration, and wires pull-to-refresh. Each resume and each refresh fetch the report from the
 * server. A successful response replaces classResponses, and prepareData flattens it into the
 * adapter's row list: one header row per class followed by its subject cells. Meanwhile scrollto
 * records each header's index so scrollto(int) can jump to it.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse.ClassResponse;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeaderDecor;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkLandingObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrolltoObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class NewMarkSheetFragment extends BaseFragment {

    /**
     * Per-class results from the last successful request; emptied and refilled on each response.
     */
    List<ClassResponse> classResponses = new ArrayList<>();
    /**
     * The same list instance is handed to MarksheetAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<HomeworkLandingObject> homeworkLandingObjects = new ArrayList<>();

    List<ScrolltoObject> scrollto = new ArrayList<>();
    ProgressBar progress;
    SwipeRefreshLayout swiper;
    ErrorView error_view;
    RecyclerView recyclerView;
    String exam_id;
    GridLayoutManager layoutManager;
    String classid;
    MarksheetAdapter adapter;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_new_marksheet;
    }

    @Override
    public void activityCreated() {

        Bundle b = getArguments();
        // getArguments must be non-null, and "pos" must parse as an integer or parseInt throws.
        exam_id = b.getString("id");
        // current_pos is static, so the value from the most recently created fragment is shared by
        // every instance; it must be set before setupView, which passes it to the adapter.
        current_pos = Integer.parseInt(b.getString("pos"));
        setupView();

        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiper.setRefreshing(true);

                requestData();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // post runs the block later on the UI thread, so the spinner shows once the view is ready;
        // a request is made on every resume, not only the first.
        swiper.post(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(true);

                requestData();
            }
        });
    }

    private void requestData() {
        // Both content views are hidden while loading, so only the refresh spinner shows until a
        // callback reveals the list or the error.
        recyclerView.setVisibility(View.GONE);
        error_view.setVisibility(View.GONE);
        // Only the report kind "marksheet" and exam_id are passed as real filters; the rest are
        // null or empty.
        new SetRequest().get(getActivityContext()).set(AppController.get(getActivity())
                .getService1().getReports("marksheet",null,null,exam_id,null,"","","","")).start(new OnRes() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The callback may arrive after the fragment has left its activity; then the
                // response is dropped and the views stay untouched.
                if(getActivityContext()!=null){

                    swiper.setRefreshing(false);

                    recyclerView.setVisibility(View.VISIBLE);

                    // The marksheet response is parsed with the homework landing response class,
                    // whose getResponse yields the ClassResponse list.
                    ResponseClass.HomeworklandingResponse homeworklandingResponse=AppController.get(getActivityContext()).getGson().fromJson(response, ResponseClass.HomeworklandingResponse.class);
                    classResponses.clear();
                    classResponses.addAll(homeworklandingResponse.getResponse());
                    prepareData();
                }

            }

            @Override
            public void OnError(String message, String type, int code, JsonObject response) {
                swiper.setRefreshing(false);

                error_view.setVisibility(View.VISIBLE);
                error_view.setError(message);
                error_view.setType(type);
            }
        });
    }

    /**
     * Example: class X with subjects A and B, then class Y with none, gives rows [X header, A, B,
     * Y header, empty], and scrollto gets (0, X) and (3, Y).
     */
    private void prepareData() {
        homeworkLandingObjects.clear();
        scrollto.clear();
        for(int i=0;i<classResponses.size();++i){

            // The index is read before the header is added, so it equals the header's position in
            // the adapter.
            scrollto.add(new ScrolltoObject(homeworkLandingObjects.size(),classResponses.get(i).getClassname()));

            // Every header row receives the same scrollto list, which is still being filled; it
            // holds all classes by the time the adapter is notified.
            homeworkLandingObjects.add(new HomeworkLandingObject(scrollto,"true",classResponses.get(i).getClassname(),"","",classResponses.get(i).getSections()));
            if(classResponses.get(i).getSubjectResponses().size()==0){
                // A class with no subjects gets one placeholder row beneath its header.
                homeworkLandingObjects.add(new HomeworkLandingObject("empty","No Subjects Available","","",classResponses.get(i).getSections()));

            }
            for (int j=0;j<classResponses.get(i).getSubjectResponses().size();++j){

                HomeworkLandingObject obj=new HomeworkLandingObject("false",classResponses.get(i).getClassname(),classResponses.get(i).getSubjectResponses().get(j).getPassed(),classResponses.get(i).getSubjectResponses().get(j).getFailed(),classResponses.get(i).getSubjectResponses().get(j).getSubjectname(),classResponses.get(i).getSections(),classResponses.get(i).getSubjectResponses().get(j).getAll());
                obj.setSubject_id(classResponses.get(i).getSubjectResponses().get(j).getSubjectid());
                obj.setClass_id(classResponses.get(i).getClassid());
                homeworkLandingObjects.add(obj);
            }

        }
        // One full notify after the rebuild, since rows at any position may have changed.
        adapter.notifyDataSetChanged();
    }
    public static int current_pos=0;
    private void setupView() {
        layoutManager = new GridLayoutManager(getActivityContext(), 3);
        // Types 1 and 3 take the whole row of three columns, and any other type takes one column,
        // so up to three such cells sit side by side.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is assigned further down this method; the lookup is only consulted when
                // the grid lays out rows.
                switch (adapter.getItemViewType(position)){
                    case 0:
                        return 1;
                    case 1:
                        return 3;
                    case 3:
                        return 3;
                    default:
                        return 1;
                }

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter=new MarksheetAdapter(this,homeworkLandingObjects, getActivity(),current_pos);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HomeworkHeaderDecor(adapter));
    }
    public void scrollto(int pos){

        // The offset of 10 pixels leaves a small gap above the target row; pos is meant to be an
        // index recorded in scrollto.
        layoutManager.scrollToPositionWithOffset(pos, 10);
    }
}
