/*
 * Routes the user on every start and, for the "CT" type, builds the landing itself.
 * activityCreated first calls forward, which may start another activity and finish this one. Only
 * when forward returns false are the title, the tabs and the drawer built. Tabs and drawer items
 * come from JSON string arrays in preferences, mapped by name to fixed codes. A tab's code picks
 * its fragment in selectTab, and a drawer item's id indexes sideMenu, whose name picks the
 * activity to open.
 */
package com.soldedor.midasprincipal.teacherlanding.beforelanding;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.SliderActivity;
import com.soldedor.midasprincipal.auth.teachersignup.securitychekc.AskConfirmationActivity;
import com.soldedor.midasprincipal.auth.teachersignup.securitychekc.SecurityCheckActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.schoolapp.SchoolLandingActivity;
import com.soldedor.midasprincipal.teacherapp.TeacherLandingActivity;
import com.soldedor.midasprincipal.teacherlanding.SchoolBusActivity;
import com.soldedor.midasprincipal.teacherlanding.classroutine.ClassRoutineFragment;
import com.soldedor.midasprincipal.teacherlanding.feed.SchoolFeedActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.GalleryActivity;
import com.soldedor.midasprincipal.teacherlanding.homeworkdetail.HomeworkDetailFragment;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkLandingFragment;
import com.soldedor.midasprincipal.teacherlanding.landingfragments.AttendanceTlandingFragment;
import com.soldedor.midasprincipal.teacherlanding.landingfragments.events.EventsFragment;
import com.soldedor.midasprincipal.teacherlanding.marksheetlanding.MarksheetsFragment;
import com.soldedor.midasprincipal.teacherlanding.notice.UrgetNoticeActivity;
import com.soldedor.midasprincipal.teacherlanding.objects.TeacherTabObject;
import com.soldedor.midasprincipal.teacherlanding.passwordmidaseclass.MidasEclassPasswordActivity;
import com.soldedor.midasprincipal.teacherlanding.profile.SchoolProfileActivity;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttendance;
import com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt.TeacherAttandance;
import com.soldedor.midasprincipal.teacherlanding.supportrequest.SupportRequestActivity;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.TBillingFragment;
import com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes.Classnotes;
import com.soldedor.midasprincipal.teacherlanding.troutine.RoutineTFragment;
import com.soldedor.midasprincipal.teacherlanding.userstat.UserStatActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SmallDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The landing after login and on every start. School staff ("CT") get the tabbed landing built from
 * the TOPFILTER tabs and the SIDEFILTER drawer that the staff login stores, after the security
 * check and terms gates. Other app types go on to their own landing, carrying the "skip" extra.
 */
