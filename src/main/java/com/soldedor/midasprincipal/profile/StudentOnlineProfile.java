/*
 * Fragment that shows a child's online profile fetched from the server and lets the user change
 * single fields through a dialog or through other activities. activityCreated sets titles and
 * icons, shows either the parent section or the password-request card, loads the profile with
 * getChildProfile and installs the edit listeners. fillprofile writes the reply into the IconViews
 * and caches identifiers in string fields. Dialog edits and activity results store new values in
 * those fields and call editProfile, which sends the whole set in one update request and refills
 * the view from the reply. A picture picked from the gallery is compressed, Base64-encoded and
 * sent by uploadImage.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.profile.addchild.AddSchoolListActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.IconView;
import com.soldedor.midasprincipal.util.retrofitv1.OnRaw;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;

public class StudentOnlineProfile extends BaseFragment {

    @BindView(R.id.parentsection)
    CardView parentsection;
    @BindView(R.id.mobile)
    IconView mobile;
    @BindView(R.id.email)
    IconView email;
    @BindView(R.id.username)
    IconView username;
    @BindView(R.id.dob)
    IconView dob;
    @BindView(R.id.gender)
    IconView gender;
    @BindView(R.id.blood)
    IconView blood;
    @BindView(R.id.parentname)
    IconView parentname;
    @BindView(R.id.parentmob)
    IconView parentmob;
    @BindView(R.id.studentcode)
    IconView studentcode;
    @BindView(R.id.district)
    IconView district;
    @BindView(R.id.schoolname)
    IconView schoolname;
    @BindView(R.id.schooladdress)
    IconView schooladdress;
    @BindView(R.id.classname)
    IconView classname;
    @BindView(R.id.classcode)
    IconView classcode;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.error_msg)
    TextView error_msg;


    @BindView(R.id.user_image)
    ImageView user_image;
    @BindView(R.id.edit_image)
    ImageView edit_image;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    View rootView;
    // dailog views
    EditText et_mobile;
    /**
     * Dialog views are reassigned on every ShowDailog call, so they always refer to the most
     * recently built dialog.
     */
    EditText et_Email;
    EditText et_firstname;
    EditText et_lastname;
    EditText et_Dob;
    EditText usenname;
    EditText et_schoolname;
    EditText et_schoollocation;
    Spinner blood_spinner;
    /**
     * Set only by the two radio-button clicks; an empty value means neither was clicked, and the
     * gender save then leaves egender unchanged.
     */
    String Gender = "";
    RadioGroup radio_gender;
    Boolean editmode = true;
    /**
     * districtid and classid are sent with every update; classid starts from the "classId"
     * preference and changes only through the class list result.
     */
    String districtid = "", classid = "";
    /**
     * Values passed to updateProfile. Each e* value is set only by its own dialog, so until that
     * dialog is saved it keeps its initial single space; orgid and the child identifiers are
     * filled by fillprofile.
     */
    String efname = " ", elname = " ", edob = " ", egender = " ", eemail = " ", ebloodgroup = " ", orgname = " ", address = " ", eusenname = " ", childname = " ", cclasscode = " ", cstudentcode = " ", orgid = " ", childusername = " ", childuserID = " ", childStudentCode = " ", image = " ";
    /**
     * The last profile received; filldata reads it, so a dialog can only be filled after
     * fillprofile has run.
     */
    StudentDeatilObject onlinedata;
    ProgressDialog pDialog;
    /**
     * blood_list entries, indexed by spinner position when a blood group is saved.
     */
    String[] eblood;
    String districtname;
    Call<ResponseObject<StudentDeatilObject>> getprofile, save_call;
    Call<JsonObject> upload_call;

    @BindView(R.id.request_pword_block)
    CardView request_pword_block;
    /**
     * Decoded gallery image that uploadImage reads; it is null when decoding fails.
     */
    Bitmap bitmap;

    @Override

    public Activity getActivityContext() {
        // getActivity() is null once the fragment is detached, and every network callback checks
        // this before touching views.
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // Preferences and resources are read first because later steps and dialogs use classid and
        // eblood.
        classid = getPref("classId");
        eblood = getResources().getStringArray(R.array.blood_list);
        // Hidden by default; parentfilter shows it again only for parent accounts.
        request_pword_block.setVisibility(View.GONE);
        pDialog = new ProgressDialog(getActivity());
        // These four fields start with their edit icons hidden.
        mobile.hideEdit();
        username.hideEdit();
        studentcode.hideEdit();
        schooladdress.hideEdit();
        // Order matters: titles and parent filtering configure the views before the fetch, and
        // listeners are attached last.
        setFieldTitle();
        parentfilter();
        getChildProfile();
        setClickListener();

    }

    /**
     * Titles and icons are fixed; the subtitles are filled later by fillprofile.
     */
    private void setFieldTitle() {

        email.setTitle("Email");
        mobile.setTitle("Mobile");
        username.setTitle("User Name");
        dob.setTitle("Date of birth");
        gender.setTitle("Gender");
        blood.setTitle("Blood Group");
        parentname.setTitle("Parent Name");
        parentmob.setTitle("Parent Mobile Number");
        studentcode.setTitle("Student Code");
        district.setTitle("District");
        schoolname.setTitle("School Name");
        schooladdress.setTitle("School Address");
        classname.setTitle("Grade");
        classcode.setTitle("Class Code");

        email.setIcon(getResources().getDrawable(R.drawable.email));
        mobile.setIcon(getResources().getDrawable(R.drawable.cell));
        username.setIcon(getResources().getDrawable(R.drawable.profile));
        dob.setIcon(getResources().getDrawable(R.drawable.calender));
        gender.setIcon(getResources().getDrawable(R.drawable.gender));
        blood.setIcon(getResources().getDrawable(R.drawable.syring));
        classcode.setIcon(getResources().getDrawable(R.drawable.code));
        parentname.setIcon(getResources().getDrawable(R.drawable.profile));
        parentmob.setIcon(getResources().getDrawable(R.drawable.cell));
        studentcode.setIcon(getResources().getDrawable(R.drawable.code));
        district.setIcon(getResources().getDrawable(R.drawable.location_ic));
        schoolname.setIcon(getResources().getDrawable(R.drawable.school_ic));
        schooladdress.setIcon(getResources().getDrawable(R.drawable.location_ic));
        classname.setIcon(getResources().getDrawable(R.drawable.classroom));
    }

    private void parentfilter() {
        // When the "isparent" preference is set, the password-request card replaces the parent
        // section; otherwise the parent section is shown and the card stays hidden.
        if (getisPref("isparent")) {
            request_pword_block.setVisibility(View.VISIBLE);
            parentsection.setVisibility(View.GONE);
        } else parentsection.setVisibility(View.VISIBLE);
    }

    public void showload() {
        // The spinner and the scroll view are swapped, so only one of them is visible at a time.
        scroll_view.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    public void hideload() {
        scroll_view.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void hideEdit() {
        // Hides the photo edit icon and the edit icons of the editable fields; mobile and
        // classcode are left as they are.
        edit_image.setVisibility(View.GONE);
        email.hideEdit();
        username.hideEdit();
        dob.hideEdit();
        gender.hideEdit();
        blood.hideEdit();
        parentname.hideEdit();
        parentmob.hideEdit();
        studentcode.hideEdit();
        district.hideEdit();
        schoolname.hideEdit();
        schooladdress.hideEdit();
        classname.hideEdit();
    }

    private void showEdit() {
        edit_image.setVisibility(View.VISIBLE);
        email.showEdit();
        // The username edit icon appears only when "allowusernameedit" equals "y" in any letter
        // case.
        if (getPref("allowusernameedit").toLowerCase().equals("y"))
            username.showEdit();
        dob.showEdit();
        gender.showEdit();
        blood.showEdit();
        // Location and class fields become editable only when the stored student code is shorter
        // than 2 characters; for example, "" or "7" qualify and "12" does not.
        if ((getPref("studentCode")).length() < 2) {
            district.showEdit();
            schoolname.showEdit();
            schooladdress.showEdit();
            classname.showEdit();
        }
        // An "n" value hides the username edit icon again, whatever state it was in before.
        if (getPref("allowusernameedit").toLowerCase().equals("n"))
            username.hideEdit();
    }

    /**
     * Also bound to taps on error_msg, so the error text works as a retry button.
     */
    @OnClick(R.id.error_msg)
    public void getChildProfile() {
        // The previous error text is hidden first, so a retry starts with only the spinner
        // showing.
        error_msg.setVisibility(View.GONE);
        showload();
        new SetRequest().get(getActivityContext())
                .setraw(AppController.getService1(getActivityContext()).getchildProfile(ChildProfile.sc, ChildProfile.uid))
                .start(new OnRaw() {
                    @Override
                    public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {
                        if (getActivityContext() != null) {
                            hideload();
                            // fillprofile stores the identifiers that later edits and uploads
                            // depend on.
                            fillprofile(response.body().getResponse());
                        }
                    }

                    @Override
                    public void OnError(String message, String detail, int code, Response<ResponseObject<StudentDeatilObject>> response) {
                        if (getActivityContext() != null) {
                            // A 200 code with an error shows the server's message; any other code
                            // shows a generic reload prompt. In both cases the spinner is hidden
                            // while scroll_view stays hidden, which leaves only the tappable
                            // message.
                            if (code == 200) {
                                loading_spinner.setVisibility(View.GONE);
                                error_msg.setVisibility(View.VISIBLE);
                                error_msg.setText(message);
                            } else {
                                loading_spinner.setVisibility(View.GONE);
                                error_msg.setVisibility(View.VISIBLE);
                                error_msg.setText("Please tap to reload.");
                            }
                        }
                    }
                });
    }

    private void fillprofile(StudentDeatilObject onlinedata) {
        // Kept for filldata, which pre-fills the edit dialogs from this object.
        this.onlinedata = onlinedata;
        image = onlinedata.getImage();
        // Glide loads the photo center-cropped into a circle and shows default_user until the
        // image is ready.
        Glide.with(getActivityContext()).load(image).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).into(user_image);
        user_name.setText(onlinedata.getFirstname() + " " + onlinedata.getLastname());
        username.setSubTitle(onlinedata.getUsername());
        dob.setSubTitle(onlinedata.getDob());
        gender.setSubTitle(onlinedata.getGender());
        cstudentcode = onlinedata.getStudentcode();
        district.setSubTitle(onlinedata.getDistrict());
        schoolname.setSubTitle(onlinedata.getOrgname());
        schooladdress.setSubTitle(onlinedata.getAddress());
        classname.setSubTitle(onlinedata.getClassname());
        classcode.setSubTitle(onlinedata.getClasscode());
        // These cached values feed the password request, the class-code screen and editProfile.
        childusername = onlinedata.getUsername();
        cclasscode = onlinedata.getClasscode();
        childname = onlinedata.getFirstname() + " " + onlinedata.getLastname();
        childuserID = onlinedata.getUserid();
        childStudentCode = onlinedata.getStudentcode();
        orgid = onlinedata.getOrgid();
        email.setSubTitle(onlinedata.getEmail());
        // The mobile row shows the parent's mobile number, the same value as parentmob.
        mobile.setSubTitle(onlinedata.getParentmobile());
        blood.setSubTitle("");
        parentname.setSubTitle(onlinedata.getParentfirstname() + " " + onlinedata.getParentlastname());
        parentmob.setSubTitle(onlinedata.getParentmobile());
        studentcode.setSubTitle(onlinedata.getStudentcode());

    }

    private void setClickListener() {
        // Each edit icon either opens ShowDailog with a type string or starts an activity; request
        // codes 1, 10, 500 and 2 are handled by the matching cases in onActivityResult.
        email.edit.setOnClickListener(v -> ShowDailog("email"));
        username.edit.setOnClickListener(v -> ShowDailog("name"));
        dob.edit.setOnClickListener(v -> ShowDailog("dob"));
        district.edit.setOnClickListener(v -> startActivityForResult(new Intent(getActivityContext(), DistrictforProfileActivity.class), 1));
        classcode.edit.setOnClickListener(v -> {
            // The class-code screen receives the current child's name, class code and student
            // code, and returns with request code 10.
            startActivityForResult(new Intent(getActivity(), ClassCodeActivity.class).putExtra("type", "BACK")
                                           .putExtra("studentnname", childname)
                                           .putExtra("classcode", cclasscode)
                                           .putExtra("studentcode", cstudentcode)
                    , 10);
        });
        schoolname.edit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivityContext(), AddSchoolListActivity.class);
            // The district sent here comes from preferences, not from a district just picked
            // through request code 1.
            intent.putExtra("districtid", getPref("districtid"));
            intent.putExtra("districtname", getPref("districtName"));
            startActivityForResult(intent, 500);
        });
        schooladdress.edit.setOnClickListener(v -> ShowDailog("schoollocation"));
        classname.edit.setOnClickListener(v -> startActivityForResult(new Intent(getActivityContext(), ClassListActivity.class), 2));
        gender.edit.setOnClickListener(v -> ShowDailog("gender"));
        blood.edit.setOnClickListener(v -> ShowDailog("blood"));
        edit_image.setOnClickListener(v -> {
            try {
                // Any exception raised while starting the picker is reported as a short toast
                // instead of being propagated.
                sendProfilePicture();
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Sorry!! Action not be completed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
    Show edit dailog
     */
    public void ShowDailog(String type) {
        // A new dialog is built on each call. All input sections are hidden, the inputs are
        // pre-filled, and only the section for type is shown. A type outside the seven handled
        // strings leaves n at -1, so no section is shown.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_dialog);
        radio_gender = (RadioGroup) dialog.findViewById(R.id.radio_gender);
        LinearLayout name_layer = (LinearLayout) dialog.findViewById(R.id.name_layer);
        et_mobile = (EditText) dialog.findViewById(R.id.et_mobile);
        et_Email = (EditText) dialog.findViewById(R.id.et_Email);
        et_firstname = (EditText) dialog.findViewById(R.id.et_firstname);
        et_schoolname = (EditText) dialog.findViewById(R.id.et_schoolname);
        et_schoollocation = (EditText) dialog.findViewById(R.id.et_schoollocation);
        usenname = (EditText) dialog.findViewById(R.id.usenname);
        et_lastname = (EditText) dialog.findViewById(R.id.et_lastname);
        et_Dob = (EditText) dialog.findViewById(R.id.et_Dob);
        blood_spinner = (Spinner) dialog.findViewById(R.id.blood_spinner);
        RelativeLayout date_layer = (RelativeLayout) dialog.findViewById(R.id.date_layer);
        RelativeLayout blood_layer = (RelativeLayout) dialog.findViewById(R.id.blood_layer);
        RelativeLayout gender_layer = (RelativeLayout) dialog.findViewById(R.id.gender_layer);
        ImageView picker = (ImageView) dialog.findViewById(R.id.picker);
        RadioButton ed_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        RadioButton ed_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        // The date watcher is attached before filldata sets et_Dob, so the stored date passes
        // through the formatter; "2010-05-07" becomes digits "20100507" and comes back unchanged.
        formateDOB();
        name_layer.setVisibility(View.GONE);
        et_schoollocation.setVisibility(View.GONE);
        et_schoolname.setVisibility(View.GONE);
        et_mobile.setVisibility(View.GONE);
        et_Email.setVisibility(View.GONE);
        usenname.setVisibility(View.GONE);
        date_layer.setVisibility(View.GONE);
        gender_layer.setVisibility(View.GONE);
        blood_layer.setVisibility(View.GONE);
        // Requires onlinedata; filldata reads it without a null check.
        filldata();
        // Gender changes only on an actual click, so a radio button pre-checked by filldata does
        // not set it.
        ed_female.setOnClickListener(v -> Gender = "Female");
        ed_male.setOnClickListener(v -> Gender = "Male");
        // The type string is first mapped to an index, and the index then selects which single
        // section becomes visible.
        int n = -1;
        switch (type) {
            case "email":
                n = 0;
                break;
            case "name":
                n = 1;
                break;
            case "dob":
                n = 2;
                break;
            case "gender":
                n = 3;
                break;
            case "blood":
                n = 4;
                break;
            case "schoolname":
                n = 5;
                break;
            case "schoollocation":
                n = 6;
                break;
        }
        switch (n) {
            case 0:
                et_Email.setVisibility(View.VISIBLE);
                break;
            case 1:
                usenname.setVisibility(View.VISIBLE);
                break;
            case 2:
                date_layer.setVisibility(View.VISIBLE);
                break;
            case 3:
                gender_layer.setVisibility(View.VISIBLE);
                break;
            case 4:
                blood_layer.setVisibility(View.VISIBLE);
                break;
            case 5:
                et_schoolname.setVisibility(View.VISIBLE);
                break;
            case 6:
                et_schoollocation.setVisibility(View.VISIBLE);
                break;
        }
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current date, not at the date already in et_Dob.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                Calendar mCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog;
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String nmh, ndy;
                        String yr = "" + year;
                        // the picker's month is zero-based
                        String mnt = "" + (monthOfYear + 1);
                        String day = "" + dayOfMonth;
                        // Month and day are zero-padded to two digits; month index 2 and day 5
                        // give "03" and "05".
                        if (monthOfYear + 1 < 10)
                            nmh = "0" + mnt;
                        else nmh = mnt;
                        if (dayOfMonth < 10)
                            ndy = "0" + day;
                        else ndy = day;
                        String finalstm = String.format("%s-%s-%s", year, nmh, ndy);
                        // Setting the text goes through the formateDOB watcher, which keeps an
                        // already formatted date unchanged.
                        et_Dob.setText(finalstm);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case validates its input, stores it in the matching field, sends the whole
                // profile and closes the dialog; invalid input sets an error on the field and
                // leaves the dialog open.
                switch (type) {
                    case "name":
                        // A username needs at least 3 characters.
                        if (usenname.getText().length() > 2) {
                            eusenname = usenname.getText().toString();
                            editProfile();
                            dialog.dismiss();
                        } else usenname.setError("Invalid username");
                        break;
                    case "ename":
                        if (et_firstname.getText().length() > 2) {
                            if (et_lastname.getText().length() > 2) {
                                efname = et_firstname.getText().toString();
                                elname = et_lastname.getText().toString();
                                editProfile();
                                dialog.dismiss();
                            } else et_lastname.setError("Last Name should Be at least 3 character");
                        } else et_firstname.setError("First Name should Be at least 3 character");
                        break;
                    case "email":
                        if (isValidEmail(et_Email.getText().toString())) {
                            eemail = et_Email.getText().toString();
                            editProfile();
                            dialog.dismiss();
                        } else et_Email.setError("Please enter valid email.");
                        break;
                    case "dob":
                        if (!isvalidateDate(et_Dob.getText().toString()))
                            et_Dob.setError("Please enter valid date.");
                        else {
                            edob = et_Dob.getText().toString();
                            editProfile();
                            dialog.dismiss();
                        }
                        break;
                    case "gender":
                        // With no radio click, egender keeps its previous value, yet the update is
                        // still sent.
                        if (!Gender.isEmpty()) egender = Gender;
                        editProfile();
                        dialog.dismiss();
                        break;
                    case "blood":
                        // The spinner position indexes blood_list, the same array filldata used to
                        // preselect the spinner.
                        ebloodgroup = eblood[blood_spinner.getSelectedItemPosition()];
                        editProfile();
                        dialog.dismiss();
                        break;
                    case "schoolname":
                        if (et_schoolname.getText().length() > 2) {
                            if (et_schoolname.getText().length() > 2) {
                                orgname = et_schoolname.getText().toString();
                                editProfile();
                                dialog.dismiss();
                            } else et_schoolname.setError("Invalid School Name");
                        } else et_schoolname.setError("Invalid School Name");
                        break;
                    case "schoollocation":
                        if (et_schoollocation.getText().length() > 2) {
                            if (et_schoollocation.getText().length() > 2) {
                                address = et_schoollocation.getText().toString();
                                editProfile();
                                dialog.dismiss();
                            } else et_schoollocation.setError("Invalid School Location");
                        } else et_schoollocation.setError("Invalid School Location");
                        break;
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

    /*
    Fill dailog data
     */
    private void filldata() {
        // The gender radio is preset by a case-insensitive match. The blood spinner selects the
        // last blood_list entry that exactly equals the stored value, and falls back to index 0
        // when none matches.
        StudentDeatilObject onlinedata = this.onlinedata;
        if (onlinedata.getGender().toLowerCase().equals("male"))
            radio_gender.check(R.id.rd_male);
        else if (onlinedata.getGender().toLowerCase().equals("female"))
            radio_gender.check(R.id.rd_female);
        String name = onlinedata.getFirstname() + " " + onlinedata.getLastname();
        String fname = onlinedata.getFirstname();
        String lname = onlinedata.getLastname();
        L.d("emal---" + onlinedata.getEmail() + "---");
        et_Email.setText(onlinedata.getEmail());
        et_firstname.setText(fname);
        et_lastname.setText(lname);
        et_Dob.setText(onlinedata.getDob());
        // Also refreshes the header name from the stored profile.
        user_name.setText(name);
        int n = 0;
        String blood = onlinedata.getBlood();
        String[] elist = getResources().getStringArray(R.array.blood_list);
        for (int i = 0; i < elist.length; i++)
            if (elist[i].equals(blood))
                n = i;
        blood_spinner.setSelection(n);
    }

    /*
     formate date of birth
     */
    private void formateDOB() {
        // Masks et_Dob as YYYY-MM-DD while the user types, with template letters filling the
        // missing digits. For example, typing "2010" shows "2010-MM-DD". Once eight digits are
        // present, the month, year and day are clamped to valid values.
        TextWatcher textWatcher = new TextWatcher() {
            String current = "";
            String ddmmyyyy = "YYYYMMDD";
            Calendar cal = Calendar.getInstance();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below triggers this watcher again; the new text equals current, so the
                // second call does nothing.
                if (!s.toString().equals(current)) {
                    // Keeps only digits and dots, which removes the dashes and the template
                    // letters.
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = current.replaceAll("[^\\d.]", "");
                    int cl1 = clean.length();
                    int sel = cl1;
                    // Adds one to the cursor position for each dash before the typed digits; with
                    // 6 digits, i takes the values 4 and 6, so sel becomes 8.
                    for (int i = 4; i <= cl1 && i < 8; i += 2) {
                        sel++;
                    }
                    // When the digits did not change, for example when only a dash was deleted,
                    // the cursor steps back one place.
                    if (clean.equals(cleanC)) sel--;
                    if (clean.length() < 8) {
                        // Pads the input from the template; digits "201005" become "201005DD".
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int year = Integer.parseInt(clean.substring(0, 4));
                        int mon = Integer.parseInt(clean.substring(4, 6));
                        int day = Integer.parseInt(clean.substring(6, 8));

                        // Month is clamped to 1–12 and year to 1900–2100, e.g. month 13
                        // becomes 12 and year 1850 becomes 1900.
                        if (mon > 12) mon = 12;
                        if (mon < 1) mon = 1;
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);
                        if (year < 1900) {
                            year = 1900;
                        } else if (year > 2100) {
                            year = 2100;
                        }
                        cal.set(Calendar.YEAR, year);

                        // The day is clamped to the length of the chosen month; for February of a
                        // non-leap year, day 31 becomes 28.
                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        // The %02d format on the year keeps all four digits, so clean is again
                        // eight characters long.
                        clean = String.format("%02d%02d%02d", year, mon, day);
                    }
                    clean = String.format("%s-%s-%s", clean.substring(0, 4),
                            clean.substring(4, 6),
                            clean.substring(6, 8));
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    et_Dob.setText(current);
                    // The cursor is clamped to the text length, so it can never be placed past the
                    // end.
                    et_Dob.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_Dob.addTextChangedListener(textWatcher);
    }

    // validate the date formate
    private boolean isvalidateDate(String date) {
        // Accepts years 1900 to 2099, months 1 to 12 and days 1 to 31, with an optional leading
        // zero; the day is not checked against the month's length.
        String DATE_PATTERN =
                "((19|20)\\d\\d)-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])";
        Pattern mPattern = Pattern.compile(DATE_PATTERN);
        Matcher matcher = mPattern.matcher(date);
        return matcher.matches();
    }

    // validate email formate
    private boolean isValidEmail(String email) {
        String emailstring = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Matcher matcher;
        Pattern pattern = Pattern.compile(emailstring);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /*
    Pick a profile image from the gallery
    */
    public void sendProfilePicture() {
        setPref("current_edit_photo", "current_edit_photo");
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");
        // The picked image returns to onActivityResult with request code 100.
        startActivityForResult(pickPhoto, 100);
    }

    /*
    Get data from activity result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        getActivityContext();
        // Results are routed by the request codes used when the activities were started.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    Uri chosenImageUri = imageReturnedIntent.getData();
                    // try-with-resources closes the stream. If the data cannot be decoded,
                    // decodeStream returns null, and the upload is then sent with an empty image
                    // string.
                    try (InputStream in = getActivity().getContentResolver().openInputStream(chosenImageUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        uploadImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    district.setSubTitle(imageReturnedIntent.getStringExtra("location"));
                    districtid = imageReturnedIntent.getStringExtra("locationid");
                    // A district pick updates districtid and immediately sends the whole profile.
                    editProfile();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    classname.setSubTitle(imageReturnedIntent.getStringExtra("classname"));
                    classid = imageReturnedIntent.getStringExtra("classid");
                    editProfile();
                }
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // A class-code result only updates the display and cclasscode; no update
                    // request is sent here.
                    cclasscode = imageReturnedIntent.getStringExtra("code");
                    classcode.setSubTitle(imageReturnedIntent.getStringExtra("code"));
                    schooladdress.setSubTitle(imageReturnedIntent.getStringExtra("address"));
                    schoolname.setSubTitle(imageReturnedIntent.getStringExtra("orgname"));
                    district.setSubTitle(imageReturnedIntent.getStringExtra("district"));
                    classname.setSubTitle(imageReturnedIntent.getStringExtra("grade"));
                }
                break;
            case 500:
                if (resultCode == Activity.RESULT_OK) {
                    // The school result replaces the address, name, district id and org id, but
                    // the district row shows the "districtName" preference rather than the
                    // returned districtname.
                    address = imageReturnedIntent.getStringExtra("orgaddress");
                    orgname = imageReturnedIntent.getStringExtra("orgname");
                    districtid = imageReturnedIntent.getStringExtra("districtid");
                    orgid = imageReturnedIntent.getStringExtra("orgid");
                    districtname = imageReturnedIntent.getStringExtra("districtname");
                    schooladdress.setSubTitle(address);
                    schoolname.setSubTitle(orgname);
                    district.setSubTitle(getPref("districtName"));
                    editProfile();
                }
                break;
        }

    }

    /*
    Upload image
     */
    private void uploadImage() {
        // The upload uses JPEG quality 50 and Base64.DEFAULT, which adds line breaks. childuserID
        // and orgid come from fillprofile, so the profile must be loaded first.
        String encodedImage = "";
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] b = baos.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        }
        new SetRequest().get(getActivityContext()).pdialog("Updating profile...", false)
                .set(AppController.getService1(getActivityContext()).uploadImage(childuserID, orgid, encodedImage))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject success) {
                        if (getActivityContext() != null) {
                            fillProfilePicUpdate(success.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String detail, int code) {
                        if (getActivityContext() != null) {
                            // A 500 code shows a generic failure; any other code shows the
                            // server's message.
                            if (code == 500)
                                Toast.makeText(getActivity(), "Profile not saved.", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*
    Fill profile picture
     */
    public void fillProfilePicUpdate(String response) {
        try {
            // The expected shape is {"type":"success","message":{"time":...,"file":...}}; a
            // missing key raises JSONException, which is caught, and the picture stays as it was.
            JSONObject whole = new JSONObject(response);
            if (whole.getString("type").equals("success")) {
                // The server time is stored and also used as the Glide signature, so a new upload
                // at the same URL is not served from Glide's cache.
                setPref("image_time", whole.getJSONObject("message").getString("time"));
                String image = whole.getJSONObject("message").getString("file");
                // An empty file name leaves the current picture in place.
                if (!image.isEmpty() && !image.equals("")) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).load(image);
                    requestBuilder.apply(RequestOptions.centerCropTransform().circleCrop()
                            .placeholder(R.drawable.default_user)
                            .signature(new ObjectKey(whole.getJSONObject("message").getString("time"))))
                            .into(user_image);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void editProfile() {
        // Sends every editable value at once, not just the changed one; fields never edited go as
        // currently held, and the country code and mobile number come from preferences. On success
        // the view is refilled from the returned profile and the server's message is shown.
        new SetRequest().get(getActivityContext()).pdialog("Updating profile...", false)
                .setraw(AppController.getService1(getActivityContext()).updateProfile(childuserID, childStudentCode, efname,
                        elname, eusenname, orgname, districtid, address, classid, getPref("tempCountryCode"),
                        getPref("mobileNo"), edob, egender, eemail, ebloodgroup, orgid))
                .start(new OnRaw() {
                    @Override
                    public void OnSuccess(Response<ResponseObject<StudentDeatilObject>> response) {
                        if (getActivityContext() != null) {
                            fillprofile(response.body().getResponse());
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void OnError(String message, String detail, int code, Response<ResponseObject<StudentDeatilObject>> response) {
                        if (getActivityContext() != null) {
                            Toast.makeText(getActivity(), "Profile not saved.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending calls are cancelled when the fragment stops, so their callbacks do not run
        // against a stopped view.
        if (save_call != null) save_call.cancel();
        if (upload_call != null) upload_call.cancel();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_student_profile;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.request_pword)
    public void request_pword() {
        // Asks for confirmation, naming the child. On OK it sends a forgot-password request with
        // the stored country code, the parent's mobile number, the child's username and "false".
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivityContext());
        alertDialogBuilder.setTitle("Request Password");
        alertDialogBuilder
                .setMessage("Do you want to request password for your child " + childname + " with username " + childusername + "?").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext())
                        .fotgotpword(getPref("tempCountryCode"), getPref("parentMobile"), childusername, "false"))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject success) {
                                // The raw JSON is parsed with the app's shared Gson into
                                // FResponses.
                                ResponseClass.FResponses response = AppController.get(getActivityContext()).getGson().fromJson(success, ResponseClass.FResponses.class);
                                // A success dialog appears only when the response code is "2"; any
                                // other code produces no message.
                                if (response.getResponse().equals("2")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivityContext());
                                    alertDialogBuilder.setTitle("Success!!!");
                                    alertDialogBuilder
                                            .setMessage(response.getMessage())
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog, int id) {

                                                }
                                            });
                                    alertDialogBuilder.show();
                                }
                            }

                            @Override
                            public void OnError(String message, String detail, int code) {
                                if (getActivityContext() != null) {
                                    Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.show();
    }

}
