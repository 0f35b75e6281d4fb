/*
 * Adapter that shows academic years as tappable rows and acts on a tap according to the condition
 * string given at construction. In "ayear" mode a tap stores the year label and id in preferences
 * and closes the hosting activity with RESULT_OK. In "report_filter" mode it stores the same keys
 * and opens a dialog that loads and lists months. The host activity is kept in the base adapter's
 * a field, and the item list there is the caller's own list, so changes the caller makes appear
 * after a notify call.
 */
package com.soldedor.midasprincipal.billing.academicyear;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters.MonthAdapter;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class AyearAdapter extends BaseAdapter<AYearObject> {
    /**
     * Selects the tap behaviour: "ayear" or "report_filter"; other values only store the
     * preferences.
     */
    String condition;

    public AyearAdapter(Activity context, ArrayList<AYearObject> list, String condition) {
        this.a = context;
        this.mItemList = list;
        this.condition = condition;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_search, parent, false);
        return new AyearView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The superclass step runs first, whatever it does for every row.
        super.onBindViewHolder(holder, position);
        AyearView view = (AyearView) holder;

        view.setYear(mItemList.get(position).getAyear());
        // A new listener is set on every bind, so a recycled row always acts on its current
        // position.
        view.year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch under "ayear" sets RESULT_OK and finishes, whatever the stored year
                // id holds.
                if (condition.equals("ayear")) {
                    if (getPref(a, "billingacademicyearid") != null) {
                        if (!getPref(a, "billingacademicyearid").equals("")) {
                            a.setResult(Activity.RESULT_OK);
                            a.finish();
                        } else {
                            a.setResult(Activity.RESULT_OK);
                            a.finish();
                        }
                    } else {
                        a.setResult(Activity.RESULT_OK);
                        a.finish();
                    }
                }
                else if(condition.equals("report_filter")){
                    setPref(a, "billingacademicyear", mItemList.get(position).getAyear());
                    setPref(a, "billingacademicyearid", mItemList.get(position).getAyearid());
                    showMonthDialog(mItemList.get(position).getAyear());
                }
                // finish does not end this method, so these writes still run in the "ayear"
                // branch; they store the tapped year's label and id in every mode.
                setPref(a, "billingacademicyear", mItemList.get(position).getAyear());
                setPref(a, "billingacademicyearid", mItemList.get(position).getAyearid());
            }
        });
    }

    public class AyearView extends RecyclerView.ViewHolder {
        @BindView(R.id.searchName)
        TextView year;

        public AyearView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setYear(String searchedYear) {
            year.setText("Academic Year " + searchedYear);
        }
    }

    @Override
    public int getItemCount() {
        // Defers entirely to the base adapter's count, presumably the size of mItemList.
        return super.getItemCount();
    }

    public void showMonthDialog(String searchedYear) {
        final Dialog dialog = new Dialog(a, R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_months);
        // Raw list shared with MonthAdapter; rows appear only after the request fills it and
        // notifies.
        final ArrayList mList = new ArrayList<>();
        final RecyclerView listView = dialog.findViewById(R.id.rv_months);
        final ProgressBar progress = dialog.findViewById(R.id.progress);
        ImageView cross = dialog.findViewById(R.id.img_cross);
        final TextView selectTitle = dialog.findViewById(R.id.select);

        listView.setLayoutManager(new LinearLayoutManager(a));
        final MonthAdapter monthAdapter = new MonthAdapter(a,mList);
        listView.setAdapter(monthAdapter);
        // The spinner shows and the list hides until the month request answers.
        progress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        selectTitle.setText("Academic Year "+searchedYear);
        // Requests the "month" report filter and fills the dialog list from the parsed
        // MonthResponse.
        new SetRequest().get(a).set(AppController.get(a).getService1().getReportFilter("month")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The host activity reference is checked before the dialog views are touched.
                if (a != null) {
                    progress.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    ResponseClass.MonthResponse response1 = AppController.get(a).getGson().fromJson(response, ResponseClass.MonthResponse.class);
                    mList.addAll(response1.getResponse());
                    monthAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                // On failure the spinner is hidden but the list stays hidden, leaving the dialog
                // with only its title and close button.
                progress.setVisibility(View.GONE);
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
