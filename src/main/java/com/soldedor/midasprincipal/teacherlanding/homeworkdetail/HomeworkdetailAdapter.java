/*
 * Renders the flattened row list built by HomeworkDetailFragment. Each row's changer string picks
 * a class header, a subject progress card or a no-content notice. Cards show submitted against
 * total as a chart; when tapped, they open a section chooser or a single homework screen with the
 * class, the subject and the fragment's static date. The same list backs the sticky-header
 * callbacks, which find each row's class header by walking backwards through it.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworkdetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.SingleHomeworkActivity;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeader;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkLandingObject;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.NoContentView;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.HeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeworkdetailAdapter extends BaseAdapter<HomeworkLandingObject> implements HeaderItemDecoration.StickyHeaderInterface {

    /**
     * The constructor stores the fragment's own list rather than a copy, so rows that prepareData
     * rebuilds appear after notifyDataSetChanged without passing data in.
     */
    List<HomeworkLandingObject>homeworkLandingObjects=new ArrayList<>();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    /**
     * The fragment's span lookup treats every non-zero type as full width, so both this value and
     * VIEW_TYPE_HEADER span all three columns.
     */
    private final int VIEW_TYPE_NO_CONTENT = 3;
    private int lastPosition=-1;
    Activity activity;

    public HomeworkdetailAdapter(List<HomeworkLandingObject> homeworkLandingObjects,Activity activity) {
        this.homeworkLandingObjects = homeworkLandingObjects;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid_progress, parent, false);
            return new HwProgressView(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hwheader, parent, false);
            return new HomeworkHeader(view);
        }else if (viewType == VIEW_TYPE_NO_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_content, parent, false);
            return new NoContentView(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, and any changer value other than the three listed falls back to a
        // subject card.
        switch (homeworkLandingObjects.get(position).getChanger().toLowerCase()) {
            case "true":
                return VIEW_TYPE_HEADER;
            case "false":
                return VIEW_TYPE_ITEM;
            case "empty":
                return VIEW_TYPE_NO_CONTENT;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HwProgressView){
            HwProgressView hwProgressView= (HwProgressView) holder;

            final HomeworkLandingObject homeworkLandingObject=homeworkLandingObjects.get(position);
            hwProgressView.setSubjectName(homeworkLandingObject.getSubject_name());
            // Both counts arrive as strings and are parsed with Float.valueOf, so they must be
            // numeric; a non-numeric value throws NumberFormatException during binding.
            hwProgressView.setupFitChart(Float.valueOf(homeworkLandingObject.getTotal_student()),Float.valueOf(homeworkLandingObject.getSubmitted()));
            setAnimation(hwProgressView.itemView,position);
            // The listener is set again on every bind, so a recycled card always acts on the row
            // it currently shows through the captured final homeworkLandingObject.
            hwProgressView.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With more than one section the user first picks one in SectionActivity,
                    // which receives parallel arrays where sections[i] names the section whose id
                    // is sectionids[i]. Otherwise the homework screen opens directly with the id
                    // from get(0), which requires at least one section.
                    if (homeworkLandingObject.getSectionObjectList().size()>1){
                        Intent intent=new Intent(activity,SectionActivity.class);
                        String []sections=new String[homeworkLandingObject.getSectionObjectList().size()];
                        String []sectionids=new String[homeworkLandingObject.getSectionObjectList().size()];
                        for (int i=0;i<homeworkLandingObject.getSectionObjectList().size();i++){
                            sections[i]=homeworkLandingObject.getSectionObjectList().get(i).getSection();
                            sectionids[i]=homeworkLandingObject.getSectionObjectList().get(i).getSectionid();
                        }
                        intent.putExtra("type","homeworkdetail");
                        intent.putExtra("hwmasterid",homeworkLandingObject.getHwmasterid());
                        intent.putExtra("section",sections);
                        intent.putExtra("section_id",sectionids);
                        intent.putExtra("classid",homeworkLandingObject.getClass_id());
                        intent.putExtra("subjectid",homeworkLandingObject.getSubject_id());
                        // Passing the static date makes the opened screen query the same day the
                        // list shows.
                        intent.putExtra("hwdate",HomeworkDetailFragment.date);
                        activity.startActivity(intent);
                    }else {
                        Intent intent=new Intent(activity,SingleHomeworkActivity.class);
                        String classid=homeworkLandingObject.getClass_id();
                        L.d("class id-->"+classid);
                        String sectionid=homeworkLandingObject.getSectionObjectList().get(0).getSectionid();
                        String subjectid=homeworkLandingObject.getSubject_id();
                        intent.putExtra("classid",classid);
                        intent.putExtra("section_id",sectionid);
                        intent.putExtra("subjectid",subjectid);
                        intent.putExtra("hwdate",HomeworkDetailFragment.date);
                        activity.startActivity(intent);
                    }
                }
            });

        }else if (holder instanceof HomeworkHeader){
            HomeworkHeader homeworkHeader=(HomeworkHeader)holder;
        // Header rows and empty rows both display getClass_name: the class name for a header, and
        // the "No Subjects Available" text for an empty row.
        homeworkHeader.setHeaderText(homeworkLandingObjects.get(position).getClass_name());
        }else if (holder instanceof  NoContentView){
            NoContentView noContentView= (NoContentView) holder;
            noContentView.setNo_content(homeworkLandingObjects.get(position).getClass_name());
        }
    }

    @Override
    public int getItemCount() {
        return homeworkLandingObjects.size();
    }

    /**
     * The fade-in plays only when a position beyond any seen before is bound. Example: binding
     * rows 0 to 5 animates each of them, and scrolling back to row 3 does not, because
     * lastPosition is 5. lastPosition is never reset, so after a refresh the rows up to the old
     * maximum appear without fading.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity,android.R.anim.fade_in);
            view.startAnimation(animation);
            lastPosition = position;
        }

    }

    /**
     * Walks backwards from itemPosition to the nearest row whose changer is "true" and returns its
     * position, or 0 when there is none. Example: rows [header A, item, item, header B, empty]
     * give 0 for position 2 and 3 for position 4.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
         int headerPosition = 0;
         int i = itemPosition;
        do {
            L.d("header--->"+homeworkLandingObjects.get(i).getChanger());
            L.d("header--->"+homeworkLandingObjects.get(i).getClass_name());
            if (this.homeworkLandingObjects.get(i).getChanger().toLowerCase().equals("true") && !homeworkLandingObjects.get(i).getClass_name().equals("No Subjects Alvailable")) {
                headerPosition = i;
                break;
            }
            i -= 1;
        }while(i>=0);

        return headerPosition;
    }


    @Override
    public boolean isHeader(int itemPosition) {

        // A row counts as a header when the search ends on itself. Position 0 always does, because
        // the search also returns 0 when it finds nothing.
        return getHeaderPositionForItem(itemPosition) == itemPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // The sticky header inflates the same row_hwheader layout that in-list header rows use.
        return R.layout.row_hwheader;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }

    @Override
    public String headerText(int pos){

        // Supplies the text for the header at pos; for a header row this is the class name that
        // the row itself binds.
        return homeworkLandingObjects.get(pos).getClass_name();
    }
}
