/*
 * Shows a searchable list of classes fetched from the server and returns the picked class to the
 * caller. loadData requests the list, and filldata parses it into two lists: listDb keeps the full
 * copy, while mlist is the list the adapter displays and its filter shrinks in place. Each search
 * first refills mlist from listDb through getall and then filters, so narrowing never loses items.
 * Tapping a row puts the class name and id on the launching intent and finishes with RESULT_OK. A
 * request still running is cancelled on stop and issued again on restart.
 */
package com.soldedor.midasprincipal.auth.classlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;

public class ClassListActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener, AdapterView.OnItemClickListener {
    /**
     * mlist is the same list object handed to the adapter, so the adapter's filter clearing and
     * refilling its rows changes this field too.
     */
    ArrayList<ClassObject> mlist;
    /**
     * Holds the last successful server list, unfiltered; only filldata writes it.
     */
    ArrayList<ClassObject> listDb;
    ClassListAdapter mAdapter;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.searchList)
    ListView searchList;
    @BindView(R.id.location_reload)
    SwipeRefreshLayout reload;
    /**
     * Holds the pending request; it is reset to null on success, so onRestart only repeats a
     * request that onStop cancelled.
     */
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return  R.layout.activity_class_list;
    }

    @Override
    public void activityCreated() {
        pageTitle("Class", null, true);
        // Keeps the keyboard hidden on entry even though searchbarControl expands the search view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchbarControl();
        mlist = new ArrayList<>();
        listDb = new ArrayList<>();
        mAdapter = new ClassListAdapter(getApplicationContext(), R.layout.row_class_search, mlist);
        searchList.setAdapter(mAdapter);
        searchList.setTextFilterEnabled(true);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Posting defers the first load until the layout's queue runs it, after the view is
        // attached, so the spinner turned on in loadData can appear.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    void loadData(){
        // The spinner is turned off in filldata on success and in OnError on failure.
        reload.setRefreshing(true);
        call = AppController.getService1(getActivityContext()).getDummyClassList();
        new SetRequest().get(getActivityContext()).pdialog()
                .set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // Clearing call marks the request as finished, so onRestart will not issue it
                // again.
                call = null;
                if (getActivityContext() != null) {
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    CustomSnackBar.showSnackBar(reload, message);
                }
            }
        });
    }
    private void searchbarControl() {
        // The search text field and its background plate have no public accessor, so they are
        // looked up by resource name.
        int id = mSearchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(id);
        textView.setTypeface(TypefaceHelper.getLight(this));
        id = mSearchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null, null);
        View v = mSearchView.findViewById(id);
        v.setBackgroundResource(android.R.color.white);
        // Expanding the view and then clearing focus shows the field open without raising the
        // keyboard.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(getString(R.string.search_bar_text));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.clearFocus();
        searchList.setOnItemClickListener(this);
    }

    void filldata(String object) {
        ClassResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ClassResponse.class);
        reload.setRefreshing(false);
        // The type is compared case-insensitively, so "Success" and "SUCCESS" both count; on
        // success both lists are replaced wholesale, and removeAll on a list's own contents
        // empties it.
        if (response.getType().toLowerCase().equals("success")) {
            listDb.removeAll(listDb);
            mlist.removeAll(mlist);
            listDb.addAll(response.getResponse());
            mlist.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();
            // An empty successful result leaves the list blank and shows the server's message
            // instead.
            if (mlist.isEmpty())
                CustomSnackBar.showSnackBar(mSearchView, response.getMessage());
        }
        else {
            // On a non-success type the previous rows stay, and the message appears only when
            // nothing is on screen.
            if (mlist.isEmpty())
                CustomSnackBar.showSnackBar(mSearchView, response.getMessage());
        }
    }

    @Override
    public boolean onClose() {
        // Filters with an empty constraint, which republishes the adapter's current rows;
        // returning false keeps the search view's own close handling.
        mAdapter.getFilter().filter("");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The list is refilled before every change because the previous filter shrank mlist;
        // typing "10" after "10B" must search all classes, not only those matching "10B".
        getall();
        // For an empty query, mlist already holds the full copy from getall, so the list only
        // needs to redraw.
        if (s.equals("")) {
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetInvalidated();
        } else {
            mAdapter.getFilter().filter(s);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting repeats the same restore-then-filter step as a text change.
        getall();
        mAdapter.getFilter().filter(s);
        return false;
    }

    private void getall() {
        mlist.clear();
        mlist.addAll(listDb);
    }

    public class ClassResponse extends ResponseArray<ClassObject> {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here lets onRestart detect the interrupted request through isCanceled and
        // load again.
        if (call != null)
            call.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (call != null && call.isCanceled())
            loadData();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent that started this activity is reused as the result. position indexes mlist,
        // which holds exactly the rows on screen.
        Intent intent = getIntent();
        intent.putExtra("classname", mlist.get(position).getClassname());
        intent.putExtra("classid", mlist.get(position).getClassid());

        // send back and finish this activity
        setResult(RESULT_OK, intent);
        finish();
    }

}
