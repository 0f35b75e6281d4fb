/*
 * Abstract activity that loads the subclass layout and then hands control to activityCreated.
 * After that, pageTitle binds and styles the shared toolbar and logs an analytics event named
 * after the page. The toolbar helpers read fields that only pageTitle's bind fills, so they work
 * only after pageTitle has run. It also routes back presses and the home button through one
 * endActivity path and wraps the shared-preferences helper.
 */
package com.soldedor.midasprincipal.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.ThemeColor;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public abstract class BaseActivity extends AppCompatActivity implements ComponentCallbacks2 {
    public Toolbar toolbar;
    TextView mTitle, app_bar_menu ;
    View shadow_toolbar;
    ImageView downfill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before activityCreated, because subclasses usually look up
        // views there.
        setContentView(myLayout());
        activityCreated();
    }

    /**
     * Must be called before any other toolbar method, because the ButterKnife.bind here is what
     * fills toolbar, mTitle, app_bar_menu, downfill and shadow_toolbar.
     */
    public void pageTitle(String title, String menu, Boolean state) {
        ButterKnife.bind(getActivityContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(state);
        getSupportActionBar().setDisplayShowHomeEnabled(state);
        getSupportActionBar().setHomeButtonEnabled(state);

        toolbar.setBackgroundColor(ThemeColor.getColor());
        // Logs the page view before the title text is set; see Analytics for how the event name is
        // built.
        Analytics(title);

        mTitle.setText(title);
        mTitle.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        // A null menu hides both the menu text and its image; any other value, even an empty one,
        // shows both.
        if(menu==null){
            downfill.setVisibility(View.GONE);
            app_bar_menu.setVisibility(View.GONE);
        }else{
            downfill.setVisibility(View.VISIBLE);
            app_bar_menu.setVisibility(View.VISIBLE);
            app_bar_menu.setText(menu);
        }
    }

    /**
     * Shows only the image, so the menu text set earlier stays hidden until menuTitle or pageTitle
     * shows it again.
     */
    public void setImageMenu(int img){
        downfill.setVisibility(View.VISIBLE);
        app_bar_menu.setVisibility(View.GONE);
        downfill.setImageDrawable(ContextCompat.getDrawable(getActivityContext(), img));
    }


    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so only the
     * custom toolbar text changes.
     */
    public void setTitle(String title){
        this.mTitle.setText(title);
    }

    public void setBarColor(int color){
        toolbar.setBackgroundColor(color);
    }
    public void settheme(int theme){
        toolbar.setPopupTheme(theme);
    }

    public void menuTitle(String menu) {
        L.d("menu--->" + menu);
        if(menu==null){
            app_bar_menu.setVisibility(View.GONE);
            downfill.setVisibility(View.GONE);
        }else{
            app_bar_menu.setVisibility(View.VISIBLE);
            downfill.setVisibility(View.VISIBLE);
            app_bar_menu.setText(menu);
        }
        // These plain listeners replace the debouncing ones set during binding, so after this call
        // rapid double taps can call menuClicked twice.
        app_bar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuClicked();
            }
        });
        downfill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });
    }

    public void hideshadow() {
        shadow_toolbar.setVisibility(View.GONE);
    }

    public void hideappbar() {
        toolbar.setVisibility(View.GONE);
        shadow_toolbar.setVisibility(View.GONE);
    }

    /**
     * Whatever visibility is passed in, the shadow is always hidden.
     */
    public void visibilityappbar(int state){
        toolbar.setVisibility(state);
        shadow_toolbar.setVisibility(View.GONE);
    }
    public void transparentappbar() {

        //set transparent color
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivityContext(), android.R.color.transparent));
        shadow_toolbar.setVisibility(View.GONE);
    }


    public void setMenuFont(Typeface font) {
        app_bar_menu.setTypeface(font);
    }

    public void setIcon(Drawable icon) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null);
    }



    public abstract Activity getActivityContext();

    public abstract int myLayout();

    public abstract void activityCreated();

    /**
     * Called by taps on either the menu text or the menu image; it does nothing unless a subclass
     * overrides it.
     */
    public void menuClicked() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();
        // The home arrow closes the screen through endActivity, and the event still goes on to the
        // superclass.
        if(id== android.R.id.home) {
            endActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    public void Analytics(String title){
        // Spaces become underscores in the event name; for example, the title "My Profile" is
        // logged as event "My_Profile".
        String titles =  title.replace(" ", "_");
        Bundle bundle = new Bundle();
        // The same two stored codes go into the event bundle and are also set as user properties;
        // missing keys give empty strings.
        bundle.putString("uid",  getPref("userAnalyticsCode"));
        bundle.putString("cid",  getPref("childAnalyticsCode"));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(titles, bundle);
        mFirebaseAnalytics.setUserProperty("uid",  getPref("userAnalyticsCode"));
        mFirebaseAnalytics.setUserProperty("cid",  getPref("childAnalyticsCode"));


    }

    @Override
    public void onBackPressed() {
        // Back presses and the home arrow both end up in endActivity, so overriding that one
        // method changes both paths.
        endActivity();
    }

    public void endActivity(){
        finish();
    }

    public String getText(EditText et){
        return et.getText().toString();
    }
    public String getPref(String str){
        // Missing keys read as an empty string, and getisPref reads them as false.
        return SharedPreferencesHelper.getSharedPreferences(getActivityContext(), str, "");
    }
    public Boolean getisPref(String str){
        return SharedPreferencesHelper.getisSharedPreferences(getActivityContext(), str, false);
    }
    public void setPref(String key ,String value){
        SharedPreferencesHelper.setSharedPreferences(getActivityContext(), key, value);
    }
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onTrimMemory(int status) {
        super.onTrimMemory(status);


        // Each trim level maps to a fixed number of freeMemory passes, from one for
        // TRIM_MEMORY_COMPLETE up to seven for TRIM_MEMORY_UI_HIDDEN; levels not listed do
        // nothing.
        switch (status) {

            case TRIM_MEMORY_COMPLETE:
                freeMemory();
                break;

            case TRIM_MEMORY_MODERATE:
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                break;

            case TRIM_MEMORY_BACKGROUND:
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                break;

            case TRIM_MEMORY_UI_HIDDEN:
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                break;

            case TRIM_MEMORY_RUNNING_CRITICAL:
                freeMemory();
                freeMemory();
                break;

            case TRIM_MEMORY_RUNNING_LOW:
                freeMemory();
                freeMemory();
                freeMemory();
                break;

            case TRIM_MEMORY_RUNNING_MODERATE:
                freeMemory();
                freeMemory();
                freeMemory();
                freeMemory();
                break;

        }
    }

    public void freeMemory() {

        // Runs pending finalizers first, so objects they release can be collected by the GC
        // requests that follow.
        System.runFinalization();
        Runtime.getRuntime().gc();
        Runtime.getRuntime().freeMemory();
        System.gc();

    }
}
