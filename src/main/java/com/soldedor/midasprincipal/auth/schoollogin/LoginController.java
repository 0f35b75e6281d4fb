/*
 * Runs teacher and parent logins and reports the outcome to a Login.View. Each login stores the
 * calling activity in a field that later callbacks use to write preferences and user details. A
 * teacher response reaches this object's OnSuccess, which parses it into many shared preferences
 * and saves the teacher. A parent response is handled by an inline callback that saves the student
 * detail object. Each path sets the app type ("CT" for teacher, "SS" for parent) before telling
 * the view that login succeeded.
 */
package com.soldedor.midasprincipal.auth.schoollogin;

import android.app.Activity;
import android.os.Build;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.UserDetail;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class LoginController implements OnRes, Login.Presenter {

    Activity activity;
    Login.View lview;

    public LoginController(Login.View lview) {
        this.lview = lview;
    }

    @Override
    public void TeacherLogin(Activity context, String username, String password) {
        // Kept because the OnSuccess and OnError callbacks of this request have no activity of
        // their own.
        this.activity = context;

        // The device name is manufacturer plus model, the username is trimmed, and only the MD5
        // hash of the password is sent. The reply comes back to this object's OnSuccess or
        // OnError.
        new SetRequest().get(context)
                .set(AppController.getService1(context).loginTeacherUser(Build.MANUFACTURER + Build.MODEL,
                        username.trim(),
                        Checker.md5(password), "mobile",
                        "app-teacher",
                        "outlogin", ""))
                .start(this);
    }


    @Override
    public void ParentLogin(Activity context, String username, String password) {
        this.activity = context;
        // Unlike the teacher path, the username and password go out exactly as given, without
        // trimming or hashing.
        new SetRequest().get(activity)
                .setraw(AppController.getService1(activity).loginUser(username,password))
                .start(new OnRaw() {
                    @Override
                    public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> json) {
                        // Nothing is saved and the view is not notified when there is no activity
                        // to write to.
                        if (activity != null) {
                            AppType.setAppType(activity, "SS");
                            AppType.resetAppType(activity);
                            UserDetail.saveUser(activity,json.body().getResponse());
                            TrackEvent.TrackGCM(activity);
                            lview.OnParentLogin();
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code, Response<ResponseObject<StudentDeatilObject>> json) {
                        // The numeric status code is passed to the view as a string, for example
                        // 401 becomes "401".
                        lview.OnParentError(message, code + "");
                    }
                });
    }

    /**
     * A missing "message" key throws JSONException, so splitUserInfo never runs and the view gets
     * no callback. A missing key inside "response" stops the remaining preference writes at that
     * point but still lets login complete.
     */
    private void filldata(String json_string) {
        AppType.setAppType(activity, "CT");
        AppType.resetAppType(activity);
        JSONObject json = null;
        try {
            json = new JSONObject(json_string);
            String message = json.getString("message");
            try {

                JSONObject response = json.getJSONObject("response");
                JSONObject ayear = response.getJSONObject("ayear");
                JSONObject amonth = response.getJSONObject("amonth");

                JSONObject details = response.getJSONObject("details");
                setPref(SharedValue.BUSUSERNAME, details.getString("bususername"));
                setPref(SharedValue.BUSPASSWORD, details.getString("busspassword"));
                setPref(SharedValue.Website, details.getString("website"));
                setPref(SharedValue.Facebook, details.getString("facebook"));
                setPref(SharedValue.CCTV, details.getString("cctv"));
                setPref(SharedValue.TOPFILTER, details.getString("top"));
                setPref(SharedValue.SIDEFILTER, details.getString("side"));

                setPref("Schoolcode_orglocation", response.getString("address"));
                // optString stores an empty string when the key is absent instead of throwing, so
                // this flag never aborts the writes that follow.
                setPref(SharedValue.allownameedit, response.optString("allownameedit"));
                setPref("billingacademicyear", ayear.getString("ayear"));
                setPref("billingacademicyearid", ayear.getString("ayearid"));
                setPref("billingmonth", amonth.getString("monthname"));
                setPref("billingmonthid", amonth.getString("monthid"));
                // examtype is optional; its absence is ignored and leaves the two exam preferences
                // untouched.
                try {
                    JSONObject setexamtype = response.getJSONObject("examtype");
                    setPref(SharedValue.TeacherExamName, setexamtype.getString("examtype"));
                    setPref(SharedValue.TeacherExamId, setexamtype.getString("examtypeid"));
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The teacher is saved from the top-level "message" string, not from the parsed
            // "response" object.
            splitUserInfo(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void splitUserInfo(String response) {
        // The app type is set again here, so splitUserInfo also works when called directly rather
        // than from filldata.
        AppType.setAppType(activity, "CT");
        AppType.resetAppType(activity);
        UserDetail.saveTeacher(activity,response);
        lview.OnTeacherLogin();
    }


    /**
     * Writes are dropped when no login has yet stored an activity.
     */
    public void setPref(String name, String value) {
        if (activity != null)
            SharedPreferencesHelper.setSharedPreferences(activity, name, value);
    }

    @Override
    public void OnSuccess(JsonObject json) {
        // Only the teacher request uses this object as its callback, so every success here is a
        // teacher login.
        filldata(json.toString());
    }

    @Override
    public void OnError(String message, String type, int code, JsonObject response) {
        lview.OnTeacherError(message, type);
    }
}
