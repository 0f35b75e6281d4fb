/*
 * Shows a list of child records in a RecyclerView, where a row can also be a loading placeholder
 * that shows an indeterminate progress bar. When a child row is tapped, the adapter copies that
 * child's identity, class, organisation, district and per-menu permission data into shared
 * preferences. It then reads ChildList.nxtintent to choose what happens next: open one of several
 * feature screens, open a class picker, or return the chosen child to the calling activity as its
 * result. The preference writes all come before any navigation, because the screens opened
 * afterwards can only find the selected child through those stored values.
 */
package com.soldedor.midasprincipal.childlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.event.CalanderActivity;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.profile.ChildView;
import com.soldedor.midasprincipal.profile.performance.analysis.ChildActiveClassActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

/**
 * The row list is the mItemList field inherited from BaseAdapter; this class only fills it in the
 * constructor and reads it by position.
 */
public class ChildListAdapter extends BaseAdapter<ChildObject> {
    /**
     * Hosting activity, used to write preferences, launch the class picker for a result, and set
     * the result and finish when a child is returned to the caller.
     */
    Activity activity;
    /**
     * View type codes: 0 inflates a child row and 1 inflates a loading row; getItemViewType
     * decides which code each row gets.
     */
    private final int VIEW_TYPE_ITEM = 0 ,VIEW_TYPE_LOADING = 1;

