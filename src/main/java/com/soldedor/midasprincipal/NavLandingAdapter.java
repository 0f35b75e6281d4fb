/*
 * Binds landing entries to a RecyclerView as either a feature row or a loading spinner, and turns
 * a tap on a feature row into an activity launch. The entry's uid picks the destination, and most
 * cases first record that uid under "tempSel" in shared preferences. The class-screen cases route
 * through gotoclass, which can divert to an update page or a features info screen based on stored
 * preferences, the parent flag and connectivity. getPref and getisPref read string and boolean
 * preferences, defaulting to "" and false.
 */
package com.soldedor.midasprincipal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldedor.midasprincipal.auth.updates.UpdatePage;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.creation.CreationActivity;
import com.soldedor.midasprincipal.creation.CreationDialog;
import com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity;
import com.soldedor.midasprincipal.landing.FeaturesInfoActivity;
import com.soldedor.midasprincipal.landing.LandingObject;
import com.soldedor.midasprincipal.landing.classdialog.TeacherClassSelectDialog;
import com.soldedor.midasprincipal.myhomework.HomeworkListActivity;
import com.soldedor.midasprincipal.myhomework.teacher.homeworklanding.TeacherMyHwActivity;
import com.soldedor.midasprincipal.schoolhome.SchoolHomeActivity;
import com.soldedor.midasprincipal.teacherapp.TeacherLandingActivity;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class NavLandingAdapter extends BaseAdapter<LandingObject> {

    /**
     * Shared across all rows; each click overwrites it with a fresh Intent before use.
     */
    public Intent intent;
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;
    public Activity activity;



    /**
     * The caller's list becomes mItemList by reference, so later changes to it are seen by the
     * adapter.
     */
    public NavLandingAdapter(Activity activity, List<LandingObject> data) {
        mItemList = data;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_landing, parent, false);
            return new NewLandingView(mView);

        } else if (viewType == VIEW_TYPE_LOADING) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(mView);
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Only a uid equal to "load" in exactly that case makes a loading row; the click switch
        // upper-cases uids, but this check does not.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof NewLandingView) {
            final NewLandingView newsLandingView = (NewLandingView) viewHolder;

            newsLandingView.setName(mItemList.get(position).getTitle());
            newsLandingView.seticon(mItemList.get(position).getIcon());
            newsLandingView.setDescription(mItemList.get(position).getDescription());
            // Rows are recycled, so each bind installs a new listener that replaces the previous
            // one and captures this row's position.
            newsLandingView.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent = new Intent();



                    // Upper-casing lets "mhw" and "MHW" share a case; a uid matching no case
                    // leaves the tap with no effect.
                    switch (mItemList.get(position).getUid().toUpperCase()) {

                        case "MHW":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "MHW");
                            // With AppType "T" the teacher homework screen opens, otherwise the
                            // homework list.
                            intent.setClass(activity, AppType.getType().equals("T") ? TeacherMyHwActivity.class : HomeworkListActivity.class);
                            newsLandingView.rview.getContext().startActivity(intent);
                            break;
                        case "LC":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "LC");
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "teacheronlinetype", "LC");

                            // LC and TO pass "0" as the condition, so gotoclass never sends them
                            // to the features info screen; only its update-page check can divert
                            // them.
                            intent = gotoclass(view.getContext(), mItemList.get(position).getUid().toUpperCase(), "0");
                            newsLandingView.rview.getContext().startActivity(intent);

                            break;
                        case "TO":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "TO");
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "teacheronlinetype", "TO");

                            intent = gotoclass(view.getContext(), mItemList.get(position).getUid().toUpperCase(), "0");
                            newsLandingView.rview.getContext().startActivity(intent);



                            break;
                        case "HH":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "HH");
                            // HH, T, QE and PE pass their stored permission string as the
                            // condition; for a parent, any value other than "0" or "6" leads to
                            // the features info screen.
                            intent = gotoclass(view.getContext(), mItemList.get(position).getUid().toUpperCase(), getPref("homeworkhelppermission"));
                            newsLandingView.rview.getContext().startActivity(intent);

                            break;

                        case "T":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "T");
                            intent = gotoclass(view.getContext(), mItemList.get(position).getUid().toUpperCase(), getPref("tutorialpermission"));
                            newsLandingView.rview.getContext().startActivity(intent);

                            break;


                        case "QE":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "QE");
                            intent = gotoclass(view.getContext(), mItemList.get(position).getUid().toUpperCase(), getPref("quizpermission"));
                            newsLandingView.rview.getContext().startActivity(intent);
                            break;

                        case "PE":
                            SharedPreferencesHelper.setSharedPreferences(view.getContext(), "tempSel", "PE");
                            intent = gotoclass(view.getContext(), mItemList.get(position).getUid().toUpperCase(), getPref("practiceexampermission"));
                            newsLandingView.rview.getContext().startActivity(intent);
                            break;

                        case "MS":
                            // MS opens the teacher landing screen when Apikey reports a teacher,
                            // otherwise the school home screen through the shared intent.
                            if (Apikey.isTeacher()){
                                newsLandingView.rview.getContext().startActivity(new Intent(newsLandingView.rview.getContext(), TeacherLandingActivity.class));
                            }else{

                                intent.setClass(newsLandingView.rview.getContext(), SchoolHomeActivity.class);
                                newsLandingView.rview.getContext().startActivity(intent);
                            }


                            break;
                        case "MC":

                            // MC needs a network connection; without one only a toast is shown.
                            // Parents get the creation dialog, others the creation screen with
                            // asParent set to false.
                            if (NetworkChecker.isAvailable(activity)) {
                                if (getisPref("isparent")) {
                                    newsLandingView.rview.getContext().startActivity(new Intent(activity, CreationDialog.class));
                                } else {
                                    newsLandingView.rview.getContext().startActivity(new Intent(activity, CreationActivity.class).putExtra("asParent", false));
                                }
                            } else {
                                Toast.makeText(activity, R.string.no_connection, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }

                }
            });


        } else if (viewHolder instanceof LoadingHolder) {
            // Loading rows just show an indeterminate spinner and have no click handling.
            LoadingHolder loadingHolder = (LoadingHolder) viewHolder;
            loadingHolder.progressBar.setIndeterminate(true);
        }

    }

    /**
     * Builds the launch intent for a class-based feature; type is the upper-cased uid and cndn a
     * permission code. Checks run in order: an update condition wins first, then a parent without
     * an allowed code sees the features info screen, and everyone else goes to class selection
     * (AppType "T") or to ActiveSubjceActivity. Example: a 10-character updateurl, a 3-character
     * loginvouchercount and a live network give UpdatePage whatever cndn is.
     */
    public Intent gotoclass(Context context, String type, String cndn) {

        L.d("cndn0--->" + cndn);
        L.d("cndn1--->" + type);

        Intent i = new Intent();

        if ((getPref("updateurl").length() > 5) && (getPref("loginvouchercount").length() < 4)
                && NetworkChecker.isAvailable(activity)) {
            // This local intent shadows the field, so the adapter's shared intent is left
            // unchanged on this path.
            Intent intent = new Intent(context, UpdatePage.class);
            intent.putExtra("cndn", cndn);
            return intent;
        }

        // Example: a parent with cndn "2" gets FeaturesInfoActivity with type attached; the same
        // parent with "0" or "6" falls through to class selection.
        if (!cndn.equals("0") && !cndn.equals("6") && getisPref("isparent")) {

            i.setClass(context, FeaturesInfoActivity.class);
            i.putExtra("type", type);
        } else {

            if (AppType.getType().equals("T")) {
                i.setClass(context, TeacherClassSelectDialog.class);

            } else {


                i.setClass(context, ActiveSubjceActivity.class);
            }


        }


        return i;
    }

    /**
     * Missing keys read as "", so the length tests in gotoclass see zero length for them.
     */
    public String getPref(String pref) {
        return SharedPreferencesHelper.getSharedPreferences(activity, pref, "");
    }

    /**
     * Missing keys read as false, so a user without an "isparent" entry is treated as not a
     * parent.
     */
    public Boolean getisPref(String pref) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, pref, false);
    }
}
