/*
 * Runs the home screen. After ButterKnife binds the views, onCreate tailors the logo, slogan,
 * header and drawer menu to AppType.getType() and sends an update check to the server, using the
 * teacher call when Apikey.isTeacher() and the student call otherwise. String prefs, read through
 * getPref and written through setPref, are the shared state: server replies are saved into them,
 * and onResume rebuilds the tile grid from landingcat, reloads the profile pictures and, outside
 * type T, repeats the student check. A reply that rejects the session clears the prefs except for
 * the push token and restarts login in a new task.
 */
package com.soldedor.midasprincipal.landing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.kobakei.ratethisapp.RateThisApp;
import com.soldedor.midasprincipal.HelpActivity;
import com.soldedor.midasprincipal.NavLandingAdapter;
import com.soldedor.midasprincipal.PurchaseTypeActivity;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseTracker;
import com.soldedor.midasprincipal.midasfeedback.FeedbackActivity;
import com.soldedor.midasprincipal.notification.NotificationActivity;
import com.soldedor.midasprincipal.profile.ProfileActivity;
import com.soldedor.midasprincipal.profile.SubChildSelectActivity;
import com.soldedor.midasprincipal.profile.addchild.AddSchoolListActivity;
import com.soldedor.midasprincipal.profile.kyc.KycActivity;
import com.soldedor.midasprincipal.profile.kyc.ParentKYCActivity;
import com.soldedor.midasprincipal.profile.performance.ProgressActivity;
import com.soldedor.midasprincipal.sugarrecord.MessagesObject;
import com.soldedor.midasprincipal.sugarrecord.TeacherMessagesObject;
import com.soldedor.midasprincipal.teacherapp.TeacherLandingActivity;
import com.soldedor.midasprincipal.teacherapp.eclassUsage.EclassUsageActivity;
import com.soldedor.midasprincipal.teacherapp.myschool.SchoolCodeObject;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SDCardConfig;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.ShowCaseObject;
import com.soldedor.midasprincipal.util.ShowCases;
import com.soldedor.midasprincipal.util.ThemeColor;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import me.toptas.fancyshowcase.FocusShape;

/**
 * Implements the navigation listener so that drawer taps arrive in onNavigationItemSelected;
 * getPref, setPref and getActivityContext override members of BaseTracker.
 */
