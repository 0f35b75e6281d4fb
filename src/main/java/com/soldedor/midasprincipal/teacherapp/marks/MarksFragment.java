/*
 * Shows one student's marks for a given section, class, subject and exam, with editable theory and
 * practical fields. activityCreated reads the ids from the arguments, shows the spinner and
 * requests the stored mark. filldata then fills in the name, roll number, both marks and the
 * photo, and records mark_id. Save sends both fields and the current mark_id, and a successful
 * reply replaces mark_id with the id it returns. Each reply is dropped once the fragment has no
 * activity, and both requests are cancelled in onStop.
 */
package com.soldedor.midasprincipal.teacherapp.marks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class MarksFragment extends BaseFragment {

    @BindView(R.id.student_name)
    TextView student_name;

    @BindView(R.id.roll_no)
    TextView roll_no;

    @BindView(R.id.user_image)
    ImageView user_image;

    @BindView(R.id.theory)
    EditText theory;

    @BindView(R.id.practical)
    EditText practical;

    @BindView(R.id.marks_container)
    LinearLayout marks_container;

    @BindView(R.id.error_msg)
    TextView error_msg;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    Call<JsonObject> call,save_call;
    /**
     * These hold the running load and save requests so onStop can cancel them.
     */
    SetRequest callreq,savecallreq;

    @BindView(R.id.save_btn)
    Button save_btn;


    /**
     * Read from the arguments in activityCreated, and sent with both the load and the save
     * request.
     */
    String student_id,Sectionid,Classid,Subjectid,Examtypeid;

    /**
     * Stays empty until a load or save returns an id. A server "null" is turned into empty before
     * it is ever sent.
     */
    String mark_id="";


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_teacher_marks;
    }

    @Override
    public void activityCreated() {
        // The arguments must be set, and they must carry the keys "student_id", "sectionid",
        // "classid", "subjectid" and "examid".
        Bundle bundle=getArguments();
        student_id=bundle.getString("student_id");
        Sectionid=bundle.getString("sectionid");
        Classid=bundle.getString("classid");
        Subjectid=bundle.getString("subjectid");
        Examtypeid=bundle.getString("examid");
        loadData();
    }

    @OnClick(R.id.save_btn)
    public void save_btn(){
        // Saving needs at least one field to be non-empty. If both are empty, nothing is sent and
        // no message is shown.
        if(theory.getText().toString().length()>0 || practical.getText().toString().length()>0){
            savecallreq=new SetRequest().get(getActivityContext())
                    .pdialog("Saving...",false)
                    .set(AppController.getService1(getActivityContext())
                            .setStudentMark(Sectionid,Classid,Subjectid,Examtypeid,student_id,theory.getText().toString(),practical.getText().toString(),mark_id))
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject response) {
                            // The reply can arrive after the fragment has left its activity.
                            // getActivity is then null and the reply is ignored.
                            if(getActivityContext()!=null){
                                saveddata(response.toString());
                            }
                        }
                        @Override
                        public void OnError(String errorMsg, String type, int statusCode) {
                            if(getActivityContext()!=null){
                                // A status code of 1 shows errorMsg in a snackbar. A 500 shows a
                                // fixed toast, and any other code shows errorMsg as a toast.
                                if(statusCode==1){
                                    SnackBar.View(getActivity(),rootView.findViewById(R.id.mark_parent),errorMsg);
                                    return;
                                }
                                if(statusCode==500){
                                    Toast.makeText(getActivity(),"Marks not saved.",Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * showloading, hideloading and showerror each make exactly one of the form, the error text and
     * the spinner visible.
     */
    void showloading(){
        marks_container.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }
    void hideloading(){
        marks_container.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }
    void showerror(String msg){
        marks_container.setVisibility(View.GONE);
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void loadData(){
        showloading();
        requestRetroFit();
    }

    private void requestRetroFit(){
        callreq=new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext())
                        .getStudentMark(Sectionid,Classid,Subjectid,Examtypeid,student_id))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if(getActivityContext()!=null){
                            filldata(response.toString());
                        }
                    }
                    @Override
                    public void OnError(String errorMsg, String type, int statusCode) {
                        // When the load fails, the form is revealed with whatever it holds and no
                        // error text is shown.
                        if(getActivityContext()!=null){
                            hideloading();
                        }
                    }
                });
    }

    private void saveddata(String response){
        try {
            JSONObject jsonObject=new JSONObject(response);
            // The "type" field is compared without regard to case. On success, "response" becomes
            // mark_id, so the next save sends it.
            if(jsonObject.getString("type").toLowerCase().equals("success")){
                mark_id=jsonObject.getString("response");
                SnackBar.ViewSuccess(getActivity(),rootView.findViewById(R.id.mark_parent),jsonObject.getString("message"));
            }else {
                SnackBar.View(getActivity(),rootView.findViewById(R.id.mark_parent),jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void filldata(String response){
        try {
            JSONObject jsonObject=new JSONObject(response);
            // If the type is not success, the server's message replaces the form in the error
            // view.
            if(jsonObject.getString("type").toLowerCase().equals("success")){
                JSONObject map=jsonObject.getJSONObject("response");
                mark_id=map.getString("markid");
                // A JSON null read with getString comes back as the text "null", and here it is
                // turned into an empty id.
                if(mark_id.equals("null") || mark_id=="null"){
                    mark_id="";
                }
                student_name.setText(map.getString("studentname"));
                roll_no.setText("Roll No.: "+map.getString("rollno"));
                practical.setText(Checker.NullChecker(map.getString("practicalmark")));
                theory.setText(Checker.NullChecker(map.getString("theorymark")));
                // The photo is resized to 100x100, center-cropped and rounded, and default_user is
                // shown until it loads.
                Picasso.with(getActivity())
                        .load(map.getString("image"))
                        .transform(new RoundedTransformation(50,4))
                        .resize(100,100)
                        .centerCrop()
                        .placeholder(R.drawable.default_user)
                        .into(user_image);
                // The form becomes visible only after every field has been filled in.
                hideloading();
            }else {
                showerror(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            // A malformed reply is logged and, as with a failed load, the form is revealed.
            e.printStackTrace();
            hideloading();
        }

    }

    private void saveMArks(){

    }

    @Override
    public void onStop() {
        super.onStop();
        // savecallreq holds the save request and callreq the load request. Both are cancelled on
        // stop, whichever ran.
        if(callreq!=null){
            callreq.cancel();
        }
        if(savecallreq!=null){
            savecallreq.cancel();
        }
    }
}
