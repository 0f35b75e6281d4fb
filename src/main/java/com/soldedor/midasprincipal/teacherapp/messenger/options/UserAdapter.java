/*
 * Shows a list of CommonObject users in a RecyclerView and turns a tap on a row into a chat
 * screen. getItemViewType picks a layout for each row, onCreateViewHolder inflates it, and
 * onBindViewHolder fills in name, roll, image and an enabled flag and wires up the tap. The tap
 * builds a ChatActivity intent whose title, mobile and channel depend on whether the row is a
 * Parent, Teacher or Student and on that role's app-user flag. If the user is not on the app, it
 * shows a snackbar instead. animateTo brings mItemList in line with a new list through removeItem,
 * addItem and moveItem, each of which notifies the RecyclerView.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.StudentViewHolder;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.customView.SnackBar;

import java.util.List;

/**
 * Extends BaseAdapter, which supplies the mItemList field that this class reads and edits.
 */
public class UserAdapter extends BaseAdapter<CommonObject> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_DISABLED = 2;
    /**
     * Host activity, used to find the R.id.att_parent view that anchors the "not available"
     * snackbar.
     */
    Activity activity;

    /**
     * Stores the caller's list reference itself, so changes made through this adapter also change
     * the caller's list.
     */
    public UserAdapter(Activity ctx, List<CommonObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Regular and disabled rows both use StudentViewHolder and differ only in layout; the
        // loading row gets a LoadingHolder with a progress bar.
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.student_row, parent, false);
            return new StudentViewHolder(view);

        } else if (viewType == VIEW_TYPE_DISABLED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.disabled_user_row, parent, false);
            return new StudentViewHolder(view);

        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose id is the literal "load" is the paging placeholder; every other row gets the
        // disabled_user_row layout. Putting the constant first means a null id returns false
        // instead of throwing.
        if ("load".equals(mItemList.get(position).getId())) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_DISABLED;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only StudentViewHolder rows carry user data; the placeholder row just spins its progress
        // bar.
        if (holder instanceof StudentViewHolder) {
            StudentViewHolder viewHolder = (StudentViewHolder) holder;
            viewHolder.setName(mItemList.get(position).getName());
            viewHolder.setSubName(mItemList.get(position).getRoll());
            viewHolder.setImage(mItemList.get(position).getImage());

            // The enabled flag comes from the app-user field that matches the row's role: pappuser
            // for Parent, appuser for Teacher, sappuser for Student, and "n" for any other type.
            if (mItemList.get(position).getType().equals("Parent")) {
                viewHolder.setEnable(mItemList.get(position).getPappuser());
            } else if (mItemList.get(position).getType().equals("Teacher")) {
                viewHolder.setEnable(mItemList.get(position).getAppuser());
            } else if (mItemList.get(position).getType().equals("Student")) {
                viewHolder.setEnable(mItemList.get(position).getSappuser());
            } else {
                viewHolder.setEnable("n");
            }

            // The listener reads mItemList at click time using the bound position, so it acts on
            // whatever item sits at that index when tapped.
            viewHolder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (mItemList.get(position).getType().equals("Parent")) {
                        // A parent can be reached if either appuser or pappuser is "y" in any
                        // case. The chat then targets the parent's mobile and a "P" channel built
                        // from puserid.
                        if (mItemList.get(position).getAppuser().toLowerCase().equals("y") || mItemList.get(position).getPappuser().toLowerCase().equals("y")) {

                            intent = new Intent(v.getContext(), ChatActivity.class);
                            intent.putExtra("mobile", mItemList.get(position).getPmobile());
                            intent.putExtra("title", "Parent of " + mItemList.get(position).getName() + " - " + mItemList.get(position).getClass_name() + " (" + mItemList.get(position).getSection_name() + ")");
                            intent.putExtra("channel", Checker.createChannel(v.getContext(), "P", mItemList.get(position).getPuserid(), "00"));
                            v.getContext().startActivity(intent);

                        } else {
                            SnackBar.View(activity, activity.findViewById(R.id.att_parent), "This user is not available on MiDas App.");
                        }
                    } else if (mItemList.get(position).getType().equals("Teacher")) {
                        // Teachers need only appuser; their channel uses the row id with the
                        // prefix "T".
                        if (mItemList.get(position).getAppuser().toLowerCase().equals("y")) {
                            intent = new Intent(v.getContext(), ChatActivity.class);
                            intent.putExtra("title", mItemList.get(position).getName());
                            intent.putExtra("mobile", mItemList.get(position).getMobile());
                            intent.putExtra("channel", Checker.createChannel(v.getContext(), "T", mItemList.get(position).getId(), "00"));
                            v.getContext().startActivity(intent);

                        } else {
                            SnackBar.View(activity, activity.findViewById(R.id.att_parent), "This user is not available on MiDas App.");

                        }
                    } else if (mItemList.get(position).getType().equals("Student")) {
                        // Students need sappuser; their channel uses suserid with the prefix "S",
                        // and the title names the class and section.
                        if (mItemList.get(position).getSappuser().toLowerCase().equals("y")) {
                            intent = new Intent(v.getContext(), ChatActivity.class);
                            intent.putExtra("mobile", mItemList.get(position).getMobile());
                            intent.putExtra("title", mItemList.get(position).getName() + " - Student of " + mItemList.get(position).getClass_name() + " (" + mItemList.get(position).getSection_name() + ")");
                            intent.putExtra("channel", Checker.createChannel(v.getContext(), "S", mItemList.get(position).getSuserid(), "00"));
                            v.getContext().startActivity(intent);

                        } else {
                            SnackBar.View(activity, activity.findViewById(R.id.att_parent), "This user is not available on MiDas App.");

                        }

                    }
                }

            });

            // Marks the holder as not recyclable, so RecyclerView does not reuse this view for
            // another position.
            viewHolder.setIsRecyclable(false);

        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }


    @Override
    public CommonObject removeItem(int position) {
        // Removes and returns the model at position. notifyItemRemoved animates the change and
        // notifyDataSetChanged then rebinds every row.
        final CommonObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }

    @Override
    public void addItem(int position, CommonObject model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later items down, so toPosition is an index into the shortened
        // list.
        final CommonObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public void animateTo(List<CommonObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CommonObject> newModels) {
        // Walks from the end so that removing index i does not shift the items still to be
        // checked.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final CommonObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CommonObject> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CommonObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CommonObject> newModels) {
        // Walks from the last target position down; an item already at its target index is left
        // where it is.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CommonObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