    /**
     * The list is assigned as given, so rows that the caller adds to or removes from the same list
     * (such as a loading row) are what this adapter displays.
     */
    public ChildListAdapter(Activity activity,List<ChildObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known view type gets its own layout and holder, and onBindViewHolder tells them
        // apart with instanceof rather than by view type.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_child, parent, false);
            return new ChildView(view);
        }else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as the loading placeholder when its uid is the literal "load"; every other
        // row is drawn as a child.
        return mItemList.get(position).getUid()=="load"?VIEW_TYPE_LOADING:VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The row shows the full name as first name, one space, then last name, for example "Asha"
        // and "Rai" become "Asha Rai", together with the photo, class name and roll number.
        if (holder instanceof ChildView) {
            ((ChildView) holder).setName(mItemList.get(position).getStudentfirstname() + " "
                    + mItemList.get(position).getStudentlastname());
            ((ChildView) holder).setImage(mItemList.get(position).getStudentimage());
            ((ChildView) holder).setClassName(mItemList.get(position).getClassname());
            ((ChildView) holder).setRollNumber(mItemList.get(position).getStudentrollno());

            ((ChildView) holder).rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Everything written from here on is hand-off state for the next screen. It
                    // goes through two paths: setPref uses the activity as context, and the direct
                    // calls use the tapped view's context.
                    setPref("showlive",mItemList.get(position).getShowlive());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childAnalyticsCode", mItemList.get(position).getStudentcode());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempuserid", mItemList.get(position).getStudentid());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "temporgid", mItemList.get(position).getOrgid());
                    // The organisation id is stored under both "temporgid" and "orgId". Likewise
                    // the eclass id goes under "childclassid" and "childtempclassid", and the
                    // class name under three keys. Screens that read any one of these keys see the
                    // same value.
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "orgId", mItemList.get(position).getOrgid());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childtempclassName", mItemList.get(position).getClassname());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "schoolclassid", mItemList.get(position).getClassid());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childclassid", mItemList.get(position).getEclassid());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childtempclassid", mItemList.get(position).getEclassid());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childname", mItemList.get(position).getStudentfirstname() + " "
                            + mItemList.get(position).getStudentlastname());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childimage", mItemList.get(position).getStudentimage());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childclassname", mItemList.get(position).getClassname());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "temporaryclassName", mItemList.get(position).getClassname());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "childorg", mItemList.get(position).getOrgname());

                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "temsectionid", mItemList.get(position).getSectionid());

                    // "tempchildid" takes the child's user id, while "tempuserid" above takes the
                    // student id. These are two separate fields of the record.
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempchildid", mItemList.get(position).getUserid());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "studentCode", mItemList.get(position).getStudentcode());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "StudentclassCode", mItemList.get(position).getClasscode());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "creationpermission", mItemList.get(position).getCreationpermission());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "forumpermission", mItemList.get(position).getForumpermission());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "districtName", mItemList.get(position).getDistrict());
                    SharedPreferencesHelper.setSharedPreferences(view.getContext(), "districtid", mItemList.get(position).getDistrictid());

                    // store status and message texts of each menu permission of the child
                    for (int i=0;i<mItemList.get(position).getPermission().size();i++)
                    {
                        // Menu names are lower-cased before matching, so "MyCreations" and
                        // "mycreations" fill the same keys. Names that match no case are skipped,
                        // and if a name appears twice, the later entry overwrites the earlier one.
                        switch (mItemList.get(position).getPermission().get(i).getMenuname().toLowerCase())
                        {
                            // Each menu stores four values under one base key: the status on its
                            // own, then header, message text and footer with the suffixes H, B and
                            // F. For example, "quizzes" writes quizpermission, quizpermissionH,
                            // quizpermissionB and quizpermissionF. A menu missing from this
                            // child's list leaves its keys with whatever they held before, because
                            // nothing here clears them.
                            case "mycreations":
                                setPref("creationPermission", mItemList.get(position).getPermission().get(i).getStatus());
                                setPref("creationPermissionH",mItemList.get(position).getPermission().get(i).getHeader());
                                setPref("creationPermissionB",mItemList.get(position).getPermission().get(i).getMessagetext());
                                setPref("creationPermissionF",mItemList.get(position).getPermission().get(i).getFooter());
                                break;
                            case "myschool":
                                setPref("myschoolpermission", mItemList.get(position).getPermission().get(i).getStatus());
                                setPref("myschoolpermissionH", mItemList.get(position).getPermission().get(i).getHeader());
                                setPref("myschoolpermissionB", mItemList.get(position).getPermission().get(i).getMessagetext());
                                setPref("myschoolpermissionF", mItemList.get(position).getPermission().get(i).getFooter());
                                break;
                            case "practiceexams":
                                setPref("practiceexampermission", mItemList.get(position).getPermission().get(i).getStatus());
                                setPref("practiceexampermissionH", mItemList.get(position).getPermission().get(i).getHeader());
                                setPref("practiceexampermissionB", mItemList.get(position).getPermission().get(i).getMessagetext());
                                setPref("practiceexampermissionF", mItemList.get(position).getPermission().get(i).getFooter());
                                break;
                            case "quizzes":
                                setPref("quizpermission", mItemList.get(position).getPermission().get(i).getStatus());
                                setPref("quizpermissionH", mItemList.get(position).getPermission().get(i).getHeader());
                                setPref("quizpermissionB", mItemList.get(position).getPermission().get(i).getMessagetext());
                                setPref("quizpermissionF", mItemList.get(position).getPermission().get(i).getFooter());
                                break;
                            case "tutorials":
                                setPref("tutorialpermission", mItemList.get(position).getPermission().get(i).getStatus());
                                setPref("tutorialpermissionH", mItemList.get(position).getPermission().get(i).getHeader());
                                setPref("tutorialpermissionB", mItemList.get(position).getPermission().get(i).getMessagetext());
                                setPref("tutorialpermissionF", mItemList.get(position).getPermission().get(i).getFooter());
                                break;
                            case "homeworkhelp":
                                setPref("homeworkhelppermission", mItemList.get(position).getPermission().get(i).getStatus());
                                setPref("homeworkhelppermissionH", mItemList.get(position).getPermission().get(i).getHeader());
                                setPref("homeworkhelppermissionB", mItemList.get(position).getPermission().get(i).getMessagetext());
                                setPref("homeworkhelppermissionF", mItemList.get(position).getPermission().get(i).getFooter());
                                break;

                        }
                    }

                    // Turns the string code in ChildList.nxtintent into a number: ATT=0, ER=1,
                    // HW=2, MARK=3, SC=4, MSG=5, back=6. Any other code gives -1.
                    int action=0;
                    switch (ChildList.nxtintent)
                    {
                        case "back":
                            action=6;
                            break;
                        case "ER":
                            action=1;
                            break;
                        case "HW":
                            action=2;
                            break;
                        case "MARK":
                            action=3;
                            break;
                        case "SC":
                            action=4;
                            break;
                        case "MSG":
                            action=5;
                            break;
                        case "ATT":
                            action=0;
                            break;
                        default:
                            action=-1;
                            break;
                    }
                        // Codes 0 to 5 open the matching screen from the view's context without
                        // finishing this activity. For -1 no case matches, so the tap only stores
                        // the preferences above.
                        switch (action)
                        {
                            case 0:
                                view.getContext().startActivity(new Intent(view.getContext(), AttendanceActivity.class));
                                break;
                            case 1:
                                view.getContext().startActivity(new Intent(view.getContext(), ExamRoutineActivity.class));
                                break;
                            case 2:
                                view.getContext().startActivity(new Intent(view.getContext(), HomeworkActivity.class));
                                break;
                            case 3:
                                view.getContext().startActivity(new Intent(view.getContext(), MarksActivity.class));
                                break;
                            case 4:
                                view.getContext().startActivity(new Intent(view.getContext(), CalanderActivity.class));
                                break;
                            case 5:
                                view.getContext().startActivity(new Intent(view.getContext(), MessengerActivity.class));
                                break;

                            // With "back", the caller wants a child chosen. The class count
                            // decides between the picker screen and an immediate result.
                            case 6: {
                                // children in several active classes pick a class first, otherwise return the child to the caller
                                int classCount = 1;
                                // activeclasses holds the count as text. If it is null or not a
                                // number, the exception is swallowed and the count stays 1, which
                                // sends the flow to the direct-return branch.
                                try {
                                    classCount = Integer.parseInt(mItemList.get(position).getActiveclasses());
                                } catch (Exception ex) {
                                }
                                // The picker is used only when all three conditions hold: more
                                // than one active class, AppType.packageActive() is true, and the
                                // default app type is not "CT". For example, a count of "3" with
                                // type "CT" still returns the child directly.
                                if (classCount > 1 && AppType.packageActive() && !AppType.getDefaultType().equals("CT")) {
                                    Intent klasIntent = new Intent(activity, ChildActiveClassActivity.class);
                                    klasIntent.putExtra("child", mItemList.get(position).getStudentfirstname() + " " + mItemList.get(position).getStudentlastname());
                                    klasIntent.putExtra("childid", mItemList.get(position).getUserid());
                                    klasIntent.putExtra("class", mItemList.get(position).getClassname());
                                    klasIntent.putExtra("image", mItemList.get(position).getStudentimage());
                                    // Request code 100 identifies the picker's reply. The picker
                                    // gets the same four extras the direct return would send, so
                                    // the activity receiving the reply can handle the child after
                                    // a class is chosen.
                                    activity.startActivityForResult(klasIntent, 100);
                                } else {
                                    // The result reuses the intent that launched this activity and
                                    // adds child name, user id, class name and image. Any extras
                                    // that intent already had are also sent back to the caller.
                                    Intent intent = activity.getIntent();
                                    intent.putExtra("child", mItemList.get(position).getStudentfirstname() + " " + mItemList.get(position).getStudentlastname());
                                    intent.putExtra("childid", mItemList.get(position).getUserid());
                                    intent.putExtra("class", mItemList.get(position).getClassname());
                                    intent.putExtra("image", mItemList.get(position).getStudentimage());
                                    // RESULT_OK and finish() close the list and hand the selected
                                    // child back to whichever activity started it for a result.
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            }
                            break;
                        }



                }
            });

        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
    /**
     * Stores one string under the key through SharedPreferencesHelper, using the adapter's
     * activity as context. The permission loop and the showlive flag use it.
     */
    public void setPref(String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(activity, key, value);
    }
}
