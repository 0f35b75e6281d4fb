/*
 * Shows each class as a button in a RecyclerView. A tap stores the chosen class id and opens a
 * subject screen. The list is held by reference, so the owner's changes show once it notifies the
 * adapter. The tap handler reads "tempSel" to choose the destination, forwards the host activity's
 * "type" extra and finishes the host.
 */
package com.soldedor.midasprincipal.landing.classdialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity;
import com.soldedor.midasprincipal.myhomework.teacher.MHWSubjectActivity;

import java.util.List;

public class TeachersClassAdapter extends BaseAdapter<ClassObject> {
    Activity a;
    private final int VIEW_TYPE_ITEM = 0;

    public TeachersClassAdapter(Activity activity, List<ClassObject> itemList) {
        this.a = activity;
        // The list is kept, not copied, so the caller and the adapter share the same list.
        this.mItemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_button, parent, false);
        return new TeachersClassAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;

        holder.setName(mItemList.get(position).getClassname());

        holder.button_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, and saves the same class id under both
                // keys before navigating.
                setPref(view.getContext(), "childclassid", mItemList.get(position).getClassid());
                setPref(view.getContext(), "childtempclassid", mItemList.get(position).getClassid());
                Intent intent;
                // Only an exact "MHW" after trimming opens the homework subject screen, which also
                // gets the class id as an extra. Any other value opens the active subject screen.
                if (getPref(a, "tempSel").trim().equals("MHW")) {
                    intent = new Intent(a, MHWSubjectActivity.class);
                    intent.putExtra("classid", mItemList.get(position).getClassid());
                } else {
                    intent = new Intent(a, ActiveSubjceActivity.class);
                }
                intent.putExtra("type", a.getIntent().getStringExtra("type"));
                a.startActivity(intent);
                // Finishing the host removes the picker from the back stack, so Back from the
                // subject screen does not return here.
                a.finish();
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return VIEW_TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_child)
        Button button_child;

        public ViewHolder(View view) {
            super(view);
            // Binds button_child once, when the row view is created, so onBindViewHolder can use
            // it directly.
            ButterKnife.bind(this, view);
        }


        public void setName(String name) {
            button_child.setText(name);
        }
    }
}
