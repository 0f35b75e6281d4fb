/*
 * Shows the signed-in user's profile from stored preferences and lets the user edit single fields,
 * replace the photo, change the password or log out. activityCreated draws the IconView rows
 * through fillprofile and wires each row's edit control to ShowDailog, which builds a dialog
 * showing only the input for one key. Confirming that dialog copies the value into an e* field and
 * calls editProfile, which sends all e* fields in one save request and on success writes the
 * server's reply back to preferences. The photo path runs sendProfilePicture, then
 * onActivityResult with request code 100, then uploadImage and fillProfilePicUpdate. The editmode
 * flag is shared by the edit button, the popup menu and the cancel button.
 */
package com.soldedor.midasprincipal.teacherlanding.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.profile.ChangePasswordParentActivity;
import com.soldedor.midasprincipal.sugarrecord.MessagesObject;
import com.soldedor.midasprincipal.sugarrecord.TeacherMessagesObject;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.IconView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ProfileFragment extends BaseFragment {

    FloatingActionButton fab_done;
    FloatingActionButton fab_cancel;
    IconView mobile;
    IconView email;
    IconView username;
    IconView dob;
    IconView gender;
    IconView blood;
    Button logout;

    TextView user_name;
    ImageView user_image;
    ImageView edit_image;
    ImageView edit_name;

    Button change_pword;
    Button edit;

    /**
     * Holds the last radio button the user clicked in an edit dialog. If no radio button has been
     * clicked since the fragment was created, the gender dialog sends an empty string.
     */
    String Gender = "";

    View rootView;

    ProgressDialog pDialog;

    /**
     * These point at the inputs of the most recently built edit dialog and are reassigned on every
     * ShowDailog call. The date watcher and the OK handler read them through these fields.
     */
    EditText et_Email, et_mobile, et_firstname, et_schoolname, et_schoollocation, usenname, et_lastname;
    EditText et_Dob;


    Spinner blood_spinner;
    RadioGroup radio_gender;

    /**
     * True means the profile is in view mode, so the next toggle enters edit mode.
     */
    Boolean editmode = true;
    /**
     * Sent unchanged in every save request. No code in this class changes districtid; classid is
     * loaded once in activityCreated.
     */
    String districtid = "";
    String classid = "";
    /**
     * Blood group labels from R.array.blood_list, indexed by spinner position when the blood
     * dialog is confirmed.
     */
    String[] eblood;
    /**
     * Pending values for the save request. Each starts as a single space and keeps the last
     * confirmed value for the life of the fragment, so every save resends all of them, not only
     * the field just edited.
     */
    String efname = " ", elname = " ", edob = " ", egender = " ", eemail = " ", ebloodgroup = " ", orgname = " ", address = " ", eusenname = " ";

    Call<JsonObject> save_call;
    Call<JsonObject> upload_call;


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // Read once here and passed with each profile save.
        classid=getPref("classId");

        eblood = getResources().getStringArray(R.array.blood_list);

        pDialog = new ProgressDialog(getActivity());
        // Mobile never gets an edit control. Username gets one only when showEdit finds the
        // allowusernameedit flag set.
        mobile.hideEdit();
        username.hideEdit();
        email.setTitle("Email");
        mobile.setTitle("Mobile");
        username.setTitle("UserId");
        dob.setTitle("Date of birth");
        gender.setTitle("Gender");
        blood.setTitle("Blood Group");

        // The rows are filled and the edit controls hidden first, so the screen opens in view
        // mode, which matches editmode's initial true.
        fillprofile();
        hideEdit();

        email.setIcon(getResources().getDrawable(R.drawable.ic_profile_email));
        mobile.setIcon(getResources().getDrawable(R.drawable.ic_profile_mobile));
        username.setIcon(getResources().getDrawable(R.drawable.ic_profile_userid));
        dob.setIcon(getResources().getDrawable(R.drawable.ic_profile_bday));
        gender.setIcon(getResources().getDrawable(R.drawable.ic_profile_gender));
        blood.setIcon(getResources().getDrawable(R.drawable.ic_profile_blood));

        email.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDailog("email");
            }
        });
        username.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDailog("name");
            }
        });
        dob.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDailog("dob");
            }
        });
        gender.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDailog("gender");
            }
        });
        blood.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDailog("blood");
            }
        });


        edit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDailog("ename");
            }
        });

        // Any exception thrown while starting the permission request ends in a toast instead of a
        // crash.
        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    sendProfilePicture();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Sorry!! Action not be completed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // From view mode this path shows only the done button, while the popup menu path shows
        // both floating buttons. Leaving edit mode here hides the row edit controls but does not
        // hide the floating buttons.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editmode) {
                    showEdit();
                    edit.setText("Done");
                    editmode = false;
                    fab_done.show();
                } else {
                    hideEdit();
                    edit.setText("Edit");
                    editmode = true;
                }
            }
        });
        change_pword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), ChangePasswordParentActivity.class));
            }
        });

        // The popup menu is anchored to a static view on SchoolProfileActivity, so that view must
        // already be set when activityCreated runs.
        SchoolProfileActivity.img_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupmenu();
            }
        });
        // Done sends every pending e* value, the same request a dialog OK sends.
        fab_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editProfile();
            }
        });
        // Cancel returns to view mode without sending anything; the pending e* values remain for
        // the next save.
        fab_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFabs();
                hideEdit();
                edit.setText("Edit");
                editmode = true;
            }
        });
    }

    /**
     * Builds a new popup from menu_profile on every tap. Its edit item toggles edit mode together
     * with both floating buttons.
     */
    private void showPopupmenu() {
        PopupMenu popupMenu = new PopupMenu(getActivityContext(), SchoolProfileActivity.img_context);
        popupMenu.getMenuInflater().inflate(R.menu.menu_profile, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.mp_edit:

                        if (editmode) {
                            showFabs();
                            showEdit();
                            edit.setText("Done");
                            editmode = false;
                        } else {
                            hideFabs();
                            hideEdit();
                            edit.setText("Edit");
                            editmode = true;
                        }


                        break;
                    case R.id.mp_change_password:

                        startActivity(new Intent(getActivity(), ChangePasswordParentActivity.class));

                        break;
                    case R.id.mp_logout:
                        confirmDialog();
                        break;

                    default:
                        break;
                }
                // Every item returns false after its action has run.
                return false;
            }
        });

        popupMenu.show();
    }


    /**
     * The logout button calls this through the ViewBinder's click binding, and it only opens the
     * confirmation.
     */
    public void endActivity() {
        confirmDialog();
    }

    /**
     * On OK the logout clears the cached messages, cancels all notifications, wipes the stored
     * preferences except gcmId, and opens the login screen in a fresh task. Cancel only closes the
     * dialog.
     */
    public void confirmDialog() {
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);

        TextView text = dialog.findViewById(R.id.text);
        text.setText("Are you sure you want to logout from " + getString(R.string.app_name) + "? ");

        Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                synchronized (this) {
                    // Type "T" deletes every TeacherMessagesObject record and any other type
                    // deletes every MessagesObject record. An exception from the delete is
                    // swallowed so the logout still finishes.
                    boolean flag = AppType.getType().equals("T");
                    try {
                        if (flag) {
                            TeacherMessagesObject.deleteAll(TeacherMessagesObject.class);
                        } else {
                            MessagesObject.deleteAll(MessagesObject.class);
                        }
                    } catch (Exception e) {
                    }

                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();


                    // keep the push registration id across the logout wipe
                    String pref_gcmId = getPref("gcmId");
                    // The id must be read before clearAll and written back after it, or the wipe
                    // would remove it too.
                    SharedPreferencesHelper.clearAll(getActivity());
                    SharedPreferencesHelper.setSharedPreferences(getActivity(), "gcmId", pref_gcmId);

                    Intent intent = new Intent(getActivity(), ReturnActivity.getLogin(getActivityContext()));
                    // NEW_TASK with CLEAR_TASK removes the existing activities, so Back cannot
                    // return to the logged-out profile.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

        Button dialogButtonCancle = dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * edit_image is made visible by showEdit but is not hidden here, so once it is shown it stays
     * visible.
     */
    private void hideEdit() {
        email.hideEdit();
        dob.hideEdit();
        gender.hideEdit();
        blood.hideEdit();
        edit_name.setVisibility(View.GONE);
    }


    private void showEdit() {
        edit_image.setVisibility(View.VISIBLE);
        email.showEdit();
        dob.showEdit();
        gender.showEdit();
        blood.showEdit();
        // Name and username editing depend on stored flags compared case-insensitively with "y".
        // Any other value, including an empty one, leaves those controls hidden.
        if (getPref("allownameedit").toLowerCase().equals("y")) {
            edit_name.setVisibility(View.VISIBLE);
        }
        if (getPref("allowusernameedit").toLowerCase().equals("y")) {
            username.showEdit();
        }
    }


    /**
     * The mobile row shows the username preference, the same value as the user id row.
     */
    private void fillprofile() {
        email.setSubTitle(getPref("emailId"));
        mobile.setSubTitle(getPref("username"));
        username.setSubTitle(getPref("username"));
        dob.setSubTitle(getPref("dateOfBirth"));
        gender.setSubTitle(getPref("gender"));
        user_name.setText(getPref("fullName"));
        blood.setSubTitle(getPref("bloodGroup"));

        String imageurl = getPref("userImage");
        String image_time = getPref("image_time");
        // A stored time shorter than 5 characters, such as an empty one on first run, is replaced
        // with the current milliseconds and saved. The Glide signature then stays the same on
        // later calls until an upload stores a server time.
        if (image_time.length() < 5) {
            setPref("image_time", "" + System.currentTimeMillis());
            image_time = "" + System.currentTimeMillis();

        }


        // The signature makes Glide treat a new image_time as a new image, so a replaced photo at
        // the same URL is fetched again instead of served from cache.
        if (!imageurl.isEmpty() && !imageurl.equals("")) {
            Glide.with(getActivity()).load(imageurl)
                    .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user).signature(new ObjectKey(image_time)))

                    .into(user_image);
        }
    }


    /**
     * Each call builds a fresh dialog and re-points the input fields at its views. Every input is
     * hidden, and then the switch shows the one for key. Within this class, activityCreated passes
     * only ename, name, email, dob, gender and blood, while the OK handler also accepts schoolname
     * and schoollocation.
     */
    public void ShowDailog(final String key) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_dialog);

        radio_gender = dialog.findViewById(R.id.radio_gender);
        LinearLayout lyr_name = dialog.findViewById(R.id.name_layer);
        et_mobile = dialog.findViewById(R.id.et_mobile);
        et_Email = dialog.findViewById(R.id.et_Email);
        et_firstname = dialog.findViewById(R.id.et_firstname);
        et_schoolname = dialog.findViewById(R.id.et_schoolname);
        et_schoollocation = dialog.findViewById(R.id.et_schoollocation);
        usenname = dialog.findViewById(R.id.usenname);
        et_lastname = dialog.findViewById(R.id.et_lastname);
        et_Dob = dialog.findViewById(R.id.et_Dob);

        blood_spinner = dialog.findViewById(R.id.blood_spinner);

        RelativeLayout lyr_dob = dialog.findViewById(R.id.date_layer);
        RelativeLayout lyr_blood = dialog.findViewById(R.id.blood_layer);
        RelativeLayout lyr_gender = dialog.findViewById(R.id.gender_layer);

        ImageView picker = dialog.findViewById(R.id.picker);
        RadioButton rd_male = dialog.findViewById(R.id.rd_male);
        RadioButton rd_female = dialog.findViewById(R.id.rd_female);

        // The watcher is attached before filldata sets the stored date, so that text passes
        // through the formatter. For example, "1990-05-07" reduces to 8 digits and comes back as
        // "1990-05-07".
        formateDOB();
        filldata();

        lyr_name.setVisibility(View.GONE);
        et_schoollocation.setVisibility(View.GONE);
        et_schoolname.setVisibility(View.GONE);

        et_mobile.setVisibility(View.GONE);
        et_Email.setVisibility(View.GONE);
        usenname.setVisibility(View.GONE);
        lyr_dob.setVisibility(View.GONE);
        lyr_gender.setVisibility(View.GONE);
        lyr_blood.setVisibility(View.GONE);

        // Gender changes only on a click. The radio button checked by filldata does not set it, so
        // confirming without clicking sends whatever value Gender last held.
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

        // show only the input that belongs to the field being edited
        switch (key) {
            case "ename":
                lyr_name.setVisibility(View.VISIBLE);
                break;
            case "name":
                usenname.setVisibility(View.VISIBLE);
                break;
            case "email":
                et_Email.setVisibility(View.VISIBLE);
                break;
            case "schoolname":
                et_schoolname.setVisibility(View.VISIBLE);
                break;
            case "schoollocation":
                et_schoollocation.setVisibility(View.VISIBLE);
                break;
            case "dob":
                lyr_dob.setVisibility(View.VISIBLE);
                break;
            case "gender":
                lyr_gender.setVisibility(View.VISIBLE);
                break;
            case "blood":
                lyr_blood.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }


        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                final Calendar c1 = Calendar.getInstance();

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int pyear, int pmonth, int pdayOfMonth) {
                        String p_d = "" + pdayOfMonth;
                        String p_m = "" + (pmonth + 1);

                        if (pmonth + 1 < 10) {
                            p_m = "0" + p_m;
                        }

                        if (pdayOfMonth < 10) {
                            p_d = "0" + p_d;
                        }
                        String dob = String.format("%s-%s-%s", pyear, p_m, p_d);
                        et_Dob.setText(dob);
                    }
                }, year, month, day);
                datePickerDialog.show();


            }
        });


        Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case checks its input, copies it into the pending field, sends the save and
                // closes the dialog. Invalid input shows an error and keeps the dialog open.
                switch (key) {
                    case "email":
                        if (isValidEmail(et_Email.getText().toString())) {
                            eemail = et_Email.getText().toString();
                            editProfile();
                            dialog.dismiss();
                        } else {
                            et_Email.setError("Please enter valid email.");
                        }
                        break;
                    case "ename":
                        // Both names need at least 3 characters, and the first name is checked
                        // first. A last name prefilled by filldata keeps its leading space, so "
                        // Li" passes.
                        if (et_firstname.getText().length() > 2) {
                            if (et_lastname.getText().length() > 2) {
                                efname = et_firstname.getText().toString();
                                elname = et_lastname.getText().toString();
                                editProfile();
                                dialog.dismiss();
                            } else {
                                et_lastname.setError("Last Name should Be at least 3 character");
                            }

                        } else {
                            et_firstname.setError("First Name should Be at least 3 character");
                        }
                        break;
                    case "name":
                        if (usenname.getText().length() > 2) {
                            eusenname = usenname.getText().toString();
                            editProfile();
                            dialog.dismiss();
                        } else {
                            usenname.setError("Invalid username");
                        }

                        break;
                    case "dob":
                        if (isvalidateDate(et_Dob.getText().toString())) {
                            edob = et_Dob.getText().toString();
                            editProfile();
                            dialog.dismiss();
                        } else {
                            et_Dob.setError("Please enter valid date.");
                        }
                        break;
                    case "gender":
                        // Gender and blood are sent without any check.
                        egender = Gender;
                        editProfile();
                        dialog.dismiss();
                        break;
                    case "blood":
                        // The spinner position indexes eblood, which is loaded from
                        // R.array.blood_list.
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
                            } else {
                                et_schoolname.setError("Invalid School Name");
                            }
                        } else {
                            et_schoolname.setError("Invalid School Name");
                        }
                        break;
                    case "schoollocation":
                        if (et_schoollocation.getText().length() > 2) {
                            if (et_schoollocation.getText().length() > 2) {
                                address = et_schoollocation.getText().toString();
                                editProfile();
                                dialog.dismiss();
                            } else {
                                et_schoollocation.setError("Invalid School Location");
                            }
                        } else {
                            et_schoollocation.setError("Invalid School Location");
                        }
                        break;
                    default:
                        break;


                }

            }
        });

        Button dialogButtonCancle = dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Prefills the current dialog's inputs from preferences and must run after ShowDailog has
     * assigned the fields. The full name is split at its last space: "Ana Maria Silva" gives "Ana
     * Maria" and " Silva" with the leading space kept, while "Ana" gives "Ana" and "".
     */
    private void filldata() {
        // Gender is compared case-insensitively. Any other value leaves neither radio button
        // checked.
        if (getPref("gender").toLowerCase().equals("male")) {
            radio_gender.check(R.id.rd_male);
        } else if (getPref("gender").toLowerCase().equals("female")) {
            radio_gender.check(R.id.rd_female);
        }

        String fullname = getPref("fullName");
        int lastblanck = fullname.lastIndexOf(" ");
        if (lastblanck < 0) {
            lastblanck = fullname.length();
        }
        String fname = fullname.substring(0, lastblanck);
        String lname = fullname.substring(fname.length(), fullname.length());

        et_Email.setText(getPref("emailId"));
        et_firstname.setText(fname);
        et_lastname.setText(lname);
        et_Dob.setText(getPref("dateOfBirth"));
        user_name.setText(getPref("fullName"));

        String bgroup = getPref("bloodGroup");
        int index = 0;
        String[] stringArray = getResources().getStringArray(R.array.blood_list);
        // The last matching index wins. If the stored group matches no entry, index 0 is selected.
        for (int i = 0; i < stringArray.length; i++) {
            if (stringArray[i].equals(bgroup)) {
                index = i;
            }
        }

        blood_spinner.setSelection(index);


    }

    // formats typed digits as YYYY-MM-DD while the user types
    private void formateDOB() {

        // current holds the last text the watcher produced. The watcher's own setText fires
        // onTextChanged again, and the equality check then makes that call do nothing.
        TextWatcher watcher = new TextWatcher() {
            private String current = "";
            private String ddmmyyyy = "YYYYMMDD";
            private Calendar cal = Calendar.getInstance();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // Only digits and dots survive the regex, so the dashes inserted earlier are
                    // dropped before the text is rebuilt.
                    String clean = s.toString().replaceAll("[^\\d.]", "");
                    String cleanC = current.replaceAll("[^\\d.]", "");

                    int cl = clean.length();
                    // The cursor moves one place for each separator already passed. With 6 digits
                    // the loop runs for i=4 and i=6, giving sel 8, just after "1990-05-" in
                    // "1990-05-DD".
                    int sel = cl;
                    for (int i = 4; i <= cl && i < 8; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a separator
                    if (clean.equals(cleanC)) sel--;

                    // Fewer than 8 digits are padded from the placeholder, so "1990" becomes
                    // "1990MMDD", which is shown as "1990-MM-DD".
                    if (clean.length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int year = Integer.parseInt(clean.substring(0, 4));
                        int mon = Integer.parseInt(clean.substring(4, 6));
                        int day = Integer.parseInt(clean.substring(6, 8));

                        // The month is held to 1..12. The year is held to 1900..2100 before
                        // the day check.
                        if (mon > 12) mon = 12;
                        if (mon < 1) mon = 1;
                        // The day is set to 1 before the month changes. Otherwise a calendar
                        // sitting on the 31st would roll into the following month when the month
                        // is set to one with fewer days.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, mon - 1);

                        if (year < 1900) year = 1900;
                        else if (year > 2100) year = 2100;
                        cal.set(Calendar.YEAR, year);
                        // ^ first set year for the line below to work correctly
                        //with leap years - otherwise, date e.g. 29/02/2012
                        // would be automatically corrected to 28/02/2012

                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        // Example: "20230231" gives year 2023 and month 2. February 2023 has 28
                        // days, so day 31 becomes 28 and the result is "20230228", shown as
                        // "2023-02-28".
                        clean = String.format("%02d%02d%02d", year, mon, day);
                    }

                    clean = String.format("%s-%s-%s", clean.substring(0, 4),
                            clean.substring(4, 6),
                            clean.substring(6, 8));

                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    et_Dob.setText(current);
                    // The cursor is clamped to the 10-character result.
                    et_Dob.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_Dob.addTextChangedListener(watcher);
    }


    /**
     * Accepts years 1900 to 2099, months 1 to 12 and days 1 to 31, each with an optional leading
     * zero, without checking the month's length. A partly typed value such as "1990-MM-DD" fails.
     */
    private boolean isvalidateDate(String val) {

        Pattern dt = Pattern.compile("((19|20)\\d\\d)-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])");
        Matcher matcher = dt.matcher(val);
        return matcher.matches();

    }

    private boolean isValidEmail(String emailstring) {
        Pattern EMAIL_ADDRESS_PATTERN = Pattern
                .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(emailstring);
        return matcher.matches();
    }


    /**
     * The same code, 100, is used for the permission request and the image pick, and
     * onActivityResult checks for it. A marker is stored in the current_edit_photo preference
     * before the picker opens.
     */
    public void sendProfilePicture() {
        new PermissionHelper(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100).request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                setPref("current_edit_photo", "current_edit_photo");
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, 100);
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(getActivityContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                Toast.makeText(getActivityContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Holds the image decoded in onActivityResult, which uploadImage then encodes.
     */
    Bitmap bitmap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 100 is handled, and the chosen image's Uri is
        // taken from data.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();
            // The stream is closed by try-with-resources. An IOException is only printed, and no
            // upload is made.
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(imageStream);
                uploadImage();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Compresses the bitmap to JPEG at quality 50 and Base64-encodes it with DEFAULT flags, which
     * wrap the output in lines. If decoding produced no bitmap, an empty string is sent.
     */
    private void uploadImage() {

        String base = "";
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            base = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }


        // Both callbacks check getActivityContext, because the reply can arrive after the fragment
        // has left its activity.
        new SetRequest().get(getActivityContext())
                .pdialog("Updating profile...", false)
                .set(AppController.getService1(getActivityContext()).parentProfilePhotoSave(base))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject msg) {
                if(getActivityContext()!=null){
                    fillProfilePicUpdate(msg.toString());
                }
                    }

                    @Override
                    public void OnError(String msg, String type, int sc) {

               if(getActivityContext()!=null){
                            // Status 500 shows a fixed message; any other error shows the message
                            // returned with it.
                            if (sc == 500)
                                Toast.makeText(getActivity(), "Profile not saved.", Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Expects a reply with type "success" and a message object holding time and file. The time is
     * stored as image_time and used as the Glide signature, so the new picture replaces the cached
     * one. Type "error" does nothing, and a missing key is caught and printed.
     */
    public void fillProfilePicUpdate(String msg) {
        try {
            JSONObject response = new JSONObject(msg);
            if (response.getString("type").equals("success")) {
                JSONObject object = response.getJSONObject("message");
                setPref("image_time", object.getString("time"));
                setPref("userImage", object.getString("file"));
                String imageurl = getPref("userImage");
                if (!imageurl.isEmpty() && !imageurl.equals("")) {
                    Glide.with(getActivity()).load(imageurl).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user).signature(new ObjectKey(object.getString("time"))))
                            .into(user_image);
                }
            } else if (response.getString("type").equals("error")) {

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends all pending fields together with the stored tempCountryCode and mobileNo. On success
     * the rows are first redrawn from the preferences as they were, then the preferences are
     * overwritten from the reply, and fillprofile redraws with the new values.
     */
    private void editProfile() {


        new SetRequest().get(getActivityContext())
                .pdialog("Updating profile...", false)
                .set(AppController.getService1(getActivityContext())
                        .parentProfileSave(efname, elname, eusenname, orgname, districtid, address, classid,
                                getPref("tempCountryCode"), getPref("mobileNo"), edob, egender, eemail, ebloodgroup))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject msg) {
                if(getActivityContext()!=null){
                    hideFabs();
                    hideEdit();
                    edit_name.setVisibility(View.GONE);
                    email.setSubTitle(getPref("emailId"));
                    mobile.setSubTitle(getPref("mobileNo"));
                    username.setSubTitle(getPref("username"));
                    dob.setSubTitle(getPref("dateOfBirth"));
                    gender.setSubTitle(getPref("gender"));
                    user_name.setText(getPref("fullName"));
                    blood.setSubTitle(getPref("bloodGroup"));

                    JsonObject object = msg.getAsJsonObject("message");

                    setPref("firstName", object.get("fname").getAsString());
                    setPref("lastName", object.get("lname").getAsString());
                    // fullName is rebuilt as first name, one space and last name, which filldata's
                    // split at the last space takes apart again.
                    setPref("fullName", object.get("fname").getAsString() + " " + object.get("lname").getAsString());

                    setPref("gender", object.get("gender").getAsString());
                    setPref("dateOfBirth", object.get("dob").getAsString());
                    setPref("bloodGroup", object.get("bloodgroup").getAsString());
                    setPref("emailId", object.get("email").getAsString());

                    // The name-edit flag is refreshed so the next showEdit uses the value from
                    // this reply.
                    setPref("allownameedit", object.get("allownameedit").getAsString());
                    fillprofile();


                    Toast.makeText(getActivity(), "Profile updated successfully.", Toast.LENGTH_SHORT).show();
                }
                    }

                    @Override
                    public void OnError(String msg, String type, int sc) {

               if(getActivityContext()!=null){
                            Toast.makeText(getActivity(), "Profile not saved.", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }

    /**
     * Cancels either call if it was set, so no request on it keeps running after the fragment
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (save_call != null)
            save_call.cancel();
        if (upload_call != null)
            upload_call.cancel();

    }

    @Override
    public int myLayout() {
        // The layout resource for this fragment.
        return R.layout.fragment_profile_temp;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These show or hide both floating buttons together, and they are used by the popup menu, the
     * cancel button and a successful save.
     */
    public void showFabs() {
        fab_cancel.show();
        fab_done.show();
    }

    public void hideFabs() {
        fab_done.hide();
        fab_cancel.hide();
    }


}
