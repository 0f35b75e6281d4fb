/*
 * Runs the parent or student landing screen: a header showing the selected child, a tab strip of
 * school features, a navigation drawer of links and a card prompting KYC details. activityCreated
 * builds the tabs from a stored filter list, wires the drawer and fills the child header from
 * preferences. onResume refreshes badges and images and calls loadData, whose server reply either
 * sends the user back to login or saves the user detail and then drives checkLocationUpdate,
 * checkUpdate and setNotification. Shared preferences, read by getPref and written by setPref,
 * carry nearly all state between these steps, and tabObjects maps each tab index to the fragment
 * number selectTab switches on.
 */
package com.soldedor.midasprincipal.schoolapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.kobakei.ratethisapp.RateThisApp;
import com.soldedor.midasprincipal.HelpActivity;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.attendance.ParentAttendance;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.billing.parentbill.ParentBill;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.event.ParentSchoolCalendar;
import com.soldedor.midasprincipal.exam.SingleRoutineFragment;
import com.soldedor.midasprincipal.homework.SingleHomeworkFragment;
import com.soldedor.midasprincipal.marks.SingleMarksFargment;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.midasfeedback.FeedbackActivity;
import com.soldedor.midasprincipal.notification.NotificationActivity;
import com.soldedor.midasprincipal.profile.ProfileActivity;
import com.soldedor.midasprincipal.profile.kyc.KycActivity;
import com.soldedor.midasprincipal.profile.kyc.ParentKYCActivity;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.sugarrecord.MessagesObject;
import com.soldedor.midasprincipal.sugarrecord.TeacherMessagesObject;
import com.soldedor.midasprincipal.teacherapp.myschool.SchoolCodeObject;
import com.soldedor.midasprincipal.teacherlanding.SchoolBusActivity;
import com.soldedor.midasprincipal.teacherlanding.classroutine.ClassRoutineFragment;
import com.soldedor.midasprincipal.teacherlanding.feed.SchoolFeedActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.GalleryActivity;
import com.soldedor.midasprincipal.teacherlanding.objects.TeacherTabObject;
import com.soldedor.midasprincipal.teacherlanding.supportrequest.SupportRequestActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.ImageBadgeView;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.ShowCaseObject;
import com.soldedor.midasprincipal.util.ShowCases;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.toptas.fancyshowcase.FocusShape;

import retrofit2.Call;

