/*
 * Lists the sections of a class and, when one is tapped, hands off to the screen for the chosen
 * feature. activityCreated connects the RecyclerView to a SectionAdapter over mlist. receiveBundle
 * then copies the launching intent's extras into static fields, picked by the "type" extra, and
 * prepareData fills mlist from the parallel "section_id" and "section" arrays. The static fields
 * are the state SectionAdapter reads when a row is clicked, so they must be set before any click.
 */
package com.soldedor.midasprincipal.teacherlanding.sections;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;

public class SectionActivity extends BaseActivity {
    RecyclerView recyclerView;

    ErrorView err_msg;

    SectionAdapter adapter;

    ImageView img_cross;

    /**
     * Static so SectionAdapter can read them without a reference to this activity; receiveBundle
     * assigns only the ones its type needs, and the rest keep whatever they last held.
     */
    public static String type = null, sub_type, classid, duration, startdate, enddate, syear, smonth, datetype, title, date, subjectid, hwdate, hwmasterid;

    ArrayList<SectionObject> mlist = new ArrayList<>();


    @Override
    public void activityCreated() {
        pageTitle("", null, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter holds this same mlist instance, so prepareData can refill it in place and
        // only needs to notify.
        adapter = new SectionAdapter(getActivityContext(), mlist);
        recyclerView.setAdapter(adapter);
        receiveBundle();
        prepareData();


    }

    private void prepareData() {
        String section_id[] = getIntent().getStringArrayExtra("section_id");
        String sectionName[] = getIntent().getStringArrayExtra("section");

        // Clearing first means a repeated call rebuilds the list instead of appending a second
        // copy.
        mlist.clear();
        // The arrays are read in parallel by index, so "section" needs at least as many entries as
        // "section_id"; for example ids {"3","4"} with names {"A","B"} give two rows labelled A
        // and B.
        for (int i = 0; i < section_id.length; i++) {
            mlist.add(new SectionObject(section_id[i], sectionName[i]));
        }
        adapter.notifyDataSetChanged();

    }

    private void receiveBundle() {
        type = getIntent().getStringExtra("type");
        // A type outside these cases sets no fields beyond type itself, and the adapter then
        // ignores row clicks.
        switch (type) {
            case "attendance":
                attendanceIntents();
                break;
            case "homeworklanding":
                homeworklandingIntents();
                break;
            case "homeworkdetail":
                homeowrkDetailIntents();
                break;
            case "marksheet":
                marksheetIntents();
                break;

        }
        prepareData();
    }


    private void marksheetIntents() {
        classid = getIntent().getStringExtra("classid");
        subjectid = getIntent().getStringExtra("subjectid");
        title = getIntent().getStringExtra("title");
    }

    private void homeowrkDetailIntents() {
        classid = getIntent().getStringExtra("classid");
        subjectid = getIntent().getStringExtra("subjectid");
        hwdate = getIntent().getStringExtra("hwdate");

    }

    private void homeworklandingIntents() {
        classid = getIntent().getStringExtra("classid");
        subjectid = getIntent().getStringExtra("subjectid");
        date = getIntent().getStringExtra("date");
        hwmasterid = getIntent().getStringExtra("hwmasterid");

    }

    private void attendanceIntents() {
        sub_type = getIntent().getStringExtra("sub_type");
        classid = getIntent().getStringExtra("classid");
        duration = getIntent().getStringExtra("duration");
        startdate = getIntent().getStringExtra("startdate");
        enddate = getIntent().getStringExtra("enddate");
        syear = getIntent().getStringExtra("syear");
        smonth = getIntent().getStringExtra("smonth");
        datetype = getIntent().getStringExtra("datetype");
        title = getIntent().getStringExtra("title");
        classid = getIntent().getStringExtra("classid");
        date = getIntent().getStringExtra("date");
        title = getIntent().getStringExtra("title");

    }

    public void closeActivity() {
        // getActivityContext returns this activity, so this finishes the section screen itself.
        getActivityContext().finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_sections;
    }

}
