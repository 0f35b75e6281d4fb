/*
 * Drives a RecyclerView of homework rows for a teacher's landing screen, where each entry's
 * changer string makes it a class header, a subject row or a no-content message. Subject rows show
 * whether homework is assigned and how many students submitted, and a tap goes to one of several
 * places depending on allowhw, section count, condition and ismanual: the section picker, the
 * homework editor, or one of two dialogs. The dialogs can open the editor or the homework-check
 * screen, or call the server to cancel or assign homework. After a server call they change the
 * shared list entry in place and call notifyDataSetChanged so the row rebinds. The
 * StickyHeaderInterface methods find a row's header by scanning the same list backwards, and
 * tapping a header asks the fragment to scroll to a chosen position.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwActivity;
import com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.SingleHomeworkActivity;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.HeaderItemDecoration;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.customView.scrollto.GoToPos;
import com.soldedor.midasprincipal.util.customView.scrollto.ScrollDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeworklandingAdapter extends BaseAdapter<HomeworkLandingObject> implements HeaderItemDecoration.StickyHeaderInterface {
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind,
     * and because the value only grows, rows scrolled back into view are not animated again.
     */
    private int lastPosition = -1;

    /**
     * These constants must match the values getItemViewType returns, since onCreateViewHolder
     * chooses a layout by comparing against them.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    /**
     * The caller's list itself, not a copy. Changes made by the caller or by the dialog callbacks
     * show up on the next bind and in getItemCount.
     */
    List<HomeworkLandingObject> homeworkLandingObjects;
    Activity activity;
    private final int VIEW_TYPE_NO_CONTENT=3;
    /**
     * Used only so a header's scroll dialog can ask the fragment to scroll the list.
     */
    HomeworkLandingFragment frag;

    public HomeworklandingAdapter(List<HomeworkLandingObject> homeworkLandingObjects, Activity activity, HomeworkLandingFragment frag) {
        this.homeworkLandingObjects = new ArrayList<>();
        // Keeps the caller's list as given, so later changes to it are seen without passing it in
        // again.
        this.homeworkLandingObjects = homeworkLandingObjects;
        this.activity = activity;
        this.frag = frag;
    }

    /**
     * Inflates a layout for each of the three view types. Any other type returns null, but
     * getItemViewType only ever produces these three.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hwlanding, parent, false);
            return new HomeworkLandingView(view);
        }

        else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hwheader, parent, false);
            return new HomeworkHeader(view);
        }
        else if(viewType == VIEW_TYPE_NO_CONTENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_content, parent, false);
            return new NoContentView(view);
        }

        return null;
    }

    /**
     * Compares changer ignoring case: "empty" gives no-content, "true" gives a header and "false"
     * gives a subject row. Any other text, such as "yes", also falls back to no-content, and a
     * null changer throws.
     */
    @Override
    public int getItemViewType(int position) {

        switch (homeworkLandingObjects.get(position).getChanger().toLowerCase()){
            case "empty":
                return VIEW_TYPE_NO_CONTENT;
            case "true":
                return VIEW_TYPE_HEADER;
            case "false":
                return VIEW_TYPE_ITEM;
            default:
                return VIEW_TYPE_NO_CONTENT;
        }
    }

    /**
     * Picks the binding by the holder's class rather than by view type, so each branch only
     * touches fields that its holder has.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof HomeworkLandingView) {
            HomeworkLandingView view = (HomeworkLandingView) holder;
            final HomeworkLandingObject homeworkLandingObject = homeworkLandingObjects.get(position);
            // This is an exact, case-sensitive match, so only "Y" shows the black check. "y" or
            // any other value shows the red cross.
            if (homeworkLandingObject.getCondition().equals("Y")) {
                view.setImage(R.drawable.ic_check);
                view.setImageColor(R.color.black);
            }
            else {
                view.setImage(R.drawable.cross);
                view.setImageColor(R.color.red_color);
            }

            view.setSubjectName(homeworkLandingObject.getSubject_name());
            // Both counts are stored as strings and parsed here. For example "30" and "12" become
            // 30.0f total and 12.0f submitted, and a non-numeric string throws
            // NumberFormatException during bind.
            view.setupFitChart(Float.valueOf(homeworkLandingObject.getTotal_student()), Float.valueOf(homeworkLandingObject.getSubmitted()));
            // Rows the teacher may act on get period_color1 and the others stay white; the click
            // handler below checks the same flag.
            if(!homeworkLandingObject.getAllowhw()){
                view.rview.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
            }
            else {
                view.rview.setBackgroundColor(ContextCompat.getColor(activity,R.color.period_color1));

            }
            // The listener holds on to this entry and to the bind-time position. The dialogs later
            // read the list at that index, so the list must not be reordered while a dialog is
            // open.
            view.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(homeworkLandingObject.getAllowhw()) {
                        // When there is more than one section, parallel arrays of names and ids
                        // are sent so the user can pick a section. For example, 2 sections give
                        // two arrays of length 2 whose indices match.
                        if (homeworkLandingObject.getSectionObjectList().size() > 1) {


                            Intent intent = new Intent(activity, SectionActivity.class);
                            String section[] = new String[homeworkLandingObject.getSectionObjectList().size()];
                            String section_id[] = new String[homeworkLandingObject.getSectionObjectList().size()];
                            for (int i = 0; i < homeworkLandingObject.getSectionObjectList().size(); i++) {
                                section[i] = homeworkLandingObject.getSectionObjectList().get(i).getSection();
                                section_id[i] = homeworkLandingObject.getSectionObjectList().get(i).getSectionid();
                            }
                            intent.putExtra("type", "homeworklanding");
                            intent.putExtra("section", section);
                            intent.putExtra("section_id", section_id);
                            intent.putExtra("classid", homeworkLandingObject.getClass_id());
                            intent.putExtra("subjectid", homeworkLandingObject.getSubject_id());
                            intent.putExtra("hwmasterid", homeworkLandingObject.getHwmasterid());
                            intent.putExtra("date",HomeworkLandingFragment.date);
                            activity.startActivity(intent);
                        } else {
                            // The branches below read section index 0, so they expect this subject
                            // to have exactly one section. An empty list would throw here.
                            // Condition "n", in any case, offers creating or assigning homework.
                            if (homeworkLandingObject.getCondition().toLowerCase().equals("n")) {
                                showNotAssignedDialog(position);
                            } else {
                                // Homework already assigned by hand gets the create/check/cancel
                                // dialog; otherwise the editor opens directly for that homework
                                // id.
                                if (homeworkLandingObject.getIsmanual().toLowerCase().equals("y")) {
                                    showAssignedDialog(position);
                                } else {
                                    Intent intent = new Intent(activity, EditHwActivity.class);
                                    intent.putExtra("hwmasterid", homeworkLandingObject.getHwmasterid());
                                    intent.putExtra("classid", homeworkLandingObject.getClass_id());
                                    intent.putExtra("subjectid", homeworkLandingObject.getSubject_id());
                                    intent.putExtra("section_id", homeworkLandingObject.getSectionObjectList().get(0).getSectionid());
                                    intent.putExtra("date", HomeworkLandingFragment.date);
                                    intent.putExtra("allowhw", homeworkLandingObject.getAllowhw());
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    else {
                        // The OK button is hidden and the no button is relabelled "OK", so the
                        // dialog has a single dismiss action.
                        new SmallDialog(activity, "Only subject teacher can assign homework.",null)
                                .hideok()
                                .setno("OK")
                                .show();

                    }

                }
            });

            setAnimation(view.itemView, position);
        }
        else if(holder instanceof HomeworkHeader){
            final HomeworkHeader header = ((HomeworkHeader) holder);

            header.setHeaderText(homeworkLandingObjects.get(position).getClass_name());

            header.rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Shows the header entry's scrollto list. The position the user picks (the
                    // inner parameter, which shadows the bound position) goes to the fragment to
                    // scroll to.
                    new ScrollDialog().setList(activity, homeworkLandingObjects.get(position).getScrollto(), new GoToPos() {
                        @Override
                        public void trigger(int position) {
                            frag.scrollto(position);
                        }
                    });

                }
            });

        }

        else if(holder instanceof NoContentView){
            NoContentView view=(NoContentView)holder;
            // No-content rows show their class_name as the message text.
            view.setNo_content(homeworkLandingObjects.get(position).getClass_name());
        }

    }

    /**
     * Reuses the attendance-condition dialog layout and relabels its buttons: set creates
     * homework, clear checks it, and the extra button cancels it. Entries are looked up by pos
     * only when a button is clicked, so they reflect any changes made after the dialog opened.
     */
    private void showAssignedDialog(final int pos) {
        final Dialog dialog = new Dialog(activity, R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_attendance_condition);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvClear = dialog.findViewById(R.id.tv_clear);
        TextView tvSet = dialog.findViewById(R.id.tv_set);
        TextView tvCancelHw = dialog.findViewById(R.id.tv_cancel_hw);

        tvTitle.setText("Homework has already been assigned.\nWhat would you like to do next?");

        tvSet.setText("Create\nHomework");

        tvClear.setText("Check\nHomework");

        // Only this dialog shows the cancel-homework button; showNotAssignedDialog never changes
        // its visibility.
        tvCancelHw.setVisibility(View.VISIBLE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, EditHwActivity.class);
                intent.putExtra("allowhw", homeworkLandingObjects.get(pos).getAllowhw());
                intent.putExtra("classid", homeworkLandingObjects.get(pos).getClass_id());
                intent.putExtra("hwmasterid", homeworkLandingObjects.get(pos).getHwmasterid());
                intent.putExtra("subjectid", homeworkLandingObjects.get(pos).getSubject_id());
                intent.putExtra("section_id", homeworkLandingObjects.get(pos).getSectionObjectList().get(0).getSectionid());
                intent.putExtra("date", HomeworkLandingFragment.date);
                activity.startActivity(intent);
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The check screen gets the date under "hwdate" instead of "date", and it gets no
                // hwmasterid.
                Intent intent = new Intent(activity, SingleHomeworkActivity.class);
                intent.putExtra("allowhw", homeworkLandingObjects.get(pos).getAllowhw());
                intent.putExtra("classid", homeworkLandingObjects.get(pos).getClass_id());
                intent.putExtra("section_id", homeworkLandingObjects.get(pos).getSectionObjectList().get(0).getSectionid());
                intent.putExtra("subjectid", homeworkLandingObjects.get(pos).getSubject_id());
                intent.putExtra("hwdate", HomeworkLandingFragment.date);
                activity.startActivity(intent);
            }
        });

        tvCancelHw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to cancel this entry's hwmasterid. The dialog is closed only on
                // success, so on failure it stays open and shows the server's response text.
                new SetRequest().get(activity).set(AppController.getService1(activity).canceHomework(homeworkLandingObjects.get(pos).getHwmasterid()))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject jsonObject) {
                                if (jsonObject.get("type").getAsString().equals("success")) {
                                    // Setting condition to "N" turns the row's icon into the red
                                    // cross, and the next tap opens the not-assigned dialog
                                    // instead.
                                    homeworkLandingObjects.get(pos).setCondition("N");
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                    Toast.makeText(activity, "Homework has been cancelled", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, jsonObject.get("response").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void OnError(String msg, String errorcode, int status) {
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        dialog.show();
    }

    /**
     * Offers creating homework in the editor, or marking it assigned on the server for this class,
     * first section, subject and the fragment's date with the flag "y".
     */
    private void showNotAssignedDialog(final int pos) {
        final Dialog dialog = new Dialog(activity, R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.dialog_attendance_condition);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvClear = dialog.findViewById(R.id.tv_clear);
        TextView tvSet = dialog.findViewById(R.id.tv_set);

        tvTitle.setText("Homework has not been assigned. \n What would you like to do?");

        tvSet.setText("Create\nHomework");

        tvClear.setText("Assign\nHomework");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, EditHwActivity.class);
                intent.putExtra("allowhw", homeworkLandingObjects.get(pos).getAllowhw());
                intent.putExtra("classid", homeworkLandingObjects.get(pos).getClass_id());
                intent.putExtra("hwmasterid", homeworkLandingObjects.get(pos).getHwmasterid());
                intent.putExtra("subjectid", homeworkLandingObjects.get(pos).getSubject_id());
                intent.putExtra("section_id", homeworkLandingObjects.get(pos).getSectionObjectList().get(0).getSectionid());
                intent.putExtra("date", HomeworkLandingFragment.date);
                activity.startActivity(intent);
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts, so the dismiss in the success
                // branch acts on a dialog that is already closed.
                dialog.dismiss();
                new SetRequest().get(activity).pdialog("Saving...", false).set(AppController.getService1(activity)
                        .saveHomeworkAssigned(homeworkLandingObjects.get(pos).getClass_id(),
                                homeworkLandingObjects.get(pos).getSectionObjectList().get(0).getSectionid(),
                                homeworkLandingObjects.get(pos).getSubject_id(),
                                HomeworkLandingFragment.date,"y"))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject jsonObject) {
                                if(activity!=null){
                                    if(jsonObject.get("type").getAsString().equals("success")){
                                        dialog.dismiss();
                                        Toast.makeText(activity, "Homework has been assigned", Toast.LENGTH_SHORT).show();
                                        // The entry is updated to match an assigned, manual
                                        // homework, with the id from the response. The next tap
                                        // then opens the assigned dialog, and a cancel there
                                        // targets this new id. A reply whose type is not "success"
                                        // changes nothing and shows nothing.
                                        homeworkLandingObjects.get(pos).setIsmanual("y");
                                        homeworkLandingObjects.get(pos).setCondition("Y");
                                        homeworkLandingObjects.get(pos).setHwmasterid(jsonObject.get("response").getAsString());
                                        notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void OnError(String msg, String errorcode, int status) {
                                // Shows the same fixed message whatever error text the request
                                // returns.
                                if(activity!=null)
                                Toast.makeText(activity, "Homework not saved.", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return homeworkLandingObjects.size();
    }

    /**
     * Fades a row in only the first time its position goes past the highest one animated so far.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Walks backwards from itemPosition to the nearest entry whose changer is "true" (ignoring
     * case) and whose class_name is not the placeholder text. If none is found it returns 0. For
     * example, with [header A, item, item, header B, item], position 4 gives 3 and position 2
     * gives 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            L.d("header--->" +homeworkLandingObjects.get(itemPosition).getChanger());
            L.d("header--->" +homeworkLandingObjects.get(itemPosition).getClass_name());
            if (homeworkLandingObjects.get(itemPosition).getChanger().toLowerCase().equals("true")
                    && !homeworkLandingObjects.get(itemPosition).getClass_name().equals("No Subjects Alvailable")) {
                headerPosition = itemPosition;
                break;

            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // All sticky headers use the same layout as the header rows.
        return R.layout.row_hwheader;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }

    /**
     * True when the backward search stops on the row itself. Because the search falls back to 0,
     * position 0 always counts as a header, even when it is a subject row.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return getHeaderPositionForItem(itemPosition) == itemPosition;
    }

    @Override
    public String headerText(int position) {
        // Reads class_name straight from the given position, so it returns header text only when
        // that position holds a header entry.
        return homeworkLandingObjects.get(position).getClass_name();
    }


}
