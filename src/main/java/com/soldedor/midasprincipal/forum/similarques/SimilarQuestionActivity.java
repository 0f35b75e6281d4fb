/*
 * Shows the student's draft question beside a list of similar forum questions that arrive as a
 * JSON string, and lets the student either post the draft as a new question or attach it to an
 * existing one. The intent supplies the draft text, the attachment flags, the file path and the
 * serialized response, which activityCreated parses into mlist for SimilarQuesAdapter. The
 * check_boxs box means "post my own question", and checking it clears every list selection. next
 * then calls postData for a new upload or setQuestion for each checked similar question. Both
 * success paths return the forum object to the caller through setResult and then finish.
 */
package com.soldedor.midasprincipal.forum.similarques;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.Toaster;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SimilarQuestionActivity extends BaseActivity {
    @BindView(R.id.rv_similar_ques)
    RecyclerView rv_similar_ques;
    @BindView(R.id.post_image)
    SimpleDraweeView post_image;
    @BindView(R.id.mmsg)
    TextView mmsg;
    @BindView(R.id.scrollcontent)
    NestedScrollView scrollcontent;

    ArrayList<ForumObject> mlist=new ArrayList<>();
    SimilarQuesAdapter adapter;
    /**
     * qid and imageurl come from intent extras and are sent with addQuestion.
     */
    String post_text = "",qid="",imageurl="";
    Intent returnIntent;
    @BindView(R.id.postque)
    TextView postque;
    @BindView(R.id.contents)
    CardView contents;
    ProgressDialog pDialog;
    @BindView(R.id.check_boxs)
    public CheckBox check_boxs;
    String filepath = "";

    /**
     * isfile means a local file is uploaded, isfileedit lets a post with empty text through the
     * empty check, and imagedeleted becomes the Y/N flag sent to the server.
     */
    Boolean isfile =false,isfileedit=false,imagedeleted=false;

    @Override
    public void activityCreated() {
        pageTitle("Select your question", null, true);
        pDialog = new ProgressDialog(this);
        returnIntent=getIntent();
        qid = getIntent().getStringExtra("qid");
        post_text = getIntent().getStringExtra("msg");
        filepath = getIntent().getStringExtra("filepath");
        imageurl= getIntent().getStringExtra("imageurl");
        isfile=getIntent().getBooleanExtra("isfile",false);
        isfileedit=getIntent().getBooleanExtra("isfileedit",false);
        imagedeleted=getIntent().getBooleanExtra("imagedeleted",false);
        // A path shorter than three characters counts as no image: an empty extra has length 0 and
        // hides post_image.
        if (getIntent().getStringExtra("selectedFilePath").length() < 3) {
            post_image.setVisibility(View.GONE);
        } else {
            post_image.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("selectedFilePath"))));
        }
        mmsg.setText(getIntent().getStringExtra("msg"));

        // The resp extra holds the similar questions as a JSON string, and each item is copied
        // into mlist, which the adapter then shares.
        Res res = AppController.get(getActivityContext()).getGson().fromJson(getIntent().getStringExtra("resp"), Res.class);

        for (int i = 0; i < res.getResponse().size(); i++) {
            mlist.add(res.getResponse().get(i));
        }
        rv_similar_ques.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new SimilarQuesAdapter(this, mlist);
        rv_similar_ques.setAdapter(adapter);
        // The box starts checked, so posting a new question is the default. The listener is
        // attached afterwards, so this first setChecked does not call disselectAll.
        check_boxs.setChecked(true);
        check_boxs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) disselectAll();
            }
        });
        // Posted so the scroll to the top happens after the views are laid out.
        scrollcontent.post(new Runnable() {
            @Override
            public void run() {
                scrollcontent.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Tapping the card toggles the box; when that turns it on, the change listener clears the list
     * selections.
     */
    public void selectCurrent() {
        check_boxs.setChecked(!check_boxs.isChecked());
    }

    /**
     * Only items that were checked are reset and redrawn: with items 1 and 3 checked,
     * notifyItemChanged runs for exactly those two positions.
     */
    public void disselectAll() {
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getChecked()) {
                mlist.get(i).setChecked(false);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Checks are read from adapter.getModifyList rather than mlist, and setQuestion runs once for
     * each checked item, so nothing is sent when neither the box nor any item is checked.
     */
    public void next() {
        if (check_boxs.isChecked()) postData();
        else {
            for (int i = 0; i < adapter.getModifyList().size(); i++) {
                if (adapter.getModifyList().get(i).getChecked()) {
                    setQuestion(adapter.getModifyList().get(i).getQuestionsofstudentsid());
                }
            }
        }
    }

    public void postData() {

        // A post with no file, no text and no edit flag is rejected before the network check.
        if(!isfile && post_text.length()<1 && !isfileedit){
            Toast.makeText(getActivityContext(),"Empty Post",Toast.LENGTH_SHORT).show();
            return;
        }

        if (NetworkChecker.isAvailable(getActivityContext())) {
            pDialog.setMessage("Loading ...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        // filePart stays null when isfile is false, and that null is passed to addQuestion.
        MultipartBody.Part filePart= null;
        if(isfile){
            // The path extra is a plain file path.
            File file = new File(getIntent().getStringExtra("selectedFilePath"));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        }
        // The server receives Y when the existing image was removed and N otherwise.
        String dl = "N";
        if(imagedeleted) dl = "Y";

        // Preferences supply the section, chapter, subject and class ids; qid, imageurl and
        // post_text come from the intent.
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).addQuestion("false", imageurl, getPref("temsectionid"), getPref("tempChapter"), getPref("tempSubject"), getPref("schoolclassid"), getPref("tempclassId"), dl, qid, "image", post_text, filePart)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if(getActivityContext()!=null){
                    pDialog.dismiss();
                    ResponseClass.ForumObjectResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.ForumObjectResponse.class);
                    Toast.makeText(getActivityContext(), "Question Posted Succesfully.", Toast.LENGTH_SHORT).show();
                    // The caller's position extra, defaulting to 0, is echoed back, and only the
                    // first forum object in the response is returned, under the key forumobj.
                    returnIntent.putExtra("position", getIntent().getIntExtra("position",0));
                    // The long purchase prompt is shown only to users whose isPaidUser preference
                    // is false.
                    if(!getisPref("isPaidUser")){
                        Toaster.makeLongToast(getActivityContext(),"Please purchase this course now to get your answer immediately.",13000);
                    }
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("forumobj",response.getResponse().get(0));
                    returnIntent.putExtras(bundle);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if(getActivityContext()!=null){
                    // The dialog is dismissed and a generic retry message is shown; unlike
                    // setQuestion, the server's message is not displayed.
                    pDialog.dismiss();
                    Toast.makeText(getActivityContext(),"Please try again.",Toast.LENGTH_SHORT).show();
                }
            }
        });}else Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }
Call<ResponseArray<ForumObject>> call;
    /**
     * Attaches the draft to an existing question instead of uploading a new one. It uses the same
     * preference ids and the same success handling as postData, and its qid parameter shadows the
     * qid field.
     */
    void setQuestion(String qid){
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).mergeQuestion(qid,getPref("temsectionid"),getPref("tempChapter"),getPref("tempSubject"),getPref("schoolclassid"),getPref("tempclassId"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext()!=null) {
                    ResponseClass.ForumObjectResponse response = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.ForumObjectResponse.class);
                    Toast.makeText(getActivityContext(), "Question Posted Succesfully.", Toast.LENGTH_SHORT).show();
                    returnIntent.putExtra("position", getIntent().getIntExtra("position",0));
                    if(!getisPref("isPaidUser")){
                        Toaster.makeLongToast(getActivityContext(),"Please purchase this course now to get your answer immediately.",13000);
                    }
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("forumobj",response.getResponse().get(0));
                    returnIntent.putExtras(bundle);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }

            @Override
            public void OnError(String message, String type, int code) {
                if(getActivityContext()!=null){
                    // Here the server's own error message is shown to the user.
                    Toast.makeText(getActivityContext(),message,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_similar_question;
    }

    /**
     * Typed wrapper so Gson can parse the resp extra as a list of ForumObject items.
     */
    public class Res extends ResponseArray<ForumObject>{

    }
}
