/*
 * Binds each package's name, subject list and features into a row with a check box. Toggling the
 * box writes straight into that row's PackageObject, so the picks live in the shared list and
 * outlast row recycling.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Packages of the course, each with a check box; the screen reads the picks from
 * getModifyList().
 */
public class SubjectPackageAdapter extends BaseAdapter<PackageObject> {

    /**
     * Keeps the caller's list object itself, so checked flags set here are seen through the
     * caller's reference as well.
     */
    public SubjectPackageAdapter(ArrayList<PackageObject> mList, Activity activity) {
        this.mItemList = mList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subject_package, parent, false);
        return new SubjectPackageView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectPackageView view = (SubjectPackageView) holder;
        final PackageObject item = mItemList.get(position);
        view.setPackageName(item.getPackagename());
        // A package with no subject list shows empty text instead of null. The features are passed
        // on without this check.
        view.setSubjectList(item.getSubjectlist() == null ? "" : item.getSubjectlist());
        view.setFeatureList(item.getFeatures());
        // The old listener must be removed first. A recycled holder would otherwise copy this
        // row's checked state into the item it last showed when setChecked runs.
        view.check_box.setOnCheckedChangeListener(null);
        view.check_box.setChecked(item.getChecked());
        // Tied to this position's item, so each toggle updates only that package's flag.
        view.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
    }
}
