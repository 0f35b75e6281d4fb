/*
 * Shows a teacher's profile. It first fills the views from the image URL and name passed in the
 * launching Intent, then requests the full profile by answerbyid and refills the views when a
 * response arrives. The String fields are shared state: intentData and the response callbacks
 * write them, and filldata reads them. filldata shows each value's row, and its header label, only
 * when the value is not null, empty or a single space. request starts two requests for the same
 * profile, and each success overwrites the fields and calls filldata, so the last one to arrive
 * decides the screen.
 */
package com.soldedor.midasprincipal.profile.teacher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherProfileActivity extends AppCompatActivity {

    /**
     * Profile values written by intentData and the response callbacks and read by filldata; fields
     * never written stay null.
     */
    String teacher_image,teacher_name,education,no_of_years,teaching_subjects;
    /**
     * answerbyid comes only from the Intent and is the id sent with both profile requests.
     */
    String current_school,past1_school,past2_school,answerbyid;


    @BindView(R.id.teacher_profile_image)
    ImageView mteacher_image;

    @BindView(R.id.teacher_name)
    TextView mteacher_name;

    @BindView(R.id.teacher_education)
    TextView teacher_education;

    @BindView(R.id.teacher_experience)
    TextView teacher_experience;

    @BindView(R.id.teacher_current_school)
    TextView teacher_current_school;

    @BindView(R.id.teacher_subject)
    TextView teacher_subject;

    @BindView(R.id.teacher_past_school1)
    TextView teacher_past_school1;

    @BindView(R.id.teacher_past_school2)
    TextView teacher_past_school2;

    /**
     * Header labels, hidden together with their value rows whenever the value is absent.
     */
    @BindView(R.id.education_view)
    TextView education_view;

    @BindView(R.id.experience_view)
    TextView experience_view;

    @BindView(R.id.subjects_view)
    TextView subjects_view;

    @BindView(R.id.schools_view)
    TextView schools_view;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_profile);
        // Binding must come before filldata, which touches every bound view.
        ButterKnife.bind(this);


        intentData();
        // On this first pass only the image and name can be set, so education, experience,
        // subjects and every school row start hidden.
        filldata();

        // Shown until a Retrofit 2 callback or the no-connection branch hides it.
        loading_spinner.setVisibility(View.VISIBLE);
        request();

    }

    private void intentData() {
        teacher_image = getIntent().getStringExtra("teacher_image");
        teacher_name = getIntent().getStringExtra("teacher_name");
        answerbyid = getIntent().getStringExtra("answerbyid");
    }

    @OnClick(R.id.close)
    void close(){
        finish();
    }




    /**
     * Safe to call again after new data arrives: each branch sets visibility both ways, so rows
     * hidden earlier reappear once their value is filled in.
     */
    private void filldata(){

        // The null, empty and single-space cases are replaced with "0", so Picasso always receives
        // a non-empty path; the default_user placeholder is drawn while loading.
        if (teacher_image==null||teacher_image.equals(" ")||teacher_image.equals("")){
            teacher_image = "0";
        }

        Picasso.with(this).load(teacher_image).transform(new RoundedTransformation(50, 4)).
                resize(100, 100).centerCrop().placeholder(R.drawable.default_user).into(mteacher_image);


        // A value counts as present only if it is non-null and neither "" nor " "; a value like "
        // " (two spaces) still shows.
        if (teacher_name!=null&&!teacher_name.equals(" ") && !teacher_name.equals("")){
            mteacher_name.setVisibility(View.VISIBLE);
            mteacher_name.setText(teacher_name);
        }else {
            mteacher_name.setVisibility(View.GONE);
        }

        if (education!=null&&!education.equals(" ") && !education.equals("")){
            education_view.setVisibility(View.VISIBLE);
            teacher_education.setVisibility(View.VISIBLE);
            teacher_education.setText(education);
        }else {
            teacher_education.setVisibility(View.GONE);
            education_view.setVisibility(View.GONE);
        }

        if (no_of_years!=null&&!no_of_years.equals(" ") && !no_of_years.equals("")){
            experience_view.setVisibility(View.VISIBLE);
            teacher_experience.setVisibility(View.VISIBLE);
            teacher_experience.setText(no_of_years);
        }else {
            teacher_experience.setVisibility(View.GONE);
            experience_view.setVisibility(View.GONE);
        }


        if (teaching_subjects!=null&&!teaching_subjects.equals(" ") && !teaching_subjects.equals("")){
            teacher_subject.setVisibility(View.VISIBLE);
            subjects_view.setVisibility(View.VISIBLE);
            teacher_subject.setText(teaching_subjects);
        }else {
            teacher_subject.setVisibility(View.GONE);
            subjects_view.setVisibility(View.GONE);
        }

        // the schools header is hidden while any school value is still missing
        try {
            // The header is shown as soon as one of the values reached has length > 0. For
            // example, current_school "A" shows it without reading the other two. A null that is
            // reached before any non-empty value throws, and the catch hides the header.
            if (current_school.length()==0&&past1_school.length()==0&&past2_school.length()==0){
                schools_view.setVisibility(View.GONE);
            }else {
                schools_view.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e){
            schools_view.setVisibility(View.GONE);
        }


        if (current_school!=null&&!current_school.equals(" ") && !current_school.equals("")){
            teacher_current_school.setVisibility(View.VISIBLE);
            teacher_current_school.setText(current_school);
        }else {
            teacher_current_school.setVisibility(View.GONE);
        }

        if (past1_school!=null&&!past1_school.equals(" ") && !past1_school.equals("")){
            teacher_past_school1.setVisibility(View.VISIBLE);
            teacher_past_school1.setText(past1_school);
        }else {
            teacher_past_school1.setVisibility(View.GONE);
        }

        if (past2_school!=null&&!past2_school.equals(" ") && !past2_school.equals("")){
            teacher_past_school2.setVisibility(View.VISIBLE);
            teacher_past_school2.setText(past2_school);
        }else {
            teacher_past_school2.setVisibility(View.GONE);
        }

    }


    /**
     * Joins the two parts with a space and trims. For example, ("Ann", null) gives "Ann " trimmed
     * to "Ann", and (null, null) gives " " trimmed to "".
     */
    private String fullName(String first, String last) {
        if (first == null) first = "";
        if (last == null) last = "";
        return (first + " " + last).trim();
    }

    private void request() {
        // First request, through the SetRequest wrapper, which shows its own non-cancelable
        // progress dialog with this message.
        new SetRequest().get(this)
                .pdialog("Loading teacher profile...",false)
                .set(AppController.getService1(this).getTeacherProfile(answerbyid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                        // Parses the raw JsonObject with the app's shared Gson into the response
                        // class before reading its fields.
                        ResponseClass.TeacherProfileResponse data = AppController.get(TeacherProfileActivity.this).getGson().fromJson(object,ResponseClass.TeacherProfileResponse.class);


                        // Overwrites the Intent's image and name with the server's values;
                        // filldata then redraws every row.
                        teacher_image = data.getResponse().getProfileimage();
                        // A missing name part is left out; with both missing the name row is hidden.
                        teacher_name = fullName(data.getResponse().getFirstname(), data.getResponse().getLastname());
                        education = data.getResponse().getEducation();
                        no_of_years = data.getResponse().getNumberofyearsofteaching();
                        teaching_subjects = data.getResponse().getTeachingsubjects();
                        current_school = data.getResponse().getCurrentschool();
                        past1_school = data.getResponse().getPastschoolid1();
                        past2_school = data.getResponse().getPastschoolid2();

                        filldata();
                    }

                    @Override
                    public void OnError(String message, String Title, int code) {

                        // Code 1 carries a message worth showing as is; every other code gets the
                        // generic text.
                        if (code==1){
                            Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getApplicationContext(),"Error loading profile", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        //using retrofit v2
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Second request through the Retrofit 2 service; the dialog is dismissed in every outcome
        // below.
        progressDialog.setMessage("Loading teacher profile...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The network check is made only for this request; without a connection, nothing is
        // enqueued.
        if (NetworkChecker.isAvailable(this)) {
            AppController.get(this).getService().getTeacherProfile(answerbyid).enqueue(new Callback<ResponseObject<TeacherProfileObject>>() {
                @Override
                public void onResponse(Call<ResponseObject<TeacherProfileObject>> call, Response<ResponseObject<TeacherProfileObject>> response) {

                    // On Android, Retrofit delivers this callback on the main thread, so the views
                    // are updated directly.
                    loading_spinner.setVisibility(View.GONE);
                    progressDialog.dismiss();

                    if (response.code() == 200) {


                        // HTTP 200 alone is not treated as success; the body's type must also be
                        // "success".
                        if (response.body().getType().equals("success")) {
                            teacher_image = response.body().getResponse().getProfileimage();
                            teacher_name = fullName(response.body().getResponse().getFirstname(), response.body().getResponse().getLastname());
                            education = response.body().getResponse().getEducation();
                            no_of_years = response.body().getResponse().getNumberofyearsofteaching();
                            teaching_subjects = response.body().getResponse().getTeachingsubjects();
                            current_school = response.body().getResponse().getCurrentschool();
                            past1_school = response.body().getResponse().getPastschoolid1();
                            past2_school = response.body().getResponse().getPastschoolid2();

                            filldata();

                        } else {
                            Toast.makeText(getApplicationContext(),"Error loading profile", Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.code() == 500) {
                        // HTTP 500 is reported as a retry prompt; any other non-200 code falls to
                        // the server error text below.
                        Toast.makeText(getApplicationContext(), R.string.try_again, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<ResponseObject<TeacherProfileObject>> call, Throwable t) {

                    // Transport failures such as timeouts end here and are reported with the same
                    // retry text as HTTP 500.
                    loading_spinner.setVisibility(View.GONE);
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), R.string.try_again, Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            // The spinner shown in onCreate is hidden here, because no callback will run to hide
            // it.
            loading_spinner.setVisibility(View.GONE);
            progressDialog.dismiss();
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show();
        }

    }


}
