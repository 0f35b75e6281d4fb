/*
 * Adapts the shared list of TeacherObject rows for a RecyclerView, where each row is a person row
 * or a loading placeholder, chosen by uid. Tapping a row whose appuser is "y" opens ChatActivity
 * for that person; other rows show a snackbar instead.
 */
package com.soldedor.midasprincipal.messenger.options;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.customView.SnackBar;

import java.util.List;

public class UserAdapter extends BaseAdapter<TeacherObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_DISABLED = 2;
    Activity activity;
    public UserAdapter(Activity activity, List<TeacherObject> mlist) {
        // Keeps the caller's list itself rather than a copy, so items added or removed by the
        // fragment are what gets rendered after a notify call.
        this.mItemList = mlist;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item and disabled types both make a StudentViewHolder and differ only in layout; an
        // unknown type returns null.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_student, parent, false);
            return new StudentViewHolder(v);
        } else if (viewType == VIEW_TYPE_DISABLED) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_disabled_user, parent, false);
            return new StudentViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(v);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows whose uid is == the "load" literal get the loading layout and all others the
        // disabled-user layout; VIEW_TYPE_ITEM is not returned here, so a row's colour comes from
        // setEnable.
        return mItemList.get(position).getUid() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_DISABLED;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof StudentViewHolder) {
            final StudentViewHolder holder = (StudentViewHolder) holder1;
            holder.setName(mItemList.get(position).getTeachername());
            holder.setSubName(mItemList.get(position).getSubjectclass());
            holder.setImage(mItemList.get(position).getImage());
            holder.setEnable(mItemList.get(position).getAppuser());
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only app users, appuser "y" in any case, open a chat; the intent carries the
                    // mobile number, the name as title and a channel id.
                    if (mItemList.get(position).getAppuser().toLowerCase().equals("y")) {
                        Intent i = new Intent(v.getContext(), ChatActivity.class);
                        i.putExtra("mobile", mItemList.get(position).getMobile());
                        i.putExtra("title", mItemList.get(position).getTeachername());
                        // The channel prefix is "P" when the isparent preference is set,
                        // defaulting to false, else "S", followed by the item id and "00".
                        if (SharedPreferencesHelper.getisSharedPreferences(holder.rview.getContext(), "isparent", false)) {
                            i.putExtra("channel", Checker.createChannelStudent(v.getContext(),"P", mItemList.get(position).getId(),"00"));
                        } else {
                            i.putExtra("channel", Checker.createChannelStudent(v.getContext(), "S",mItemList.get(position).getId(),"00"));
                        }
                        v.getContext().startActivity(i);
                    } else {
                        SnackBar.View(activity,activity.findViewById(R.id.att_parent), "This user is not available on MiDas App.");
                    }
                }
            });
            // Bound holders are not reused, so state set by a bind, such as a subtitle hidden by
            // setSubName, is not carried to another row.
            holder.setIsRecyclable(false);
        } else if (holder1 instanceof LoadingHolder) {
            final LoadingHolder loadingHolder = (LoadingHolder) holder1;
            // The loading row's bar just spins and shows no progress amount.
            loadingHolder.progressBar.setIndeterminate(true);
        }

    }


}
