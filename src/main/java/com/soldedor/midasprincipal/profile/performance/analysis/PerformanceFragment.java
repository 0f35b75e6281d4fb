/*
 * Shows one performance summary, parsed from JSON passed in the fragment arguments. It fills a
 * total percentage, a two-column list of items, and four category percentages capped at 100, shown
 * both as labels and on the chart. The category values pass through the fields qe, t, hh and kr,
 * filled by the progress loop before the labels and chart read them. Walkthrough hints are shown
 * only when ProgressActivity's static flag says the first page is selected. They point at views
 * held statically by PerformanceTab.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.OzChart;
import com.soldedor.midasprincipal.util.ShowCaseObject;
import com.soldedor.midasprincipal.util.ShowCases;
import com.soldedor.midasprincipal.util.Titles;

import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FocusShape;

public class PerformanceFragment extends BaseFragment {
    OzChart ozchart;
    TextView progress_text;
    TextView otp;
    TextView krs;
    TextView vp;
    TextView qp;
    RecyclerView mlistView;
    Boolean shown = false;
    /**
     * Each category starts at 0.0, which is what the label and chart show for any type missing
     * from the data.
     */
    double qe = 0.0;
    double t = 0.0;
    double hh = 0.0;
    double kr = 0.0;
    double pro = 0.0;
    ProgressItemAdapter adapter;

    public PerformanceFragment() {
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        setup();
    }

    private void setup() {

        L.d("20dp=" + Checker.dpToPx(getActivityContext(), 20));

        // The arguments must hold "data" as JSON for Performance; a null bundle throws a
        // NullPointerException here.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String data = bundle.getString("data");
        Performance performance = AppController.get(getActivityContext()).getGson().fromJson(data, Performance.class);
        Log.d("receiving", "setup: " + title);

        // Appends a percent sign to the total as returned.
        progress_text.setText(performance.getTotal() + "%");
        adapter = new ProgressItemAdapter(getActivityContext(), performance.getPerformanceObjectList());
        // Two columns, so the items show in pairs.
        mlistView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        mlistView.setAdapter(adapter);

        // progress values are capped at 100%
        for (int i = 0; i < performance.getProgress().size(); i++) {
            // Values are capped at 100: for example, 120 becomes 100, while 85.5 is kept as 85.5.
            if (performance.getProgress().get(i).getProgress() < 100) {
                pro = performance.getProgress().get(i).getProgress();
            } else pro = 100;
            // Only the four listed types are kept; others are ignored, and a repeated type keeps
            // its last value. A null type throws, since a String switch cannot take null.
            switch (performance.getProgress().get(i).getType()) {
                case "QE":
                    qe = pro;
                    break;
                case "T":
                    t = pro;
                    break;
                case "HH":
                    hh = pro;
                    break;
                case "KR":
                    kr = pro;
                    break;
            }
        }
        // The values are doubles, so a progress of 85 prints as "85.0%".
        otp.setText(Titles.getHH(getActivityContext()) + " " + hh + "%");
        krs.setText(Titles.getLC(getActivityContext()) + " " + kr + "%");
        vp.setText(Titles.getT(getActivityContext()) + " " + t + "%");
        qp.setText(Titles.getQE(getActivityContext()) + " " + qe + "%");

        // The argument order is hh, t, qe, kr, which differs from the label order above; keep it
        // when changing either.
        ozchart.setManualValue(hh, t, qe, kr);
        ozchart.startOut();

        // Reads the flag that ProgressActivity's page listener sets; it is true while the first
        // page is selected.
        if (ProgressActivity.isporgessvisible) {
            showCase();
        }

        adapter.notifyDataSetChanged();
    }

    private void showCase() {
        List<ShowCaseObject> showCaseObjectList = new ArrayList<>();
        // The hint targets the static PerformanceTab.tabs view, so that view must already be set
        // when this runs.
        showCaseObjectList.add(new ShowCaseObject(getActivity(), "Select on tabs, swipe left or right to view your subject's progress.", 18, PerformanceTab.tabs, FocusShape.ROUNDED_RECTANGLE, "check_frag_2",false));

        // The child-selector hint is added only when PerformanceTab.isProfile is set.
        if (PerformanceTab.isProfile) {
            showCaseObjectList.add(new ShowCaseObject(getActivity(), "Select your child to view their respective progress", 18, PerformanceTab.profile_layout, FocusShape.CIRCLE, "profile_layout",false));
        }

        ShowCases.multipleShowCases(showCaseObjectList);
    }

    /**
     * True only while the fragment is added, not detached and not being removed.
     */
    public boolean isFragmentUIActive() {
        return this.isAdded() && !this.isDetached() && !this.isRemoving();

    }

    @Override
    public int myLayout() {
        return R.layout.fragment_performance;
    }
}
