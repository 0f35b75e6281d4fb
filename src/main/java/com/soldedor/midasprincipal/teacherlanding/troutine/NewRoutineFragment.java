/*
 * Shows the exam routine for one exam as a scrolling list grouped by class. On each resume and
 * each swipe it hides the list and error view, then requests all routines for the exam id taken
 * from the fragment arguments. On success the class groups are copied into routineResponseList,
 * and prepareData flattens them into final_list, the list the adapter was built with. Each class
 * becomes a header, then a table head or an empty marker, then one row per exam. Headers carry the
 * scrollto index list, so the adapter's dialog can call back into scrollto to jump to a class.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeaderDecor;
import com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects.RoutineObject;
import com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects.RoutineResponse;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrolltoObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class NewRoutineFragment extends BaseFragment {
    @Override
    public Activity getActivityContext() {
        return getActivity();
    }
    @Override
    public int myLayout() {
        return R.layout.fragment_new_routine;
    }

    @BindView(R.id.rv_routines)
    RecyclerView recyclerView;
    RoutineAdapter adapter;
    String exam_id;
    /**
     * final_list is the flat list the adapter draws; scrollto pairs each class name with its
     * header's index in final_list.
     */
    List<RoutineObject> final_list = new ArrayList<>();
    List<RoutineResponse> routineResponseList = new ArrayList<>();
    List<ScrolltoObject> scrollto = new ArrayList<>();
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swiper;
    @BindView(R.id.error_view)
    ErrorView error_view;
    GridLayoutManager layoutManager;
    @Override
    public void activityCreated() {
        // The fragment needs arguments holding the exam id under "id"; it is read once and reused
        // by every request.
        exam_id = getArguments().getString("id");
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
        // Posted to the swipe layout's queue, so the spinner is set and the request sent after
        // onResume returns; this runs on every resume, so coming back to the fragment always
        // reloads.
        swiper.post(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(true);
                requestData();
            }
        });
    }

    private void setupView() {
        // There are two spans, but every view type maps to span 2, so each row takes the full
        // width and the grid lays out as one column. The lookup reads adapter, which is assigned
        // below; the lookup is only called during layout, after the adapter is set.
        layoutManager = new GridLayoutManager(getActivityContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)){
                    case 1 : return 2;
                    case 2 : return 2;
                    case 3 : return 2;
                    default: return 2;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RoutineAdapter(this,final_list, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HomeworkHeaderDecor(adapter));
    }

    private void requestData() {
        // Both the list and the error view stay hidden while the request runs; only the outcome
        // callback shows one of them again.
        recyclerView.setVisibility(View.GONE);
        error_view.setVisibility(View.GONE);
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.get(getActivity()).getService1().getAllExamRoutine(exam_id))
                .start(new OnRes() {
                    @Override
                    public void OnSuccess(JsonObject resp) {
                        // getActivity returns null once the fragment is detached, so a late reply
                        // is dropped instead of touching views.
                        if (getActivityContext() != null) {
                            swiper.setRefreshing(false);
                            recyclerView.setVisibility(View.VISIBLE);
                            routineResponseList.clear();
                            ResponseClass.NewRoutineResponse response = AppController.get(getActivityContext()).getGson().fromJson(resp, ResponseClass.NewRoutineResponse.class);
                            routineResponseList.addAll(response.getResponse());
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

    private void prepareData() {
        final_list.clear();
        scrollto.clear();
        // Example: class A with no exams and class B with two exams give A's header at 0 (scrollto
        // 0), the empty marker at 1, B's header at 2 (scrollto 2), the table head at 3, and exam
        // rows at 4 and 5.
        for (int i = 0; i < routineResponseList.size(); i++){
            // final_list.size() is read before the header is added, so it is exactly the index the
            // header will get.
            scrollto.add(new ScrolltoObject(final_list.size(), routineResponseList.get(i).getClassname()));
            final_list.add(new RoutineObject(scrollto, "true", routineResponseList.get(i).getClassname()));
            if (routineResponseList.get(i).getExam().size() == 0)
                final_list.add(new RoutineObject("empty"));
            else
                 final_list.add(new RoutineObject("table_head"));
            for(int j = 0; j < routineResponseList.get(i).getExam().size();j++)
                final_list.add(new RoutineObject("false", routineResponseList.get(i).getClassname(),
                        routineResponseList.get(i).getClassid(),routineResponseList.get(i).getExam().get(j).getExamroutineid(),
                        routineResponseList.get(i).getExam().get(j).getSubjectname(),routineResponseList.get(i).getExam().get(j).getExamtime(),
                        routineResponseList.get(i).getExam().get(j).getExamdate(),routineResponseList.get(i).getExam().get(j).getExamdatebs()
                        ));

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Scrolls so the item at position sits 10 pixels below the list's top edge; called when a
     * class is picked in the adapter's scroll dialog.
     */
    public void scrollto(int position) {
        layoutManager.scrollToPositionWithOffset(position, 10);
    }
}
