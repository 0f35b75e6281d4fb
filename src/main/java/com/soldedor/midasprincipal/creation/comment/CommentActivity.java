/*
 * Shows and posts comments for one creation, identified by the "creationid" intent extra. onCreate
 * binds the views, hooks a CommentAdapter to the shared mlist, shows the spinner and starts
 * getcomments; filldata parses the reply, reverses it and appends it to mlist. postcomments sends
 * the typed text and appends the comments the server returns, putting the text back if the request
 * fails. A scroll listener switches the swipe-back drag edge between top and bottom so the screen
 * can be dismissed from either end of the list. The static asparent flag is read by CommentAdapter
 * when it decides which comments belong to the current user.
 */
package com.soldedor.midasprincipal.creation.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.liuguangqiang.swipeback.SwipeBackActivity;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.creation.CreationActivity;
import com.soldedor.midasprincipal.creation.like.LikeActivity;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;

public class CommentActivity extends SwipeBackActivity {
    // Views are bound by CommentActivity$$ViewBinder
    RecyclerView mlistView;
    SwipeBackLayout swipeBackLayout;
    ImageView next_ic;
    ImageView like_ic;
    TextView like_txt;
    ImageView comment_btn;
    EditText etcomment;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    /**
     * The adapter holds the same list object as mlist, so every change to mlist must be followed
     * by a notify call to refresh the list.
     */
    CommentAdapter mAdapter;

    Call<ResponseObject<String>> commentpost;
    Call<JsonObject> commentcall;
    /**
     * Replaced once in onCreate and only mutated after that; assigning a new list would leave the
     * adapter showing the old one.
     */
    ArrayList<CommentObject> mlist = null;
    /**
     * Static so CommentAdapter can read it; each onCreate overwrites it from the "asParent" extra,
     * defaulting to false.
     */
    public static Boolean asparent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        like_txt.setTypeface(TypefaceHelper.getRegular(this));
        etcomment.setTypeface(TypefaceHelper.getRegular(this));
        // Any NullPointerException raised while reading the extra leaves asparent false instead of
        // crashing.
        try{
        asparent = getIntent().getBooleanExtra("asParent",false);
        }catch (NullPointerException e){
            asparent = false;
        }
        // The same "likedtitle" extra decides in openLike whether the likes screen can open.
        like_txt.setText(getIntent().getStringExtra("likedtitle"));

