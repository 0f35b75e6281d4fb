/*
 * Holds one class row in the usage list. It binds four text views from the row view in its
 * constructor and exposes one setter per view that writes the given text unchanged.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

class EcUsageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.class_name)
    TextView class_name;
    @BindView(R.id.active_use)
    TextView active_use;
    @BindView(R.id.eclass_use)
    TextView eclass_use;
    @BindView(R.id.total_use)
    TextView total_use;
    public View rView;

    public EcUsageViewHolder(View view) {
        super(view);
        // Binding happens in the constructor, so every setter can be called as soon as
        // construction returns.
        ButterKnife.bind(this, view);
        rView = view;
    }

    public void setClass_name(String className) {
        class_name.setText(className);
    }

    public void setActive_use(String activeUse) {
        active_use.setText(activeUse);
    }

    public void setEclass_use(String eclassUse) {
        eclass_use.setText(eclassUse);
    }

    public void setTotal_use(String totalUse) {
        total_use.setText(totalUse);
    }
}
