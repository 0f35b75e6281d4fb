/*
 * Shows an information screen for one feature, chosen by the "type" string extra of the launching
 * intent. On creation, filtermsg picks the title, icon and four preference keys for that type.
 * filldata then shows HTML header, body and footer text and, from a status code, decides which of
 * the continue and update buttons appear. Pressing continue opens the next screen for the same
 * type, and update opens the app's store page. The "type" extra must be present, because switching
 * on a null string throws.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.creation.CreationActivity;
import com.soldedor.midasprincipal.eclass.subject.activesubject.ActiveSubjceActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.Titles;

import retrofit2.Call;

public class FeaturesInfoActivity extends BaseActivity {
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.grouptitle)
    TextView grouptitle;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.footer)
    TextView footer;
    @BindView(R.id.icongroup)
    ImageView icongroup;
    @BindView(R.id.scontainer)
    CardView scontainer;
    @BindView(R.id.cntu)
    Button cntu;
    @BindView(R.id.update)
    Button update;
    Call<JsonObject> call;
    public class SResponse extends ResponseObject<FeatureInfoObject> {
    }

    @Override
    public void activityCreated() {
        // A blank title is set first; filtermsg replaces it for each known type, so an unknown
        // type keeps a blank title.
        pageTitle(" ",null,true);
        filtermsg();
    }



    /**
     * msg is a status code and h, b, f are HTML strings for header, body and footer. Both version
     * branches render the same way.
     */
    void filldata(String msg,String h ,String b, String f)
    {

        // Any exception while rendering is swallowed. Text that did not render stays as before,
        // and the button logic below still runs.
        try {
            if (Build.VERSION.SDK_INT > 23) {
                body.setText(Html.fromHtml(b));
                header.setText(Html.fromHtml(h));
                footer.setText(Html.fromHtml(f));
            } else {
                body.setText(Html.fromHtml(b));
                header.setText(Html.fromHtml(h));
                footer.setText(Html.fromHtml(f));
            }
        }catch (Exception e){

        }


        // The flag is reset on every call, so only code "6" leaves it "Y". For example, "5" hides
        // continue and shows update, "6" and "1" show continue, and any other code leaves both
        // buttons as the layout set them. msg must be non-null.
        setPref("creationPostEnable","N");
        switch (msg.toLowerCase())
        {
            case "5":
                cntu.setVisibility(View.INVISIBLE);
                update.setVisibility(View.VISIBLE);
                break;
            case "6":
                setPref("creationPostEnable","Y");
                cntu.setVisibility(View.VISIBLE);
                break;
                case "1":
                cntu.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Tries the market: URI first. If no activity can handle it, it falls back to the web store
     * URL for the same package name.
     */
    @OnClick(R.id.update)
    public void update()
    {
        String appPackageName = getPackageName(); // package name of the app
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * The starting intent carries the "type" extra, but only the MC case keeps it. The other cases
     * replace it with a fresh intent from gotoclass, which has no extras. MS just closes this
     * screen, and a type that matches no case does nothing.
     */
    @OnClick(R.id.cntu)
    public void continues()
    {
        Intent intent;
        intent =new Intent();
        intent.putExtra("type",getIntent().getStringExtra("type"));
        switch (getIntent().getStringExtra("type"))
        {
           case "HH":
               intent=gotoclass(this,getIntent().getStringExtra("type"));
               // The chosen type is saved under "tempSel" before the next screen starts.
               SharedPreferencesHelper.setSharedPreferences(this,"tempSel","HH");
               startActivity(intent);
                break;
            case "T":
               intent=gotoclass(this,getIntent().getStringExtra("type"));
                SharedPreferencesHelper.setSharedPreferences(this,"tempSel","T");
                startActivity(intent);
                break;
            case "PE":
                intent=gotoclass(this,getIntent().getStringExtra("type"));
                SharedPreferencesHelper.setSharedPreferences(this,"tempSel","PE");
                startActivity(intent);
                break;
            case "QE":
                intent=gotoclass(this,getIntent().getStringExtra("type"));
                SharedPreferencesHelper.setSharedPreferences(this,"tempSel","QE");
                startActivity(intent);
                break;
            case "MS":
                finish();
                break;
            case "MC":
                intent.setClass(this, CreationActivity.class);
                startActivity(intent);
                break;
            case "TO":
                intent=gotoclass(this,getIntent().getStringExtra("type"));
                SharedPreferencesHelper.setSharedPreferences(this,"tempSel","TO");
                // TO also writes "teacheronlinetype", which no other case sets.
                SharedPreferencesHelper.setSharedPreferences(this,"teacheronlinetype","TO");
                startActivity(intent);
            break;
        }

    }

        /**
         * The type argument is ignored. The intent always targets ActiveSubjceActivity and has no
         * extras.
         */
        private Intent gotoclass(Context context, String type)
        {
            Intent intent = new Intent();
            intent.setClass(context, ActiveSubjceActivity.class);
            return intent;
        }

    /**
     * Each case builds preference keys from one base name plus the suffixes H, B and F; for
     * example, QE reads "quizpermission", "quizpermissionH", "quizpermissionB" and
     * "quizpermissionF". TO never calls filldata, so its texts, buttons and "creationPostEnable"
     * keep their earlier values.
     */
    private void filtermsg()
    {
        switch (getIntent().getStringExtra("type"))
        {
            case "HH":
                pageTitle(Titles.getHH(this),null,true);
                grouptitle.setText(Titles.getHH(this));
                filldata(getPref("homeworkhelppermission"),getPref("homeworkhelppermissionH"),getPref("homeworkhelppermissionB"),getPref("homeworkhelppermissionF"));
                // Context.getDrawable(int) exists only from API 21, so older versions use
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.tutorial));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.tutorial));
                break;
            case "T":
                pageTitle(Titles.getT(this),null,true);
                grouptitle.setText(Titles.getT(this));
                filldata(getPref("tutorialpermission"),getPref("tutorialpermissionH"),getPref("tutorialpermissionB"),getPref("tutorialpermissionF"));
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.videolessons));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.videolessons));
                break;
            case "PE":
                pageTitle(Titles.getPE(this),null,true);
                grouptitle.setText(Titles.getPE(this));
                filldata(getPref("practiceexampermission"),getPref("practiceexampermissionH"),getPref("practiceexampermissionB"),getPref("practiceexampermissionF"));
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.practice));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.practice));
                break;
            case "QE":
                pageTitle(Titles.getQE(this),null,true);
                grouptitle.setText(Titles.getQE(this));
                filldata(getPref("quizpermission"),getPref("quizpermissionH"),getPref("quizpermissionB"),getPref("quizpermissionF"));
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.homeworkhelp));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.homeworkhelp));
                break;
            case "MS":
                pageTitle(Titles.getMS(this),null,true);
                grouptitle.setText(Titles.getMS(this));
                filldata(getPref("myschoolpermission"),getPref("myschoolpermissionH"),getPref("myschoolpermissionB"),getPref("myschoolpermissionF"));
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.school));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.school));
                break;
            case "MC":
                pageTitle(Titles.getMC(this),null,true);
                grouptitle.setText(Titles.getMC(this));
                filldata(getPref("creationPermission"),getPref("creationPermissionH"),getPref("creationPermissionB"),getPref("creationPermissionF"));
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.ic_creation));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.ic_creation));
                break;
            case "TO":
                pageTitle(Titles.getTO(this),null,true);
                grouptitle.setText(Titles.getTO(this));
                if (Build.VERSION.SDK_INT>20)
                    icongroup.setImageDrawable(getDrawable(R.drawable.onlineteacher));
                else
                    icongroup.setImageDrawable(getResources().getDrawable(R.drawable.onlineteacher));
                break;

        }



        }






    private Intent gotoclass(Context context)
    {

        Intent intent = new Intent();
        intent.setClass(context, ActiveSubjceActivity.class);
        return intent;
    }


    @Override
    public void endActivity() {
        // Closes the screen when the base class asks it to end.
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        // The base class inflates this layout, whose ids must match the bound fields.
        return R.layout.activity_features_info;
    }

}
