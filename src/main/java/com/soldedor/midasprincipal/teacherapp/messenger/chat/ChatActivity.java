/*
 * Runs one chat conversation screen. It loads the channel's message history page by page from the
 * server and stores every row in the local TeacherChatObject table, and after each load or reply
 * getOfflinefilter rebuilds mlist from that table. Outgoing text, image and SMS messages are first
 * shown as unsaved pending rows and then sent; the server's reply is saved and the list reloaded,
 * which drops the pending row. Messages from other users arrive over a Pusher channel named by the
 * intent's "channel" extra. Without a network, SMS entries are queued as JSON in preferences and
 * saved locally.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.TeacherChatObject;
import com.soldedor.midasprincipal.sugarrecord.TeacherMessagesObject;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.SmsService;
import com.soldedor.midasprincipal.util.SmsSyncService;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pusher.client.Pusher;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.pusher.client.channel.SubscriptionEventListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ChatActivity extends BaseActivity {

    /**
     * These are permission request codes. CAMERA_REQUEST is a separate code used only for the
     * camera's activity result, so each callback can tell where it came from.
     */
    int REQUEST_SMS = 2, REQUEST_CAMERA = 3;
    private static final int CAMERA_REQUEST = 1;
    ImageView image_upload;
    /**
     * Content Uri inserted into MediaStore before the camera starts; onActivityResult reads the
     * photo's file path back from it.
     */
    Uri mCapturedImageURI;
    TextView error_msg;
    EditText msg;
    ImageView send;
    RecyclerView mListView;
    ChatAdapter mAdapter;
    TextView sms_btn;
    String selectedFilePath = " ";
    /**
     * The same list instance is handed to ChatAdapter, so it must be changed in place (clear, add,
     * remove) and never reassigned. A last row whose uid is "load" is the loading indicator and
     * blocks every send action.
     */
    ArrayList<TeacherChatObject> mlist = null;
    SwipyRefreshLayout reload;
    /**
     * Page token sent with the history request. "0" is the first page, and after each load the
     * token takes the server's nextpage value. An empty value means there is nothing left to pull.
     */
    String page = "0";
    Call<JsonObject> call;
    Call<JsonObject> getcall;
    Pusher pusher;
    /**
     * When false, the next getOfflinefilter keeps the scroll position while older pages are
     * prepended; getOfflinefilter then sets it back to true.
     */
    Boolean scorllbtn = true;
    String maintitle = " ";
    /**
     * True when the screen was opened with title "Check"; in that mode filldata leaves the
     * conversation summary row untouched.
     */
    Boolean multi = false;
    private Uri filePath;

    @Override
    public void activityCreated() {
        String menparentTitle = " ";

        // A title of "Check" switches to multi mode: the bar shows "mtitle", and maintitle, which
        // is sent as the display name, comes from "displayname". Otherwise the one title serves
        // both purposes.
        maintitle = getIntent().getStringExtra("title");
        if (maintitle.equals("Check")) {
            menparentTitle = getIntent().getStringExtra("mtitle");
            maintitle = getIntent().getStringExtra("displayname");
            multi = true;
        } else {
            menparentTitle = maintitle;
            multi = false;
        }
        pageTitle(menparentTitle, null, true);
        L.d("m:::" + getIntent().getStringExtra("mobile").trim().replace(";", ","));
        initialize();
    }

    private void initialize() {
        // The SMS button appears only for management users (the preference is "y", in any case)
        // whose trimmed recipient string is longer than 9 characters, for example one 10-digit
        // number.
        if (getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y") && getIntent().getStringExtra("mobile").trim().length() > 9)
            sms_btn.setVisibility(View.VISIBLE);

        mlist = new ArrayList<TeacherChatObject>();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Stack from the end so that a short conversation sits at the bottom of the screen.
        llm.setStackFromEnd(true);

        mListView.setLayoutManager(llm);
        // The adapter holds mlist itself, so every later change to mlist must be followed by a
        // notify call.
        mAdapter = new ChatAdapter(this, mlist);
        mListView.setAdapter(mAdapter);
        // A "load" row is added before the request. fillChatList, the error callback or the
        // offline path in loadChatList removes it again.
        showloading();
        loadChatList();

        // pulling from the top loads the next page of older messages
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top is handled. The spinner has to be stopped by hand
                // whenever no request will be made, or it keeps spinning.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    if (NetworkChecker.isAvailable(ChatActivity.this)) {
                        if (!page.equals("")) {
                            // Older messages are added above the current ones, so the reload after
                            // this page must not jump to the bottom.
                            scorllbtn = false;
                            loadChatList();
                        } else
                            reload.setRefreshing(false);
                    } else
                        reload.setRefreshing(false);
                }
            }
        });

        pusher = new Pusher("YOUR_PUSHER_APP_KEY", URLs.pusherOptions());
        com.pusher.client.channel.Channel channel = pusher.subscribe(getIntent().getStringExtra("channel"));

        channel.bind("my_event", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, final String eventName, final String data) {
                // Pusher calls listeners off the UI thread, and mlist, the adapter and the views
                // may only be touched on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The event's "message" field is itself a JSON string. It is parsed
                            // here only to read senderid and is then passed whole to filldata.
                            JSONObject jsonData1 = new JSONObject(data);
                            String message = jsonData1.getString("message");
                            JSONObject json = new JSONObject(message);
                            String senderid = json.getString("senderid");
                            // The user's own messages are skipped; they are already stored through
                            // the reply handled by requestChatMessage or sendImageChat.
                            if (!senderid.equals(getPref(SharedValue.TeacherUserId)))
                                filldata(message, -1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
        // The subscription and the event binding are set up before connecting; onDestroy
        // disconnects.
        pusher.connect();
    }

    public void sms_btn() {

        L.d("phase-->1");
        Boolean loadcanecl = true;
        // While the last row is the "load" row, a load or upload is still running, so the tap is
        // ignored. An empty list counts as not loading.
        if (!mlist.isEmpty()) {
            L.d("phase-->2");
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                L.d("phase-->3");
                loadcanecl = true;
            } else {
                L.d("phase-->4");
                loadcanecl = false;
            }
        }
        // Blank text is ignored. If SEND_SMS is already granted the confirmation dialog opens now;
        // otherwise it opens from onRequestPermissionsResult once the permission is granted.
        if (msg.getText().toString().trim().length() > 0 && loadcanecl) {
            L.d("phase-->5");
            if (Checker.checkPermission(this, Manifest.permission.SEND_SMS)) {
                sendSms();
                L.d("phase-->6");
            } else {
                L.d("phase-->7");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_SMS);
            }
        }
    }

    public void image_upload() {

        // Same "load"-row guard as in sms_btn.
        Boolean loadcanecl = true;
        if (!mlist.isEmpty()) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                loadcanecl = false;
            }
        }
        if (loadcanecl) {
            // Both permissions are required, storage for the MediaStore entry and camera for the
            // capture. If either is missing, both are requested under REQUEST_CAMERA.
            if (Checker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    Checker.checkPermission(this, Manifest.permission.CAMERA)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                // An empty image entry is inserted first and its Uri passed as EXTRA_OUTPUT, so
                // the camera writes the photo there and onActivityResult can find it through
                // mCapturedImageURI.
                mCapturedImageURI = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                L.d("camera-->" + mCapturedImageURI);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

                intent.putExtra("outputX", 500);
                intent.putExtra("outputY", 500);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", false);
                startActivityForResult(intent, CAMERA_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        }
    }

    public void send_btn() {
        Boolean loadcanecl = true;
        if (!mlist.isEmpty()) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                loadcanecl = false;
            }
        }
        // Only non-blank text is sent, and only when no load is running. The untrimmed text is
        // what gets sent.
        if (!msg.getText().toString().trim().equals("") && loadcanecl) {
            senddata();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_SMS) {
            // The dialog opens once for each granted entry. This request asks for SEND_SMS alone,
            // so it opens at most once.
            for (int gr : grantResults) {
                // Check if request is granted or not
                if (gr == PackageManager.PERMISSION_GRANTED) {
                    sendSms();
                }
            }
        }
        if (requestCode == REQUEST_CAMERA) {
            // Both permissions are checked again instead of reading grantResults, so a partial
            // grant starts nothing. The launch repeats the steps in image_upload.
            if (Checker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    Checker.checkPermission(this, Manifest.permission.CAMERA)) {

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                mCapturedImageURI = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                L.d("camera-->" + mCapturedImageURI);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

                intent.putExtra("outputX", 500);
                intent.putExtra("outputY", 500);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", false);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    private void TakePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
        mCapturedImageURI = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    // The camera's target Uri must outlive a recreation of this screen while the camera is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captured_image_uri", mCapturedImageURI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the Uri saved above, so a result that arrives after the screen was recreated
        // still finds the photo.
        mCapturedImageURI = savedInstanceState.getParcelable("captured_image_uri");
    }

    // result from the camera
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera request with RESULT_OK is handled.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            try {
                // The path is read from the MediaStore DATA column. Any failure along the way,
                // including a missing row, lands in the catch and shows the toast.
                File file = new File(getRealPathFromURI(mCapturedImageURI));
                if (file.toString() != null && !file.toString().equals("")) {
                    selectedFilePath = file.toString();
                    filePath = Uri.parse(file.toString());

                    // situation becomes "y" when the last row is the user's own ("me"). If the
                    // last row's date is not today's, a "Today" divider is added and situation is
                    // reset to "n".
                    String situation = "n";
                    if (mlist.size() >= 1) {
                        final Calendar c = Calendar.getInstance();
                        if (mlist.get(mlist.size() - 1).getUid().equals("me"))
                            situation = "y";
                        if (!mlist.get(mlist.size() - 1).getDate().equals(DateFormat.getDateInstance().format(c.getTime()))) {
                            situation = "n";
                            mlist.add(new TeacherChatObject("date", "Today"));
                        }
                    } else {
                        mlist.add(new TeacherChatObject("date", "Today"));
                    }
                    final Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    String formattedDate = df.format(c.getTime());

                    // Unsaved pending row with message type "load". It disappears when filldata
                    // reloads mlist from the table.
                    TeacherChatObject msgdata = new TeacherChatObject("me", msg.getText().toString(), "", "me", situation);
                    msgdata.setDate(DateFormat.getDateInstance().format(c.getTime()));
                    msgdata.setTime(formattedDate);
                    msgdata.setStatus("y");
                    msgdata.setMessage_type("load");
                    mlist.add(msgdata);
                    mAdapter.notifyDataSetChanged();
                    mListView.scrollToPosition(mlist.size() - 1);

                    // The upload uses the file path, not the content Uri, together with the index
                    // of the pending row just added.
                    sendImageChat("image", "", mlist.size() - 1, Uri.parse(file.toString()));
                } else {
                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri contentUri) {
        // Reads the DATA column of the first row the Uri resolves to, so the Uri must point at a
        // MediaStore image row.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    private void sendSms() {
        // The "mobile" extra is a ";"-separated list of numbers, so the split count is the number
        // of recipients.
        final String[] mobile = getIntent().getStringExtra("mobile").split(";");
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);

        TextView dialog_title = (TextView) dialog.findViewById(R.id.text);
        dialog_title.setTypeface(TypefaceHelper.getRegular(getActivityContext()));

        TextView dialog_massage = (TextView) dialog.findViewById(R.id.textq);
        dialog_massage.setTypeface(TypefaceHelper.getRegular(getActivityContext()));

        TextView warning_txt = (TextView) dialog.findViewById(R.id.warning_txt);
        warning_txt.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        TextView msgdetail = (TextView) dialog.findViewById(R.id.msgdetail);
        msgdetail.setTypeface(TypefaceHelper.getRegular(getActivityContext()));

        /* for length of messages */
        TextView msglength = (TextView) dialog.findViewById(R.id.msglength);
        // This counts characters of the untrimmed text, spaces included.
        msglength.setText("Total length of message: " + msg.getText().toString().length());
        msglength.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        /* for count of messages for one user */
        SmsManager smsMgrVar = SmsManager.getDefault();
        // divideMessage splits the text into the parts it will be sent as. For example, 2
        // recipients and a text split into 3 parts show "3 messages" and a total of 6 SMS.
        ArrayList<String> chunks = smsMgrVar.divideMessage(msg.getText().toString());
        TextView msglength_single = (TextView) dialog.findViewById(R.id.msglength_single);
        if (chunks.size() == 1) {
            msglength_single.setText("This message is count as: " + chunks.size() + " message");
        } else {
            msglength_single.setText("This message is count as: " + chunks.size() + " messages");
        }
        msglength_single.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        /* for count of recipients */
        TextView msgcount = (TextView) dialog.findViewById(R.id.msgcount);
        msgcount.setText("Total recipients: " + mobile.length);
        msgcount.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        /* for count of messages for all recipients */
        TextView msgcount_single = (TextView) dialog.findViewById(R.id.msgcount_single);
        msgcount_single.setText("Total number of SMS: " + mobile.length * chunks.size());
        msgcount_single.setTypeface(TypefaceHelper.getLight(getActivityContext()));


        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if button is clicked, send the SMS and close the custom dialog
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The SMS service gets the raw "mobile" string and the text. The chat record below
                // is written whether the network is up or not.
                startService(new Intent(ChatActivity.this, SmsService.class)
                        .putExtra("mobile", getIntent().getStringExtra("mobile"))
                        .putExtra("msg", msg.getText().toString()));


                final Calendar c = Calendar.getInstance();
                // Server-format timestamp, sent as futureDate when online and stored as
                // messagepostdate when offline.
                SimpleDateFormat post_date_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String forMate_post_date_time = post_date_time.format(c.getTime());


                // Online: the same pending-row steps as senddata, but with type "txtsms" and the
                // timestamp sent along.
                if (NetworkChecker.isAvailable(ChatActivity.this)) {
                    String situation = "n";
                    if (mlist.size() >= 1) {
                        final Calendar c1 = Calendar.getInstance();
                        if (mlist.get(mlist.size() - 1).getUid().equals("me"))
                            situation = "y";
                        if (!mlist.get(mlist.size() - 1).getDate().equals(DateFormat.getDateInstance().format(c1.getTime()))) {
                            situation = "n";
                            mlist.add(new TeacherChatObject("date", "Today"));
                        }
                    } else {
                        mlist.add(new TeacherChatObject("date", "Today"));
                    }
                    final Calendar c1 = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("h:mm a");
                    String formattedDate = df.format(c1.getTime());
                    TeacherChatObject msgdata = new TeacherChatObject("me", msg.getText().toString(), "", "me", situation);
                    msgdata.setDate(DateFormat.getDateInstance().format(c1.getTime()));
                    msgdata.setTime(formattedDate);
                    msgdata.setStatus("y");
                    msgdata.setMessage_type("txtsms");
                    mlist.add(msgdata);
                    mAdapter.notifyDataSetChanged();
                    mListView.scrollToPosition(mlist.size() - 1);
                    requestChatMessage("txtsms", forMate_post_date_time, mlist.size() - 1);
                } else {

                    // Offline: the entry is appended to the JSON array kept in
                    // TeacherChatOfflineData. An empty or unparsable value starts a new array,
                    // which then replaces the old value.
                    JSONArray ary;
                    String offlineval = getPref(SharedValue.TeacherChatOfflineData);
                    String orgid = getPref(SharedValue.TeacherOrgId);
                    String userid = getPref(SharedValue.TeacherUserId);

                    if (!offlineval.equals(""))
                        try {
                            ary = new JSONArray(offlineval);
                        } catch (Exception ex) {
                            ary = new JSONArray();
                        }
                    else
                        ary = new JSONArray();
                    try {

                        JSONObject object = new JSONObject();
                        object.put("messagetype", "txtsms");
                        object.put("messagepostdate", forMate_post_date_time);
                        object.put("channel", getIntent().getStringExtra("channel"));
                        object.put("orgid", orgid);
                        object.put("senderid", userid);
                        object.put("displayname", maintitle);
                        object.put("message", msg.getText().toString());
                        ary.put(object);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The queue is written before smsData, because smsData clears the input that
                    // this entry reads from.
                    setPref(SharedValue.TeacherChatOfflineData, ary.toString());
                    smsData();
                }
                // The dialog closes after either path has run.
                dialog.dismiss();
            }
        });
        Button dialogButtonCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        // if button is clicked, close the custom dialog
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void syncSmsData() {
        if (NetworkChecker.isAvailable(this)) {
            String offline_data = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflineData, "uptodate");
            String offline_pending = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflinePending, "empty");
            if (!offline_data.equals("uptodate") && offline_pending.equals("empty")) {
                SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflinePending, "pending");
                startService(new Intent(this, SmsSyncService.class));
            }
        }

    }

    /**
     * Ordinal suffix for a day of the month. 11, 12 and 13 give "th"; otherwise the last digit
     * decides, so 21 gives "st", 22 "nd", 23 "rd" and 24 "th".
     */
    private String getDayNumberSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Saves the current text as a local "txtsms" row from this user, with the timestamp as its
     * message id. It then clears the input and reloads mlist from the table.
     */
    public void smsData() {
        String date = "";
        String time = "";
        String post_date_time = "";
        final Calendar c = Calendar.getInstance();
        String dayNumberSuffix = getDayNumberSuffix(c.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat pdt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The date text starts with a space and carries the suffix: day 21 gives " 21st", followed
        // by the month name and the year.
        SimpleDateFormat dt = new SimpleDateFormat(" d'" + dayNumberSuffix + "' MMMM yyyy");
        SimpleDateFormat dt1 = new SimpleDateFormat("hh:mm aa");
        date = dt.format(c.getTime());
        time = dt1.format(c.getTime());
        post_date_time = pdt.format(c.getTime());
        String Userid = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, "");

        TeacherChatObject msgObj = new TeacherChatObject();
        msgObj.setMessage_id(post_date_time);
        msgObj.setUsername(" ");
        msgObj.setMessage(msg.getText().toString());
        msgObj.setDate(date);
        msgObj.setTime(time);
        msgObj.setSenderid(Userid);
        msgObj.setChannelid(getIntent().getStringExtra("channel"));
        msgObj.setMessage_type("txtsms");
        msgObj.setSenderimage(" ");
        msgObj.setPostdate(post_date_time);
        msgObj.setStatus("y");
        msgObj.setAproved("");
        msgObj.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null));
        msgObj.setUid("me");


        // Grouping compares sender ids and this date text. The date row is only added to mlist,
        // not saved, and getOfflinefilter below replaces mlist, so only the saved message row
        // remains.
        String situation = "n";
        if (mlist.size() >= 1) {
            situation = "n";
            if (mlist.get(mlist.size() - 1).getSenderid().equals(Userid))
                situation = "y";
            if (!mlist.get(mlist.size() - 1).getDate().equals(date)) {
                situation = "n";
                mlist.add(new TeacherChatObject("date", date));
            }
        } else {
            mlist.add(new TeacherChatObject("date", date));
        }
        msgObj.setSame(situation);
        msgObj.save();
        // The input is cleared only after its text has been copied into msgObj.
        msg.setText(null);
        getOfflinefilter();

    }
     /*显示加载错误的提示*/

    private void showerror(String error) {
        // getOfflinefilter hides this text again as soon as any stored row exists.
        error_msg.setText(error);
        error_msg.setVisibility(View.VISIBLE);
    }

    //停止显示加载提示
    public void hideloading() {
        // Removes a trailing "load" row if there is one. The removed index equals the new size:
        // with 5 rows, index 4 is removed and the size becomes 4.
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    //显示加载提示
    public void showloading() {
        // The "load" row is added only when the last row is not one already, so repeated calls
        // never stack indicators.
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new TeacherChatObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new TeacherChatObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void loadChatList() {
        // Online it fetches the current page. Offline it stops the spinner or drops the "load"
        // row, whichever is showing, and then shows the stored rows.
        if (NetworkChecker.isAvailable(this)) {
            requestChatList();

        } else {
            if (reload.isRefreshing()) {
                reload.setRefreshing(false);
            } else {
                hideloading();
            }
            getOfflinefilter();
            SnackBar.View(this, findViewById(R.id.chat_container), "No internet connection.");

        }
    }

    private void requestChatList() {
        // Requests the page held in page for this channel. Both callbacks end the loading state,
        // the success callback through fillChatList.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getTeacherMessage(getIntent().getStringExtra("channel"), page)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject element) {

                if (getActivityContext() != null)
                    fillChatList(element.toString());
            }

            @Override
            public void OnError(String Msg, String error, int errorcode) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    hideloading();
                }
            }
        });
    }

    private void fillChatList(String result) {
        String userid = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, "");
        // A refresh shows the spinner and the first load shows the "load" row, so only the one in
        // use is cleared.
        if (!reload.isRefreshing())
            hideloading();
        else
            reload.setRefreshing(false);
        try {
            ArrayList<TeacherChatObject> list = new ArrayList<>();
            JSONObject jobj = new JSONObject(result);
            // The type check ignores case.
            if (jobj.getString("type").toLowerCase().equals("success")) {
                JSONArray res = jobj.getJSONArray("response");

                // A nextpage equal to the current page means nothing new, so no rows are saved
                // again.
                if (!page.equals(jobj.getString("nextpage"))) {
                    // Stored rows of this channel are deleted only for the first page, so later
                    // pages add to what earlier pages saved.
                    if (page.equals("0"))
                        deleteprevious();
                    for (int a = 0; a < res.length(); a++) {
                        JSONObject jobj1 = res.getJSONObject(a);
                        TeacherChatObject obj = new TeacherChatObject();
                        obj.setMessage_id(jobj1.getString("messageid"));
                        obj.setUsername(jobj1.getString("sender"));
                        obj.setMessage(jobj1.getString("message"));
                        obj.setDate(jobj1.getString("date"));
                        obj.setTime(jobj1.getString("time"));
                        obj.setChannelid(getIntent().getStringExtra("channel"));
                        obj.setSenderid(jobj1.getString("senderuserid"));
                        obj.setMessage_type(jobj1.getString("messagetype"));
                        obj.setSenderimage(jobj1.getString("senderimage"));
                        obj.setPostdate(jobj1.getString("datapostdatetime"));
                        obj.setAproved(jobj1.getString("approved"));
                        obj.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null));
                        // Rows sent by the current user get uid "me", all others "u".
                        if (jobj1.getString("senderuserid").equals(userid))
                            obj.setUid("me");
                        else
                            obj.setUid("u");
                        // Grouping uses only this page's local list. situation is "y" when the
                        // previous message has the same sender and date. A saved date row goes
                        // before the first message and at each date change, and a date change
                        // resets situation to "n".
                        String situation = "n";
                        if (list.size() >= 1) {
                            if (list.get(list.size() - 1).getSenderid().equals(jobj1.getString("senderuserid")))
                                situation = "y";
                            if (!list.get(list.size() - 1).getDate().equals(jobj1.getString("date"))) {
                                situation = "n";
                                list.add(saveDateRow(jobj1));
                            }
                        } else {
                            list.add(saveDateRow(jobj1));
                        }

                        obj.setSame(situation);
                        // Each message is saved as soon as it is built; mlist is refilled from the
                        // table after the loop.
                        obj.save();
                        list.add(obj);
                    }
                    getOfflinefilter();
                    // nextpage is stored after the rows are saved, so the next pull from the top
                    // requests the following page.
                    page = jobj.getString("nextpage");
                }
                // The server's message is shown only when the table holds nothing for this
                // channel.
                if (mlist.isEmpty())
                    showerror(jobj.getString("message"));

            } else {
                showerror(jobj.getString("message"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void senddata() {
        // Online only: it adds a pending "text" row, grouped as in onActivityResult, and posts it.
        // Offline it only shows a snackbar and keeps the typed text.
        if (NetworkChecker.isAvailable(this)) {

            String situation = "n";
            if (mlist.size() >= 1) {
                final Calendar c = Calendar.getInstance();
                if (mlist.get(mlist.size() - 1).getUid().equals("me"))
                    situation = "y";
                if (!mlist.get(mlist.size() - 1).getDate().equals(DateFormat.getDateInstance().format(c.getTime()))) {
                    situation = "n";
                    mlist.add(new TeacherChatObject("date", "Today"));
                }
            } else {
                mlist.add(new TeacherChatObject("date", "Today"));
            }
            final Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("h:mm a");
            String formattedDate = df.format(c.getTime());

            TeacherChatObject msgdata = new TeacherChatObject("me", msg.getText().toString(), "", "me", situation);
            msgdata.setDate(DateFormat.getDateInstance().format(c.getTime()));
            msgdata.setTime(formattedDate);
            msgdata.setStatus("y");
            msgdata.setMessage_type("text");
            mlist.add(msgdata);
            mAdapter.notifyDataSetChanged();
            mListView.scrollToPosition(mlist.size() - 1);
            //CHAT SEND

            requestChatMessage("text", "", mlist.size() - 1);
        } else
            SnackBar.View(this, findViewById(R.id.chat_container), getResources().getString(R.string.no_connection));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow closes the screen; the event is still passed on to the base
        // class.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    final void requestChatMessage(final String type, final String futureDate, final int pos) {
        // The row at pos is taken before the call. The text is read and the input cleared before
        // sending, so the user can type again while this message is in flight.
        final TeacherChatObject sent = mlist.get(pos);
        final String message = msg.getText().toString();
        msg.setText(null);
        String orgid = getPref(SharedValue.TeacherOrgId);
        String userid = getPref(SharedValue.TeacherUserId);
        String loginuser = getPref(SharedValue.TeacherLoginUser);
        String schoolcode = getPref(SharedValue.TeacherImage);
        // Sends the Pusher socket id along with the channel, the display name, values from
        // preferences and the text.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).sendTeacherData(type, futureDate, schoolcode, loginuser, maintitle, getIntent().getStringExtra("channel"), orgid, userid, pusher.getConnection().getSocketId(), message)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject element) {
                // filldata saves the server's copy and reloads mlist, which drops the unsaved
                // pending row.
                if (getActivityContext() != null)
                    filldata(element.toString(), pos);
            }

            @Override
            public void OnError(String Msg, String error, int errorcode) {
                // Only error code 0 marks the pending row as failed.
                if (getActivityContext() != null)
                    if (errorcode == 0)
                        try {
                            sent.setStatus("n");
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                        }
            }
        });
    }

    private void sendImageChat(final String type, final String futureDate, final int pos, Uri fileUri) {
        // Uploads the file at fileUri's path as the multipart part "file" together with the
        // current input text, which is not cleared here. Any error marks the pending row as
        // failed.
        final TeacherChatObject sent = mlist.get(pos);
        final File file = new File(fileUri.getPath());

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        String orgid = getPref(SharedValue.TeacherOrgId);
        String userid = getPref(SharedValue.TeacherUserId);
        String loginuser = getPref(SharedValue.TeacherLoginUser);
        String schoolcode = getPref(SharedValue.TeacherImage);
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).sendTeacherImageData(type, futureDate, schoolcode, loginuser, maintitle, getIntent().getStringExtra("channel"), orgid, userid, pusher.getConnection().getSocketId(), msg.getText().toString(), body)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject element) {
                if (getActivityContext() != null)
                    filldata(element.toString(), pos);
            }

            @Override
            public void OnError(String Msg, String error, int errorcode) {
                if (getActivityContext() != null)
                    try {
                        sent.setStatus("n");
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                    }
            }
        });
    }

    /*filling data*/

    private void filldata(String result, int pos) {

        // Handles both a reply to a sent message and a Pusher payload, which carry the same
        // fields. The message is saved as a TeacherChatObject and mlist reloaded. A type other
        // than success, or malformed JSON, changes nothing.
        try {
            String situation = "n";
            JSONObject jobj1 = new JSONObject(result);
            if (jobj1.getString("type").toLowerCase().equals("success")) {
                // Outside multi mode, the first summary row for this channel gets the new text (or
                // "Image" for an image), its timestamp, the current user id and the seen flag "R".
                if (TeacherMessagesObject.count(TeacherMessagesObject.class, "channelid = ?", new String[]{getIntent().getStringExtra("channel")}) > 0 && !multi) {
                    TeacherMessagesObject mobj = TeacherMessagesObject.find(TeacherMessagesObject.class, "channelid = ?", new String[]{getIntent().getStringExtra("channel")}, null, null, "0,1").get(0);
                    mobj.setSeen("R");
                    if (jobj1.getString("messagetype").toLowerCase().equals("image"))
                        mobj.setMessage("Image");
                    else
                        mobj.setMessage(jobj1.getString("messagetext"));
                    mobj.setPostdate(jobj1.getString("datapostdatetime"));
                    mobj.setUserid(getPref(SharedValue.TeacherUserId));
                    mobj.save();
                }
                String userid = getPref(SharedValue.TeacherUserId);
                TeacherChatObject obj = new TeacherChatObject();
                obj.setMessage_id(jobj1.getString("messageid"));
                obj.setUsername(jobj1.getString("sender"));
                obj.setMessage(jobj1.getString("messagetext"));
                obj.setDate(jobj1.getString("date"));
                obj.setTime(jobj1.getString("time"));
                obj.setSenderid(jobj1.getString("senderid"));
                obj.setChannelid(getIntent().getStringExtra("channel"));
                obj.setMessage_type(jobj1.getString("messagetype"));
                obj.setSenderimage(jobj1.getString("senderimage"));
                obj.setPostdate(jobj1.getString("datapostdatetime"));
                obj.setStatus("y");
                obj.setAproved(jobj1.getString("approved"));
                obj.setUserid(getPref(SharedValue.TeacherUserId));
                if (jobj1.getString("senderid").equals(userid))
                    obj.setUid("me");
                else
                    obj.setUid("u");

                // Compared with the stored rows only: an unsent row in mlist has a local date format.
                getOfflinefilter();
                // Grouping against the last stored row: "y" when sender and date match. A new date
                // adds a saved date row and resets situation to "n".
                if (mlist.size() >= 1) {
                    situation = "n";
                    if (mlist.get(mlist.size() - 1).getSenderid().equals(jobj1.getString("senderid")))
                        situation = "y";
                    if (!mlist.get(mlist.size() - 1).getDate().equals(jobj1.getString("date"))) {
                        situation = "n";
                        mlist.add(saveDateRow(jobj1));
                    }
                } else {
                    mlist.add(saveDateRow(jobj1));
                }

                obj.setSame(situation);
                obj.save();
                // Reload so the new row and any date row appear in postdate order.
                getOfflinefilter();
            }
        } catch (JSONException e) {
        }
    }

    private void getOfflinefilter() {
        // Replaces mlist's contents with this user's stored rows for the channel. The query
        // returns them newest first and they are reversed so the oldest is at the top. Any unsaved
        // pending or "load" row is dropped.
        mlist.clear();
        mlist.addAll(TeacherChatObject.find(TeacherChatObject.class, "channelid= ? and userid = ?", new String[]{getIntent().getStringExtra("channel"), getPref(SharedValue.TeacherUserId)}, null, "postdate DESC", null));
        Collections.reverse(mlist);
        mAdapter.notifyDataSetChanged();
        if (!mlist.isEmpty()) {
            error_msg.setVisibility(View.GONE);
            // Scrolls to the newest row unless an older page is being added above.
            if (scorllbtn)
                mListView.scrollToPosition(mlist.size() - 1);
        }
        scorllbtn = true;

    }

    private TeacherChatObject saveDateRow(JSONObject jobj1) throws JSONException {
        // Saves and returns a date divider whose message id is the date itself. Its postdate is
        // Checker.ReduceSec of the message's timestamp, which decides where getOfflinefilter's
        // postdate order puts it.
        TeacherChatObject msgdate = new TeacherChatObject("date", jobj1.getString("date"));
        msgdate.setMessage_id(jobj1.getString("date"));
        msgdate.setChannelid(getIntent().getStringExtra("channel"));
        msgdate.setPostdate(Checker.ReduceSec(jobj1.getString("datapostdatetime")));
        msgdate.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null));
        msgdate.save();
        return msgdate;
    }

    private void deleteprevious() {
        // With no queued offline data (the preference unset or "uptodate"), every stored row of
        // this channel and user is deleted.
        String offline_data = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflineData, "uptodate");
        if (offline_data.equals("uptodate")) {
            TeacherChatObject.deleteAll(TeacherChatObject.class, "channelid= ? and userid = ?", getIntent().getStringExtra("channel"), SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null));
        } else {
            // Otherwise "txtsms" rows are kept, so SMS entries saved locally by smsData survive a
            // first-page reload.
            TeacherChatObject.deleteAll(TeacherChatObject.class, "channelid= ? and userid = ? and messageType != ?", getIntent().getStringExtra("channel"), SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherUserId, null), "txtsms");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Pusher connection opened in initialize.
        pusher.disconnect();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_teacher_chat;
    }

    @Override
    public Activity getActivityContext() {
        return ChatActivity.this;
    }
}
