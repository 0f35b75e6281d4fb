/*
 * Shows, for a chosen day, a header for each class followed by a progress card for each subject,
 * fetched from the reports service. activityCreated builds the grid and adapter and then requests
 * data; a swipe, onResume and picking a date through select_date each request again. On success
 * requestData copies the classes into classResponses, and prepareData flattens them into
 * homeworkLandingObjects, the same list the adapter reads, before notifying it. The chosen day
 * lives in the static date field, which the adapter also reads when it opens detail screens.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse.ClassResponse;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeaderDecor;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkLandingObject;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.datepicker.OnDateSelect;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailFragment extends BaseFragment {

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swiper;
    @BindView(R.id.error_view)
    ErrorView error_view;
    @BindView(R.id.rv_homework_landing)
    RecyclerView recyclerView;
    @BindView(R.id.select_date)
    TextView select_date;
    List<ClassResponse> classResponses=new ArrayList<>();
    String from_date = null;
    String to_date = null;
    List<HomeworkLandingObject> homeworkLandingObjects=new ArrayList<>();
    HomeworkdetailAdapter adapter;
    /**
     * Because it is static, the day is shared across fragment instances and readable by
     * HomeworkdetailAdapter without a reference to this fragment. setupView resets it to today
     * whenever the view is set up.
     */
    static String date;


    @Override
    public int myLayout() {
        return R.layout.fragment_homework_landing;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // setupView must come first: requestData's success path calls prepareData, which notifies
        // the adapter that setupView creates.
        setupView();
        requestData();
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
        // Posting runs the reload from the view's message queue rather than inside onResume.
        // Setting refreshing first makes requestData skip the centre progress bar.
        swiper.post(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(true);
                requestData();
            }
        });
    }

    private void requestData() {
        // Only one loading indicator shows at a time. A swipe or onResume already shows the
        // refresh spinner, so the progress bar appears for the first load from activityCreated and
        // for date changes.
        if (!swiper.isRefreshing()){
            progressBar.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
        error_view.setVisibility(View.GONE);
        // Only date varies between calls; the other arguments are fixed, so the list always
        // reflects the single day held in date.
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.get(getActivity()).getService1().getReports("homeworkassign", "day", date, null, null, null, "", "", ""))
                .start(new OnRes() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // A response that arrives after the fragment has left its activity is
                        // dropped here, before any view or Gson lookup goes through the missing
                        // context.
                        if (getActivityContext()==null){
                            return;
                        }
                        swiper.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        ResponseClass.HomeworklandingResponse response = AppController
                                .get(getActivityContext())
                                .getGson()
                                .fromJson(object, ResponseClass.HomeworklandingResponse.class);
                        // For any other type the list stays visible with its previous rows, since
                        // classResponses and the adapter are left untouched.
                        if (response.getType().equals("success")) {
                            classResponses.clear();
                            classResponses.addAll(response.getResponse());
                            prepareData();
                        }
                    }

                    @Override
                    public void OnError(String errormessage, String type, int statuscode, JsonObject object) {
                        swiper.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        error_view.setVisibility(View.VISIBLE);
                        error_view.setError(errormessage);
                        error_view.setType(type);
                    }
                });
    }
    /**
     * Flattens the classes into the adapter's row list in display order. Each class yields a
     * "true" header row carrying its name, then either one "empty" row with the text "No Subjects
     * Available" or one "false" item per subject with its ids, counts and sections. Example: class
     * A with two subjects and class B with none give five rows: header A, two items, header B and
     * an empty row.
     */
    private void prepareData() {
        // Clearing first makes a refresh replace the rows instead of appending to them.
        homeworkLandingObjects.clear();

        for (int i=0;i<classResponses.size();i++){
            homeworkLandingObjects.add(new HomeworkLandingObject("true",classResponses.get(i).getClassname(),"","",classResponses.get(i).getSections(),""));

            if (classResponses.get(i).getSubjectResponses().size()==0){
                homeworkLandingObjects.add(new HomeworkLandingObject("empty","No Subjects Available","","",classResponses.get(i).getSections(),""));
            }
            for (int j=0;j<classResponses.get(i).getSubjectResponses().size();j++){
                L.d("class id-->"+classResponses.get(i).getClassid());

                HomeworkLandingObject homeworkLandingObject =new HomeworkLandingObject(classResponses.get(i).getClassid(),"false",classResponses.get(i).getClassname(),
                        classResponses.get(i).getSubjectResponses().get(j).getSubjectname(),classResponses.get(i).getSubjectResponses().get(j).getSubjectid(),
                        classResponses.get(i).getSubjectResponses().get(j).getAll(),classResponses.get(i).getSubjectResponses().get(j).getNotsubmitted(),classResponses.get(i).getSections());
                   // The submitted count is not a constructor argument, so it is set separately;
                   // the card's chart reads it through getSubmitted.
                   homeworkLandingObject.setSubmitted(classResponses.get(i).getSubjectResponses().get(j).getSubmitted());
                homeworkLandingObjects.add(homeworkLandingObject);
            }
        }
        adapter.notifyDataSetChanged();

    }

    private void setupView() {
        date=CustomDatePicker.getTodayDate();
        select_date.setText(date+" / "+CustomDatePicker.getTodayNepaliDate());

        // The grid has three columns. The span lookup gives any non-zero view type (headers and
        // empty rows) the full width of 3 and each subject card a width of 1, so cards sit three
        // to a row.
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) != 0 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);

        adapter = new HomeworkdetailAdapter(homeworkLandingObjects,getActivity());
        recyclerView.setAdapter(adapter);
        // The decoration receives the adapter, which supplies header positions and header text
        // through StickyHeaderInterface.
        recyclerView.addItemDecoration(new HomeworkHeaderDecor(adapter));

    }
    @OnClick(R.id.select_date)
    public void select_date(){
        // On selection the static date is replaced before the label and the reload, so this
        // fragment's request and the screens the adapter opens both use the new day.
        new CustomDatePicker(getFragmentManager(), getActivityContext(), "day", null, "ad", new OnDateSelect() {
            @Override
            public void onSelect(String date,String nepalidate) {
                HomeworkDetailFragment.date=date;
                select_date.setText(date+"/"+nepalidate);

                requestData();
            }
        }).show();
    }

}
