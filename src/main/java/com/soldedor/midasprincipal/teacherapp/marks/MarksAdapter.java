/*
 * Shows a list of MarksObject entries in a RecyclerView, rendering an entry whose uid is "load" as
 * a spinner row and every other entry as a row with roll number, name, theory and practical marks.
 * Tapping a row gathers the roll numbers and student ids of every entry in the list and opens
 * MarksSliderActivity with them, the tapped position, the title and the tapped entry's section,
 * class, subject and exam ids. mItemList, inherited from BaseAdapter, is the shared state.
 * removeItem, addItem and moveItem change it, and animateTo calls them in that order to make it
 * match a new list.
 */
package com.soldedor.midasprincipal.teacherapp.marks;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.sugarrecord.MarksObject;
import com.soldedor.midasprincipal.teacherapp.marks.slider.MarksSliderActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;
import java.util.List;

public class MarksAdapter extends BaseAdapter<MarksObject> {

    /**
     * Passed unchanged to MarksSliderActivity as the "title" extra.
     */
    String title;
    /**
     * getItemViewType returns only these two values, and onCreateViewHolder picks a layout and
     * holder from them.
     */
    private final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING = 1;

    public MarksAdapter(ArrayList<MarksObject> list,String main){
        title=main;
        // The caller's list object itself becomes mItemList, so later edits made through this
        // adapter change the caller's list too.
        mItemList=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_row, parent, false);
            return new MarksViewholder(view);
        }  else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant means an entry with a null uid is shown as a normal row.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MarksViewholder){
            MarksViewholder rowView=(MarksViewholder)holder;
            // Rows are striped by position: 0, 2, 4 get gray and 1, 3, 5 get gray2.
            if(position%2==0){
                rowView.container.setBackgroundColor(rowView.rview.getContext().getResources().getColor(R.color.gray));
            }
            else{
                rowView.container.setBackgroundColor(rowView.rview.getContext().getResources().getColor(R.color.gray2));
            }
            rowView.setRoll(mItemList.get(position).getRollno());
            rowView.setName(mItemList.get(position).getName());
            rowView.setTheory(mItemList.get(position).getTheory());
            rowView.setPractical(mItemList.get(position).getPractical());
            // The listener is replaced on every bind, and it captures the position at which this
            // row was bound.
            rowView.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> roll_list=new ArrayList<>();
                    ArrayList<String> student_id=new ArrayList<>();
                    // The loop covers every entry, including any loading placeholder, so index i
                    // in both lists matches index i in mItemList.
                    for(int i=0;i<mItemList.size();i++){
                        roll_list.add(mItemList.get(i).getRollno());
                        student_id.add(mItemList.get(i).getStudentid());

                    }

                    Intent intent=new Intent(v.getContext(), MarksSliderActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("roll_list",roll_list);
                    intent.putExtra("student_id",student_id);
                    // Because both lists are built in list order, "pos" is the tapped row's index
                    // into roll_list and student_id.
                    intent.putExtra("pos",position);
                    intent.putExtra("sectionid",mItemList.get(position).getSectionid());
                    intent.putExtra("classid",mItemList.get(position).getClassid());
                    intent.putExtra("subjectid",mItemList.get(position).getSubjectid());
                    intent.putExtra("examid",mItemList.get(position).getExamid());
                    v.getContext().startActivity(intent);
                }
            });
        }
        else if(holder instanceof LoadingHolder){
            LoadingHolder loadingHolder=(LoadingHolder)holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mItemList==null?0:mItemList.size();
    }

    @Override
    public MarksObject removeItem(int position) {
        final MarksObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }

    @Override
    public void addItem(int position, MarksObject model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // toPosition counts after the removal: moving 0 to 2 in [A,B,C] gives [B,C] and then
        // [B,C,A].
        final MarksObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public void animateTo(List<MarksObject> models) {
        // Removals run first so that additions insert at their final index and moves only reorder
        // what remains.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<MarksObject> newModels) {
        // The loop walks backwards so that removing index i does not shift the entries still to be
        // checked. contains relies on MarksObject equality.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final MarksObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MarksObject> newModels) {
        // The loop walks forwards so that earlier positions already match. For example, with [A,C]
        // and a new list [A,B,C], B is missing at i=1 and is inserted there, giving [A,B,C].
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MarksObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MarksObject> newModels) {
        // Each model in the new list is moved from its current index to its target index. Models
        // not in mItemList give indexOf -1 and are skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MarksObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
