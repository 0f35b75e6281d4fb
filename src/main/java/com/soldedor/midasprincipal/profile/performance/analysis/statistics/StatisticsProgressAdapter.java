/*
 * Turns each Progress entry into a row whose label comes from the shared Titles lookup and whose
 * bar is filled to the entry's percent, capped at 100. Type codes QE, T and HH take the title of
 * the same name, KR takes the LC title, and any other code is shown as the raw code.
 */
package com.soldedor.midasprincipal.profile.performance.analysis.statistics;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.profile.performance.analysis.Progress;
import com.soldedor.midasprincipal.util.Titles;

import java.util.List;

/**
 * One bar per learning activity: its name and its progress in percent.
 */
public class StatisticsProgressAdapter extends BaseAdapter<Progress> {

    public StatisticsProgressAdapter(Activity activity, List<Progress> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_statistics_progress, parent, false);
        return new StatisticsProgressView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatisticsProgressView view = (StatisticsProgressView) holder;
        Progress data = mItemList.get(position);
        view.setCategory(title(data.getType()));
        // Values above 100 are capped, so 130 draws a full bar of 100 out of 100; values at or
        // below 100 pass through unchanged.
        view.setAProgressBar(Math.min(data.getProgress(), 100), 100);
    }

    private String title(String type) {
        // Each known code looks up its label through Titles with the Activity kept in a, which is
        // why the constructor needs it.
        switch (type) {
            case "QE":
                return Titles.getQE(a);
            case "T":
                return Titles.getT(a);
            case "HH":
                return Titles.getHH(a);
            case "KR":
                return Titles.getLC(a);
            default:
                return type;
        }
    }
}
