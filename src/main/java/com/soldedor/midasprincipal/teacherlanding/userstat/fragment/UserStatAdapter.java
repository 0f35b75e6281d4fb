/*
 * Binds one row of class usage statistics per PtsObject into a UserStatView, using the layout
 * inflated in onCreateViewHolder. The list, the activity, and the type string all come from the
 * constructor. The type string decides which counts the row shows: teacher rows switch on a
 * teacher category, and other rows show active against total users.
 */
package com.soldedor.midasprincipal.teacherlanding.userstat.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.userstat.PtsObject;
import com.soldedor.midasprincipal.teacherlanding.userstat.UserStatView;

import java.util.List;

public class UserStatAdapter extends BaseAdapter<PtsObject> {
    String type;
    String teacher_type;

    /**
     * Stores the list itself, so later changes to it show after a notify call; type must be
     * non-null because binding lower-cases it.
     */
    public UserStatAdapter(List<PtsObject> list, Activity activity, String type, String teacher_type) {
        this.mItemList = list;
        a = activity;
        this.type = type;
        this.teacher_type = teacher_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_user_stats, viewGroup, false);
        return new UserStatView(mview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserStatView) {
            UserStatView view = (UserStatView) holder;
            PtsObject object = mItemList.get(position);
            view.setClass(object.getClassname());
            view.setTotal(object.getTotalusers());
            if (type.toLowerCase().equals("teachers")) {
                // The switch reads the static teacher_type on PtsFragment, not this adapter's
                // field; any value other than eclass or cmis leaves the row with only its class
                // name and total.
                switch (PtsFragment.teacher_type.toLowerCase()) {
                    case "eclass":
                        view.setProgress(object.getActiveusers(), object.getTotalusers(), position);
                        view.setTeacherActive(object.getActiveusers(), "eCLASS");
                        break;
                    // CMIS rows measure progress by school app users rather than active users.
                    case "cmis":
                        view.setTeacherActive(object.getSchoolappuser(), "CMIS");
                        view.setProgress(object.getSchoolappuser(), object.getTotalusers(), position);
                        break;

                }
            } else {
                view.setProgress(object.getActiveusers(), object.getTotalusers(), position);
                view.setActive(object.getActiveusers(), type);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mItemList.size();
    }


}
