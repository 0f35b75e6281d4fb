/*
 * Renders one button per child, labelled with the full name. A tap saves that child's user id,
 * e-class id and class name into shared preferences, logs the "profilesubscription"/"purchasenow"
 * event, starts the activity class returned by ReturnActivity.getC() and finishes this one. The
 * intent carries no extras, so the choice travels only through those three preference entries. It
 * extends RecyclerView.Adapter directly and keeps its own list for getItemCount.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TrackEvent;

import java.util.ArrayList;

/**
 * One button per child before a purchase: the picked child (sent as Childid) and its class become
 * what is bought, then the purchase screen opens.
 */
public class ChildSelectAdapter extends RecyclerView.Adapter<ChildSelectAdapter.ViewHolder> {
    Activity ac;
    ArrayList<ChildObject> mItemList;

    public ChildSelectAdapter(Activity ac, ArrayList<ChildObject> itemList) {
        this.ac = ac;
        this.mItemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_button, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ChildObject child = mItemList.get(position);
        holder.button_child.setText(child.getStudentfirstname() + " " + child.getStudentlastname());
        holder.button_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child's userid, not studentid, is what goes under "tempchildid".
                SharedPreferencesHelper.setSharedPreferences(ac, "tempchildid", child.getUserid());
                SharedPreferencesHelper.setSharedPreferences(ac, "coursetempclassid", child.getEclassid());
                SharedPreferencesHelper.setSharedPreferences(ac, "coursetempclassName", child.getClassname());
                TrackEvent.Tracker(ac, "profilesubscription", "purchasenow");
                ac.startActivity(new Intent(ac, ReturnActivity.getC()));
                // Finishing drops the picker from the back stack, so going back from the opened
                // screen does not return to it.
                ac.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which the adapter keeps by reference; the
        // caller must notify the adapter after changing that list.
        return mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button button_child;

        public ViewHolder(View itemView) {
            super(itemView);
            button_child = (Button) itemView.findViewById(R.id.button_child);
        }
    }
}
