/*
 * Drives a RecyclerView from a flat list of HomeworkLandingObject rows, where each row's changer
 * string picks one of three layouts: a subject progress card, a class header, or a no-content
 * placeholder. Subject cards show the subject name, a "passed/total" label and a FitChart. Tapping
 * a card opens SectionActivity when the subject has more than one section, and SingleMarksActivity
 * otherwise. Tapping a header opens a ScrollDialog and passes the chosen position to the
 * fragment's scrollto. The sticky-header interface is implemented by scanning backward through the
 * same list for the nearest header row.
 */
package com.soldedor.midasprincipal.teacherlanding.marksheetlanding;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.marks.singles.SingleMarksActivity;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeader;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkLandingObject;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.NoContentView;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionObject;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.HeaderItemDecoration;
import com.soldedor.midasprincipal.util.customView.scrollto.GoToPos;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrollDialog;

import java.util.ArrayList;
import java.util.List;

public class MarksheetAdapter extends BaseAdapter<HomeworkLandingObject> implements HeaderItemDecoration.StickyHeaderInterface {

    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list itself rather
     * than a copy made here.
     */
    List<HomeworkLandingObject> homeworkLandingObjects = new ArrayList<HomeworkLandingObject>();
    Activity activity;
    /**
     * Forwarded unchanged as the "pos" extra when a single-section subject opens
     * SingleMarksActivity.
     */
    int pos;
    /**
     * Receives scrollto calls from header dialogs; it is null when the two-argument constructor is
     * used.
     */
    NewMarkSheetFragment frag;
    /**
     * These constants are returned by getItemViewType and compared again in onCreateViewHolder, so
     * the two methods must stay in step.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_NO_CONTENT = 3;

    public MarksheetAdapter(NewMarkSheetFragment frag, List<HomeworkLandingObject> homeworkLandingObjects, Activity activity, int pos) {
        this.homeworkLandingObjects = homeworkLandingObjects;
        this.activity = activity;
        this.frag = frag;
        this.pos = pos;
    }

    /**
     * Leaves frag null and pos 0, so a target picked from a header tap is not scrolled to.
     */
    public MarksheetAdapter(List<HomeworkLandingObject> homeworkLandingObjects, Activity activity) {
        this.homeworkLandingObjects = homeworkLandingObjects;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid_progress, parent, false);
            return new MarksheetView(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hwheader, parent, false);
            return new HomeworkHeader(view);
        } else if (viewType == VIEW_TYPE_NO_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_content, parent, false);
            return new NoContentView(view);
        }
        // Unreachable from this adapter, since getItemViewType only returns the three handled
        // types.
        return null;
    }


    // A "true" changer marks a class header row, "empty" a placeholder row.
    @Override
    public int getItemViewType(int position) {
        // The changer must be non-null because toLowerCase is called on it directly; lowercasing
        // makes "TRUE" match too, and any unrecognised value falls back to an item row.
        switch (homeworkLandingObjects.get(position).getChanger().toLowerCase()) {
            case "false":
                return VIEW_TYPE_ITEM;
            case "true":
                return VIEW_TYPE_HEADER;
            case "empty":
                return VIEW_TYPE_NO_CONTENT;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof MarksheetView) {
            MarksheetView mHolder = (MarksheetView) viewHolder;

            final HomeworkLandingObject homeworkLandingObject = homeworkLandingObjects.get(position);


            mHolder.setSubjectName(homeworkLandingObject.getSubject_name());

            // total_student must be a numeric string, or parseInt throws NumberFormatException
            // during binding.
            int TotalStudents = Integer.parseInt(homeworkLandingObject.getTotal_student());

            // With total "30" and passed "25", the label reads "25/30".
            mHolder.setProgressText(String.valueOf(TotalStudents), homeworkLandingObject.getPassed());

            // The same row gives the chart a maximum of 30 and a value of 25; passed is parsed as
            // a float, so it must also be numeric.
            mHolder.setFitchart(TotalStudents, Float.parseFloat(homeworkLandingObject.getPassed()));

            // A new listener is set on every bind, replacing the one from the recycled holder's
            // previous row, and it captures this row's object.
            mHolder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A subject with one section goes straight to marks entry, which reads index
                    // 0, so every item row needs at least one section.
                    if (homeworkLandingObject.getSectionObjectList().size() > 1) {
                        Intent intent = new Intent(activity, SectionActivity.class);

                        // Built as parallel arrays, so section names and ids share the same index.
                        String sections[] = new String[homeworkLandingObject.getSectionObjectList().size()];
                        String section_id[] = new String[homeworkLandingObject.getSectionObjectList().size()];
                        for (int i = 0; i < homeworkLandingObject.getSectionObjectList().size(); i++) {
                            sections[i] = homeworkLandingObject.getSectionObjectList().get(i).getSection();
                            section_id[i] = homeworkLandingObject.getSectionObjectList().get(i).getSectionid();
                        }
                        intent.putExtra("type", "marksheet");
                        intent.putExtra("section", sections);
                        intent.putExtra("section_id", section_id);

                        intent.putExtra("classid", homeworkLandingObject.getClass_id());

                        intent.putExtra("subjectid", homeworkLandingObject.getSubject_id());

                        // Class "Grade 5" and subject "Math" give the title "Grade 5 (Math)".
                        intent.putExtra("title", homeworkLandingObject.getClass_name() + " (" + homeworkLandingObject.getSubject_name() + ")");
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, SingleMarksActivity.class);

                        intent.putExtra("classid", homeworkLandingObject.getClass_id());

                        intent.putExtra("subjectid", homeworkLandingObject.getSubject_id());

                        intent.putExtra("section_id", homeworkLandingObject.getSectionObjectList().get(0).getSectionid());

                        intent.putExtra("title", homeworkLandingObject.getClass_name() + " (" + homeworkLandingObject.getSubject_name() + ")");

                        intent.putExtra("pos", pos);

                        activity.startActivity(intent);
                    }
                }
            });
        } else if (viewHolder instanceof HomeworkHeader) {
            ((HomeworkHeader) viewHolder).setHeaderText(homeworkLandingObjects.get(position).getClass_name());

            ((HomeworkHeader) viewHolder).rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time to fetch that header's scroll
                    // targets for the dialog.
                    new ScrollDialog().setList(activity, homeworkLandingObjects.get(position).getScrollto(), new GoToPos() {
                        @Override
                        public void trigger(int pos) {
                            if (frag != null) {
                                frag.scrollto(pos);
                            }
                        }
                    });
                }
            });
        } else if (viewHolder instanceof NoContentView) {
            ((NoContentView) viewHolder).setNo_content(homeworkLandingObjects.get(position).getClass_name());
        }

    }

    @Override
    public int getItemCount() {
        return homeworkLandingObjects.size();
    }

    /**
     * Walks from itemY back to 0 and stops at the first row whose changer is "true" and whose
     * class name is not "No Subjects Alvailable". With headers at 0 and 3, itemY 4 gives 3 and
     * itemY 2 gives 0. If no row matches, the result is 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemY) {
        int headerY = 0;
        for (int i = itemY; i >= 0; i--) {
            // Logs every row visited during the backward scan.
            L.d("header--->" + homeworkLandingObjects.get(i).getChanger());
            L.d("header--->" + homeworkLandingObjects.get(i).getClass_name());
            if (homeworkLandingObjects.get(i).getChanger().toLowerCase().equals("true") && !homeworkLandingObjects.get(i).getClass_name().equals("No Subjects Alvailable")) {
                headerY = i;
                break;
            }
        }
        return headerY;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Uses the same layout as the in-list header rows.
        return R.layout.row_hwheader;
    }

    /**
     * Leaves the view untouched; the class name for a header position is returned by headerText.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }

    /**
     * True when the backward scan stops at the position itself. Because the scan falls back to 0,
     * isHeader(0) is also true when row 0 is not a header.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return getHeaderPositionForItem(itemPosition) == itemPosition;
    }

    @Override
    public String headerText(int pos) {
        return homeworkLandingObjects.get(pos).getClass_name();
    }
}
