/*
 * Feeds a RecyclerView with landing items: a spinner row for items whose uid is "load" and a
 * SchoolLandingView row for all others. Binding fills the row from the item and attaches a click
 * listener that maps the uid to a feature screen. openActivity then checks stored preferences to
 * decide whether to open that screen, open it in dummy mode, or send the user to
 * NoStudentCodeActivity. The activity given to the constructor is the context for every launch and
 * preference read.
 */
package com.soldedor.midasprincipal.schoolapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.event.CalanderActivity;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.landing.LandingObject;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.schoolhome.NoStudentCodeActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class SchoolNavLandingAdapter extends BaseAdapter<LandingObject> {

    public Intent intent;

    /**
     * These are the only two values getItemViewType returns, so onCreateViewHolder's two branches
     * cover every row.
     */
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;

    public SchoolNavLandingAdapter (Activity activity, List<LandingObject> landingObjects) {
        this.mItemList = landingObjects;
        this.a = activity;
    }

    public Activity a;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_school_slanding, parent, false);
            return new SchoolLandingView(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        // Reached only for a view type other than the two above, which this adapter never reports.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is case-sensitive and starts from the literal, so a null uid is treated
        // as an ordinary item, and so is "Load".
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SchoolLandingView) {
            SchoolLandingView schoolLandingView = (SchoolLandingView) holder;
            schoolLandingView.setName(mItemList.get(position).getTitle());
            schoolLandingView.seticon(mItemList.get(position).getIcon());
            schoolLandingView.setDescription(mItemList.get(position).getDescription());

            // The listener reads mItemList at click time, using the position captured when the row
            // was bound.
            schoolLandingView.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent();
                    // String.valueOf turns a null uid into "null", and the uppercase makes
                    // matching case-insensitive, so "hw" opens HomeworkActivity. Any uid outside
                    // the six codes, including "load", does nothing.
                    switch (String.valueOf(mItemList.get(position).getUid()).toUpperCase()) {
                        case "ATT" :
                            openActivity(new Intent(a, AttendanceActivity.class),"ATT");
                            break;
                        case "ER" :
                            openActivity(new Intent(a, ExamRoutineActivity.class),"ER");
                            break;
                        case "HW" :
                            openActivity(new Intent(a, HomeworkActivity.class),"HW");
                            break;
                        case "MARK" :
                            openActivity(new Intent(a, MarksActivity.class),"MARK");
                            break;
                        case "SC" :
                            openActivity(new Intent(a, CalanderActivity.class),"SC");
                            break;
                        case "MSG" :
                            openActivity(new Intent(a, MessengerActivity.class),"MSG");
                            break;
                    }
                }
            });
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Missing keys read as "", which openActivity treats as unset.
     */
    public String getPref (String str) {
        return SharedPreferencesHelper.getSharedPreferences(a,str,"");
    }

    public Boolean getisPref (String str) {
        return SharedPreferencesHelper.getisSharedPreferences(a,str,false);
    }

    private void openActivity (Intent next, String type) {
        // A missing studentCode blocks every feature: the requested screen is dropped and
        // NoStudentCodeActivity opens instead.
        if (getPref("studentCode").equals("")) {
            a.startActivity(new Intent(a,NoStudentCodeActivity.class));
        } else {
            // With a student code but no class code the screen still opens, but first a fixed
            // temporgid is stored and the intent is marked with dummy=Y.
            if (getPref("StudentclassCode").equals("")) {
                setPref(a,"temporgid","10000002");
                next.putExtra("dummy","Y");
                a.startActivity(next);
            } else {
                a.startActivity(next);
            }
        }
    }
}