        // Starting with the TOP edge matches the initial value of scroll, which is true.
        setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setScrollChild(mlistView);

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);


        // mlist was just created, so this is always true here and the spinner shows until
        // getcomments answers.
        if (mlist.isEmpty())
            loading_spinner.setVisibility(View.VISIBLE);
        getcomments();


        // Only onScrolled does work; super.onScrolled is kept so the base listener still receives
        // the scroll deltas.
        mlistView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The drag edge follows whichever end of the list was last reached, and scroll
                // records which edge is set so setDragEdge runs once per change. For example,
                // reaching the bottom sets BOTTOM and scroll=false; scrolling halfway back up
                // changes nothing; reaching the top sets TOP and scroll=true.
                if (!recyclerView.canScrollVertically(-1)) {
                    //the RecyclerView is at the top scroll position
                    if (!scroll) {
                        setDragEdge(SwipeBackLayout.DragEdge.TOP);
                        scroll = true;
                    }
                } else {
                    if (!recyclerView
                            .canScrollVertically(1)) {
                        //the RecyclerView is at the bottom scroll position
                        if (scroll) {
                            setDragEdge(SwipeBackLayout.DragEdge.BOTTOM);
                            scroll = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * True while the drag edge is TOP; it is read and written only by the scroll listener.
     */
    Boolean scroll = true;

    /**
     * Opens LikeActivity with the title and creation id only when "likedtitle" is non-blank. A
     * missing title throws NullPointerException, which is caught, so the tap then does nothing.
     */
    public void openLike() {
        try {
            if (!getIntent().getStringExtra("likedtitle").trim().isEmpty()) {
                Intent intent = new Intent(this, LikeActivity.class);
                intent.putExtra("likedtitle", getIntent().getStringExtra("likedtitle"));
                intent.putExtra("creationid", getIntent().getStringExtra("creationid"));
                startActivity(intent);
            }
        }catch (NullPointerException e){
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition must come right after finish to replace the default close
        // animation with the exit animation.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.exit);
    }

    /**
     * The request sends CreationActivity.asparent as the parent flag, the "creationid" extra and
     * the trimmed text. The text is captured in comment before the field is cleared, so OnError
     * can still restore it.
     */
    public void postcomments() {
        final String comment = etcomment.getText().toString().trim();
        // Empty or whitespace-only input sends nothing. The field is cleared before the request
        // starts, and OnError puts the text back.
        if (!(etcomment.getText().toString().trim().length() < 1)) {
            // Offline, the field is not cleared, so the typed text stays for another try.
            if (NetworkChecker.isAvailable(this)) {
                etcomment.setText(null);

                new SetRequest()
                        .get(this)
                        .set(AppController.getService1(this).postComment(CreationActivity.asparent, getIntent().getStringExtra("creationid"), comment))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject response) {
                                error_msg.setVisibility(View.GONE);

                                // The returned comments are appended at the end of mlist, which is
                                // the bottom of the list.
                                CommentsResponse commentsResponse = AppController.get(CommentActivity.this).getGson().fromJson(response, CommentsResponse.class);
                                mlist.addAll(commentsResponse.getResponse().getComments());
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(CommentActivity.this, "Your comment has been posted.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void OnError(String errorMsg, String msgType, int code) {
                                etcomment.setText(comment);
                                Toast.makeText(CommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        });
            } else {
                loading_spinner.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a comment for the current user on the device. If the "isparent" preference is set and
     * asparent is false, the child's name, image, class and organisation from preferences are
     * shown; otherwise the user's own name and image are used, with empty type and school. The
     * time shows the literal "Just Now", and the list scrolls to the new last row before
     * refreshing.
     */
    private void addNewComment(String comment) {
        error_msg.setVisibility(View.GONE);
        CommentObject object = new CommentObject("");
        if (getisPref("isparent") && !asparent) {
            object.setUsername(SharedPreferencesHelper.getSharedPreferences(this, "childname", ""));
            object.setUserimage(SharedPreferencesHelper.getSharedPreferences(this, "childimage", ""));
            object.setUsertype(SharedPreferencesHelper.getSharedPreferences(this, "childclassname", ""));
            object.setSchool(SharedPreferencesHelper.getSharedPreferences(this, "childorg", ""));
        } else {
            object.setUsername(SharedPreferencesHelper.getSharedPreferences(this, "fullName", ""));
            object.setUserimage(SharedPreferencesHelper.getSharedPreferences(this, "userImage", ""));
            object.setUsertype("");
            object.setSchool("");
            L.d("addNewComment: " +SharedPreferencesHelper.getSharedPreferences(this, "fullName", ""));
        }
        // The id is chosen like the one in CommentAdapter, so the hide button can appear on this
        // comment. Example: isparent true and CreationActivity.asparent false selects
        // "tempchildid"; isparent false selects "userId".
        object.setCommentedbyuserid(getisPref("isparent")?(CreationActivity.asparent?getPref("userId"):getPref("tempchildid")): getPref("userId"));
        object.setMediatype("text");
        object.setComment(comment);
        object.setCommenteddatetime("Just Now");

        mlist.add(object);

        mlistView.scrollToPosition(mlist.size()-1);

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Hiding the error view first clears it when this runs as a retry from that view. The list is
     * requested for the "creationid" extra with "0" as the second argument, and the spinner is
     * hidden on both outcomes.
     */
    public void getcomments() {
        error_msg.setVisibility(View.GONE);

        new SetRequest()
                .get(this)
                .set(AppController.getService1(this).getCommentList(getIntent().getStringExtra("creationid"), "0"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        loading_spinner.setVisibility(View.GONE);

                        // The JSON object is turned back into text and parsed into a
                        // CommentsResponse by filldata.
                        filldata(response.toString());
                    }

                    @Override
                    public void OnError(String errorMsg, String msgType, int code) {
                        loading_spinner.setVisibility(View.GONE);
                        error_msg.setType(msgType);
                        error_msg.setVisibility(View.VISIBLE);
                        error_msg.setError(errorMsg);
                    }

                });
    }


    /**
     * The type is compared case-insensitively, so "Success" also counts as success. The server's
     * comments are reversed before being appended, so the list shows them in the opposite of the
     * server's order and scrolls to the last row. A success with no comments, or any other type,
     * shows the server message in the error view with type "S".
     */
    private void filldata(String response) {

        CommentsResponse commentsResponse = AppController.get(this).getGson().fromJson(response, CommentsResponse.class);

        if (commentsResponse.getType().toLowerCase().equals("success")) {

            Collections.reverse(commentsResponse.getResponse().getComments());
            mlist.addAll(commentsResponse.getResponse().getComments());
            mAdapter.notifyDataSetChanged();

            mlistView.scrollToPosition(mlist.size()-1);

            if (mlist.isEmpty()) {
                error_msg.setType("S");
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setError(commentsResponse.getMessage());
            }

        } else {
            error_msg.setType("S");
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setError(commentsResponse.getMessage());

        }
    }

    /**
     * Returns "" when the key is not stored.
     */
    public String getPref(String key) {
        return SharedPreferencesHelper.getSharedPreferences(this, key, "");
    }

    /**
     * Returns false when the key is not stored.
     */
    public Boolean getisPref(String key) {
        return SharedPreferencesHelper.getisSharedPreferences(this, key, false);
    }


    /**
     * The concrete subclass fixes the generic type as CommentResponse, so Gson knows what to build
     * for the response payload.
     */
    public class CommentsResponse extends ResponseObject<CommentResponse> {
    }
}
