/*
 * Shows homework status per class and subject for one day, in a four-column grid with sticky
 * section headers. The day is chosen with the date picker or the previous and next arrows, and a
 * filter narrows the rows. Every change of day, pull-to-refresh, resume or tap on the error view
 * goes through requestData, which hides the list and asks HomeworkLandingPresenter for data. The
 * presenter answers through homeworkResponseSuccess, which caches the unfiltered rows in alldata,
 * through getModifiedList, which puts a filtered list on screen, or through onErrorResponse. The
 * static date and the filter_condition field are the state that every request reads.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse.ClassResponse;
import com.soldedor.midasprincipal.util.DateManager;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrolltoObject;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.datepicker.OnDateSelect;

import java.util.ArrayList;
import java.util.List;

public class HomeworkLandingFragment extends BaseFragment implements HomeworkLandingContractor.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swiper;
    @BindView(R.id.rv_homework_landing)
    RecyclerView recyclerView;
    @BindView(R.id.select_date)
    TextView select_date;
    /**
     * Static, so every instance of this fragment shares it. setupView resets it to today each time
     * the view is set up.
     */
    public static String date;
    @BindView(R.id.date_increase)
    ImageView date_increase;
    @BindView(R.id.date_decrease)
    ImageView date_decrease;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.error_view)
    ErrorView error_view;
    @BindView(R.id.list_filter)
    RelativeLayout list_filter;
    @BindView(R.id.tv_list_filter)
    TextView tv_list_filter;
    /**
     * Sent with each request and changed by the filter sheet; it starts as "all".
     */
    String filter_condition="all";
    HomeworkLandingPresenter homeworkLandingPresenter;

    List<ClassResponse> classResponses = new ArrayList<>();
    /**
     * The list the adapter was built with. viewdata refills this same object so the adapter sees
     * the new rows.
     */
    List<HomeworkLandingObject> homeworkLandingObjects = new ArrayList<>();
    List<HomeworkLandingObject> modified_list = new ArrayList<>();
    List<ScrolltoObject> scrollto = new ArrayList<>();
    GridLayoutManager layoutManager;
    HomeworklandingAdapter adapter;
    /**
     * Unfiltered rows from the last successful response, kept so the filter sheet can refilter
     * them without a new request.
     */
    List<HomeworkLandingObject> alldata = new ArrayList<>();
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
        select_date.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        // The presenter and the view setup must exist before requestData, which uses the presenter
        // and the date that setupView sets.
        homeworkLandingPresenter = new HomeworkLandingPresenter(this,getActivityContext());
        setupView();
        requestData();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Shows the refresh spinner and hides both the list and the error view. They come back only
     * when viewdata or onErrorResponse runs.
     */
    private void requestData() {
        swiper.setRefreshing(true);
        recyclerView.setVisibility(android.view.View.GONE);
        error_view.setVisibility(android.view.View.GONE);
        homeworkLandingPresenter.requestData("homeworkall","day",date,null,null,null,"","","",filter_condition);
    }

    private void setupView() {
        date = CustomDatePicker.getTodayDate();
        select_date.setText(date+" / "+CustomDatePicker.getTodayNepaliDate());
        layoutManager = new GridLayoutManager(getActivityContext(), 4);
        // The lookup reads adapter, which is assigned a few lines below. Layout only happens after
        // the adapter is set, so it is already there when getSpanSize is called.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // view types 1 and 3 take the full row, all others a single cell
                switch(adapter.getItemViewType(position)) {
                    case 1: return 4;
                    case 3: return 4;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeworklandingAdapter(homeworkLandingObjects, getActivity(),this);
        recyclerView.setAdapter(adapter);
        // The adapter also serves as the StickyHeaderInterface that the header decoration queries.
        recyclerView.addItemDecoration(new HomeworkHeaderDecor(adapter));

        // The day starts as today, so the next-day arrow starts hidden. dateDateIncreaseCondition
        // keeps this rule after arrow taps.
        date_increase.setVisibility(android.view.View.GONE);
    }

    @OnClick(R.id.select_date)
    public void select_date() {
        new CustomDatePicker(getFragmentManager(), getActivityContext(), "day", null, "ad", new OnDateSelect() {
            @Override
            public void onSelect(String selectedDate, String nepaliDate) {
                select_date.setText(selectedDate+" / "+nepaliDate);
                date = selectedDate ;
                requestData();
            }
        }).show();
    }
    @OnClick(R.id.date_increase)
    public void increaseDate() {
        // The new day is stored before the label and the request so both use it. After that, the
        // next-day arrow's visibility is checked again.
        date = DateManager.tomorrowDate(date);
        select_date.setText(date + " / " + DateManager.convertToNepaliDate(date));
        requestData();
        dateDateIncreaseCondition();
    }

    @OnClick(R.id.date_decrease)
    public void decreaseDate() {
        date = DateManager.yesterdayDate(date);
        select_date.setText(date + " / " + DateManager.convertToNepaliDate(date));
        requestData();
        dateDateIncreaseCondition();
    }
    /**
     * Hides the next-day arrow only when date exactly equals today's string. For example, one
     * decreaseDate from today makes the two differ and shows the arrow; one increaseDate back
     * makes them equal and hides it.
     */
    public void dateDateIncreaseCondition(){
        if (date.equals(CustomDatePicker.getTodayDate())) {
            date_increase.setVisibility(android.view.View.GONE);
        } else {
            date_increase.setVisibility(android.view.View.VISIBLE);
        }
    }
    public void scrollto(int pos){
        // Places the item at pos 10 pixels below the top edge of the list.
        layoutManager.scrollToPositionWithOffset(pos, 10);
    }
    @Override
    public void onErrorResponse(String type, String error) {
        // The list stays hidden, as requestData left it. Only the error view is shown, given the
        // type and the message.
        swiper.setRefreshing(false);
        error_view.setVisibility(android.view.View.VISIBLE);
        error_view.setError(error);
        error_view.setType(type);
    }
    @OnClick(R.id.list_filter)
    public void showFilterOptions(){
        new BottomSheet.Builder(getActivityContext()).title("Filter homework by : ").sheet(R.menu.homework_list_fitler).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the id of the chosen menu item. Each case refilters the cached alldata
                // locally and records the condition for later requests. Any other id does nothing.
                switch (which){
                    case R.id.filter_all:homeworkLandingPresenter.modifyMainData("all",alldata);filter_condition="all";break;
                    case R.id.filter_hw_present:homeworkLandingPresenter.modifyMainData("present",alldata);filter_condition="present";break;
                    case R.id.filter_hw_absent:homeworkLandingPresenter.modifyMainData("absent",alldata);filter_condition="absent";break;
                }
            }
        }).show();
    }

    @Override
    public void homeworkResponseSuccess(List<HomeworkLandingObject> homeworkLandingObjects) {
        // Only caches the rows; nothing is shown until the presenter calls getModifiedList.
        alldata.clear();
        alldata.addAll(homeworkLandingObjects);
    }

    @Override
    public void getModifiedList(List<HomeworkLandingObject> homeworkLandingObjects, String tv_content) {
        viewdata(homeworkLandingObjects);
        tv_list_filter.setText(tv_content);
    }

    @OnClick(R.id.error_view)
    public void error_msg() {
        // The refresh is posted to the swipe layout's message queue instead of running inline from
        // the click.
        swiper.post(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(true);
                requestData();
            }
        });
    }

    private void viewdata(List<HomeworkLandingObject> homeworkLandingObjects){
        error_view.setVisibility(android.view.View.GONE);
        swiper.setRefreshing(false);
        progressBar.setVisibility(android.view.View.GONE);
        recyclerView.setVisibility(android.view.View.VISIBLE);
        list_filter.setVisibility(android.view.View.VISIBLE);

        // The parameter shadows the field, hence the use of this. The adapter's list object is
        // refilled rather than replaced, so the adapter keeps showing this same list.
        this.homeworkLandingObjects.clear();
        this.homeworkLandingObjects.addAll(homeworkLandingObjects);
        adapter.notifyDataSetChanged();
    }

}
