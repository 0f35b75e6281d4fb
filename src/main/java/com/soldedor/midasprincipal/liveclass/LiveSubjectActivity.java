/*
 * Sets up a screen with a two-column grid that holds a single tile built from the launching
 * intent's "title" extra; LiveSubjectAdapter draws the tile and handles taps on it.
 */
package com.soldedor.midasprincipal.liveclass;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.landing.LandingObject;
import com.soldedor.midasprincipal.util.L;

import java.util.ArrayList;

public class LiveSubjectActivity extends BaseActivity {

    @BindView(R.id.mlistView)

    RecyclerView mlistView;
    LiveSubjectAdapter mAdapter;
    ArrayList<LandingObject> mlist = new ArrayList<>();

    @Override
    public int myLayout() {
        return R.layout.activity_live_subject;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {

        // The same "title" extra also becomes the tile's text, so a missing extra affects both.
        pageTitle(getIntent().getStringExtra("title"),null,true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen size is only logged; nothing else reads displayMetrics.
        L.d("height --" + displayMetrics.heightPixels + "---width--" + displayMetrics.widthPixels);

        // Uid "H" is the value the adapter's click switch matches to open the chapter screen.
        mlist.add(new LandingObject("H", getIntent().getStringExtra("title"), ContextCompat.getDrawable(this, R.drawable.hvideo), "Watch Previous Video Class"));

        // The layout manager is set before the adapter; 2 is the column count.
        mlistView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LiveSubjectAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);


    }

    @Override
    public void endActivity() {
        finish();
    }
}