public class SchoolLandingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Index into tabObjects, not a fragment number, for the tab shown first; read from the
     * launching intent's resume_pos extra, default 0.
     */
    int resume_pos = 0;
    /**
     * Tabs in display order, each with a title, icon and the fragment number that selectTab
     * switches on; filled only by filtermenu.
     */
    List<TeacherTabObject> tabObjects = new ArrayList<>();
    /**
     * Sent as the last argument of the checkUpdates request in loadData.
     */
    String skip = null;
    @BindView(R.id.grid_icon)
    ImageView grid_icon;
    @BindView(R.id.cv_location)
    CardView cv_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.select_child)
    TextView select_child;
    @BindView(R.id.child_class)
    TextView child_class;
    @BindView(R.id.set_now)
    TextView set_now;
    @BindView(R.id.remind_later)
    TextView remind_later;
    @BindView(R.id.childimg)
    ImageView childimg;
    @BindView(R.id.teacher_tabs)
    TabLayout tabs;
    @BindView(R.id.img_chat)
    ImageBadgeView img_chat;
    @BindView(R.id.notification)
    ImageBadgeView notification;
    /**
     * Fragment number last passed to selectTab, reused by onActivityResult to rebuild the same
     * page after a child change.
     */
    int selected_tab = 0;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.nav_icon)
    ImageView nav_icon;
    ImageView header_img;
    ImageView trans_img;
    /**
     * Static, so dismissing the KYC card with remind_later keeps it hidden for later instances of
     * this activity in the same process.
     */
    public static boolean kyc_visible = true;
    @BindView(R.id.studentdetail)
    CardView studentdetail;
    Call<JsonObject> call;
    /**
     * Request code for the child picker; onActivityResult matches on it.
     */
    public static final int CHILD_LIST = 5;

    @Override
    public void activityCreated() {
        pageTitle("", null, false);
        img_chat.setImage(ContextCompat.getDrawable(getActivityContext(), R.drawable.queries));
        notification.setImage(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_bell_outline));
        // The listener is set before setupTabs adds tabs, so adding the first tab can already call
        // onTabSelected, before the custom tab views exist.
        tabs.setOnTabSelectedListener(this);
        setupTabs();
        NavigationSetup();
        // Child name and class come from preferences here; onActivityResult later overwrites them
        // from the picker's result.
        select_child.setText(getPref("childname"));
        child_class.setText("Class : " + getPref("childclassname"));
        Glide.with(getActivityContext()).load(getPref("childimage")).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).into(childimg);
        permissionChecker();
        checkLocationUpdate();
    }

    /**
     * Shows the KYC prompt card only while kyc_visible is true and the stored KYCMessage has at
     * least 3 characters; for example a two-character message hides the card. It runs from
     * activityCreated and again after each successful loadData, re-attaching both click listeners
     * each time.
     */
    private void checkLocationUpdate() {
        if (kyc_visible) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out_animation);
            if (getPref("KYCMessage").length() < 3) {
                cv_location.setVisibility(View.GONE);
            } else {
                tv_location.setText("");
                tv_location.setText(getPref("KYCMessage"));
                cv_location.startAnimation(animation);
                cv_location.setVisibility(View.VISIBLE);
            }
            cv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isparent flag picks the parent KYC screen; everyone else gets the
                    // general one.
                    Intent intent;
                    if (getisPref("isparent"))
                        intent = new Intent(getActivityContext(), ParentKYCActivity.class);
                    else
                        intent = new Intent(getActivityContext(), KycActivity.class);
                    startActivity(intent);
                }
            });
            remind_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the static flag makes every later check, including those after
                    // loadData, take the hidden branch.
                    kyc_visible = false;
                    cv_location.setVisibility(View.GONE);
                }
            });
        } else {
            cv_location.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_chat})
    public void openMessenger() {
        startActivity(new Intent(getActivityContext(), MessengerActivity.class));
    }

    /**
     * A missing, blank or non-numeric notificationCount leaves the badge at 0; trim allows
     * padding, so " 4 " gives 4.
     */
    private void setNotification() {
        int notificationCount = 0;
        try {
            notificationCount = Integer.parseInt(getPref("notificationCount").trim());
        } catch (Exception e) {
        }
        notification.setCount(notificationCount);
    }

    /**
     * Builds the tabs in two passes: first plain text tabs, then each one gets the custom_tab
     * layout with its icon and title. TOPFILTER must hold a JSON string array, and resume_pos must
     * be a valid index into the resulting list, or getTabAt and get fail.
     */
    private void setupTabs() {
        resume_pos = getIntent().getIntExtra("resume_pos", 0);
        filtermenu(AppController.get(getActivityContext()).getGson().fromJson(getPref(SharedValue.TOPFILTER), String[].class));
        for (int i = 0; i < tabObjects.size(); i++) {
            tabs.addTab(tabs.newTab().setText(tabObjects.get(i).getTitle()));
        }
        for (int i = 0; i < tabObjects.size(); i++) {
            View customView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_tab, tabs, false);
            ImageView img = (ImageView) customView.findViewById(R.id.tab);
            TextView tex = (TextView) customView.findViewById(R.id.title);
            img.setImageResource(tabObjects.get(i).getImage());
            tex.setText(tabObjects.get(i).getTitle());
            tabs.getTabAt(i).setCustomView(customView);
        }
        // Only the title colour of the starting tab is set here, and selectTab gets its fragment
        // number, not its index. For example, filter ["marks","bills"] with resume_pos 1 whitens
        // Billing and loads fragment 7.
        TextView textView = (TextView) tabs.getTabAt(resume_pos).getCustomView().findViewById(R.id.title);
        textView.setTextColor(getResources().getColor(R.color.white));
        selectTab(tabObjects.get(resume_pos).getPos());
    }

    /**
     * Maps each filter name, ignoring case, to a tab with title, icon and fragment number. Unknown
     * names add nothing, and a duplicate name adds another tab. For example ["Homework","events"]
     * gives Homework with 2, then School Calendar with 5; no name yields 3.
     */
    private void filtermenu(String[] type) {
        for (int i = 0; i < type.length; i++) {
            switch (type[i].toLowerCase()) {
                case "classroutine":
                    tabObjects.add(new TeacherTabObject("Class Routine", R.drawable.ic_class_routine, 0));
                    break;
                case "attendance":
                    tabObjects.add(new TeacherTabObject("Attendance", R.drawable.ic_attendance_teacher, 1));
                    break;
                case "homework":
                    tabObjects.add(new TeacherTabObject("Homework", R.drawable.ic_homework_monitor, 2));
                    break;
                case "events":
                    tabObjects.add(new TeacherTabObject("School Calendar", R.drawable.ic_events, 5));
                    break;
                case "routine":
                    tabObjects.add(new TeacherTabObject("Exam Routine", R.drawable.ic_routine, 6));
                    break;
                case "marks":
                    tabObjects.add(new TeacherTabObject("Marks", R.drawable.ic_marksheet, 4));
                    break;
                case "bills":
                    tabObjects.add(new TeacherTabObject("Billing", R.drawable.ic_billing, 7));
                    break;
            }
        }
    }

    /**
     * Resets every custom tab to the white circle and black title, then animates and whitens the
     * chosen one. The styling sits in try so that a tab selected before its custom view exists
     * still reaches the fragment switch below.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            for (int i = 0; i < tabObjects.size(); i++) {
                tabs.getTabAt(i).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
                TextView text = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title);
                text.setTextColor(getResources().getColor(android.R.color.black));
            }
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title);
            ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.tab);
            Animation animation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.expand_in);
            img.startAnimation(animation);
            textView.setTextColor(getResources().getColor(R.color.white));
        } catch (Exception e) {
        }
        // The tab index maps through tabObjects to the fragment number, so tab order and fragment
        // numbers can differ.
        selectTab(tabObjects.get(tab.getPosition()).getPos());
    }

    /**
     * Records pos, puts in an empty Fragment, then the one for pos. A number with no case, such as
     * 3, leaves the empty fragment showing. Each replace is added to the back stack, so one call
     * adds two entries.
     */
    public void selectTab(int pos) {
        selected_tab = pos;
        replaceFragment(new Fragment());
        switch (pos) {
            case 0:
                replaceFragment(new ClassRoutineFragment());
                break;
            case 1:
                replaceFragment(new ParentAttendance());
                break;
            case 2:
                replaceFragment(new SingleHomeworkFragment());
                break;
            case 4:
                replaceFragment(new SingleMarksFargment());
                break;
            case 5:
                replaceFragment(new ParentSchoolCalendar());
                break;
            case 6:
                replaceFragment(new SingleRoutineFragment());
                break;
            case 7:
                replaceFragment(new ParentBill());
                break;
        }
    }

    /**
     * Restores the plain look of the tab being left; the newly selected tab is styled in
     * onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.title);
        text.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Repeats the selection styling and reloads the fragment, so tapping the current tab rebuilds
     * its page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        for (int i = 0; i < tabObjects.size(); i++) {
            tabs.getTabAt(i).getCustomView().findViewById(R.id.tab).setBackgroundResource(R.drawable.white_circle);
            TextView text = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title);
            text.setTextColor(getResources().getColor(android.R.color.black));
        }
        ImageView image = (ImageView) tab.getCustomView().findViewById(R.id.tab);
        Animation animation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.expand_in);
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.title);
        text.setTextColor(getResources().getColor(R.color.white));
        selectTab(tabObjects.get(tab.getPosition()).getPos());
    }

    /**
     * Replaces whatever is in fragment_box and records the change on the back stack; onBackPressed
     * here finishes the activity instead of popping those entries.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_box, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_slanding;
    }

    /**
     * Builds a one-item list of highlights pointing at nav_icon with a rounded rectangle focus and
     * the key landing_navigation, and hands it to ShowCases.
     */
    private void showCaseSetup() {
        List<ShowCaseObject> showCasesList = new ArrayList<>();
        showCasesList.add(new ShowCaseObject(getActivityContext(), "Use this navigation to view more menu.", 14, nav_icon, FocusShape.ROUNDED_RECTANGLE, "landing_navigation", true));
        ShowCases.multipleShowCases(showCasesList);
    }

    @OnClick(R.id.studentdetail)
    public void studentdetail() {
        // Opens the child list for a result with OPT set to back; the choice returns through
        // onActivityResult under CHILD_LIST.
        startActivityForResult(new Intent(this, ChildList.class).putExtra("OPT", "back"), CHILD_LIST);
    }

    @OnClick({R.id.notification})
    public void notification() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    /**
     * Calls checkUpdates with the lengths of the stored loginvouchercount and walkthorughcount
     * values as strings (a stored "abc" sends "3"), plus username, studentCode and skip. Reply
     * message "1" changes nothing; "2" wipes preferences and returns to login; any other saves the
     * returned detail and refreshes header, KYC card, update prompt and badge. Exceptions while
     * handling the reply are swallowed, and request errors are ignored.
     */
    private void loadData() {
        new SetRequest().get(this).set(AppController.getService1(getActivityContext())
                .checkUpdates("" + getPref("loginvouchercount").length(),
                        "" + getPref("walkthorughcount").length(),
                        getPref("username"), getPref("studentCode"), skip)
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject mainresult) {
                if (getActivityContext() != null) {
                    try {
                        FResponses data = AppController.get(SchoolLandingActivity.this).getGson().fromJson(mainresult.toString(), FResponses.class);
                        if (!data.getMessage().equals("1")) {
                            String gcm = FirebaseInstanceId.getInstance().getToken();
                            if (data.getMessage().equals("2")) {
                                // Preferences are wiped first, then the current FCM token is
                                // written back (as "gcm_id" and the header's "gcmId") so it
                                // survives the reset.
                                SharedPreferencesHelper.clearAll(SchoolLandingActivity.this);
                                String token = FirebaseInstanceId.getInstance().getToken();
                                SharedPreferencesHelper.setSharedPreferences(SchoolLandingActivity.this, "gcm_id", "" + token);
                                SharedPreferencesHelper.setSharedPreferences(SchoolLandingActivity.this, "gcmId", "" + token);
                                // NEW_TASK with CLEAR_TASK removes this and every other activity
                                // in the task, so back cannot return here after the wipe.
                                Intent intent = new Intent(SchoolLandingActivity.this, ReturnActivity.getLogin(getActivityContext()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                // school and address are read from preferences after saveUser, so
                                // they show this reply's values when saveUser stores childorg and
                                // studentLocation.
                                UserDetail.saveUser(SchoolLandingActivity.this, data.getResponse());
                                school.setText(getPref("childorg"));
                                address.setText(getPref("studentLocation"));
                                checkLocationUpdate();
                                // A non-empty walkthrough list clears walkthorughcount, so the
                                // next request sends length 0 for it.
                                if (!data.getWalkthrough().isEmpty()) {
                                    setPref("walkthorughcount", "");
                                }
                                setPref(" ", AppController.get(SchoolLandingActivity.this).getGson().toJson(data.getWalkthrough()));
                                L.d("landingonResponse: " + AppController.get(SchoolLandingActivity.this).getGson().toJson(data.getWalkthrough()));
                                // Runs after the reply is saved, so the priority it reads can come
                                // from this reply.
                                checkUpdate();
                                setNotification();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void OnError(String message, String mainResult, int errorcode) {

            }
        });
    }

    /**
     * Shows an update prompt unless the trimmed appversion preference equals "1.2.7". With cancel
     * true the dialog can be dismissed and has Update Now and Update Later. With false it cannot
     * be cancelled and offers only Update Now.
     */
    public void showDialog(Boolean cancel) {
        if (!getPref("appversion").trim().equals("1.2.7")) {
            MaterialStyledDialog builder;
            if (cancel) {
                builder = new MaterialStyledDialog.Builder(this).setTitle("Update " + getString(R.string.app_name))
                        .setHeaderDrawable(R.mipmap.ic_school)
                        .setHeaderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .setDescription("New version of " + getString(R.string.app_name) + " is available in Playstore.")
                        .setCancelable(cancel)
                        .setPositiveText("Update Now")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                String packageName = getPackageName();
                                try {
                                    // The store app's market URI is tried first; if no activity
                                    // handles it, the store web page opens instead.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException anfe2) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeText("Update Later")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build();
            } else {
                builder = new MaterialStyledDialog.Builder(this).setTitle("Update " + getString(R.string.app_name))
                        .setHeaderDrawable(R.mipmap.ic_school)
                        .setHeaderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        .setDescription("New version of " + getString(R.string.app_name) + " is available in Playstore.")
                        .setCancelable(cancel)
                        .setPositiveText("Update Now")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                String packageName = getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException anfe2) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                }
                                dialog.dismiss();
                            }

                        }).build();
            }
            builder.show();
        }
    }

    /**
     * Priority "1" gives the dismissible prompt, "2" the non-cancelable one, any other value none.
     */
    private void checkUpdate() {
        if (getPref("priority").equals("1")) {
            showDialog(true);
        } else if (getPref("priority").equals("2")) {
            showDialog(false);
        }
    }

    /**
     * Logs an event named by analyticsData with the teacher user name, mobile, id and token from
     * preferences; missing values are sent as empty strings.
     */
    @Override
    public void Analytics(String analyticsData) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("UserName", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherLoginUser, ""));
        params.putString("Mobile_number", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMobile, ""));
        params.putString("Midasid", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMidasId, ""));
        params.putString("gcm_id", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherGcmId, ""));
        mFirebaseAnalytics.logEvent(analyticsData, params);
    }

    private void RatingDialog() {
        // The rating dialog only runs when the enableRating flag is set.
        if (getisPref("enableRating")) {
            RateThisApp.onCreate(this);
            RateThisApp.showRateDialogIfNeeded(this);
            // init runs after showRateDialogIfNeeded, so the check in this call uses whatever
            // config was in place before.
            RateThisApp.init(new RateThisApp.Config(6, 3));
        }
    }

    /**
     * Wires the drawer toggle without a toolbar and opens the drawer from nav_icon. It swaps in
     * the parent menu and fills the header with name, role and profile image.
     */
    private void NavigationSetup() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        nav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.LEFT);
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.getHeaderView(R.id.main_content);
        ((NavigationMenuView) navigationView.getChildAt(0)).setVerticalScrollBarEnabled(false);
        navigationView.getMenu();
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.school_parent_menu);
        header_img = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.main_img);
        trans_img = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imgg);
        TextView tv_name = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_name);
        TextView tv_type = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_type);
        tv_name.setTypeface(TypefaceHelper.getRegular(getApplicationContext()));
        tv_type.setTypeface(TypefaceHelper.getLight(getApplicationContext()));
        tv_name.setText(getPref("fullName"));
        tv_type.setText(setTextForHeader());
        String imgUrl = getPref("userImage");
        String imgTime = getPref("image_time");
        // image_time is the Glide cache signature. A value shorter than 5 characters is replaced
        // by the current time in milliseconds and stored, so the same URL keeps its cached image
        // until image_time changes.
        if (imgTime.length() < 5) {
            setPref("image_time", "" + System.currentTimeMillis());
            imgTime = "" + System.currentTimeMillis();
        }
        Glide.with(getApplicationContext()).load(imgUrl).apply(RequestOptions.signatureOf(new ObjectKey(imgTime)).centerCrop().circleCrop().placeholder(R.drawable.default_user)).into(header_img);
        // Second copy of the profile image for the header background, with the primary colour as
        // placeholder and no crop.
        Glide.with(getApplicationContext()).load(imgUrl).apply(RequestOptions.signatureOf(new ObjectKey(imgTime)).placeholder(R.color.colorPrimary)).into(trans_img);
    }

    /**
     * App type "T" gives Teacher; otherwise isparent chooses Parent over Student.
     */
    private String setTextForHeader() {
        String string;
        if (AppType.getType().equals("T")) {
            string = "Teacher";
        } else {
            if (getisPref("isparent")) {
                string = "Parent";
            } else
                string = "Student";
        }
        return string;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        switch (item.getItemId()) {
            case R.id.nav_cctv:
                // If no activity can open the stored CCTV link, the exception is caught and a
                // dialog says it is not available; Facebook and website follow the same pattern.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPref(SharedValue.CCTV))));
                } catch (Exception e) {
                    new SmallDialog(getActivityContext(), "CCTV is not available in your school.", null).setno("Ok").hideok().show();
                }
                break;
            case R.id.nav_fb:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPref(SharedValue.Facebook))));
                } catch (Exception e) {
                    new SmallDialog(getActivityContext(), "Facebook Address of your school is not available.", null).setno("Ok").hideok().show();
                }
                break;
            case R.id.nav_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.nav_gallery:
                startActivity(new Intent(this, GalleryActivity.class));
                break;
            case R.id.nav_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.nav_logout:
                confirmLogout();
                break;
            case R.id.nav_news:
                startActivity(new Intent(this, SchoolFeedActivity.class));
                break;
            case R.id.nav_performance:
                startActivity(new Intent(this, ProgressActivity.class));
                break;
            case R.id.nav_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.nav_progress:
                startActivity(new Intent(getActivityContext(), ProgressActivity.class));
                break;
            case R.id.nav_ratethis:
                // Tries the store app first, then the web page, and shows a toast only if both
                // fail.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String packageName = getActivityContext().getPackageName();
                intent.setData(Uri.parse("market://details?id=" + packageName));
                if (!MyStartActivity(intent)) {
                    packageName = getActivityContext().getPackageName();
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    if (!MyStartActivity(intent)) {
                        Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.nav_school_bus:
                // Bus tracking opens only when the stored bus password has more than 4 characters;
                // otherwise a dialog explains it is unavailable.
                if (getPref(SharedValue.BUSPASSWORD).length() > 4) {
                    startActivity(new Intent(getActivityContext(), SchoolBusActivity.class));
                } else {
                    new SmallDialog(getActivityContext(), "GPS tracking is not available in your school bus.", null).setno("Ok").hideok().show();
                }
                break;
            case R.id.nav_support:
                startActivity(new Intent(getActivityContext(), SupportRequestActivity.class));
                break;
            case R.id.nav_swebsite:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPref(SharedValue.Website))));
                } catch (Exception e) {
                    Log.d("checker", "onNavigationItemSelected: " + e.getMessage() + " link " + getPref(SharedValue.Website));
                    new SmallDialog(getActivityContext(), "Website Address of your school is not available.", null).setno("Ok").hideok().show();
                }
                break;
        }
        drawer.closeDrawers();
        return true;
    }

    /**
     * Returns false instead of throwing when no activity handles the intent, which lets the rate
     * item try its fallback.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * OK dismisses the dialog and finishes this activity; Cancel only dismisses it.
     */
    public void confirmDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text_layout = (TextView) dialog.findViewById(R.id.text);
        text_layout.setText("Do you want to exit from " + getString(R.string.app_name) + "? ");
        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        Button dialogButtonCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The KYC card stays hidden until loadData's reply runs checkLocationUpdate again.
        cv_location.setVisibility(View.GONE);
        loadData();
        try {
            // Badge counts fall back to 0 for a missing or non-numeric value; for example "7"
            // shows 7.
            img_chat.setCount(Integer.parseInt(getPref("seeMessengerCount")));
        } catch (Exception e) {
            img_chat.setCount(0);
        }
        try {
            notification.setCount(Integer.parseInt(getPref("notificationCount")));
        } catch (Exception e) {
            notification.setCount(0);
        }
        select_child.setText(getPref("childname"));
        child_class.setText("Class : " + getPref("childclassname"));
        Glide.with(getActivityContext()).load(getPref("childimage")).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).into(childimg);
        String imgUrl = getPref("userImage");
        String imgTime = getPref("image_time");
        // Same cache signature rule as NavigationSetup, so both header images reload only when
        // image_time changes.
        if (imgTime.length() < 5) {
            setPref("image_time", "" + System.currentTimeMillis());
            imgTime = "" + System.currentTimeMillis();
        }
        Glide.with(getApplicationContext()).load(imgUrl).apply(RequestOptions.signatureOf(new ObjectKey(imgTime)).centerCrop().circleCrop().placeholder(R.drawable.default_user)).into(header_img);
        Glide.with(getApplicationContext()).load(imgUrl).apply(RequestOptions.signatureOf(new ObjectKey(imgTime)).placeholder(R.color.colorPrimary)).into(trans_img);
        // setNotification parses with trim, so a padded count such as " 3" ends as 3 even though
        // the untrimmed parse above fell back to 0.
        setNotification();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * Finishes directly rather than popping the fragment back stack that replaceFragment builds.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void permissionChecker() {
    }

    @Override
    public String getPref(String key) {
        // Passes an empty string as the default for missing keys; the length checks in this class
        // compare against that.
        return SharedPreferencesHelper.getSharedPreferences(this, key, "");
    }

    @Override
    public void setPref(String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(this, key, value);
    }

    /**
     * On confirm, deletes stored messages of the type matching the app type, clears all
     * preferences except gcmId, and restarts at login in a new task.
     */
    public void confirmLogout() {
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text_layout = (TextView) dialog.findViewById(R.id.text);
        text_layout.setText("Are you sure you want to logout from " + getString(R.string.app_name) + "? ");
        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                synchronized (this) {
                    if (AppType.getType().equals("T")) {
                        try {
                            // Delete failures are ignored so logout still continues to clear
                            // preferences.
                            TeacherMessagesObject.deleteAll(TeacherMessagesObject.class);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            MessagesObject.deleteAll(MessagesObject.class);
                        } catch (Exception e) {
                        }
                    }
                    // The token is read before clearAll so it can be written back after the wipe.
                    String gcm = getPref("gcmId");
                    SharedPreferencesHelper.clearAll(getActivityContext());
                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "gcmId", gcm);
                    Intent intent = new Intent(getActivityContext(), ReturnActivity.getLogin(getActivityContext()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
        Button dialogButtonCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Typed reply for loadData; Gson fills its response with a StudentDeatilObject.
     */
    public class FResponses extends ResponseObject<StudentDeatilObject> {
    }

    /**
     * Typed school code reply parsed by filldata.
     */
    public class OZResponse extends ResponseObject<SchoolCodeObject> {

    }

    /**
     * Stores school code details only when the reply type is success, ignoring case. It copies the
     * organisation id and name into the teacher_ keys too and sets is_management to N.
     */
    private void filldata(String result) {
        OZResponse data = AppController.get(getActivityContext()).getGson().fromJson(result, OZResponse.class);
        if (data.getType().toLowerCase().equals("success")) {
            setPref("Schoolcode_orgid", data.getResponse().getOrganizationid());
            setPref("Schoolcode_orgname", data.getResponse().getOrganizationname());
            setPref("Schoolcode_orglocation", data.getResponse().getAddress());
            setPref("Schoolcode_value", data.getResponse().getSchoolcode());
            setPref("teacher_org_id", data.getResponse().getOrganizationid());
            setPref("teacher_orgname", data.getResponse().getOrganizationname());
            setPref("is_management", "N");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the CHILD_LIST request is handled; data is assumed non-null then.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHILD_LIST) {
                select_child.setText(data.getStringExtra("child"));
                child_class.setText("Class : " + data.getStringExtra("class"));
                Glide.with(getActivityContext()).load(data.getStringExtra("image")).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).into(childimg);
                // Re-runs selectTab with selected_tab to rebuild the current page after the child
                // changes.
                selectTab(selected_tab);
            }
        }
    }

    @OnClick(R.id.grid_icon)
    public void goBack() {
        // Closes the landing screen; bound to grid_icon through the click binding.
        finish();
    }
}
