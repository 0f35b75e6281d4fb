/*
 * Draws the flattened routine list built by NewRoutineFragment, choosing one of four row kinds
 * from each item's changer text: class header, exam row, table head or empty marker. It also
 * answers sticky-header queries by walking back from a position to the closest class header. A tap
 * on a header opens a ScrollDialog over that header's scrollto list, and the pick is passed to the
 * fragment's scrollto.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biddu.com.adbs.utils.NepaliTranslator;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeader;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.NoContentView;
import com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects.RoutineObject;
import com.soldedor.midasprincipal.teacherlanding.troutine.routineviews.RoutineView;
import com.soldedor.midasprincipal.teacherlanding.troutine.routineviews.TableHeadView;
import com.soldedor.midasprincipal.util.customView.HeaderItemDecoration;
import com.soldedor.midasprincipal.util.customView.scrollto.GoToPos;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrollDialog;

import java.util.List;

public class RoutineAdapter extends BaseAdapter<RoutineObject> implements HeaderItemDecoration.StickyHeaderInterface {
    NewRoutineFragment frag;
    /**
     * These codes are what getItemViewType returns and onCreateViewHolder inflates for;
     * NewRoutineFragment's span lookup switches on the same numbers 1 to 3.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_TABLE_HEAD = 2;
    private final int VIEW_TYPE_NO_CONTENT = 3;
    public RoutineAdapter(NewRoutineFragment f, List<RoutineObject> mItemList, Activity a) {
        // mItemList and a are fields not declared in this class. The list passed in is the
        // fragment's final_list, so the fragment's in-place refills followed by
        // notifyDataSetChanged reach this adapter.
        this.mItemList = mItemList;
        this.a = a;
        this.frag = f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_routine, viewGroup, false);
            return new RoutineView(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_hwheader, viewGroup, false);
            return new HomeworkHeader(view);
        } else if (viewType == VIEW_TYPE_NO_CONTENT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_no_content, viewGroup, false);
            return new NoContentView(view);
        } else if (viewType == VIEW_TYPE_TABLE_HEAD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_table_head, viewGroup, false);
            return new TableHeadView(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is case-insensitive, and any changer value not listed falls back to a plain
        // exam row.
        switch (mItemList.get(position).getChanger().toLowerCase()) {
            case "true":
                return VIEW_TYPE_HEADER;
            case "false":
                return VIEW_TYPE_ITEM;
            case "empty":
                return VIEW_TYPE_NO_CONTENT;
            case "table_head":
                return VIEW_TYPE_TABLE_HEAD;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoutineView) {
            RoutineView myHolder = (RoutineView) holder;
            RoutineObject data = mItemList.get(position);
            myHolder.setSubjectname(data.getSubjectname());
            myHolder.setExam_time(data.getExamtime());
            myHolder.setExamDate(data.getExamdate());

            // The examdatebs text may use hyphens or slashes. After splitting, part 1 is parsed as
            // an int for getMonth, and parts 2 and 0 go through getNumber. So for input shaped
            // a-b-c, the line shows the exam date, then getMonth(b) getNumber(c), getNumber(a) in
            // parentheses, overwriting the plain date set just above.
            String s = mItemList.get(position).getExamdatebs();
            String[] split = s.replace("-","/").split("/");

            myHolder.setExamDate(mItemList.get(position).getExamdate() +" \n (" + NepaliTranslator.getMonth(Integer.parseInt(split[1])) + " " + NepaliTranslator.getNumber(split[2])+", "+NepaliTranslator.getNumber(split[0])+")");

        } else if(holder instanceof HomeworkHeader){
            HomeworkHeader myholder = (HomeworkHeader) holder;
            final RoutineObject data = mItemList.get(position);
            myholder.setHeaderText(data.getClassname());
            // Each bind sets a fresh listener that captures this row's item, so a recycled header
            // opens the dialog for the class it now shows; the chosen index goes back to the
            // fragment's scrollto.
            myholder.rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ScrollDialog().setList(a, data.getScrollto(), new GoToPos() {
                        @Override
                        public void trigger(int i) {
                            frag.scrollto(i);
                        }
                    });
                }
            });
        }else if(holder instanceof NoContentView) {
            NoContentView myholder = (NoContentView) holder;
            myholder.setNo_content("No Routine Found!");
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    // Walks back to the nearest class header; falls back to 0 when none precedes the item.
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Example: with headers at 0 and 2, position 5 steps back through 4 and 3 to 2 and returns
        // 2, while position 1 returns 0. A header whose class name equals "No Subjects Alvailable"
        // is passed over as if it were a row.
        int p = 0;
        do {
            if (mItemList.get(itemPosition).getChanger().toLowerCase().equals("true")&&!mItemList.get(itemPosition).getClassname().equals("No Subjects Alvailable")) {
                p = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return p;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every sticky header uses the same row_hwheader layout as the in-list class headers.
        return R.layout.row_hwheader;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Position 0 counts as a header even when its item is not one, since the walk-back falls
        // back to 0 there.
        return getHeaderPositionForItem(itemPosition) == itemPosition;
    }

    @Override
    public String headerText(int pos) {
        // Gives the class name of the item at pos, which prepareData sets on both headers and exam
        // rows to the class they belong to.
        return mItemList.get(pos).getClassname();
    }

}
