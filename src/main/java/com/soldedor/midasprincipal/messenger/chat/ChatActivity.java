/*
 * Shows one chat channel's conversation, named by the "channel" and "title" intent extras, and
 * lets the user send text or a camera photo to it. History is fetched page by page from the
 * service and saved to the local Sugar database as ChatObject rows, with date separator rows
 * between days. After each page or reply is stored, getOfflinefilter rebuilds the on-screen list
 * mlist from that database. A Pusher subscription on the channel sends other users' messages
 * through the same save-and-rebuild path in filldata. A send first appends a local row to mlist;
 * the reply then either rebuilds the list from the database or marks that row failed with status
 * "n".
 */
package com.soldedor.midasprincipal.messenger.chat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.ChatObject;
import com.soldedor.midasprincipal.sugarrecord.MessagesObject;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orm.SugarRecord;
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
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ChatActivity extends BaseActivity {
    TextView error_msg;
    EditText msg;
    ImageView send, image_upload;
    Typeface regular, light;
    RecyclerView mListView;
    ChatAdapter mAdapter;
    Pusher pusher;
    Call<JsonObject> call, getcall;
    String selectedFilePath = " ";
    /**
     * Backing list shared with ChatAdapter. A trailing row whose uid is "load" marks a loading
     * state and blocks both send buttons.
     */
    ArrayList<ChatObject> mlist = null;
    int REQUEST_SMS = 2, REQUEST_CAMERA = 3;
    /**
     * Paging cursor passed to getMessage. It starts at "0", is replaced by the reply's "nextpage"
     * after each stored page, and an empty value stops pull-to-refresh from requesting more.
     */
    String page = "0";
    /**
     * When false, the next getOfflinefilter rebuild keeps the scroll position instead of jumping
     * to the newest row. It is cleared before an older page is loaded and set back to true after
     * every rebuild.
     */
    Boolean scorllbtn = true;
    private static final int CAMERA_REQUEST = 1;
    PermissionHelper permissionHelper;
    private Uri filePath;
    /**
     * MediaStore entry created before the camera opens. The camera writes the photo there and
     * onActivityResult reads it back, so it is also saved and restored with the instance state.
     */
    Uri mCapturedImageURI;
    /**
     * Its refreshing state tells reply handlers whether pull-to-refresh started the load, which
     * means stopping the spinner, or the first load did, which means removing the "load" row.
     */
    SwipeRefreshLayout reload;

    @Override
    public void activityCreated() {
        // initialize then wires the views, starts the first history request and connects to
        // Pusher.
        pageTitle(getIntent().getStringExtra("title"), null, true);
        initialize();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public Activity getActivityContext() {
        return ChatActivity.this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Order matters: initlist creates mlist and the adapter before showloading appends to them,
     * and the history reply handlers use both along with the reload layout.
     */
    private void initialize() {
        //Initialize objects
        error_msg = findViewById(R.id.error_msg);
        msg = findViewById(R.id.message);
        send = findViewById(R.id.send_btn);
        image_upload = findViewById(R.id.image_upload);
        //Assign Font to text
        regular = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        light = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");

        //Initialize List
        initlist();
        //show loader
        showloading();
        //Load List
        loadChatList();

        send.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Taps are ignored while the last row is the "load" placeholder, that is,
                        // while the first history request is still running. Blank or
                        // whitespace-only input is also ignored.
                        Boolean enableload = mlist.isEmpty() || !mlist.get(mlist.size() - 1).getUid().equals("load");
                        if (!msg.getText().toString().trim().equals("")) {
                            if (enableload) {
                                senddata();
                            }
                        }
                    }
                }
        );
        image_upload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same guard as the send button, so no photo can be taken while history is
                        // still loading.
                        Boolean enableload = mlist.isEmpty() || !mlist.get(mlist.size() - 1).getUid().equals("load");
                        if (enableload) {
                            // Asks for camera and storage access under request code 100. The
                            // system's answer comes back through onRequestPermissionsResult, which
                            // forwards it to this helper.
                            permissionHelper = new PermissionHelper(getActivityContext(), new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

                            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    // An empty MediaStore image row is inserted first, so the
                                    // camera gets a content Uri to write the full-size photo into.
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                                    mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    L.d("camera-->" + mCapturedImageURI);
                                    Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
                                    i.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                                    i.putExtra("outputX", 500); // set the requested width of the bitmap
                                    i.putExtra("outputY", 500); // set the requested height of the bitmap
                                    i.putExtra("aspectX", 1); // set AspectX of Bitmap
                                    i.putExtra("aspectY", 1); // set AspectY of Bitmap
                                    i.putExtra("scale", false); // set True if you want scale
                                    // The result comes back to onActivityResult under
                                    // CAMERA_REQUEST.
                                    startActivityForResult(i, CAMERA_REQUEST);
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
                    }
                }
        );
        //Start Pusher
        pusher = new Pusher(getString(R.string.pusherid), URLs.pusherOptions());
        // Listens for "my_event" on the channel from the intent. The listener is called off the
        // main thread, so the work is posted to the UI thread, because filldata changes mlist and
        // the adapter.
        pusher.subscribe(getIntent().getStringExtra("channel")).bind("my_event", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObj = new JSONObject(data);
                            // The payload's "message" field is itself a JSON string, so it is
                            // parsed a second time. That inner string is what filldata receives,
                            // with pos -1 to mark it as not a local send.
                            String message = jsonObj.getString("message");
                            JSONObject jsonObj2 = new JSONObject(message);

                            // Events whose senderid equals this user's stored "userId" are
                            // skipped, because this device already stores its own sends from the
                            // HTTP reply.
                            if (!jsonObj2.getString("senderid").equals(SharedPreferencesHelper.getSharedPreferences(ChatActivity.this, "userId", ""))) {
                                filldata(message, -1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Opens the connection whose socket id the send methods later read and pass to the
        // service.
        pusher.connect();
    }

    private void TakePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
        mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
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
        mCapturedImageURI = savedInstanceState.getParcelable("captured_image_uri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            try {
                File file = new File(getRealPathFromURI(mCapturedImageURI));

                if (file.toString() == null || file.toString().equals("")) {
                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                } else {
                    selectedFilePath = file.toString();
                    //Initilize Uri of image
                    filePath = Uri.parse(file.toString());
                    // samesender is true only when the last row belongs to this user. If the last
                    // row's date string differs from today's date in the default DateFormat, a
                    // "Today" separator is appended and samesender is reset. An empty list just
                    // gets the separator.
                    Boolean samesender = false;
                    if (mlist.size() >= 1) {
                        Calendar cal = Calendar.getInstance();
                        if (mlist.get(mlist.size() - 1).getUid().equals("me")) {
                            samesender = true;
                        } else {
                            samesender = false;
                        }
                        String dateold = mlist.get(mlist.size() - 1).getDate();
                        String datecur = DateFormat.getDateInstance().format(cal.getTime());
                        if (!dateold.equals(datecur)) {
                            mlist.add(new ChatObject("date", "Today"));
                            samesender = false;
                        }
                    } else {
                        mlist.add(new ChatObject("date", "Today"));
                    }
                    Calendar c = Calendar.getInstance();
                    // "h:mm a" gives times such as 3:05 PM.
                    SimpleDateFormat df = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    String formattedDate = df.format(c.getTime());
                    ChatObject b = new ChatObject("me", msg.getText().toString(), "", "me", samesender ? "y" : "n");
                    b.setDate(DateFormat.getDateInstance().format(c.getTime()));
                    b.setTime(formattedDate);
                    b.setStatus("y");
                    // Type "load" marks the row as an upload in progress. Status "y" stays until
                    // an error sets it to "n".
                    b.setMessage_type("load");
                    mlist.add(b);
                    mAdapter.notifyDataSetChanged();
                    mListView.scrollToPosition(mlist.size() - 1);
                    // The index of the row just appended is passed on, so the error handler can
                    // reach that row.
                    sendImageChat("image", "", mlist.size() - 1, Uri.parse(file.toString()));
                }
            } catch (Exception e) {
                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Inserts the bitmap as a new MediaStore image titled "Title" and returns the content Uri
     * parsed from the string insertImage returns.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the provider for the row behind uri and returns the file-system path in its DATA
     * column from the first row. The cursor is closed in the finally block even if getString
     * throws.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri,
                null,
                null,
                null,
                null);
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        try {
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Uploads the photo as the multipart "file" part, together with the stored profile values,
     * channel, title, socket id and the current input text. On success the reply goes through
     * filldata, which rebuilds the list; on error the row at pos gets status "n".
     */
    private void sendImageChat(String typeupload, String ansId, final int pos, Uri imageUri) {
        String channelid = getIntent().getStringExtra("channel");
        String titlename = getIntent().getStringExtra("title");
        String PREF_ORG_ID = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "orgId", "");
        String PREF_USER_ID = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", "");
        String PREF_USER_NAME = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "fullName", "");
        String PREF_USER_IMAGE = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userImage", "");
        String PREF_MASENDER_SOCKET_ID = pusher.getConnection().getSocketId();
        String PREF_MESSAGE = msg.getText().toString();

        // The row object is kept instead of an index, because mlist can be cleared and refilled
        // before the reply arrives.
        final ChatObject sent = mlist.get(pos);
        // imageUri came from Uri.parse on a plain path, so getPath returns that same path.
        File file = new File(imageUri.getPath());
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileReqBody);

        //Call service
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).sendImageData(typeupload, ansId, PREF_USER_IMAGE, PREF_USER_NAME, titlename, channelid, PREF_ORG_ID, PREF_USER_ID, PREF_MASENDER_SOCKET_ID, PREF_MESSAGE, part)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    filldata(response.toString(), pos);
                }
            }

            @Override
            public void OnError(String errormsg, String error, int response_code) {
                if (getActivityContext() != null) {
                    try {
                        // Status "n" marks the row as failed; any exception while redrawing is
                        // ignored.
                        sent.setStatus("n");
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }

            }
        });
    }

    /**
     * Shows a server message in the empty-state view. getOfflinefilter hides it again once the
     * list has rows.
     */
    private void showerror(String msg) {
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);
    }

    /**
     * Removes a trailing "load" placeholder if there is one. notifyItemRemoved gets the new size,
     * which equals the removed row's old index: for example, size 5 with the placeholder at index
     * 4 becomes size 4, and position 4 is reported.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    /**
     * Appends one "load" row unless one already ends the list, so repeated calls never stack
     * placeholders.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new ChatObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new ChatObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }

    }

    private void loadChatList() {
        //Call service and save in db
        requestChatList();
    }

    /**
     * Fetches the page of channel history given by the page cursor. A failure with response_code 1
     * clears the loading state, shows the stored rows through getOfflinefilter and puts errormsg
     * in a snackbar. Any other failure code only clears the loading state.
     */
    private void requestChatList() {
        //Call service
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getMessage(getIntent().getStringExtra("channel"), page)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    fillChatList(response.toString());
                }
            }

            @Override
            public void OnError(String errormsg, String error, int response_code) {
                if (getActivityContext() != null) {
                    if (response_code == 1) {
                        // Clears whichever indicator started this load: the spinner for
                        // pull-to-refresh, or otherwise the "load" row added by showloading.
                        if (reload.isRefreshing()) {
                            reload.setRefreshing(false);
                        } else {
                            hideloading();
                        }
                        getOfflinefilter();
                        SnackBar.View(ChatActivity.this, findViewById(R.id.chat_container), errormsg);
                    } else {
                        if (!reload.isRefreshing()) {
                            hideloading();
                        } else {
                            reload.setRefreshing(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * The loading state is cleared first, even if the reply then fails to parse.
     */
    private void fillChatList(String response) {
        String PREF_USER_ID = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", "");
        //Convert all object to list
        if (!reload.isRefreshing()) {
            hideloading();
        } else {
            reload.setRefreshing(false);
        }
        try {
            ArrayList<ChatObject> sdata = new ArrayList<>();
            JSONObject jsonObj = new JSONObject(response);
            // The reply's "type" is compared case-insensitively, so "Success" and "SUCCESS" both
            // count.
            if (jsonObj.getString("type").toLowerCase().equals("success")) {
                JSONArray tenent = jsonObj.getJSONArray("response");
                String LastPage = jsonObj.getString("nextpage");
                // A page is stored only when the returned nextpage differs from the page just
                // requested. For example, page "0" with nextpage "1" is stored and page becomes
                // "1"; a later reply for page "1" that again says "1" is ignored and the list is
                // not rebuilt.
                if (!page.equals(LastPage)) {
                    // The first page replaces the cached rows for this channel and user. Later
                    // pages add older rows to the cache.
                    if (page.equals("0")) {
                        deleteprevious();
                    }
                    // sdata holds this page's rows in server order, only so each message can be
                    // compared with the row before it. What is shown comes from the database.
                    for (int i = 0; i < tenent.length(); i++) {

                        JSONObject ch = tenent.getJSONObject(i);

                        ChatObject b = new ChatObject();
                        b.setMessage_id(ch.getString("messageid"));
                        b.setUsername(ch.getString("sender"));
                        b.setMessage(ch.getString("message"));
                        b.setDate(ch.getString("date"));
                        b.setTime(ch.getString("time"));
                        b.setChannelid(getIntent().getStringExtra("channel"));
                        b.setSenderid(ch.getString("senderuserid"));
                        b.setMessage_type(ch.getString("messagetype"));
                        b.setSenderimage(ch.getString("senderimage"));
                        b.setPostdate(ch.getString("datapostdatetime"));
                        b.setAproved(ch.getString("approved"));
                        b.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", null));
                        // Uid "me" for this user's messages and "u" for everyone else's.
                        if (ch.getString("senderuserid").equals(PREF_USER_ID)) {
                            b.setUid("me");
                        } else {
                            b.setUid("u");
                        }
                        //Check if same as old
                        Boolean samesender = false;
                        // samesender is true when the previous row in this page has the same
                        // senderuserid and the date has not changed. A change of date adds a saved
                        // separator row and resets it, and the first message of each page always
                        // gets a separator.
                        if (sdata.size() >= 1) {

                            if (sdata.get(sdata.size() - 1).getSenderid().equals(ch.getString("senderuserid"))) {
                                samesender = true;
                            } else {
                                samesender = false;
                            }
                            String dateold = sdata.get(sdata.size() - 1).getDate();
                            String datecur = ch.getString("date");
                            if (!dateold.equals(datecur)) {
                                sdata.add(saveDateRow(ch));
                                samesender = false;
                            }
                        } else {
                            sdata.add(saveDateRow(ch));
                            samesender = false;
                        }
                        b.setSame(samesender ? "y" : "n");
                        // Each message is saved as soon as it is built, so a JSON error later in
                        // the page leaves the earlier rows stored.
                        b.save();
                        sdata.add(b);
                    }
                    //Call Offline
                    getOfflinefilter();
                    page = jsonObj.getString("nextpage");
                }

                // The server's message appears only when there is still nothing to show.
                if (mlist.isEmpty()) {
                    this.showerror(jsonObj.getString("message"));
                }
            } else {

                this.showerror(jsonObj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only with a network connection; offline, it shows a snackbar and keeps the input. It
     * appends a local "text" row with the same separator and samesender logic as the photo path,
     * then requestRetroFit posts it.
     */
    private void senddata() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            Boolean samesender = false;
            if (mlist.size() >= 1) {
                Calendar cal = Calendar.getInstance();
                if (mlist.get(mlist.size() - 1).getUid().equals("me")) {
                    samesender = true;
                } else {
                    samesender = false;
                }
                String dateold = mlist.get(mlist.size() - 1).getDate();
                String datecur = DateFormat.getDateInstance().format(cal.getTime()).toString();
                if (!dateold.equals(datecur)) {
                    mlist.add(new ChatObject("date", "Today"));
                    samesender = false;
                }
            } else {
                mlist.add(new ChatObject("date", "Today"));
            }
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("h:mm a");
            String formattedDate = df.format(c.getTime());
            ChatObject b = new ChatObject("me", msg.getText().toString(), "", "me", samesender ? "y" : "n");
            b.setDate(DateFormat.getDateInstance().format(c.getTime()));
            b.setTime(formattedDate);
            b.setStatus("y");
            b.setMessage_type("text");
            mlist.add(b);
            mAdapter.notifyDataSetChanged();
            // Shows the new row right away, before the server replies.
            mListView.scrollToPosition(mlist.size() - 1);
            requestRetroFit(mlist.size() - 1);
        } else {
            SnackBar.View(ChatActivity.this, findViewById(R.id.chat_container), getResources().getString(R.string.no_connection));
        }
    }


    /**
     * stackFromEnd makes the list fill from the bottom, so the newest row, at the end of mlist,
     * sits above the input.
     */
    private void initlist() {
        //Initialize List
        mlist = new ArrayList<>();
        //Set ListView and Adapter
        mListView = findViewById(R.id.attListView);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mlayoutManager.setStackFromEnd(true);
        mListView.setLayoutManager(mlayoutManager);

        // The adapter shares mlist, so every change to mlist must be followed by a notify call.
        mAdapter = new ChatAdapter(this, mlist);
        mListView.setAdapter(mAdapter);

        reload = findViewById(R.id.reload);

        // Pull-to-refresh loads the next older page. An empty page cursor or no network stops the
        // spinner at once, and scorllbtn is cleared so the rebuild keeps the scroll position.
        reload.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        if (NetworkChecker.isAvailable(getActivityContext())) {
                            if (!page.equals("")) {
                                scorllbtn = false;
                                loadChatList();
                            } else {
                                reload.setRefreshing(false);
                            }
                        } else {
                            reload.setRefreshing(false);
                        }

                    }
                }
        );
    }

    /**
     * Reads the input and clears it at once, so the next message can be typed while this one is in
     * flight.
     */
    private void requestRetroFit(final int pos) {
        final ChatObject sent = mlist.get(pos);
        String PREF_MESSAGE = msg.getText().toString();
        this.msg.setText(null);
        String PREF_ORG_ID = getPref("orgId");
        String PREF_USER_ID = getPref("userId");
        String PREF_USER_NAME = getPref("fullName");
        String PREF_USER_IMAGE = getPref("userImage");
        String PREF_MASENDER_USER_TEMP = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "childtempclassName", "");
        String PREF_MASENDER_STUDENT = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "childname", "");
        String type = "text";
        String titlename = getIntent().getStringExtra("title");
        // For parent accounts the title sent is built from the stored child name and class:
        // childname "A" and childtempclassName "B" give "Parent of A - B".
        if (SharedPreferencesHelper.getisSharedPreferences(this, "isparent", false)) {
            titlename = "Parent of " + PREF_MASENDER_STUDENT + " - " + PREF_MASENDER_USER_TEMP;
        }
        String channel = getIntent().getStringExtra("channel");
        String PREF_MASENDER_SOCKET_ID = pusher.getConnection().getSocketId();
        //Call service
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).sendData(type, PREF_USER_IMAGE, PREF_USER_NAME, titlename, channel, PREF_ORG_ID, PREF_USER_ID, PREF_MASENDER_SOCKET_ID, PREF_MESSAGE)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    filldata(response.toString(), pos);
                }
            }

            @Override
            public void OnError(String errormsg, String error, int response_code) {
                if (getActivityContext() != null) {
                    try {
                        sent.setStatus("n");
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }

            }
        });
    }

    /**
     * Handles a success reply for a sent message, or a Pusher message from someone else. It saves
     * the message, and a date separator when its date differs from the last stored row's, and
     * rebuilds the list from the database. Because of that rebuild, the optimistic row is replaced
     * by the stored rows.
     */
    private void filldata(String response, int pos) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.getString("type").toLowerCase().equals("success")) {

                // If this channel has a stored MessagesObject, the first one found is updated with
                // seen flag "R", the post time, and either the text or the word "Image" for image
                // messages.
                if ((int) SugarRecord.count(MessagesObject.class, "channelid = ?", new String[]{getIntent().getStringExtra("channel")}) > 0) {
                    // The limit "0,1" fetches only the first matching row.
                    MessagesObject messagesObject = SugarRecord.find(MessagesObject.class, "channelid = ?", new String[]{getIntent().getStringExtra("channel")}, null, null, "0,1").get(0);
                    messagesObject.setSeen("R");
                    if (jsonObj.getString("messagetype").toLowerCase().equals("image")) {
                        messagesObject.setMessage("Image");
                    } else {
                        messagesObject.setMessage(jsonObj.getString("messagetext"));
                    }
                    messagesObject.setPostdate(jsonObj.getString("datapostdatetime"));
                    messagesObject.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", null));
                    messagesObject.save();
                }
                String PREF_USER_ID = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", "");
                ChatObject b = new ChatObject();
                b.setMessage_id(jsonObj.getString("messageid"));
                b.setUsername(jsonObj.getString("sender"));
                b.setMessage(jsonObj.getString("messagetext"));
                b.setDate(jsonObj.getString("date"));
                b.setTime(jsonObj.getString("time"));
                b.setSenderid(jsonObj.getString("senderid"));
                b.setChannelid(getIntent().getStringExtra("channel"));
                b.setMessage_type(jsonObj.getString("messagetype"));
                b.setSenderimage(jsonObj.getString("senderimage"));
                b.setPostdate(jsonObj.getString("datapostdatetime"));
                b.setStatus("y");
                b.setAproved(jsonObj.getString("approved"));
                b.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", null));
                if (jsonObj.getString("senderid").equals(PREF_USER_ID)) {
                    b.setUid("me");
                } else {
                    b.setUid("u");
                }
                //Check if same as old
                Boolean samesender = false;
                // Compared with the stored rows only: an unsent row in mlist has a local date format.
                getOfflinefilter();
                // Same grouping rule as fillChatList, but checked against the last stored row
                // after the rebuild.
                if (mlist.size() >= 1) {

                    if (mlist.get(mlist.size() - 1).getSenderid().equals(jsonObj.getString("senderid"))) {
                        samesender = true;
                    } else {
                        samesender = false;
                    }
                    String old = mlist.get(mlist.size() - 1).getDate();
                    String newD = jsonObj.getString("date");
                    if (!old.equals(newD)) {
                        // A date separator row is saved before the message itself when the day
                        // changes.
                        mlist.add(saveDateRow(jsonObj));
                        samesender = false;
                    }
                } else {
                    mlist.add(saveDateRow(jsonObj));
                    samesender = false;
                }
                b.setSame(samesender ? "y" : "n");
                b.save();
                // Clears the input again for this user's own sends. Pusher-delivered messages
                // arrive with pos -1 and leave the input as it is.
                if (pos >= 0) {
                    msg.setText("");
                }
                // The second rebuild brings in the message and any new separator row just saved.
                this.getOfflinefilter();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pusher.disconnect();
    }

    /**
     * Loads this user's rows for the channel newest first and reverses them, so mlist runs from
     * oldest to newest. Clearing mlist also drops any local send rows and "load" rows. When rows
     * exist, the error view is hidden and the list scrolls to the end unless scorllbtn was
     * cleared.
     */
    private void getOfflinefilter() {
        List<ChatObject> message_offfline = SugarRecord.find(ChatObject.class, "channelid= ? and userid = ?", new String[]{getIntent().getStringExtra("channel"), SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", null)}, null, "postdate DESC", null);
        mlist.clear();
        mlist.addAll(message_offfline);
        Collections.reverse(mlist);
        mAdapter.notifyDataSetChanged();
        if (!mlist.isEmpty()) {
            error_msg.setVisibility(View.GONE);
            if (scorllbtn) {
                mListView.scrollToPosition(mlist.size() - 1);
            }
        }
        scorllbtn = true;
    }

    /**
     * Builds and saves a separator row whose message id is the date string. It is stored with the
     * channel and user ids so getOfflinefilter and deleteprevious find it. Its postdate comes from
     * the message's datapostdatetime through Checker.ReduceSec.
     */
    private ChatObject saveDateRow(JSONObject jsonObj) throws JSONException {
        ChatObject ba = new ChatObject("date", jsonObj.getString("date"));
        ba.setMessage_id(jsonObj.getString("date"));
        ba.setChannelid(getIntent().getStringExtra("channel"));
        ba.setPostdate(Checker.ReduceSec(jsonObj.getString("datapostdatetime")));
        ba.setUserid(SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", null));
        ba.save();
        return ba;
    }

    /**
     * Deletes every cached row for this channel and user, both messages and separators.
     */
    private void deleteprevious() {
        ChatObject.deleteAll(ChatObject.class, "channelid= ? and userid = ?", getIntent().getStringExtra("channel"), SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), "userId", null));
    }

    //Checkpermission
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is null until the photo button is first tapped. Passing the result on
        // lets its granted or denied callback run.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
