package com.soldedor.midasprincipal.creation.like;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Lists the users who liked one creation. It reads the "creationid" and "likedtitle" intent
 * extras.
 */
public class LikeActivity extends BaseActivity {


    @BindView(R.id.mlistView)
    RecyclerView mlistView;


    LikeAdapter mAdapter;
    ArrayList<LikeObject> mlist = null;

    @BindView(R.id.error_msg)
    TextView error_msg;

    @BindView(R.id.like_txt)
    TextView like_txt;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    @Override
    public int myLayout() {
        return R.layout.activity_like;
    }

    Call<JsonObject> likecall;


    @Override
    public void activityCreated() {
        pageTitle("People who liked",null,true);

        like_txt.setText(getIntent().getStringExtra("likedtitle"));

        mlist = new ArrayList<LikeObject>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));


        mAdapter = new LikeAdapter(mlist);
        mlistView.setAdapter(mAdapter);




        // mlist was created just above, so this is always empty here and the spinner always shows
        // until the request ends.
        if(mlist.isEmpty())loading_spinner.setVisibility(View.VISIBLE);

        getlikedUser();

    }

    @Override
    public Activity getActivityContext() {
        return LikeActivity.this;
    }

    @Override
    public void endActivity() {
        finish();
    }


    /* API TO GET LIKED MEMBER LIST*/
    private void getlikedUser(){
        // Requested once per screen. Results are appended to mlist by filldata, not replacing it.
        new SetRequest().get(LikeActivity.this).set(AppController.getService1(getActivityContext()).likedList(getIntent().getStringExtra("creationid"), "0")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {

                if(getActivityContext()!=null){

                    // Both success and error hide the spinner. On error the list is left as it
                    // was.
                    loading_spinner.setVisibility(View.GONE);

                    filldata(response.toString());

                }

            }

            @Override
            public void OnError(String error, String type, int code) {
                if(getActivityContext()!=null){

                    loading_spinner.setVisibility(View.GONE);
                    Toast.makeText(LikeActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /* Response LIST */
    public class LikesResponse extends ResponseObject<LikeResponse> {}

    /**
     * Only a response whose type is "success", in any case, adds entries. Other types change
     * nothing and show no message. A null type or response throws.
     */
    private void filldata(String response){
        LikesResponse obj = AppController.get(LikeActivity.this).getGson().fromJson(response,LikesResponse.class);
        if(obj.getType().toLowerCase().equals("success")){
            mlist.addAll(obj.getResponse().getLikes());
            mAdapter.notifyDataSetChanged();
        }
    }


}
