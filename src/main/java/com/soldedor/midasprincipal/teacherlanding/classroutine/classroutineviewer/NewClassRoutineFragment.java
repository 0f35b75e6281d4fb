/*
 * Shows one day's class routine as a refreshable list and acts as the view side of the presenter
 * contract. activityCreated creates the presenter, attaches an adapter to the shared item list,
 * reads the day id from the arguments and starts a load. Each load hides the content views first.
 * The presenter then calls one of three callbacks, which reveals the list, the holiday layout or
 * the error view and stops both the progress bar and the refresh spinner. Class and section ids
 * come from static fields on ClassRoutineFragment and are read each time a request is made.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.classroutine.ClassRoutineFragment;
import com.soldedor.midasprincipal.teacherlanding.classroutine.classrecycler.ClassRoutineAdapter;
import com.soldedor.midasprincipal.teacherlanding.classroutine.models.ClassRoutineObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class NewClassRoutineFragment extends BaseFragment implements ClassRoutineViewerContractor.View {

    @BindView(R.id.layout_holiday)
    LinearLayout tv_holiday;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    ClassRoutineAdapter adapter;
    /**
     * The adapter holds this same list object, so it has to be changed in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    List<ClassRoutineObject> mitemlist = new ArrayList<>();
    ClassRoutineViewerPresenter presenter;
    String dayid;


    @Override
    public int myLayout() {
        return R.layout.fragment_new_class_routine;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        presenter = new ClassRoutineViewerPresenter(this);
        setupViews();
        // The fragment needs arguments carrying an "id" string; without arguments getArguments
        // returns null and this line throws.
        dayid = getArguments().getString("id");
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // A swipe already shows the SwipeRefreshLayout spinner, so the central progress bar is
        // shown only for loads not started by a swipe.
        if (!swiper.isRefreshing())
            progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        tv_holiday.setVisibility(View.GONE);
        presenter.requestRoutines(getActivity(), dayid, ClassRoutineFragment.classid, ClassRoutineFragment.sectionid);
    }

    private void setupViews() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivityContext());
        recyclerView.setLayoutManager(llm);
        adapter = new ClassRoutineAdapter(getActivity(), mitemlist);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessRoutines(List<ClassRoutineObject> routineObjectList) {
        swiper.setRefreshing(false);
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Clearing and refilling the shared list, then notifying, updates the rows without giving
        // the adapter a new list.
        mitemlist.clear();
        mitemlist.addAll(routineObjectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHolidayTrue() {
        swiper.setRefreshing(false);
        tv_holiday.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onErrorRoutines(String msg, String type) {
        swiper.setRefreshing(false);
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        error_msg.setVisibility(View.VISIBLE);
        // The message and type from the presenter go straight to the ErrorView.
        error_msg.setError(msg);
        error_msg.setType(type);
    }
}
