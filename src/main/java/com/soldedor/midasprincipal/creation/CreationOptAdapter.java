/*
 * Shows one button per child, labelled with the child's full name. Tapping a button copies that
 * child's fields and per-menu permission entries into shared preferences under fixed keys. It then
 * opens CreationActivity in child mode and finishes the host activity. The list is held by
 * reference, so its owner changes it and calls notifyDataSetChanged.
 */
package com.soldedor.midasprincipal.creation;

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
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import java.util.List;

public class CreationOptAdapter extends RecyclerView.Adapter<CreationOptAdapter.ViewHolder> {
    public Activity ac;
    /**
     * This is not a copy; it is the caller's list, and the row count and every click read it
     * directly.
     */
    public List<ChildObject> mItemList;

    public CreationOptAdapter(Activity ac, List<ChildObject> itemList) {
        this.mItemList = itemList;
        this.ac = ac;
    }

    @Override
    public CreationOptAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_button, parent, false);
        return new CreationOptAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label joins first and last name with one space; for example, "Ana" and "Ruiz" give
        // "Ana Ruiz".
        holder.button_child.setText(  mItemList.get(position).getStudentfirstname() + " " +mItemList.get(position).getStudentlastname() );
        // A new listener is set on every bind, replacing the one a recycled holder had for its
        // earlier row.
        holder.button_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The position is the one captured when this row was bound, and each value is read
                // from the list at click time.
                setPref("showlive", mItemList.get(position).getShowlive());

                // The student code is written under both "childAnalyticsCode" and "studentCode".
                SharedPreferencesHelper.setSharedPreferences(v.getContext(), "childAnalyticsCode", mItemList.get(position).getStudentcode());

                SharedPreferencesHelper.setSharedPreferences(v.getContext(), "tempuserid", mItemList.get(position).getStudentid());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(), "temporgid", mItemList.get(position).getOrgid());
                // The org id goes to both "temporgid" and "orgId", and the class name goes to both
                // "childtempclassName" and "childclassname".
                SharedPreferencesHelper.setSharedPreferences(v.getContext(), "orgId", mItemList.get(position).getOrgid());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"childtempclassName" ,mItemList.get(position).getClassname());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"schoolclassid" ,mItemList.get(position).getClassid());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"childclassid" ,mItemList.get(position).getEclassid());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"childname" ,mItemList.get(position).getStudentfirstname() + " " + mItemList.get(position).getStudentlastname());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"childimage" ,mItemList.get(position).getStudentimage());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"childclassname" ,mItemList.get(position).getClassname());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"childorg" ,mItemList.get(position).getOrgname());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"temsectionid" ,mItemList.get(position).getSectionid());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"tempchildid" ,mItemList.get(position).getUserid());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"studentCode" ,mItemList.get(position).getStudentcode());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"StudentclassCode" , mItemList.get(position).getClasscode());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"creationpermission" , mItemList.get(position).getCreationpermission());
                SharedPreferencesHelper.setSharedPreferences(v.getContext(),"forumpermission" , mItemList.get(position).getForumpermission());

                // menu names are compared in lower case
                for (int i=0; i< mItemList.get(position).getPermission().size();i++){
                    // Each known menu maps to four keys: status, header (H), message text (B) and
                    // footer (F). For example, a menu named "MyCreations" becomes "mycreations"
                    // and fills creationPermission, creationPermissionH, creationPermissionB and
                    // creationPermissionF. Unknown names are skipped. A menu this child lacks
                    // leaves whatever values an earlier choice stored. If a menu appears twice,
                    // the later entry wins.
                    switch (mItemList.get(position).getPermission().get(i).getMenuname().toLowerCase()){
                        case "mycreations":
                            setPref("creationPermission", mItemList.get(position).getPermission().get(i).getStatus() );
                            setPref("creationPermissionH", mItemList.get(position).getPermission().get(i).getHeader() );
                            setPref("creationPermissionB", mItemList.get(position).getPermission().get(i).getMessagetext() );
                            setPref("creationPermissionF", mItemList.get(position).getPermission().get(i).getFooter() );

                            break;
                        case "myschool":
                            setPref("myschoolpermission", mItemList.get(position).getPermission().get(i).getStatus() );
                            setPref("myschoolpermissionH", mItemList.get(position).getPermission().get(i).getHeader() );
                            setPref("myschoolpermissionB", mItemList.get(position).getPermission().get(i).getMessagetext() );
                            setPref("myschoolpermissionF", mItemList.get(position).getPermission().get(i).getFooter() );

                            break;
                        case "practiceexams":
                            setPref("practiceexampermission", mItemList.get(position).getPermission().get(i).getStatus() );
                            setPref("practiceexampermissionH", mItemList.get(position).getPermission().get(i).getHeader() );
                            setPref("practiceexampermissionB", mItemList.get(position).getPermission().get(i).getMessagetext() );
                            setPref("practiceexampermissionF", mItemList.get(position).getPermission().get(i).getFooter() );

                            break;
                        case "quizzes":
                            setPref("quizpermission", mItemList.get(position).getPermission().get(i).getStatus() );
                            setPref("quizpermissionH", mItemList.get(position).getPermission().get(i).getHeader() );
                            setPref("quizpermissionB", mItemList.get(position).getPermission().get(i).getMessagetext() );
                            setPref("quizpermissionF", mItemList.get(position).getPermission().get(i).getFooter() );

                            break;
                        case "tutorials":
                            setPref("tutorialpermission", mItemList.get(position).getPermission().get(i).getStatus() );
                            setPref("tutorialpermissionH", mItemList.get(position).getPermission().get(i).getHeader() );
                            setPref("tutorialpermissionB", mItemList.get(position).getPermission().get(i).getMessagetext() );
                            setPref("tutorialpermissionF", mItemList.get(position).getPermission().get(i).getFooter() );

                            break;
                        case "homeworkhelp":
                            setPref("homeworkhelppermission", mItemList.get(position).getPermission().get(i).getStatus() );
                            setPref("homeworkhelppermissionH", mItemList.get(position).getPermission().get(i).getHeader() );
                            setPref("homeworkhelppermissionB", mItemList.get(position).getPermission().get(i).getMessagetext() );
                            setPref("homeworkhelppermissionF", mItemList.get(position).getPermission().get(i).getFooter() );

                            break;
                    }
                }
                // Runs only after every preference is written, so the opened screen sees the
                // selected child's values.
                gotoActivity();
            }
        });
    }

    /**
     * Child-mode launch: the flag is false and the host activity is finished, so back does not
     * return to the chooser.
     */
    public void gotoActivity() {
        Intent i = new Intent(ac, CreationActivity.class);
        i.putExtra("asParent", false);
        ac.startActivity(i);
        ac.finish();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it reflects the owner's in-place
        // changes after it notifies.
        return mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_child)
        Button button_child;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, when it is created; later binds only change text
            // and listener.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This helper writes through the host activity's context, while the direct helper calls in the
     * click handler use the clicked view's context.
     */
    public void setPref(String key, String value ){
        SharedPreferencesHelper.setSharedPreferences(ac, key, value);
    }
}
