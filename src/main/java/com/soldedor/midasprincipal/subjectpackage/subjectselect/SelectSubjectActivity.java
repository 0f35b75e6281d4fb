/*
 * Lets the user pick subjects for a package and passes the choice on. activityCreated reads the
 * required count, attaches an adapter over mlist and starts loadData both on pull-to-refresh and
 * once through reload.post. A successful response goes to filldata, which refills mlist with every
 * subject unselected and shows or hides the next button. Errors go to showerror, which writes text
 * only while the list is empty. next_btn collects the selected ids, checks their number against
 * maxcnt, and gonextid then opens UnlockEclassActivity with the incoming extras plus the chosen
 * subjects.
 */
package com.soldedor.midasprincipal.subjectpackage.subjectselect;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;
import com.soldedor.midasprincipal.eclass.selectsubject.SelectSubjectAdapter;
import com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity;
import com.soldedor.midasprincipal.eclass.unlock.UnlockEclassActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class SelectSubjectActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    /**
     * The adapter is given this same list object, so filldata changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    ArrayList<EclassSubjectObject> mlist = null;
    SelectSubjectAdapter mAdapter;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    Call<JsonObject> call;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.all_chapter)
    Button all_chapter;
    /**
     * Stays 4 when the "nos" extra is missing or not a number.
     */
    int maxcnt = 4;

    @Override
    public int myLayout() {
        return R.layout.activity_select_subject;
    }

    @Override
    public void activityCreated() {
        pageTitle("Choose Subjects", null, true);
        // Nothing in this class makes the button visible again; filldata only hides it again.
        all_chapter.setVisibility(View.GONE);
        try {
            // For example, "5" gives 5, which switches next_btn to its at-least rule. A null or
            // non-numeric extra makes parseInt throw, and the catch keeps the default.
            maxcnt = Integer.parseInt(getIntent().getStringExtra("nos"));
        } catch (Exception r) {
            // keep the default count when the extra is missing or not a number
        }

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new SelectSubjectAdapter(mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Posting puts the first load on the view's message queue, so it runs after
        // activityCreated returns rather than inline.
        reload.post(new Runnable(){
            public void run() {
                loadData();
            }
        });


    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    private void loadData() {
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getPackageSubjects(getPref("childclassid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String errorType, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            showerror(error);
                        }
                    }
                });
    }

    private void filldata(String str) {
        // The JSON is parsed with the app's Gson into the response class declared in
        // ActiveSubjceActivity.
        ActiveSubjceActivity.EclassSubjectResponse r = AppController.get(getActivityContext()).getGson().fromJson(str, ActiveSubjceActivity.EclassSubjectResponse.class);
        // The spinner is stopped before either branch, so it ends on both success and failure
        // responses.
        reload.setRefreshing(false);
        if (r.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // The list is emptied in place so the adapter keeps seeing the same list object.
            mlist.removeAll(mlist);
            for (EclassSubjectObject one : r.getResponse()) {
                // Every reload starts with nothing selected, whatever the server sends.
                one.setSelect(false);
                mlist.add(one);
            }
            mAdapter.notifyDataSetChanged();
            if (mlist.isEmpty()) {
                all_chapter.setVisibility(View.GONE);
                next_btn.setVisibility(View.GONE);
                // The list is empty at this point, so showerror actually shows this message.
                showerror("No Subjects available");
            } else {
                next_btn.setVisibility(View.VISIBLE);
            }
        } else {
            // Emptying the list first makes the isEmpty check in showerror pass, so the server's
            // message is shown.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(r.getMessage());
        }
    }

    private void showerror(String str) {
        // While subjects are on screen, a failed refresh keeps the rows and shows no message.
        if (mlist.isEmpty()) {
            error_msg.setText(str);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.next_btn)
    void next_btn() {
        String subject="";
        int cnt=0;
        // Iterates the list the adapter reports, which holds the user's selections.
        for(EclassSubjectObject i:mAdapter.getModifyList())
        {
            try
            {
                // An item whose selection check throws NullPointerException is skipped and counts
                // as unselected.
                if(i.getSelect())
                {
                    // Each id is added with a leading comma, so picking ids 3 and 7 gives ",3,7".
                    subject=subject+","+i.getSubjectid();
                    cnt++;
                }
            }catch(NullPointerException r)
            {

            }
        }
        L.d("next_btn: "+subject);
        if(subject.length()==0)
        {
           Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // A maxcnt of 5 means at least five, so 5 or 6 picks pass and 4 fails. Any other
            // maxcnt demands an exact count: with maxcnt 4, three picks show the toast.
            if(maxcnt==5)
            {
                if(cnt<5)
                {
                    Toast.makeText(this, "Please select atleast "+maxcnt+" subject", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    gonextid(subject);
                }
            }
            else
            {
                if(cnt!=maxcnt)
                {
                    Toast.makeText(this, "Please select exactly "+maxcnt+" subject", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    gonextid(subject);
                }
            }

        }
    }

    private void gonextid(String subjects) {
        // The incoming extras are copied across unchanged, and the comma-led subject string is
        // added under "subjects".
        Intent mintent = new Intent(getActivityContext(), UnlockEclassActivity.class);
        mintent.putExtra("class_id",getIntent().getStringExtra("class_id"));
        mintent.putExtra("class_name",getIntent().getStringExtra("class_name"));
        mintent.putExtra("mobile_no",getIntent().getStringExtra("mobile_no"));
        mintent.putExtra("rate",getIntent().getStringExtra("rate"));
        mintent.putExtra("prate",getIntent().getStringExtra("prate"));
        mintent.putExtra("packagename",getIntent().getStringExtra("packagename"));
        mintent.putExtra("package_id",getIntent().getStringExtra("package_id"));
        mintent.putExtra("student_user_id",getIntent().getStringExtra("student_user_id"));
        mintent.putExtra("no_of_days",getIntent().getStringExtra("no_of_days"));
        mintent.putExtra("pkg_code",getIntent().getStringExtra("pkg_code"));
        mintent.putExtra("iscustom",getIntent().getStringExtra("iscustom"));
        mintent.putExtra("nos",getIntent().getStringExtra("nos"));
        mintent.putExtra("subjects",subjects);
        startActivity(mintent);
    }

}
