/*
 * Screen that lists a student's account entries with a running balance, filled from a JSON string
 * held in the code rather than from a network call. activityCreated sets the title, attaches an
 * adapter over the shared accountlist, hides the table and balance row, and starts the refresh
 * spinner. It then calls createFakeData, which reveals those views, parses the JSON with Gson,
 * appends the entries to accountlist and shows the first entry's balance. showError and hideError
 * toggle the error text, and showError only shows it while the list is empty.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class StudentBillingActivity extends BaseActivity {
    @BindView(R.id.account_list)
    RecyclerView mAccountView;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @BindView(R.id.txt_error)
    TextView txt_error;

    @BindView(R.id.remain_balance)
    RelativeLayout remain_balance;

    @BindView(R.id.balance)
    TextView balance;


    @BindView(R.id.table_view)
    LinearLayout table_view;

    /**
     * Created in activityCreated with accountlist, the same list that createFakeData later appends
     * to.
     */
    AccountAdapter accountAdapter;
    Boolean isBalance = false;
    List<AccountObject> accountlist = new ArrayList<>();
    /**
     * Holds the first entry's balance as text with separators, e.g. "18,800.00".
     */
    String oldBalance = "";

    @Override
    public void activityCreated() {
        pageTitle("Student Bills", null, true);

        // The layout is vertical by default, and the adapter is attached before createFakeData
        // fills the list.
        mAccountView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        accountAdapter = new AccountAdapter(accountlist);
        mAccountView.setAdapter(accountAdapter);
        // Both stay hidden until createFakeData has data to show.
        table_view.setVisibility(View.GONE);
        remain_balance.setVisibility(View.GONE);
        // REFRESH HELPER
        mSwipyRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // post defers this call until the view's message queue runs it, which is after
                // activityCreated has returned.
                mSwipyRefreshLayout.setRefreshing(true);
            }
        });

        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The data is static, so a refresh reloads nothing
            }
        });
        createFakeData();
    }

    void showError(String error_txt) {
        // The message is shown only when there is no entry to display; when entries are present
        // the call does nothing and leaves the current text as it was.
        if (accountlist.isEmpty()) {
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setText(error_txt);
        }
    }

    void hideError() {
        // Only hides the view; the old message text is kept.
        txt_error.setVisibility(View.GONE);
    }

    void createFakeData() {
        // Reveals the table and balance row that activityCreated hid, and stops the spinner.
        table_view.setVisibility(View.VISIBLE);
        remain_balance.setVisibility(View.VISIBLE);
        mSwipyRefreshLayout.setRefreshing(false);
        // Same shape as a server reply: a type, a message and a response array of entries whose
        // amounts and balances are strings with thousands separators, such as "1,250.00".
        String jsonFalke = "{\"type\":\"success\",\"message\":\"Account record is available.\",\"response\":[{\"voucherdate\":\"2017\\/12\\/21 13:14:09\",\"startkey\":\"2017-12-21 13:14:09\",\"reciepttype\":\"Commission\\n\",\"dramount\":\"250.00\",\"cramount\":\"0.00\",\"balance\":\"18,800.00\"},{\"voucherdate\":\"2017\\/12\\/21 13:14:09\",\"startkey\":\"2017-12-21 13:14:09\",\"reciepttype\":\"Sales\\n\",\"dramount\":\"0.00\",\"cramount\":\"1,250.00\",\"balance\":\"18,550.00\"},{\"voucherdate\":\"2017\\/12\\/21 13:10:08\",\"startkey\":\"2017-12-21 13:10:08\",\"reciepttype\":\"Sales\\n\",\"dramount\":\"0.00\",\"cramount\":\"1,500.00\",\"balance\":\"19,800.00\"},{\"voucherdate\":\"2017\\/12\\/21 13:10:08\",\"startkey\":\"2017-12-21 13:10:08\",\"reciepttype\":\"Commission\\n\",\"dramount\":\"300.00\",\"cramount\":\"0.00\",\"balance\":\"21,300.00\"},{\"voucherdate\":\"2017\\/12\\/05 15:44:02\",\"startkey\":\"2017-12-05 15:44:02\",\"reciepttype\":\"Sales Transfer\\n\",\"dramount\":\"0.00\",\"cramount\":\"3,000.00\",\"balance\":\"21,000.00\"},{\"voucherdate\":\"2017\\/11\\/29 15:45:08\",\"startkey\":\"2017-11-29 15:45:08\",\"reciepttype\":\"Sales Transfer\\n\",\"dramount\":\"0.00\",\"cramount\":\"5,000.00\",\"balance\":\"24,000.00\"},{\"voucherdate\":\"2017\\/11\\/29 15:45:04\",\"startkey\":\"2017-11-29 15:45:04\",\"reciepttype\":\"Sales Transfer\\n\",\"dramount\":\"0.00\",\"cramount\":\"2,500.00\",\"balance\":\"29,000.00\"},{\"voucherdate\":\"2017\\/11\\/29 15:45:01\",\"startkey\":\"2017-11-29 15:45:01\",\"reciepttype\":\"Sales Transfer\\n\",\"dramount\":\"0.00\",\"cramount\":\"1,500.00\",\"balance\":\"31,500.00\"},{\"voucherdate\":\"2017\\/11\\/16 17:09:22\",\"startkey\":\"2017-11-16 17:09:22\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"1,000.00\",\"cramount\":\"0.00\",\"balance\":\"33,000.00\"},{\"voucherdate\":\"2017\\/11\\/03 16:57:14\",\"startkey\":\"2017-11-03 16:57:14\",\"reciepttype\":\"Sales\\n\",\"dramount\":\"0.00\",\"cramount\":\"2,500.00\",\"balance\":\"32,000.00\"},{\"voucherdate\":\"2017\\/11\\/02 12:14:03\",\"startkey\":\"2017-11-02 12:14:03\",\"reciepttype\":\"Sales Transfer\\n\",\"dramount\":\"0.00\",\"cramount\":\"1,500.00\",\"balance\":\"34,500.00\"},{\"voucherdate\":\"2017\\/11\\/01 14:40:55\",\"startkey\":\"2017-11-01 14:40:55\",\"reciepttype\":\"Sales\\n\",\"dramount\":\"0.00\",\"cramount\":\"4,000.00\",\"balance\":\"36,000.00\"},{\"voucherdate\":\"2017\\/11\\/01 14:37:27\",\"startkey\":\"2017-11-01 14:37:27\",\"reciepttype\":\"Sales\\n\",\"dramount\":\"0.00\",\"cramount\":\"500.00\",\"balance\":\"40,000.00\"},{\"voucherdate\":\"2017\\/08\\/20 10:22:05\",\"startkey\":\"2017-08-20 10:22:05\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"2,000.00\",\"cramount\":\"0.00\",\"balance\":\"40,500.00\"},{\"voucherdate\":\"2017\\/08\\/07 11:23:07\",\"startkey\":\"2017-08-07 11:23:07\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"1,000.00\",\"cramount\":\"0.00\",\"balance\":\"38,500.00\"},{\"voucherdate\":\"2017\\/08\\/03 11:17:26\",\"startkey\":\"2017-08-03 11:17:26\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"1,000.00\",\"cramount\":\"0.00\",\"balance\":\"37,500.00\"},{\"voucherdate\":\"2017\\/07\\/27 02:24:21\",\"startkey\":\"2017-07-27 02:24:21\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"1,000.00\",\"cramount\":\"0.00\",\"balance\":\"36,500.00\"},{\"voucherdate\":\"2017\\/07\\/27 02:21:19\",\"startkey\":\"2017-07-27 02:21:19\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"14,500.00\",\"cramount\":\"0.00\",\"balance\":\"35,500.00\"},{\"voucherdate\":\"2017\\/07\\/27 02:14:35\",\"startkey\":\"2017-07-27 02:14:35\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"5,000.00\",\"cramount\":\"0.00\",\"balance\":\"21,000.00\"},{\"voucherdate\":\"2017\\/07\\/27 02:12:35\",\"startkey\":\"2017-07-27 02:12:35\",\"reciepttype\":\"Deposit\\n\",\"dramount\":\"5,000.00\",\"cramount\":\"0.00\",\"balance\":\"16,000.00\"}]}";
        // Gson maps the JSON onto StudentBillResponse, and getResponse supplies the entry list.
        ResponseClass.StudentBillResponse response = new Gson().fromJson(jsonFalke, ResponseClass.StudentBillResponse.class);
        // Appends rather than replaces, so calling createFakeData twice would list every entry
        // twice.
        accountlist.addAll(response.getResponse());
        // Needs at least one entry, or get(0) throws IndexOutOfBoundsException; with this data
        // index 0 holds "18,800.00", which is shown as "Rs. 18,800.00".
        balance.setText("Rs. " + accountlist.get(0).getBalance());
        oldBalance = accountlist.get(0).getBalance();
    }

    @Override
    public Activity getActivityContext() {
        // Returned to callers that need a context, such as the layout manager above.
        return this;
    }

    @Override
    public int myLayout() {
        // This layout must contain every id the binder requires, because findRequiredView throws
        // on a missing one.
        return R.layout.activity_student_billing;
    }
}
