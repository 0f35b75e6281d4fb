/*
 * Binds each ChildObject to a row showing full name, image, class and roll number, and routes taps
 * by the static Childlist.delete flag. The flag is read at bind time for the delete button's
 * visibility and again at tap time for the row. A row tap opens ClassCodeActivity when classcode
 * is null or shorter than two characters after trimming, else ChildProfile; both intents carry
 * studentcode and userid. Delete goes through a confirmation dialog, then a deleteChild request
 * with a progress dialog; on success the row is removed and the childlist preference for the
 * current userId is blanked.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

/**
 * The parent's children in the profile. A tap opens the child's profile (through the class code
 * screen when the child has no class code yet); in delete mode (Childlist.delete) each child shows
 * a delete button that removes the child from the account.
 */
public class ChildAdapter extends BaseAdapter<ChildObject> {

    public ChildAdapter(List<ChildObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child, parent, false);
        return new ChildView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildView view = (ChildView) holder;
        final ChildObject child = mItemList.get(position);
        view.setName(child.getStudentfirstname() + " " + child.getStudentlastname());
        view.setImage(child.getStudentimage());
        view.setClassName(child.getClassname());
        view.setRollNumber(child.getStudentrollno());
        // Visibility is set only when a row is bound, so after Childlist.delete changes the rows
        // must be rebound for the buttons to appear or vanish.
        view.delete_btn.setVisibility(Childlist.delete ? View.VISIBLE : View.GONE);
        view.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(child);
            }
        });
        view.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so in delete mode a row tap does nothing even when the row
                // was bound before the mode changed.
                if (Childlist.delete) {
                    return;
                }
                Intent intent;
                // Example: a classcode of " A " trims to "A", length 1, so the class code screen
                // opens; "AB" opens ChildProfile directly.
                if (child.getClasscode() == null || child.getClasscode().trim().length() < 2) {
                    intent = new Intent(a, ClassCodeActivity.class);
                    intent.putExtra("type", "PROFILE");
                    intent.putExtra("studentnname", child.getStudentfirstname() + " " + child.getStudentlastname());
                    intent.putExtra("classcode", child.getClasscode());
                } else {
                    intent = new Intent(a, ChildProfile.class);
                }
                // Both extras go on whichever intent was built; ChildProfile copies studentcode
                // and userid into its static sc and uid.
                intent.putExtra("studentcode", child.getStudentcode());
                intent.putExtra("userid", child.getUserid());
                a.startActivity(intent);
            }
        });
    }

    private void confirmDelete(final ChildObject child) {
        new SmallDialog(a, "Remove " + child.getStudentfirstname() + " from your account?", new OnDialogSelect() {
            @Override
            public void onSuccess() {
                new SetRequest().get(a).pdialog()
                        .set(AppController.getService1(a).deleteChild(child.getStudentcode()))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject object) {
                                // The position is looked up again by object because the list can
                                // change while the dialog and request are open, so the bound
                                // position may no longer point at this child; indexOf gives -1
                                // when the child is already gone, and nothing is removed.
                                int pos = mItemList.indexOf(child);
                                if (pos >= 0) {
                                    removeItem(pos);
                                }
                                // The value stored under "childlist-" plus the current userId
                                // becomes an empty string after each successful delete.
                                setPref(a, "childlist-" + getPref(a, "userId"), "");
                            }

                            @Override
                            public void OnError(String message, String type, int code) {
                                // On failure the list stays as it was and only the server's
                                // message is shown.
                                Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        }).setyes("Remove").setno("Cancel").show();
    }
}
