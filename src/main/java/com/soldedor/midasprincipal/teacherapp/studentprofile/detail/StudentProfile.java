/*
 * Shows one student's profile in a fragment. On activity creation it titles and hides the edit
 * controls of six IconView rows, then loadData requests the detail for
 * StudentProfileActivity.student_id, and filldata fills the rows and the avatar. showloading,
 * hideloading and showerror switch between the content, the spinner and the error text. A
 * management teacher gets an Edit button that reveals edit_image; tapping that opens an image
 * picker, and the chosen picture is compressed, Base64-encoded and uploaded, then the returned URL
 * reloads the avatar. ShowDailog builds a validated edit dialog whose date field is reformatted as
 * YYYY-MM-DD while the user types.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.detail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.Snackbar;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.studentprofile.StudentProfileActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.IconView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class StudentProfile extends BaseFragment {

    /**
     * Starts empty and is set to "Male" or "Female" only when a radio button in the dialog is
     * clicked; it is never reset, so a later dialog starts with the previous choice.
     */
    String Gender = "";


    SetRequest callreq;


    /**
     * These view fields are assigned by StudentProfile$$ViewBinder and set back to null when that
     * binder unbinds.
     */
    @BindView(R.id.studentname)
    IconView studentname;
    @BindView(R.id.roll)
    IconView roll;
    @BindView(R.id.gender)
    IconView gender;
    @BindView(R.id.dob)
    IconView dob;
    @BindView(R.id.guardianname)
    IconView guardianname;
    @BindView(R.id.guardianmobile)
    IconView guardianmobile;

    @BindView(R.id.user_image)
    ImageView user_image;

    @BindView(R.id.edit_image)
    ImageView edit_image;

    @BindView(R.id.edit_all)
    Button edit;

    @BindView(R.id.student_name_txt)
    TextView student_name_txt;
    @BindView(R.id.profile_container)
    LinearLayout profile_container;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    ProgressDialog pDialog;
    /**
     * The dialog fields below are assigned only inside ShowDailog, so each one refers to the views
     * of the most recently built dialog.
     */
    RadioGroup radio_gender;

    EditText et_mobile;
    EditText et_Email;
    EditText et_firstname;
    EditText et_lastname;
    EditText et_Dob;
    Spinner blood_spinner;
    /**
     * true means the next press of the Edit button enters edit mode; the click handler flips it on
     * every press.
     */
    Boolean editmode = true;

    /**
     * Holds the picture decoded in onActivityResult until uploadImage reads it.
     */
    Bitmap bitmap;
    Call<JsonObject> call;
    Call<JsonObject> upload_call;


    @Override
    public int myLayout() {
        return R.layout.fragment_student_detail;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivity());

        student_name_txt.setTypeface(TypefaceHelper.getRegular(getActivityContext()));

        // The comparison ignores case, so "Y" and "y" both reveal the button; any other value
        // leaves it at its layout visibility.
        if (getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {
            edit.setVisibility(View.VISIBLE);
        }
        // initialize runs before loadData so the titles, icons and hidden edit controls are in
        // place before the spinner and the response arrive.
        initialize();
        loadData();
    }


    private void initialize() {

        guardianmobile.hideEdit();
        studentname.setTitle("Student Name");
        roll.setTitle("Roll");
        dob.setTitle("DOB");
        guardianname.setTitle("Guardian Name");
        guardianmobile.setTitle("Guardian Mobile");
        gender.setTitle("Gender");
        // This matches the starting state editmode == true, where the next Edit press calls
        // showEdit.
        hideEdit();


        studentname.setIcon(getResources().getDrawable(R.drawable.email));
        guardianmobile.setIcon(getResources().getDrawable(R.drawable.cell));
        studentname.setIcon(getResources().getDrawable(R.drawable.profile));
        guardianname.setIcon(getResources().getDrawable(R.drawable.profile));
        roll.setIcon(getResources().getDrawable(R.drawable.roll));
        dob.setIcon(getResources().getDrawable(R.drawable.calender));
        gender.setIcon(getResources().getDrawable(R.drawable.gender));


        // Every row's own edit control only shows the "No Permission" snackbar; no row opens the
        // edit dialog from here.
        roll.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPermission();
            }
        });
        dob.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPermission();
            }
        });
        guardianmobile.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPermission();
            }
        });
        studentname.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPermission();
            }
        });
        gender.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPermission();
            }
        });
        guardianname.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPermission();
            }
        });

        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception thrown while starting the picker is caught and shown as a toast,
                // so a failed launch does not crash the fragment.
                try {
                    sendProfilePicture();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Sorry!! Action not be completed", Toast.LENGTH_SHORT).show();
                }
            }
        });


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press alternates between showEdit/"Done" and hideEdit/"Edit", and flips
                // editmode so the next press takes the other branch.
                if (editmode) {
                    showEdit();
                    edit.setText("Done");
                    editmode = false;
                } else {
                    hideEdit();
                    edit.setText("Edit");
                    editmode = true;
                }
            }
        });


    }

    private void noPermission() {
        // The snackbar is anchored to profile_parent_container, which it looks up in rootView.
        Snackbar.make(rootView.findViewById(R.id.profile_parent_container), "No Permission", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Each of these three state methods sets all three views, so exactly one of content, spinner
     * or error text is visible afterwards.
     */
    void showloading() {
        profile_container.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    void hideloading() {
        profile_container.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }

    void showerror(String error) {
        profile_container.setVisibility(View.GONE);
        error_msg.setText(error);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void hideEdit() {
        edit_image.setVisibility(View.GONE);

        studentname.hideEdit();
        guardianname.hideEdit();
        guardianmobile.hideEdit();
        studentname.hideEdit();
        gender.hideEdit();
        roll.hideEdit();
        dob.hideEdit();
    }

    /**
     * Only the picture-edit icon is revealed; the per-row edit controls stay hidden.
     */
    private void showEdit() {
        edit_image.setVisibility(View.VISIBLE);

    }


    /**
     * type picks which single input section of the dialog is shown: "email", "name", "dob",
     * "gender" or "blood". For any other value every section stays hidden and the OK button does
     * nothing.
     */
    public void ShowDailog(final String type) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_dialog);

        // These are stored in fields, not locals, so formateDOB and the click handlers below can
        // reach the current dialog's views.
        radio_gender = (RadioGroup) dialog.findViewById(R.id.radio_gender);

        LinearLayout name_layer = (LinearLayout) dialog.findViewById(R.id.name_layer);

        et_mobile = (EditText) dialog.findViewById(R.id.et_mobile);
        et_Email = (EditText) dialog.findViewById(R.id.et_Email);
        et_firstname = (EditText) dialog.findViewById(R.id.et_firstname);
        et_lastname = (EditText) dialog.findViewById(R.id.et_lastname);
        et_Dob = (EditText) dialog.findViewById(R.id.et_Dob);

        blood_spinner = (Spinner) dialog.findViewById(R.id.blood_spinner);
        RelativeLayout date_layer = (RelativeLayout) dialog.findViewById(R.id.date_layer);

        RelativeLayout blood_layer = (RelativeLayout) dialog.findViewById(R.id.blood_layer);
        RelativeLayout gender_layer = (RelativeLayout) dialog.findViewById(R.id.gender_layer);
        ImageView picker = (ImageView) dialog.findViewById(R.id.picker);

        RadioButton rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        RadioButton rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        // Must run after et_Dob is assigned above, because it attaches its watcher to that field;
        // each dialog's EditText gets its own watcher.
        formateDOB();

        // All sections are hidden first so that the switch below reveals exactly one.
        name_layer.setVisibility(View.GONE);
        et_mobile.setVisibility(View.GONE);
        et_Email.setVisibility(View.GONE);
        date_layer.setVisibility(View.GONE);
        gender_layer.setVisibility(View.GONE);

        blood_layer.setVisibility(View.GONE);


        rd_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gender = "Female";
            }
        });
        rd_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gender = "Male";
            }
        });

        switch (type) {
            case "email":
                et_Email.setVisibility(View.VISIBLE);

                break;
            case "name":
                name_layer.setVisibility(View.VISIBLE);

                break;
            case "dob":
                date_layer.setVisibility(View.VISIBLE);

                break;
            case "gender":
                gender_layer.setVisibility(View.VISIBLE);

                break;

            case "blood":
                blood_layer.setVisibility(View.VISIBLE);
                break;
        }

        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker opens on today's date, read from a fresh Calendar.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String s_year = year + "";
                        // DatePicker months are zero-based
                        String s_month = (monthOfYear + 1) + "";
                        String s_day = dayOfMonth + "";
                        // Both parts are zero-padded to two digits; for example, monthOfYear 2 and
                        // dayOfMonth 5 become "03" and "05".
                        if (monthOfYear + 1 < 10)
                            s_month = "0" + (monthOfYear + 1);
                        if (dayOfMonth < 10)
                            s_day = "0" + dayOfMonth;

                        // setText fires the formateDOB watcher. The text is already in YYYY-MM-DD
                        // form, so the watcher produces the same string and leaves it unchanged.
                        et_Dob.setText(String.format("%s-%s-%s", year, s_month, s_day));

                    }
                }, year, month, day);
                dpd.show();
            }
        });


        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // editProfile is called and the dialog closes only for valid input; invalid input
                // keeps the dialog open with an error on the offending field.
                switch (type) {
                    case "email":
                        if (isValidEmail(et_Email.getText().toString())) {
                            editProfile();
                            dialog.dismiss();
                        } else {

                            et_Email.setError("Please enter valid email.");
                        }
                        break;
                    case "name":
                        // Length above 2 means at least three characters. The first name is
                        // checked before the last name, so at most one error is shown per press.
                        if (et_firstname.getText().length() > 2) {
                            if (et_lastname.getText().length() > 2) {
                                editProfile();
                                dialog.dismiss();
                            } else {
                                et_lastname.setError("Last Name should Be at least 3 character");

                            }
                        } else {

                            et_firstname.setError("First Name should Be at least 3 character");
                        }

                        break;
                    case "dob":
                        if (isvalidateDate(et_Dob.getText().toString())) {
                            editProfile();
                            dialog.dismiss();
                        } else {

                            et_Dob.setError("Please enter valid date.");
                        }
                        break;
                    // Gender and blood group have no validation and are accepted as they are.
                    case "gender":
                        editProfile();
                        dialog.dismiss();
                        break;

                    case "blood":
                        editProfile();
                        dialog.dismiss();
                        break;
                }
            }
        });
        Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void editProfile() {

    }

    /**
     * Adds a watcher that rebuilds et_Dob on every change into YYYY-MM-DD, using the letters Y, M
     * and D as placeholders for digits not yet typed.
     */
    private void formateDOB() {

        TextWatcher tw = new TextWatcher() {
            // The last text the watcher wrote. When its own setText fires the watcher again, the
            // text equals current and it returns at once, which stops the recursion.
            private String current = "";
            private String yyyymmdd = "YYYYMMDD";
            private Calendar cal = Calendar.getInstance();

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // Strips everything except digits and dots, so the dashes the watcher inserted
                    // do not count as input.
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = current.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    // The cursor goes after the last digit plus one for each dash passed. The loop
                    // adds one when at least 4 digits are present and one more at 6; for example,
                    // 5 digits give sel 6, just after "YYYY-M".
                    int sel = cl;
                    for (int i = 4; i <= cl && i < 8; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a separator
                    if (clean.equals(cleanC)) sel--;

                    // Fewer than 8 digits are padded from the template; for example, "19990" plus
                    // "MDD" gives "19990MDD", shown as "1999-0M-DD".
                    if (clean.length() < 8) {
                        clean = clean + yyyymmdd.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int year = Integer.parseInt(clean.substring(0, 4));
                        int mon = Integer.parseInt(clean.substring(4, 6));
                        int day = Integer.parseInt(clean.substring(6, 8));

                        // Once all 8 digits are present, the month is capped at 12 and the year is
                        // clamped to 1900–2100.
                        if (mon > 12) mon = 12;
                        cal.set(Calendar.MONTH, mon - 1);
                        year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
                        cal.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        //would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        // %02d keeps the year at four digits because it is at least 1900. The day
                        // is capped at the month's real length, so day 31 in the second month of a
                        // non-leap year becomes 28.
                        clean = String.format("%02d%02d%02d", year, mon, day);
                    }

                    // Splits the 8 characters as 4-2-2 with dashes between, giving a 10-character
                    // string.
                    clean = String.format("%s-%s-%s", clean.substring(0, 4),
                            clean.substring(4, 6),
                            clean.substring(6, 8));

                    // sel is kept non-negative here and capped at the text length below, so
                    // setSelection always gets a valid index.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    et_Dob.setText(current);
                    et_Dob.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };

        et_Dob.addTextChangedListener(tw);

    }

    /**
     * The whole string must match: a year 19xx or 20xx, a month 1–12 and a day 1–31, the last two
     * with an optional leading zero. The day is not checked against the month's length.
     */
    private boolean isvalidateDate(String date) {
        String regex = "((19|20)\\d\\d)-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(date);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isValidEmail(String email) {
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void sendProfilePicture() {

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Request code 100 is the value onActivityResult checks to recognise this picker's result.
        startActivityForResult(photoPickerIntent, 100);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            Uri selectedImageURI = data.getData();
            InputStream inputStream = null;
            try {
                inputStream = getActivity().getContentResolver().openInputStream(selectedImageURI);
                // BitmapFactory returns null for data it cannot decode; uploadImage then sends an
                // empty encoded string.
                bitmap = BitmapFactory.decodeStream(inputStream);
                uploadImage();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void uploadImage() {
        String encodedImage = "";
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG quality 50 of 100. Base64.DEFAULT wraps the output in lines, and the whole
            // string is sent with the student's id.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            byte[] image = stream.toByteArray();
            encodedImage = Base64.encodeToString(image, Base64.DEFAULT);
        }
        new SetRequest().get(getActivityContext())
                .pdialog("Updating profile...", false)
                .set(AppController.getService1(getActivityContext()).uploadStudentPhoto(StudentProfileActivity.student_id, encodedImage))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // A null activity means the fragment has been detached, so the response is
                        // dropped and no views are touched.
                        if (getActivityContext() != null)
                            fillProfilePicUpdate(object.toString());

                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            // Codes 500 and 1 show a fixed message; any other code shows the
                            // server's error text.
                            if (code == 500 || code == 1)
                                Toast.makeText(getActivity(), "Profile not saved.", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();


                        }
                    }
                });

    }

    /**
     * Expects {"type":"success","message":{"image":url}}. An "error" type or a JSONException
     * leaves the current avatar as it is.
     */
    public void fillProfilePicUpdate(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("type").equals("success")) {
                jsonObject = jsonObject.getJSONObject("message");
                // The same Picasso chain as in filldata: 100×100 center crop with the default
                // avatar as placeholder while the image loads.
                Picasso.with(getActivity()).load(jsonObject.getString("image")).transform(new RoundedTransformation(50, 4)).resize(100, 100).centerCrop().placeholder(R.drawable.default_user).into(user_image);
            } else if (jsonObject.getString("type").equals("error")) {


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadData() {

        // The spinner shows until filldata or OnError changes the state.
        showloading();
        // The request is kept in callreq so onDestroyView can cancel it.
        callreq = new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getStudentDetail(StudentProfileActivity.student_id))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                        if (getActivityContext() != null)
                            filldata(object.toString());
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            // Only code 1 replaces the content with the error text; for other
                            // codes the spinner is hidden and the unfilled profile container stays
                            // visible.
                            hideloading();
                            if (code == 1)
                                showerror(error);
                        }
                    }
                });
    }

    private void filldata(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Expects "type" and every field at the top level of the object. A missing key throws
            // a JSONException before hideloading runs, so the spinner stays on.
            if (jsonObject.getString("type").toLowerCase().equals("success")) {

                student_name_txt.setText(jsonObject.getString("studentname"));

                studentname.setSubTitle(jsonObject.getString("studentname"));
                roll.setSubTitle(Checker.NullCheckerForDash(jsonObject.getString("rollno")));
                dob.setSubTitle(Checker.NullCheckerForDash(jsonObject.getString("dob")));
                guardianname.setSubTitle(Checker.NullCheckerForDash(jsonObject.getString("guardianname")));
                guardianmobile.setSubTitle(jsonObject.getString("guardianmobileno"));
                gender.setSubTitle(Checker.NullCheckerForDash(jsonObject.getString("gender")));
                Picasso.with(getActivity())
                        .load(jsonObject.getString("photo"))
                        .transform(new RoundedTransformation(50, 4))
                        .resize(100, 100)
                        .centerCrop()
                        .placeholder(R.drawable.default_user)
                        .into(user_image);

                // The content is revealed only after every row and the avatar request have been
                // set.
                hideloading();
            } else {
                // For a non-success type the server's "message" string becomes the error text.
                showerror(jsonObject.getString("message"));
            }

        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }

    }

    private void requestRetroFit() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the detail load so a destroyed view receives no callback. A stopped fragment
        // keeps its load, so leaving the screen and returning still shows the profile.
        if (callreq != null)
            callreq.cancel();
    }


}