public class LandingActivity extends BaseTracker implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.cv_location)
    CardView cv_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Loaded in onCreate and played by checkLocationUpdate each time the location card is shown.
     */
    Animation zoomOutAnimation;
    @BindView(R.id.school_icon)
    ImageView school_icon;
    @BindView(R.id.notification_container)
    ImageView notification;
    @BindView(R.id.midas_logo)
    ImageView midas_logo;
    @BindView(R.id.tv_who)
    TextView who;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.rv_new_listings)
    RecyclerView mlistView;

    /**
     * Created in NavigationSetup; onResume calls notifyDataSetChanged on it through
     * fillMenuContent.
     */
    NavLandingAdapter mAdapter;

    /**
     * The one list the adapter is given; fillMenuContent clears and refills this same object, so
     * assigning a new list here would leave the grid on old data.
     */
    ArrayList<LandingObject> mlist = new ArrayList<>();
    @BindView(R.id.main_img)
    ImageView main_img;
    /**
     * header_img and trans_img sit in the drawer header rather than the activity layout, so
     * NavigationSetup looks them up by hand; they stay null until it runs.
     */
    ImageView header_img;
    ImageView trans_img;
    @BindView(R.id.progress_icon)
    ImageView progress_icon;
    @BindView(R.id.nav_icon)
    ImageView nav_icon;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    /**
     * Value of the skip extra, or null when it is absent; loadData sends it with every update
     * check.
     */
    String skip = null;

    @BindView(R.id.notification_view)
    TextView notification_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_landing);

        // Only used later by checkLocationUpdate; the view it animates is bound on the next line.
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out_animation);
        // Must run before any view field is touched below, since every @BindView field is null
        // until bind.
        ButterKnife.bind(this);
        Analytics("Landing/Home_Page");
        RatingDialog();
        sendemail();
        try {
            skip = getIntent().getStringExtra("skip");
        } catch (NullPointerException e) {
            skip = null;
        }
        setNotification();
        setSlogan();
        // Set here from the prefs as they stand, and again in loadData after a fresh user is
        // saved, because className or isparent may change.
        who.setText(setTextForHeader());

        // Type T swaps the progress icon for the school icon, types C and K hide progress without
        // showing school, and any other type keeps the layout's icons. showCaseSetup reads these
        // visibilities, so it has to run after this block.
        if (AppType.getType().equals("T")) {
            progress_icon.setVisibility(View.GONE);
            midas_logo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.teaherlogo));
            school_icon.setVisibility(View.VISIBLE);
        } else if (AppType.getType().equals("C") || AppType.getType().equals("K")) {
            progress_icon.setVisibility(View.GONE);
            midas_logo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mlogo1));
        } else {
            midas_logo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.stroked));
        }
        try {
            // With no gotoschool extra, type is null and equals throws, which the empty catch
            // swallows; only the exact value myschool sets TeacherSchoolProfile to Y and opens the
            // profile screen on top.
            String type = getIntent().getStringExtra("gotoschool");
            if (type.equals("myschool")) {
                SharedPreferencesHelper.setSharedPreferences(this, SharedValue.TeacherSchoolProfile, "Y");
                startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
            }
        } catch (Exception e) {

        }
        // Opened by the router after login: a user whose school is still to be set picks it first.
        if (getIntent().hasExtra("skip") && getPref("updateschool").trim().equalsIgnoreCase("y")) {
            startActivity(new Intent(this, AddSchoolListActivity.class).putExtra("callFrom", "login")
                    .putExtra("districtid", getPref("districtid")));
        }

        permissionChecker();

        // Any exception while starting either request is dropped, so setup below still runs when
        // the call cannot be made.
        try {
            if (Apikey.isTeacher())
                teacherloadData();
            else
                loadData();
        } catch (Exception e) {

        }
        // Creates mAdapter, which onResume's fillMenuContent notifies, so this must happen in
        // onCreate, which always precedes the first onResume.
        NavigationSetup();

        // Runs after the type branch so that only visible icons are given a walkthrough step.
        showCaseSetup();
        checkSdCardLocation();
    }

    /**
     * Reports the last device account whose name matches Patterns.EMAIL_ADDRESS through
     * TrackEvent.TrackeEmail, unless autoemail is already Y. Any exception is swallowed so that
     * onCreate carries on.
     */
    private void sendemail() {
        try {
            if (getPref("autoemail").trim().equals("Y")) {
                return;
            }
            String possibleEmail = null;
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(this).getAccounts();
            // There is no break, so a later match overwrites an earlier one; with two matching
            // accounts, the second one is sent.
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    possibleEmail = account.name;
                }
            }
            if (possibleEmail != null) {
                TrackEvent.TrackeEmail(this, possibleEmail);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Shows the location card with the KYCMessage text when that text has at least three
     * characters, and hides it when the text is shorter or empty. It runs from loadData's success
     * path after onResume has hidden the card, so the card only reappears when a reply comes back.
     */
    private void checkLocationUpdate() {
        if (getPref("KYCMessage").length() < 3) {
            cv_location.setVisibility(View.GONE);
        } else {
            tv_location.setText("");
            tv_location.setText(getPref("KYCMessage"));
            cv_location.startAnimation(zoomOutAnimation);
            cv_location.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the prefs say files go to the SD card but no external storage is present, this points
     * fileLocation back to Checker.getFileLocation, sets isSdCard to N and tells the user. The N
     * makes the test false on later starts until something sets Y again.
     */
    private void checkSdCardLocation() {
        if (!SDCardConfig.isExtPresent(getActivityContext()) && getPref("isSdCard").trim().equals("Y")) {
            setPref("fileLocation", Checker.getFileLocation());
            setPref("isSdCard", "N");
            Dialog dialog = new Dialog(LandingActivity.this, R.style.AppTheme_PopTheme);
            // Reuses the seller-code layout: the code field is hidden, and the submit button
            // becomes an OK button that only dismisses.
            dialog.setContentView(R.layout.dialog_seller_code);
            dialog.setCancelable(true);
            TextView mgs = (TextView) dialog.findViewById(R.id.msg);
            EditText et_code = (EditText) dialog.findViewById(R.id.et_sellercode);
            Button bt_submit = (Button) dialog.findViewById(R.id.btn_sellercode);
            et_code.setVisibility(View.GONE);
            bt_submit.setText("OK");
            mgs.setTextSize(16);
            mgs.setText("Sd card not found, your primary storage location has now been set to Internal Storage.");
            dialog.show();
            bt_submit.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }
            );
        }
    }

    /**
     * Types P and S use the string resource, T and SS share one phrase, and K and C share another;
     * any other type leaves whatever slogan the layout set.
     */
    private void setSlogan() {
        switch (AppType.getType()) {
            case "T":
                slogan.setText("Making Life Easier");
                break;
            case "P":
                slogan.setText(getString(R.string.slogan));
                break;
            case "S":
                slogan.setText(getString(R.string.slogan));
                break;
            case "SS":
                slogan.setText("Making Life Easier");
                break;
            case "K":
                slogan.setText("Learn whenever wherever");
                break;
            case "C":
                slogan.setText("Learn whenever wherever");
                break;
        }
    }

    /**
     * Builds the walkthrough in display order: notifications first, then progress and school only
     * when they are visible, then the drawer icon. Each step passes ShowCases its target view and
     * a string key such as landing_notification.
     */
    private void showCaseSetup() {
        List<ShowCaseObject> temp = new ArrayList<>();
        temp.add(new ShowCaseObject(LandingActivity.this, "View your notifications", 14, notification, FocusShape.ROUNDED_RECTANGLE, "landing_notification", true));
        if (progress_icon.getVisibility() == View.VISIBLE)
            temp.add(new ShowCaseObject(LandingActivity.this, "View your progress", 14, progress_icon, FocusShape.ROUNDED_RECTANGLE, "landing_progress", true));
        if (school_icon.getVisibility() == View.VISIBLE)
            temp.add(new ShowCaseObject(LandingActivity.this, "View your School Activities", 14, school_icon, FocusShape.ROUNDED_RECTANGLE, "landing_school", true));
        temp.add(new ShowCaseObject(LandingActivity.this, "Use this navigation to view more menu.", 14, nav_icon, FocusShape.ROUNDED_RECTANGLE, "landing_navigation", true));
        ShowCases.multipleShowCases(temp);
    }

    /**
     * Sends the student update check with the lengths of loginvouchercount and walkthorughcount as
     * strings (an empty pref sends 0), plus username, studentCode and skip. The reply's message
     * picks the path: 1 does nothing, 2 logs out, and any other value saves the user and refreshes
     * the header, location card, badge and update prompt.
     */
    private void loadData() {
        new SetRequest()
                .get(LandingActivity.this)
                .set(AppController.getService1(getActivityContext())
                        .checkUpdates(getPref("loginvouchercount").length() + "", getPref("walkthorughcount").length() + "", getPref("username"), getPref("studentCode"), skip))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject json) {

                        FResponses response;
                        try {
                            response = AppController.get(LandingActivity.this).getGson().fromJson(json.toString(), FResponses.class);
                            // A message of 1 returns before anything else in the reply is read,
                            // including the token request below.
                            if (response.getMessage().equals("1"))
                                return;
                            FirebaseInstanceId.getInstance().getToken();
                            if (response.getMessage().equals("2")) {
                                // Prefs are cleared before the token is written back, so gcm_id and
                                // gcmId (the Gcm header) are the only keys left when login opens.
                                SharedPreferencesHelper.clearAll(LandingActivity.this);
                                String gcmId = FirebaseInstanceId.getInstance().getToken();
                                SharedPreferencesHelper.setSharedPreferences(LandingActivity.this, "gcm_id", "" + gcmId);
                                SharedPreferencesHelper.setSharedPreferences(LandingActivity.this, "gcmId", "" + gcmId);
                                Intent intent = new Intent(LandingActivity.this, ReturnActivity.getLogin(getActivityContext()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                // saveUser fills the prefs from the reply first; setTextForHeader,
                                // checkLocationUpdate, setNotification and checkUpdate all read
                                // those prefs, so they must follow it.
                                UserDetail.saveUser(LandingActivity.this, response.getResponse());
                                who.setText(setTextForHeader());
                                checkLocationUpdate();
                                // A non-empty walkthrough list resets walkthorughcount to empty,
                                // so the next check sends a length of 0 for it.
                                if (!response.getWalkthrough().isEmpty())
                                    setPref("walkthorughcount", "");
                                setPref(" ", AppController.get(LandingActivity.this).getGson().toJson(response.getWalkthrough()));
                                L.d("landingonResponse: " + AppController.get(LandingActivity.this).getGson().toJson(response.getWalkthrough()));
                                setNotification();
                                checkUpdate();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Errors are ignored, and the screen keeps showing whatever the prefs already
                    // held.
                    @Override
                    public void OnError(String message, String title, int responseCode) {

                    }
                });
    }

    /**
     * With isMandatory true, the dialog has Update Now, which opens the store and dismisses, and
     * Update Later, which only dismisses. With false, it has only Update Now, which opens the
     * store and leaves the dialog up. Both branches pass isMandatory to setCancelable.
     */
    public void showDialog(Boolean isMandatory) {
        // Returns without any dialog when the stored appversion pref equals this literal.
        if (getPref("appversion").trim().equals("1.2.7"))
            return;
        MaterialStyledDialog d;
        if (isMandatory) {
            d = new MaterialStyledDialog.Builder(LandingActivity.this)
                    .setTitle("Update " + getString(R.string.app_name))
                    .setHeaderDrawable(R.mipmap.ic_school)
                    .setHeaderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    .setDescription("New version of " + getString(R.string.app_name) + " is available in Playstore.")
                    .setCancelable(isMandatory)
                    .setPositiveText("Update Now")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String appPackageName = getPackageName();
                            try {
                                // The market scheme opens the store app; when no activity handles
                                // it, ActivityNotFoundException sends the same package id to the
                                // store's web page instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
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
                    })
                    .build();
        } else {
            d = new MaterialStyledDialog.Builder(LandingActivity.this)
                    .setTitle("Update " + getString(R.string.app_name))
                    .setHeaderDrawable(R.mipmap.ic_school)
                    .setHeaderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    .setDescription("New version of " + getString(R.string.app_name) + " is available in Playstore.")
                    .setCancelable(isMandatory)
                    .setPositiveText("Update Now")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    })
                    .build();
        }
        d.show();
    }

    /**
     * A priority of 1 shows the isMandatory dialog and 2 shows the other; any other value,
     * including an empty pref, shows nothing.
     */
    private void checkUpdate() {
        if( getPref("priority").equals("1")){
            showDialog(true);
        }
        else  if( getPref("priority").equals("2")){
            showDialog(false);
        }
    }

    /**
     * Teacher update check. Any message other than 1 clears the prefs and stores the push token
     * under TeacherGcmId. A message longer than five characters is then saved as user info, and
     * filldata reads the school fields from the same reply. A shorter one clears again and
     * restarts login in a new task.
     */
    private void teacherloadData() {
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).checkTeacherUpdates())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        FResponses response1 = AppController.get(LandingActivity.this).getGson().fromJson(response.toString(), FResponses.class);
                        if (!response1.getMessage().equals("1")) {
                            SharedPreferencesHelper.clearAll(LandingActivity.this);
                            String gcmId = FirebaseInstanceId.getInstance().getToken();

                            SharedPreferencesHelper.setSharedPreferences(LandingActivity.this, SharedValue.TeacherGcmId, "" + gcmId);
                            // For example, a message of 12 has two characters and sends the user
                            // to login, while a long user-info string is parsed and kept.
                            if (response1.getMessage().length() > 5) {
                                splitUserInfo(response1.getMessage());
                                filldata(response.toString());

                            } else {
                                SharedPreferencesHelper.clearAll(LandingActivity.this);
                                String gcmId1 = FirebaseInstanceId.getInstance().getToken();
                                SharedPreferencesHelper.setSharedPreferences(LandingActivity.this, SharedValue.TeacherGcmId, "" + gcmId1);
                                Intent intent = new Intent(LandingActivity.this, ReturnActivity.getLogin(getActivityContext()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void OnError(String message, String title, int responseCode) {

                    }
                });
    }

    /**
     * Saves the teacher details. When TeacherSecurityCheck is not 1 and userId is shorter than two
     * characters, it clears the prefs but puts back the push token. checkUpdate runs in either
     * case and reads the prefs as they then stand.
     */
    public void splitUserInfo(String s) {
        UserDetail.saveTeacher(this, s);
        if (!getPref(SharedValue.TeacherSecurityCheck).trim().toLowerCase().equals("1") && getPref("userId").length() < 2) {
            SharedPreferencesHelper.clearAll(LandingActivity.this);
            String gcmId = FirebaseInstanceId.getInstance().getToken();
            SharedPreferencesHelper.setSharedPreferences(LandingActivity.this, SharedValue.TeacherGcmId, "" + gcmId);
        }
        checkUpdate();
    }

    /**
     * Gives Gson a concrete type for ResponseObject with a StudentDeatilObject payload; both
     * update checks parse their replies into it.
     */
    public class FResponses extends ResponseObject<StudentDeatilObject> {
    }

    /**
     * Logs the page name as a Firebase Analytics event, with the teacher login user, mobile, id
     * and push-token prefs as parameters; missing prefs go out as empty strings.
     */
    public void Analytics(String page) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LandingActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("UserName", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherLoginUser, ""));
        bundle.putString("Mobile_number", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMobile, ""));
        bundle.putString("Midasid", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMidasId, ""));
        bundle.putString("gcm_id", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherGcmId, ""));
        mFirebaseAnalytics.logEvent(page, bundle);

    }

    /**
     * Only when enableRating is set does the rating library get its thresholds (6 days since
     * install, 3 launches), count this launch and decide whether to prompt.
     */
    private void RatingDialog() {
        if (getisPref("enableRating")) {
            RateThisApp.init(new RateThisApp.Config(6, 3));
            RateThisApp.onCreate(this);
            RateThisApp.showRateDialogIfNeeded(this);
        }
    }

    /**
     * Wires the drawer toggle and nav icon, inflates the menu for the app type, fills the drawer
     * header from the prefs, and creates the tile adapter over mlist. It then loads the profile
     * picture into the header avatar, the header backdrop and the main avatar.
     */
    private void NavigationSetup() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        nav_icon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            drawer.openDrawer(Gravity.LEFT);
                                        }
                                    }
        );
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        navigationView.getHeaderView(R.id.main_content);
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navMenuView.setVerticalScrollBarEnabled(false);
        navigationView.getMenu();
        // Cleared before inflating, so that the chosen menu replaces the layout's items instead of
        // adding to them.
        navigationView.getMenu().clear();
        if (AppType.getType().equals("T"))
            navigationView.inflateMenu(R.menu.teacher_drawer_menu);
        else if (AppType.getType().equals("C") || AppType.getType().equals("K"))
            navigationView.inflateMenu(R.menu.schoolapp_drawer_menu);
        else
            navigationView.inflateMenu(R.menu.activity_main_drawer);

        // Header 0 is the drawer's own header view; its main_img and tv_name ids are separate from
        // the activity views bound under the same ids.
        header_img = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.main_img);
        trans_img = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imgg);
        TextView name = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_name);
        TextView t_who = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_type);
        name.setTypeface(TypefaceHelper.getRegular(getApplicationContext()));
        t_who.setTypeface(TypefaceHelper.getLight(getApplicationContext()));
        name.setText(getPref("fullName"));
        t_who.setText(setTextForHeader());
        tv_name.setText(getPref("fullName"));

        mlistView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new NavLandingAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);

        String pPic = getPref("userImage");
        String ts = getPref("image_time");
        // image_time is the Glide cache signature, so a new stamp makes Glide fetch the picture
        // again instead of reusing the cached copy. A stamp shorter than five characters,
        // including none, is replaced with the current time in milliseconds and stored.
        if (ts.length() < 5) {
            setPref("image_time", "" + System.currentTimeMillis());
            ts = "" + System.currentTimeMillis();
        }
        L.d("image url-->" + pPic);
        L.d("image time-->" + ts);
        RequestBuilder<Drawable> headerBuilder = Glide.with(getApplicationContext())
                .load(pPic);
        RequestOptions.centerCropTransform().circleCrop();
        headerBuilder
                .apply(RequestOptions.signatureOf(new ObjectKey(ts)).placeholder(R.drawable.default_user))

                .into(header_img);
        Glide.with(getApplicationContext())
                .load(pPic)

                .apply(RequestOptions.signatureOf(new ObjectKey(ts)).placeholder(R.color.colorPrimary))

                .into(trans_img);
        // main_img is only loaded when a picture URL is stored; without one, the layout's own
        // image stays.
        if (!getPref("userImage").isEmpty() && !pPic.equals("")) {
            RequestBuilder<Drawable> mainBuilder = Glide.with(getApplicationContext())
                    .load(pPic);
            RequestOptions.centerCropTransform().circleCrop();
            mainBuilder
                    .apply(RequestOptions.signatureOf(new ObjectKey(ts)).placeholder(R.drawable.default_user))
                    .into(main_img);
        }
    }

    /**
     * Type T always reads Teacher; other types read Parent when isparent is set, and otherwise the
     * stored className, which is empty if it was never saved.
     */
    private String setTextForHeader() {
        if (AppType.getType().equals("T"))
            return "Teacher";
        else if (getisPref("isparent"))
            return "Parent";
        else
            return getPref("className");
    }


    @OnClick(R.id.main_img)
    public void profileOpen() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /**
     * landingcat is upper-cased before matching, and unknown or empty values get all seven tiles.
     * Code order is tile order. "NK" also hides progress_icon.
     */
    private void fillMenuContent() {
        // Clearing first keeps repeated onResume calls from piling up duplicate tiles.
        mlist.clear();
        switch (getPref("landingcat").toUpperCase()) {
            case "CC":
                insert(new String[]{
                        "T",
                        "HH",
                        "QE"
                });
                break;
            case "J":
                insert(new String[]{
                        "T",
                        "LC",
                        "QE",
                        "PE",
                        "MC"
                });
                break;
            case "K":
                insert(new String[]{
                        "T",
                        "HH",
                        "QE"
                });
                break;
            case "HC":
                insert(new String[]{
                        "LC",
                        "HH",
                        "MC"
                });
                break;
            case "OT":
                insert(new String[]{
                        "T"
                });
                break;
            case "NK":
                progress_icon.setVisibility(View.GONE);
                insert(new String[]{
                        "T",
                        "HH",
                        "QE"
                });
                break;
            case "N":
                insert(new String[]{
                        "T",
                        "LC",
                        "HH",
                        "QE",
                        "PE",
                        "MC",
                        "MS"
                });
                break;
            // For example, landingcat b is upper-cased to B and gives T, LC, HH, QE, PE in that
            // order, with LC kept only when isMidasLive holds.
            case "B":
                insert(new String[]{
                        "T",
                        "LC",
                        "HH",
                        "QE",
                        "PE"
                });
                break;
            default:
                insert(new String[]{
                        "T",
                        "LC",
                        "HH",
                        "QE",
                        "PE",
                        "MC",
                        "MS"
                });
        }
        // The adapter holds mlist itself, so this call is what redraws the grid with the refilled
        // contents.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one tile per known code in array order and skips unknown codes. A My Homework tile
     * goes first whenever the type is T or the user is not a parent, so a non-parent student with
     * landingcat OT gets MHW and then T.
     */
    public void insert(String[] category) {

        if (AppType.getType().trim().equals("T") || !getisPref("isparent")) {
            mlist.add(new LandingObject("MHW", "My Homework", ContextCompat.getDrawable(LandingActivity.this, R.drawable.my_homework), "This is description"));
        }
        for (int j = 0; j < category.length; j++)
            switch (category[j]) {
                case "HH":
                    mlist.add(new LandingObject("HH", Titles.getHH(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.quesans), "This is description"));
                    break;
                case "MC":
                    mlist.add(new LandingObject("MC", Titles.getMC(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.icon_new_creation), "This is description"));
                    break;
                case "LC":
                    // LC is dropped unless isMidasLive, which is always true for type T and
                    // otherwise needs showlive to be y.
                    if (isMidasLive()) {
                        mlist.add(new LandingObject("LC", Titles.getLC(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.icon_new_onlinetut), "This is description"));
                    }
                    break;
                case "PE":
                    mlist.add(new LandingObject("PE", Titles.getPE(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.icon_new_exam), "This is description"));
                    break;
                case "QE":
                    mlist.add(new LandingObject("QE", Titles.getQE(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.icon_new_qna), "This is description"));
                    break;
                case "MS":
                    mlist.add(new LandingObject("MS", Titles.getMS(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.icon_new_school_contact), "This is description"));
                    break;
                case "T":
                    mlist.add(new LandingObject("T", Titles.getT(LandingActivity.this), ContextCompat.getDrawable(LandingActivity.this, R.drawable.animated), "This is description"));
                    break;
            }
    }

    /**
     * Passes the trimmed stored count, the same value the badge was built from, to the
     * notification screen.
     */
    @OnClick(R.id.notification_container)
    public void notification_container() {
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("new_notification", getPref("notificationCount").trim());
        startActivity(intent);
    }

    @OnClick(R.id.progress_icon)
    public void progress_icon() {
        startActivity(new Intent(this, ProgressActivity.class));
    }

    @OnClick(R.id.school_icon)
    public void school_icon() {
        startActivity(new Intent(getActivityContext(), TeacherLandingActivity.class));
    }

    /**
     * Closes the drawer and runs the chosen action 200 ms later on a Handler, so the drawer starts
     * closing before the next screen or dialog appears. It returns true at once so the tapped item
     * is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        if (drawer.isDrawerOpen(Gravity.LEFT))
            drawer.closeDrawers();
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (item.getItemId()) {

                    // Handle navigation view item clicks here.

                    case R.id.nav_profile:
                        startActivity(new Intent(getActivityContext(), ProfileActivity.class));
                        break;

                    case R.id.nav_school:
                        startActivity(new Intent(getActivityContext(), TeacherLandingActivity.class));
                        break;

                    // Parents pick a child first; other users have the child class id and name
                    // copied into the coursetemp prefs before the screen from ReturnActivity.getC
                    // opens.
                    case R.id.nav_pur:
                        if (getisPref("isparent")) {
                            startActivity(new Intent(getActivityContext(), SubChildSelectActivity.class));
                        } else {

                            TrackEvent.Tracker(getActivityContext(), "profilesubscription", "purchasenow");
                            setPref("coursetempclassid", getPref("childclassid"));
                            setPref("coursetempclassName", getPref("childtempclassName"));
                            startActivity(new Intent(getActivityContext(), ReturnActivity.getC()));
                        }
                        break;
                    case R.id.nav_paypat:
                        startActivity(new Intent(getActivityContext(), PaymentPartnersActivity.class));
                        break;


                    case R.id.nav_voucher:
                        startActivity(new Intent(getActivityContext(), PurchaseTypeActivity.class));
                        break;
                    case R.id.nav_eclass_usage:
                        startActivity(new Intent(getActivityContext(), EclassUsageActivity.class));
                        break;


                    case R.id.nav_help:
                        startActivity(new Intent(getActivityContext(), HelpActivity.class));
                        break;


                    case R.id.nav_feedback:
                        startActivity(new Intent(getActivityContext(), FeedbackActivity.class));
                        break;

                    case R.id.nav_ratethis:
                        // Tries the store app first and then the store's web page; MyStartActivity
                        // turns ActivityNotFoundException into false, and the toast appears only
                        // when both attempts fail.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String appPackageName = getActivityContext().getPackageName();
                        intent.setData(Uri.parse("market://details?id=" + appPackageName));
                        if (MyStartActivity(intent) == false) {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                            if (MyStartActivity(intent) == false) {
                                Toast.makeText(getActivityContext(),
                                        "Could not open Android market, please install the market app.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;


                    case R.id.nav_logout:
                        confirmLogout();
                        break;

                    case R.id.nav_storage:
                        startActivity(new Intent(getActivityContext(), SettingsActivity.class));
                        break;

                }
            }
        }, 200);
        return true;
    }

    /**
     * Only ActivityNotFoundException is caught; any other failure from startActivity still
     * propagates to the caller.
     */
    private boolean MyStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Shown by onBackPressed when the drawer is closed; OK dismisses and finishes this activity,
     * and cancel only dismisses.
     */
    public void confirmDialog() {
        final Dialog dialog = new Dialog(LandingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Do you want to exit from " + getString(R.string.app_name) + "? ");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Runs on every return to the screen. It rebuilds the tiles from landingcat, hides the
     * location card until a reply decides, and repeats the student check for non-T types. It also
     * reloads the three pictures with the same image_time signature as NavigationSetup, so an
     * unchanged stamp reuses the cached image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fillMenuContent();
        // For type T no loadData follows, so the card stays hidden; for other types,
        // checkLocationUpdate in the reply path can show it again.
        cv_location.setVisibility(View.GONE);
        if (!AppType.getType().equals("T"))
            loadData();
        ThemeColor.setColor(ContextCompat.getColor(LandingActivity.this, R.color.colorPrimary));
        String pPic = getPref("userImage");

        String ts = getPref("image_time");

        if (ts.length() < 5) {
            setPref("image_time", "" + System.currentTimeMillis());
            ts = "" + System.currentTimeMillis();
        }
        RequestBuilder<Drawable> headerBuilder = Glide.with(getApplicationContext())
                .load(pPic);
        RequestOptions.signatureOf(new ObjectKey(ts));
        // Center crop, circle crop, placeholder and the image_time signature are combined in one
        // options object, so all of them apply to the header picture.
        headerBuilder
                .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user).signature(new ObjectKey(ts)))

                .into(header_img);
        Glide.with(getApplicationContext())
                .load(pPic)

                .apply(RequestOptions.signatureOf(new ObjectKey(ts)).placeholder(R.color.colorPrimary))

                .into(trans_img);

        if (!getPref("userImage").isEmpty() && !pPic.equals("")) {
            RequestBuilder<Drawable> mainBuilder = Glide.with(getApplicationContext())
                    .load(pPic);
            RequestOptions.signatureOf(new ObjectKey(ts));
            mainBuilder
                    .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user).signature(new ObjectKey(ts)))

                    .into(main_img);
        }
    }

    @Override
    protected void onStart() {
        // Refreshes the badge on every start, so a count that changed while the screen was hidden
        // shows on return.
        super.onStart();
        setNotification();
    }

    /**
     * Parses notificationCount, and a blank or non-numeric value counts as 0, which hides the
     * badge. Counts from 1 to 9 show the stored text, and anything above 9 shows 9+; for example,
     * 12 gives 9+.
     */
    private void setNotification() {
        int msgcount;
        try {
            msgcount = Integer.parseInt(getPref("notificationCount").trim());
            L.d(".............try.........." + msgcount);
        } catch (Exception e) {
            msgcount = 0;
            L.d(".............catch.........." + msgcount);
        }
        L.d(".............out.........." + msgcount);
        if (msgcount > 0) {
            Animation zoomIn = AnimationUtils.loadAnimation(getActivityContext(), R.anim.plus);
            notification_view.setAnimation(zoomIn);
            notification_view.setVisibility(View.VISIBLE);
            if (msgcount > 9)
                notification_view.setText("9+");
            else
                notification_view.setText(getPref("notificationCount"));
        } else {
            notification_view.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open drawer; the exit confirmation appears only when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.LEFT))
            drawer.closeDrawers();
        else
            confirmDialog();
    }

    /**
     * Missing keys read as the empty default passed here, which is why callers compare length or
     * equality on the result directly.
     */
    @Override
    public String getPref(String key) {
        return SharedPreferencesHelper.getSharedPreferences(this, key, "");
    }

    @Override
    public void setPref(String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(this, key, value);
    }

    /**
     * Type T is always live; other types are live only when showlive is y in any case. Any failure
     * while reading the pref counts as not live.
     */
    public boolean isMidasLive() {
        Boolean isLive = false;
        try {
            if (getPref("showlive").toLowerCase().equals("y"))
                isLive = true;
        } catch (Exception e) {

        }
        if (AppType.getType().equals("T"))
            return true;
        return isLive;
    }

    /**
     * On OK, deletes the stored message records for the current app type, cancels all shown
     * notifications, clears the prefs while keeping gcmId, and opens login in a fresh task so that
     * back cannot return here.
     */
    public void confirmLogout() {
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Are you sure you want to logout from " + getString(R.string.app_name) + "? ");
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                synchronized (this) {
                    if (AppType.getType().equals("T")) {
                        try {
                            TeacherMessagesObject.deleteAll(TeacherMessagesObject.class);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            MessagesObject.deleteAll(MessagesObject.class);
                        } catch (Exception e) {
                        }

                    }
                    final NotificationManager notificationManager = (NotificationManager) getActivityContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    // Read before clearAll, which would otherwise lose it, and written back
                    // straight after.
                    String id = getPref("gcmId");
                    SharedPreferencesHelper.clearAll(getActivityContext());
                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "gcmId", id);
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
     * Returns this activity so that anonymous listeners and callbacks can pass it as a context.
     */
    @Override
    public Activity getActivityContext() {
        return LandingActivity.this;
    }


    /**
     * Typed wrapper that lets Gson parse the school-code payload in filldata.
     */
    public class OZResponse extends ResponseObject<SchoolCodeObject> {


    }

    /**
     * Parses the teacher reply a second time as a school-code response. Only a type of success, in
     * any case, copies the organization id, name, address and school code into the Schoolcode and
     * teacher prefs and sets is_management to N.
     */
    private void filldata(String result) {
        OZResponse response = AppController.get(getActivityContext()).getGson().fromJson(result.toString(), OZResponse.class);

        if (response.getType().toLowerCase().equals("success")) {
            setPref("Schoolcode_orgid", response.getResponse().getOrganizationid());
            setPref("Schoolcode_orgname", response.getResponse().getOrganizationname());
            setPref("Schoolcode_orglocation", response.getResponse().getAddress());
            setPref("Schoolcode_value", response.getResponse().getSchoolcode());
            setPref("teacher_org_id", response.getResponse().getOrganizationid());
            setPref("teacher_orgname", response.getResponse().getOrganizationname());
            setPref("is_management", "N");
        }

    }

    /**
     * Parents go to the parent KYC screen, everyone else to the general KYC screen.
     */
    @OnClick(R.id.cv_location)
    public void showLocationSetter() {
        if (getisPref("isparent"))
            startActivity(new Intent(getActivityContext(), ParentKYCActivity.class));
        else
            startActivity(new Intent(getActivityContext(), KycActivity.class));
    }

    /**
     * Only hides the card; nothing is stored, so the next onResume and loadData reply can show it
     * again.
     */
    @OnClick(R.id.remind_later)
    public void hideLocationSetter() {
        cv_location.setVisibility(View.GONE);
    }

    private void permissionChecker() {
    }

}