public class BeforeLandingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Tabs are kept in the order they were added to the TabLayout, so a tab's position is its
     * index here and getPos gives its fragment code.
     */
    List<TeacherTabObject> tabObjects = new ArrayList<>();
    /**
     * Lower-cased drawer names, indexed by menu item id.
     */
    List<String> sideMenu = new ArrayList<>();
    /**
     * The last fragment code shown, or -1 before any tab has been selected.
     */
    int selected_tab = -1;
    @BindView(R.id.teacher_tabs)
    TabLayout tabs;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.nav_icon)
    ImageView nav_icon;

    @Override
    public void activityCreated() {
        // Stops here once another screen has been started, so no views are set up on an activity
        // that is already finishing.
        if (forward())
            return;
        pageTitle(getPref("teacher_orgname"), null, false);
        setupTabs();
        setupDrawer();
    }

    /**
     * Starts the screen this user must see instead of the staff landing and returns true, or
     * returns false when the staff landing is to be shown here.
     */
    private boolean forward() {
        AppType.resetAppType(this);
        String skip = getIntent().getStringExtra("skip");
        Intent intent;
        // The staff gates apply in order: a security-check flag of "1" takes priority over the
        // terms. The landing stays here only when the terms value is "y" in any case, with spaces
        // trimmed. For example, flag "0" with terms "Y" returns false.
        if (AppType.getType().equals("CT")) {
            if (getPref(SharedValue.TeacherSecurityCheck).trim().equals("1")) {
                intent = new Intent(this, SecurityCheckActivity.class);
            } else if (!getPref(SharedValue.TeacherTermsAndConditions).trim().toLowerCase().equals("y")) {
                intent = new Intent(this, AskConfirmationActivity.class);
            } else {
                return false;
            }
        } else if (skip == null && getPref("walkthorughcount").equals("")) {
            intent = new Intent(this, SliderActivity.class);
        } else if (AppType.getType().equals("SS")) {
            intent = new Intent(this, SchoolLandingActivity.class).putExtra("skip", skip);
        } else {
            intent = new Intent(this, LandingActivity.class).putExtra("skip", skip);
        }
        startActivity(intent);
        // Finishing takes this screen off the back stack, since for these users it only routes
        // onward.
        finish();
        return true;
    }

    private void setupTabs() {
        // The listener is registered before any tab exists, so the selection that comes with the
        // first addTab reaches onTabSelected.
        tabs.addOnTabSelectedListener(this);
        // Gson returns null for an empty stored string; in that case no tabs are added and no
        // fragment is shown.
        String[] top = AppController.get(getActivityContext()).getGson().fromJson(getPref(SharedValue.TOPFILTER), String[].class);
        if (top == null)
            return;
        for (String type : top) {
            // Names match in any case, and an unknown name adds nothing. Several names share an
            // icon, but each has its own code. For example, ["Marks","notes"] gives tab 0 with
            // code 4 and tab 1 with code 8.
            switch (type.toLowerCase()) {
                case "classroutine":
                    tabObjects.add(new TeacherTabObject("Class Routine", R.drawable.ic_class_routine, 0));
                    break;
                case "attendance":
                    tabObjects.add(new TeacherTabObject("Attendance", R.drawable.ic_attendance_teacher, 1));
                    break;
                case "homework":
                    tabObjects.add(new TeacherTabObject("Homework", R.drawable.ic_homework_monitor, 2));
                    break;
                case "homeworkprogress":
                    tabObjects.add(new TeacherTabObject("Homework Progress", R.drawable.ic_homework_monitor, 3));
                    break;
                case "marks":
                    tabObjects.add(new TeacherTabObject("Marks", R.drawable.ic_marksheet, 4));
                    break;
                case "events":
                    tabObjects.add(new TeacherTabObject("School Calendar", R.drawable.ic_events, 5));
                    break;
                case "routine":
                    tabObjects.add(new TeacherTabObject("Exam Routine", R.drawable.ic_routine, 6));
                    break;
                case "bills":
                    tabObjects.add(new TeacherTabObject("Billing", R.drawable.ic_billing, 7));
                    break;
                case "notes":
                    tabObjects.add(new TeacherTabObject("Class Notes", R.drawable.ic_homework_monitor, 8));
                    break;
            }
        }
        // Adding the first tab selects it, which shows its fragment.
        for (TeacherTabObject tab : tabObjects) {
            tabs.addTab(tabs.newTab().setText(tab.getTitle()).setIcon(tab.getImage()));
        }
    }

    /**
     * Builds a new fragment for the code each time and replaces whatever is in fragment_box, so
     * the chosen page starts fresh.
     */
    public void selectTab(int pos) {
        selected_tab = pos;
        Fragment fragment;
        switch (pos) {
            case 0:
                fragment = new ClassRoutineFragment();
                break;
            case 1:
                fragment = new AttendanceTlandingFragment();
                break;
            case 2:
                fragment = new HomeworkLandingFragment();
                break;
            case 3:
                fragment = new HomeworkDetailFragment();
                break;
            case 4:
                fragment = new MarksheetsFragment();
                break;
            case 5:
                fragment = new EventsFragment();
                break;
            case 6:
                fragment = new RoutineTFragment();
                break;
            case 7:
                fragment = new TBillingFragment();
                break;
            // Code 8, and any code not listed above, falls through to the class notes fragment.
            default:
                fragment = new Classnotes();
                break;
        }
        // commit schedules the replacement, so the new fragment appears once the current message
        // has been handled.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_box, fragment).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes tabObjects, which were filled in the same order as the tabs,
        // and gives the fragment code.
        selectTab(tabObjects.get(tab.getPosition()).getPos());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the open tab rebuilds its fragment the same way.
        selectTab(tabObjects.get(tab.getPosition()).getPos());
    }

    /**
     * The drawer lists the SIDEFILTER names it knows, in the given order; the item id is the index
     * into sideMenu.
     */
    private void setupDrawer() {
        nav_icon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Gravity.LEFT opens the drawer attached to the left edge of drawer_layout.
                drawer.openDrawer(Gravity.LEFT);
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
        // As with the tabs, an empty stored list gives null and no items are added to the drawer.
        String[] side = AppController.get(getActivityContext()).getGson().fromJson(getPref(SharedValue.SIDEFILTER), String[].class);
        if (side == null)
            return;
        Menu menu = navigationView.getMenu();
        for (String type : side) {
            String title = sideTitle(type.toLowerCase());
            if (title != null) {
                // Both the id and the order are the current sideMenu size, so ids stay dense even
                // when unknown names are skipped. For example, ["Gallery","x","SchoolBus"] gives
                // id 0 to gallery and id 1 to schoolbus.
                menu.add(Menu.NONE, sideMenu.size(), sideMenu.size(), title);
                sideMenu.add(type.toLowerCase());
            }
        }
    }

    /**
     * Maps a lower-cased drawer name to its menu title. It returns null for a name with no entry,
     * which keeps that name off the drawer.
     */
    private String sideTitle(String type) {
        switch (type) {
            case "schoolprofile":
                return "My Profile";
            case "myschool":
                return "My School";
            case "schoolfeed":
                return "School News";
            case "gallery":
                return "Gallery";
            case "notice":
                return "Urgent Notice";
            case "staffattendance":
                return "Staff Attendance";
            case "myattendance":
                return "My Attendance";
            case "userstat":
                return "App Usage";
            case "eclasspassword":
                return "eClass Password";
            case "support":
                return "Support Request";
            case "schoolbus":
                return "School Bus";
        }
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes before any screen is started, whatever was chosen.
        drawer.closeDrawers();
        // Items added in setupDrawer carry their sideMenu index as their id, and their names match
        // the cases below.
        switch (sideMenu.get(item.getItemId())) {
            case "schoolprofile":
                startActivity(new Intent(this, SchoolProfileActivity.class));
                break;
            case "myschool":
                startActivity(new Intent(this, TeacherLandingActivity.class));
                break;
            case "schoolfeed":
                startActivity(new Intent(this, SchoolFeedActivity.class));
                break;
            case "gallery":
                startActivity(new Intent(this, GalleryActivity.class));
                break;
            case "notice":
                startActivity(new Intent(this, UrgetNoticeActivity.class));
                break;
            case "staffattendance":
                startActivity(new Intent(this, StaffAttendance.class));
                break;
            case "myattendance":
                startActivity(new Intent(this, TeacherAttandance.class));
                break;
            case "userstat":
                startActivity(new Intent(this, UserStatActivity.class));
                break;
            case "eclasspassword":
                startActivity(new Intent(this, MidasEclassPasswordActivity.class));
                break;
            case "support":
                startActivity(new Intent(this, SupportRequestActivity.class));
                break;
            case "schoolbus":
                // Bus tracking opens only when the stored bus password is longer than four
                // characters; a four-character password, for example, shows the notice dialog
                // instead.
                if (getPref(SharedValue.BUSPASSWORD).length() > 4) {
                    startActivity(new Intent(this, SchoolBusActivity.class));
                } else {
                    new SmallDialog(getActivityContext(), "GPS tracking is not available in your school bus.", null).setno("Ok").hideok().show();
                }
                break;
        }
        // Returning true lets NavigationView show the tapped item as selected.
        return true;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_before_landing;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
