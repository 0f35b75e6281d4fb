/*
 * Shows one row per class with its e-class use for a period running from the first of the current
 * month to today. On create it fixes that period, shows it, attaches the adapter and makes one
 * request. A success replaces the shared list and redraws it; a failure shows the error view.
 * Tapping a row opens the per-student screen for that class with the same start and end dates, so
 * both screens cover one period.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * E-class use per class for the current month up to today; a class row opens the per-student
 * report (EcUsageStudentActivity) for the same period.
 */
public class EclassUsageActivity extends BaseActivity {
    RecyclerView recyclerview;
    ErrorView err_msg;
    TextView period;
    /**
     * Shared with ClassUsageAdapter, which holds this same list object, so loadData must change it
     * in place rather than assign a new list.
     */
    List<EcUsageObject> mList = new ArrayList<>();
    /**
     * Both are yyyy-MM-dd strings, set once in activityCreated and reused by the request and by
     * every row click.
     */
    String startdate, enddate;

    @Override
    public void activityCreated() {
        pageTitle("E-class Usage", null, true);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        err_msg = (ErrorView) findViewById(R.id.err_msg);
        period = (TextView) findViewById(R.id.period);

        // Locale.US keeps the digits ASCII whatever the device language, so the server gets a
        // parsable date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        // enddate is taken before the day is changed. Example: on day 17 of a month, enddate ends
        // in -17 and startdate in -01 of the same month. On day 1 both strings are equal.
        enddate = format.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        startdate = format.format(c.getTime());
        period.setText(startdate + " - " + enddate);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before loadData runs, so the notify call in OnSuccess always
        // finds an adapter.
        recyclerview.setAdapter(new ClassUsageAdapter());
        loadData();
    }

    private void loadData() {
        // Hides any error left from an earlier attempt before the new request starts.
        err_msg.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext()).eclassUsageClassList(startdate, enddate))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        ResponseClass.EcUsageClassResponse response = AppController.get(getActivityContext()).getGson()
                                .fromJson(object, ResponseClass.EcUsageClassResponse.class);
                        // Clears first so a reload does not append duplicates, then fills the same
                        // list object the adapter holds.
                        mList.clear();
                        mList.addAll(response.getResponse());
                        recyclerview.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String error, String type, int errorCode) {
                        // On failure the list is left as it was; only the error view with its text
                        // and type appears.
                        err_msg.setVisibility(View.VISIBLE);
                        err_msg.setError(error);
                        err_msg.setType(type);
                    }
                });
    }

    class ClassUsageAdapter extends BaseAdapter<EcUsageObject> {
        /**
         * Takes mList by reference; rows reflect whatever loadData puts in it.
         */
        ClassUsageAdapter() {
            this.mItemList = mList;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so there is a single view type.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EcUsageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ec_usage_class_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            EcUsageViewHolder vh = (EcUsageViewHolder) holder;
            vh.setClass_name(mItemList.get(position).getClassname());
            vh.setActive_use(mItemList.get(position).getActiveuse());
            vh.setEclass_use(mItemList.get(position).getEclassuse());
            vh.setTotal_use(mItemList.get(position).getTotaluse());
            // A new listener is set on each bind and replaces the old one, so a recycled row opens
            // the class it now shows.
            vh.rView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivityContext(), EcUsageStudentActivity.class);
                    // The target screen gets the class id and the same two dates, so its figures
                    // match this period.
                    intent.putExtra("classid", mItemList.get(position).getClassid());
                    intent.putExtra("startdate", startdate);
                    intent.putExtra("enddate", enddate);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_eclass_usage;
    }
}
