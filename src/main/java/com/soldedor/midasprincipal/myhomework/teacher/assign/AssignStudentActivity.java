/*
 * Shows a swipe-to-refresh list of students for the id passed in the intent, fetched page by page,
 * and lets the teacher tick students and assign with a start and end date. loadData fetches one
 * page. The page token in each reply drives the next fetch, and a blank token means start over and
 * clear the list. Reaching the bottom adds a "load" placeholder row and fetches more, unless a
 * fetch is in flight or an error has stopped paging. The create button opens a date dialog whose
 * continue button sends the selected user ids with the chosen dates, finishing the screen on
 * success.
 */
package com.soldedor.midasprincipal.myhomework.teacher.assign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AssignStudentActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout reload;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    AssignAdapter adapter;
    ArrayList<AssignStudentObj> mlist = new ArrayList<AssignStudentObj>();

    @BindView(R.id.err_msg)
    ErrorView err_msg;
    /**
     * Static so the static setcount can change its label; onDestroy clears it only while it still
     * holds this instance's button.
     */
    public static Button createbtn;
    /**
     * Page token sent with each fetch: set to " " to request a fresh first page, then replaced by
     * the token from each reply.
     */
    String page = "";
    /**
     * True while a fetch is in flight; it blocks scroll-triggered loads.
     */
    Boolean pending = false;


    /**
     * Cleared by a failed fetch so scrolling stops asking for pages; the next loadData sets it
     * back.
     */
    Boolean remaning = true;
    /**
     * Incremented by each loadData; each reply compares it with the value it captured.
     */
    int requestId = 0;
    /**
     * Dates sent by assignHomework, reset to today each time the date dialog opens and overwritten
     * by the picker.
     */
    static String startDate, endDate;
    EditText from_date, to_date;
    long from_time, to_time;
    /**
     * Produces a four-digit year, two-digit month and two-digit day joined by dashes, the same
     * shape showDatePicker builds by hand.
     */
    SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void activityCreated() {
        pageTitle("Students", null, true);
        // The same button is also bound by the binder; this static copy exists only for setcount.
        createbtn = (Button) findViewById(R.id.createbtn);


        recyclerview.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new AssignAdapter(getActivityContext(), mlist);
        recyclerview.setAdapter(adapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload.setRefreshing(true);
                // " " trims to empty, so OnSuccess clears the old rows before adding the first
                // page.
                page = " ";
                loadData();
            }
        });

        // Queued on the view so the spinner and the first load start once the current setup has
        // finished.
        reload.post(new Runnable() {
            public void run() {
                reload.setRefreshing(true);
                page = " ";
                loadData();
            }
        });

        recyclerview.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // False from canScrollVertically(1) means the list cannot move further down, i.e.
                // the last row is in view.
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        // On an empty list get(-1) throws and the catch swallows it, so nothing
                        // loads. A trailing "load" row means a fetch is already showing.
                        if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {

                            onScrolledToBottom();
                        }
                    } catch (Exception e) {
                    }

                }

            }

        });
    }

    /**
     * Starts the next page only when none is pending and paging has not been stopped by an error;
     * otherwise it just stops the refresh spinner.
     */
    private void onScrolledToBottom() {
        if (!pending && remaning) {
            showloading();
            loadData();
        } else {
            reload.setRefreshing(false);
        }

    }

    // appends a "load" placeholder row shown while the next page is fetched
    public void showloading() {
        // Checks the last row so repeated bottom hits never stack more than one placeholder.
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new AssignStudentObj("load"));
                adapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new AssignStudentObj("load"));
            adapter.notifyItemInserted(mlist.size() - 1);
        }

    }

    /**
     * Removes the trailing placeholder if present. With 11 rows the row at index 10 is removed,
     * size drops to 10, and position 10 is reported removed.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                adapter.notifyItemRemoved(mlist.size());
            }
        }

    }


    /**
     * Resets paging, marks a fetch pending and takes a new request number before asking for the
     * student list of the current page and intent id.
     */
    private void loadData() {
        remaning = true;
        pending = true;
        final int thisRequest = ++requestId;
        err_msg.setVisibility(View.GONE);

        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getStudentList(page, getIntent().getStringExtra("id")))
                .start(new OnResponse() {

                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Only the latest request's reply is used; an older one would mix its page in.
                        if (thisRequest != requestId)
                            return;
                        pending = false;
                        reload.setRefreshing(false);
                        // The placeholder is dropped before the new rows are appended, so it never
                        // ends up mid-list.
                        hideloading();
                        ResponseClass.AssignStudentResponse r = AppController.get(getActivityContext())
                                .getGson().fromJson(object, ResponseClass.AssignStudentResponse.class);
                        // A refresh (page " ") replaces the list, while a scroll load (page
                        // holding the previous reply's token) appends to it.
                        if (page.trim().isEmpty()) {
                            mlist.clear();
                        }
                        mlist.addAll(r.getResponse());
                        // The reply's token becomes the page for the next scroll load.
                        page = r.getPage();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        // A stale error reply is ignored in the same way as a stale success.
                        if (thisRequest != requestId)
                            return;
                        pending = false;
                        reload.setRefreshing(false);
                        hideloading();
                        // After an error, rows already shown stay and paging stops. The error view
                        // appears only when there is nothing to show.
                        remaning = false;
                        if (mlist.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            err_msg.setError(message);
                            err_msg.setType(type);
                        }
                    }

                });
    }

    @OnClick(R.id.createbtn)
    public void assignbtn() {
        filterDate();
    }


    /**
     * Collects the user ids of ticked rows from the adapter's list and sends them. With none
     * ticked, an empty string is sent.
     */
    public void getStudentId() {
        String stuId = "";
        // collect userid of every selected student, comma separated
        List<AssignStudentObj> modifylist = adapter.getModifyList();
        for (AssignStudentObj obj : modifylist) {
            try {
                // A null entry throws here and is skipped by the catch; getSelected itself never
                // returns null.
                if (obj.getSelected()) {
                    // The comma is added only once stuId is non-empty. Ticked users 12 and 40 give
                    // "12,40".
                    stuId = stuId + (stuId.length() < 1 ? "" : ",") + obj.getUserid();

                }
            } catch (NullPointerException e) {
            }
        }
        assignHomework(stuId);


    }


    /**
     * Posts the static start and end dates, the intent id and the id list. Success toasts and
     * closes the screen; failure only toasts, leaving the screen open for another try.
     */
    private void assignHomework(String userId) {
        new SetRequest().get(getActivityContext()).pdialog("Loading...", false)
                .set(AppController.getService1(getActivityContext()).assignHomework(startDate, endDate, getIntent().getStringExtra("id"), userId))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                        Toast.makeText(getActivityContext(), "Homework Assigned.", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        Toast.makeText(getActivityContext(), "Could not assign.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void getCurrentDate() {
        Calendar c = Calendar.getInstance();
        String formattedDate = mdformat.format(c.getTime());

        c.setTime(c.getTime());
        // Both fields show today's date until the user picks one, and both dates sent start as today.
        c.add(Calendar.DAY_OF_YEAR, -7);
        startDate = formattedDate;
        AssignStudentActivity.endDate = formattedDate;
        // c was moved back seven days, so from_time is a week ago while startDate stays today.
        from_time = c.getTimeInMillis();

        from_date.setText(formattedDate);
        to_date.setText(formattedDate);

    }


    /**
     * Builds a fresh dialog on every click. It rebinds from_date and to_date to that dialog's
     * fields, and getCurrentDate resets both dates to today.
     */
    public void filterDate() {

        final Dialog dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_date_selection);
        dialog.setTitle(null);

        from_date = (EditText) dialog.findViewById(R.id.from_date);
        to_date = (EditText) dialog.findViewById(R.id.to_date);
        getCurrentDate();
        Button cntButton = (Button) dialog.findViewById(R.id.cntn);

        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDatePicker(from_date, "from");
            }
        });


        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDatePicker(to_date, "to");
            }
        });


        cntButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request is started before the dialog closes; its result is reported by
                // toast, not in the dialog.
                getStudentId();
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Writes the picked date into dateField and stores it as the end date when condition is "to",
     * otherwise as the start date.
     */
    private void showDatePicker(final EditText dateField, final String condition) {
        final Dialog datePickerDialog = new Dialog(getActivityContext());
        datePickerDialog.setCancelable(true);

        datePickerDialog.setContentView(R.layout.dialog_datepicker);
        TextView tvSetDate = (TextView) datePickerDialog.findViewById(R.id.tv_set_date);
        final DatePicker datePicker = (DatePicker) datePickerDialog.findViewById(R.id.select_date);

        tvSetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = datePicker.getDayOfMonth();
                // DatePicker months count from 0, so 1 is added for the text.
                int mnth = datePicker.getMonth() + 1;
                String Sday, Smonth, date;

                // Values below 10 get a leading zero: day 7 becomes "07", day 12 stays "12".
                Sday = day - 10 < 0 ? "0" + day : String.valueOf(day);
                Smonth = mnth - 10 < 0 ? "0" + mnth : String.valueOf(mnth);
                date = datePicker.getYear() + "-" + Smonth + "-" + Sday;

                dateField.setText(date);
                Calendar cal = Calendar.getInstance();
                // The calendar keeps the current time of day; only year, month and day are
                // replaced.
                cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                if (condition.equals("to")) {

                    endDate = date;

                    to_time = cal.getTimeInMillis();

                } else {
                    startDate = date;
                    from_time = cal.getTimeInMillis();
                }

                datePickerDialog.dismiss();
            }
        });


        datePickerDialog.show();
    }


    /**
     * Relies on createbtn having been set by activityCreated of a live instance.
     */
    @SuppressLint("SetTextI18n")
    public static void setcount(int count) {
        createbtn.setText("Assign Homework (" + count + ")");
    }


    @Override
    protected void onDestroy() {
        // Compared by identity, so a newer instance's button stored in the static field is not
        // cleared by an older instance being destroyed.
        if (createbtn != null && createbtn == findViewById(R.id.createbtn)) {
            createbtn = null;
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_assign_student;
    }
}
