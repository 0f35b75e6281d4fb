/*
 * Runs a chat for the subject stored under "tempSubject": it loads messages page by page, sends
 * text and single-photo messages, and lets the user pick a chapter that messages are filed under.
 * onCreateView binds the views and reads userid before onActivityCreated builds the list, so those
 * calls must keep that order. mlist backs the adapter and is changed in place: new local messages
 * go to its end, while pages of older messages are pushed to its front. Every request sets the
 * pending flag, which blocks scroll-triggered paging until a reply clears it, and remaning turns
 * false once a page comes back empty.
 */
package com.soldedor.midasprincipal.teacheronline.videonchat;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.teacheronline.onlinechapter.OnlineChapterActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ChatFragment extends Fragment {
    RecyclerView mListView;
    TextView select_chapter;
    TextView sel_chapter;
    EditText chattext;
    ImageView send_btn;
    ImageView send_img_btn;

    ArrayList<VChatObject> mlist = null;
    VChatAdapter mAdapter;
    Call<JsonObject> getlist;
    Call<JsonObject> sendmsg;
    private Uri filePath;
    View rootView;
    /**
     * True while a request is out; only onScrolledToTop reads it, and errors with errorCode 1
     * leave it set.
     */
    Boolean pending = false;
    Boolean remaning = true;
    /**
     * Date cursor sent with each page request; it starts as a single space and then takes the
     * oldest shown message's date.
     */
    String lastdate = " ";
    String chapterid = " ";
    String userid = "";
    String selectedFilePath="";
    Boolean isfile =false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(myLayout(), container, false);
        ButterKnife.bind(this, rootView);
        // Trimmed so it can be matched exactly against each message's sender id in filldata.
        userid=getPref("userId").trim();
        return rootView;
    }
    public Activity getActivityContext() {
        return getActivity();
    }

    public void activityCreated() {
        // A chapter saved for this subject enables the send controls at once; without one, only
        // the select_chapter prompt shows.
        if(getPref(getChapterTag()).equals("")) {
            hidesendchat();
        }else{
            sel_chapter.setText("C-"+getPref(getChapterNameTag()));
            chapterid=getPref(getChapterTag());
            showsendchat();
        }
        mlist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivityContext());
        // Stacking from the end keeps the newest messages, which sit at the end of mlist, anchored
        // at the bottom.
        linearLayoutManager.setStackFromEnd(true);
        mListView.setLayoutManager(linearLayoutManager);
        mAdapter = new VChatAdapter(getActivityContext(), mlist);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {

            }
            @Override
            public void onShow() {

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false once the list cannot move further up, and that
                // is when an older page is requested.
                if (!recyclerView.canScrollVertically(-1)) {
                    onScrolledToTop();
                }
            }
        });
        showloading();
        getChatData();
    }

    // Loads older messages, using the oldest shown message's date as the cursor
    private void onScrolledToTop() {
        if(pending)
            return;
        if(remaning==false)
            return;
        // With an empty list the cursor is left as it is, so the same page is requested again.
        if(!mlist.isEmpty()) {
            showloading();
            lastdate=mlist.get(0).getDataposteddatetime();
        }
        getChatData();
    }


    public void addphoto() {
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!(ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // Request code 2 asks for storage access; the picker does not open in this call, so
            // the user has to tap again after granting.
            ActivityCompat.requestPermissions(getActivityContext(), PERMISSIONS, 2);
        } else {
            // Allows one photo at most, starting from an empty selection; the result arrives in
            // onActivityResult under FilePickerConst.REQUEST_CODE_PHOTO.
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setSelectedFiles(new ArrayList<String>())
                    .setActivityTheme(R.style.PickerAppTheme)
                    .pickPhoto(getActivityContext());
        }
    }

    private void sendData(String message) {
        pending = true;
        // The text is filed under the saved chapterid with type "text" and no file part; the
        // success handler only clears pending, so the local row added by sendTextMsg stays as it
        // was.
        new SetRequest().get(getActivityContext()).
                set(AppController.getService1(getActivityContext()).sendMessage(
                        getPref("tempclassId"),getPref("tempSubject"),chapterid,"text",message,null
                )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject res) {
                if (getActivityContext() == null)
                    return;
                pending = false;
            }
            @Override
            public void OnError(String errorMessage, String errorDetail, int errorCode) {
                if (getActivityContext() == null)
                    return;
                if (errorCode != 1) {
                    pending = false;
                }
            }
        });
    }

    /**
     * pos is the index of the loading row added in onActivityResult; on success the parsed server
     * message replaces whatever row is at that index and is marked as the user's own.
     */
    private void sendImageData(final int pos) {
        // filePath came from a file path through Uri.fromFile, so getPath returns that path.
        File file=new File(filePath.getPath());
        // The file is sent as a multipart part named "file", with a single space as the message
        // text and type "image".
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        pending = true;
        new SetRequest().get(getActivityContext()).
                set(AppController.getService1(getActivityContext()).sendMessage(
                        getPref("tempclassId"),getPref("tempSubject"),chapterid,"image"," ",body
                )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject res) {
                if (getActivityContext() == null)
                    return;
                pending = false;
                GsonBuilder builder = new GsonBuilder();
                builder.setPrettyPrinting().serializeNulls();
                VChatObject object = builder.create().fromJson(res, VChatObject.class);
                object.setUid("me");
                mlist.set(pos,object);
                mAdapter.notifyItemChanged(pos);
            }
            @Override
            public void OnError(String errorMessage, String errorDetail, int errorCode) {
                if (getActivityContext() == null)
                    return;
                if (errorCode != 1) {
                    pending = false;
                }
            }
        });
    }

    private void getChatData() {
        // Used both for the first load and for older pages; lastdate decides which page the server
        // returns.
        pending = true;
        new SetRequest().get(getActivityContext()).
                set(AppController.getService1(getActivityContext()).getChatMessage(
                        lastdate,getPref("tempSubject")
                )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject res) {
                if (getActivityContext() == null)
                    return;
                hideloading();
                filldata(res.toString());
                pending = false;
            }
            @Override
            public void OnError(String errorMessage, String errorDetail, int errorCode) {
                if (getActivityContext() == null)
                    return;
                hideloading();
                // errorCode 1 is treated as no connection: a toast is shown and pending stays
                // true, so scrolling will not request again; other errors clear pending.
                if (errorCode == 1) {
                    Toast.makeText(getActivityContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }else {
                    pending = false;
                }
            }
        });
    }

    private void filldata(String ss) {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting().serializeNulls();
        ChatListResponse response = builder.create().fromJson(ss, ChatListResponse.class);
        if( response.getType().toLowerCase().equals("success")) {
            // Each message is tagged "me" or "u" by sender and inserted at index 0, so a page [A,
            // B, C] ends up as C, B, A ahead of the rows already shown.
            for(int i=0;i<response.getResponse().size();i++){
                if(response.getResponse().get(i).getSenderuserid().equals(userid))
                    response.getResponse().get(i).setUid("me");
                else
                    response.getResponse().get(i).setUid("u");
                mlist.add(0,response.getResponse().get(i));
            }
            mAdapter.notifyDataSetChanged();
            // After every page, older ones included, the list jumps to its last row.
            mListView.scrollToPosition(mlist.size() - 1);
            // An empty success page marks that no older messages remain, which stops further
            // scroll loads; a non-success reply changes nothing.
            if(response.getResponse().isEmpty())
                remaning=false;
        }
    }

    public String getPref(String tag){
        // Missing keys read as an empty string, which activityCreated takes to mean that no
        // chapter is saved.
        return SharedPreferencesHelper.getSharedPreferences(getActivity(), tag, "");
    }
    public void setPref(String tag,String value){
       SharedPreferencesHelper.setSharedPreferences(getActivity(), tag,value);
    }

    public void selectChapter() {
        Intent myintent = new Intent(getActivityContext(), OnlineChapterActivity.class);
        // Request code 3 is matched in onActivityResult, which accepts the answer only with result
        // code 1 and reads the chaptername and chapterid extras.
        startActivityForResult(myintent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            if(resultCode==1) {
                sel_chapter.setText("C-"+data.getStringExtra("chaptername"));
                chapterid=data.getStringExtra("chapterid");
                // Saving both under subject-specific keys lets the choice survive a restart and
                // differ per subject.
                setPref(getChapterTag(),chapterid);
                setPref(getChapterNameTag(),data.getStringExtra("chaptername"));
                showsendchat();
            }
        }
        // Result of the photo picker
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
            if(resultCode==Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    isfile=true;
                    ArrayList<String> photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS));
                    // Only the first selected path is used; an empty path shows a toast instead of
                    // uploading.
                    selectedFilePath =photoPaths.get(0);
                    if(selectedFilePath!=null && !selectedFilePath.equals("")){
                        filePath =Uri.fromFile(new File(selectedFilePath));
                        // A "loading" row is appended first and its index is passed to
                        // sendImageData, so the reply can replace that same row.
                        mlist.add(getImageLoadingme());
                        mAdapter.notifyDataSetChanged();
                        mListView.scrollToPosition(mlist.size() - 1);
                        sendImageData(mlist.size()-1);
                    }else {
                        Toast.makeText(getActivityContext(),"Cannot upload file to server",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public String getChapterTag() {
        // Example: tempSubject 7 gives "Chatsubjectid7Chapterid", and getChapterNameTag gives
        // "Chatsubjectid7Chaptername".
        return "Chatsubjectid"+getPref("tempSubject")+"Chapterid";
    }
    public String getChapterNameTag() {
        return "Chatsubjectid"+getPref("tempSubject")+"Chaptername";
    }

    public void showloading() {
    }

    public void hideloading() {
    }

    public void showsendchat() {
        chattext.setVisibility(View.VISIBLE);
        send_btn.setVisibility(View.VISIBLE);
        send_img_btn.setVisibility(View.VISIBLE);
        select_chapter.setVisibility(View.GONE);
    }
    public void hidesendchat() {
        // chattext goes INVISIBLE so it keeps its place in the layout, while the two buttons are
        // GONE.
        chattext.setVisibility(View.INVISIBLE);
        send_btn.setVisibility(View.GONE);
        send_img_btn.setVisibility(View.GONE);
        select_chapter.setVisibility(View.VISIBLE);
    }
    private VChatObject getdummyyou(String s) {
        VChatObject obj=new VChatObject();
        obj.setMessage(s);
        obj.setUid("u");
        return obj;
    }
    private VChatObject getdummyme(String s) {
        VChatObject obj=new VChatObject();
        obj.setMessage(s);
        obj.setUid("me");
        obj.setMessagetype("text");
        obj.setPostedtime("Just Now");
        return obj;
    }
    /**
     * Placeholder with type "loading", shown while a photo upload is in flight.
     */
    private VChatObject getImageLoadingme() {
        VChatObject obj=new VChatObject();
        obj.setMessage("");
        obj.setUid("me");
        obj.setMessagetype("loading");
        obj.setPostedtime("Just Now");
        return obj;
    }

    public int myLayout() {
        return R.layout.fragment_chat;
    }

    public void sendTextMsg(){
        String message=chattext.getText().toString();
        // Blank or whitespace-only text is ignored; without a network the text stays in the box
        // and only a toast appears.
        if(!message.trim().isEmpty()) {
            if (NetworkChecker.isAvailable(getActivityContext())) {
                chattext.setText(null);
                sendData(message);
                // The local "Just Now" row is added right after the request starts, without
                // waiting for the server reply.
                mlist.add(getdummyme(message));
                mAdapter.notifyDataSetChanged();
                mListView.scrollToPosition(mlist.size() - 1);
            } else {
                Toast.makeText(getActivityContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public class ChatListResponse extends ResponseArray<VChatObject> { }
}
