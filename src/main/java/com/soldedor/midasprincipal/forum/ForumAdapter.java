/*
 * Binds a list of ForumObject entries to RecyclerView rows and picks each row's kind from the
 * entry's uid: "load" gives a loading spinner, "new" gives a compose-post row, and any other uid
 * gives a question row. Question rows show counts and the lock, view, like and answer state, and
 * wire clicks that open the detail screen, the asker list, editing, deletion and text-to-speech. A
 * like flips the local entry at once and then relies on a request whose failure, except for code
 * 1, flips it back, while a deletion removes the entry only after the server succeeds. A
 * one-second timer posts to a Handler that asks every registered question holder to refresh its
 * remaining time, and that holder list is guarded by synchronizing on itself. Speech state is
 * shared with ForumActivity through its static fields t1 and cp.
 */
package com.soldedor.midasprincipal.forum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.github.andreilisun.swipedismissdialog.SwipeDismissDialog;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.forum.addnew.AskForumActivity;
import com.soldedor.midasprincipal.forum.addnew.EditForumActivity;
import com.soldedor.midasprincipal.forum.askedby.AskedBy;
import com.soldedor.midasprincipal.forum.detail.ForumDetailActivity;
import com.soldedor.midasprincipal.teacheronline.chapterlist.TOChapterActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Adapter for the forum feed: a "new post" row, forum question rows and a loading row.
 */
public class ForumAdapter extends BaseAdapter<ForumObject> {
    /**
     * Replaced in onCreateViewHolder by the RecyclerView's own context, so it follows the host
     * screen. Intents, dialogs, preference reads and requests all go through it.
     */
    Activity activity;
    Call<ResponseObject<String>> like, delete;
    ProgressDialog pDialog;
    /**
     * Question holders that have been bound, each added once thanks to a contains check. The timer
     * runnable walks the list and the bind code adds to it, and both hold the list's own lock
     * while doing so.
     */
    private List<ForumView> lstHolders;
    private LayoutInflater inflater;
    /**
     * getItemViewType returns these values and onCreateViewHolder matches them, so the three
     * values must stay distinct.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 2, VIEW_TYPE_NEW = 1;

    /**
     * Bound to the Looper of the thread that builds the adapter. The Timer fires on its own
     * background thread and only posts here, so the holder updates run on this Handler's thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The timer that ticks the question holders. ForumActivity and ForumSearch cancel it at destroy.
     */
    Timer tmr;

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up after
     * a notify call. The timer starts here, before any row is bound.
     */
    public ForumAdapter(Activity a, List<ForumObject> data) {
        super();
        this.activity = a;
        mItemList = data;
        lstHolders = new ArrayList<>();
        startUpdateTimer();
    }

    /**
     * The first tick comes after 1000 ms and then one comes every 1000 ms. Each call creates a
     * fresh Timer and overwrites tmr.
     */
    private void startUpdateTimer() {
        tmr = new Timer();
        tmr.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    /**
     * Reads the clock once per tick, so every holder in one pass is updated against the same
     * instant.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ForumView holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Casts the parent's context to Activity, which throws ClassCastException if the
        // RecyclerView is hosted in a context that is not an Activity.
        activity = (Activity) parent.getContext();
        inflater = LayoutInflater.from(activity);

        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_forum, parent, false);
            return new ForumView(v);
        }

        if (viewType == VIEW_TYPE_NEW) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_new_forum, parent, false);
            return new NewForumPost(v);
        }

        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }


        // Not reached through getItemViewType, which only returns the three constants above.
        return null;
    }


    /**
     * The match on uid is exact and case-sensitive. For example, "load" gives 2, "new" gives 1,
     * and "Load" or "1234" give 0. A null uid throws NullPointerException in the string switch.
     */
    @Override public int getItemViewType(int position) {
        switch (mItemList.get(position).getUid()) {
            case "load":
                return VIEW_TYPE_LOADING;
            case "new":
                return VIEW_TYPE_NEW;
        }
        return VIEW_TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        pDialog = new ProgressDialog(activity);

        if (holder instanceof NewForumPost) {
            final NewForumPost forumHolder = (NewForumPost) holder;
            // A parent account shows the child's stored name and image, and any other account
            // shows its own. When a preference is unset, the empty default is passed through.
            if (getisPref("isparent")) {
                forumHolder.setName(SharedPreferencesHelper.getSharedPreferences(forumHolder.rview.getContext(), "childname", ""));
                forumHolder.setUserImage(SharedPreferencesHelper.getSharedPreferences(forumHolder.rview.getContext(), "childimage", ""));
            } else {
                forumHolder.setName(SharedPreferencesHelper.getSharedPreferences(forumHolder.rview.getContext(), "fullName", ""));
                forumHolder.setUserImage(SharedPreferencesHelper.getSharedPreferences(forumHolder.rview.getContext(), "userImage", ""));
            }

            forumHolder.setask(Titles.getAskQuestion(activity));

            forumHolder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before the branch, so tempChapter is written even when chapid is
                    // empty.
                    SharedPreferencesHelper.setSharedPreferences(forumHolder.rview.getContext(), "tempChapter", ForumActivity.chapid);
                    // without a chapter selected, pick one first
                    if (ForumActivity.chapid.length() < 1) {
                        Intent in = new Intent();
                        in.setClass(forumHolder.rview.getContext(), TOChapterActivity.class);
                        in.putExtra("position", 0);
                        in.putExtra("title", ForumActivity.subname);
                        // Both branches use request code 11, so the host's result handler cannot
                        // tell the chapter picker and the ask screen apart by code alone.
                        activity.startActivityForResult(in, 11);
                    } else {
                        Intent in = new Intent();
                        in.setClass(activity, AskForumActivity.class);
                        activity.startActivityForResult(in, 11);
                    }
                }
            });

            forumHolder.setIsRecyclable(getRecycle());
            forumHolder.rview.setTag(forumHolder);

        } else if (holder instanceof ForumView) {
            final ForumView forumHolder = (ForumView) holder;
            // Each call below reads from the entry at the position captured at bind time.
            forumHolder.setType(mItemList.get(position).getMediatype(), mItemList.get(position).getQuestiontext());
            forumHolder.setImage(mItemList.get(position).getQuestionimage());
            forumHolder.setMsg(mItemList.get(position).getQuestiontext());
            forumHolder.setCommentText("" + mItemList.get(position).getComments());
            forumHolder.setDate(mItemList.get(position).getDataposteddatetime());
            forumHolder.setLikeText("" + mItemList.get(position).getLikescount());
            forumHolder.setViewText("" + mItemList.get(position).getViews());
            forumHolder.setTimes(mItemList.get(position).getLiveanstime());
            forumHolder.setApproval(mItemList.get(position).getStatus());
            forumHolder.setQueue(mItemList.get(position).getQueueno());
            // An islocked value of "n", ignoring case and surrounding spaces, means unlocked and
            // shows the comment icon. Any other value shows the lock icon, and a null value
            // throws.
            if (mItemList.get(position).getIslocked().trim().toLowerCase().equals("n")) {
                forumHolder.explained.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.comment));
            } else {
                forumHolder.explained.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.lockcmt));
            }

            // On any exception here, including a null viewed value, the eye icon is shown gray.
            try {
                // A value of "y" in any case colors the eye icon.
                if (mItemList.get(position).getIsviewed().toLowerCase().equals("y")) {
                    forumHolder.coloreye();
                } else {
                    forumHolder.grayeye();
                }
            } catch (Exception e) {
                forumHolder.grayeye();
            }

            // A value of "y" shows the answered badge and hides the approval badge. Otherwise
            // approval is shown here, though the ownership check below may hide it again.
            if (mItemList.get(position).getHasanswer().toLowerCase().equals("y")) {
                forumHolder.answered.setVisibility(View.VISIBLE);
                forumHolder.approval.setVisibility(View.GONE);
            } else {
                forumHolder.answered.setVisibility(View.GONE);
                forumHolder.approval.setVisibility(View.VISIBLE);
            }

            // Parent accounts act as the stored child, so ownership below is judged against
            // tempchildid rather than userId.
            String userid;
            if (getisPref("isparent")) {
                userid = getPref(activity, "tempchildid");
            } else {
                userid = getPref(activity, "userId");
            }

            // On posts by anyone else, approval and the timer are hidden whatever was set above.
            // The approval badge therefore stays visible only on the user's own unanswered posts.
            if (!mItemList.get(position).getPostedbyuserid().equals(userid)) {
                forumHolder.approval.setVisibility(View.GONE);
                forumHolder.mtimer.setVisibility(View.GONE);
            }

            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                forumHolder.colorlike();
            } else {
                forumHolder.graylike();
            }

            // The position is captured when the row is bound. After the list changes, a notify
            // call must rebind the rows so that clicks use the right index.
            forumHolder.hide_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewMenu(position);
                }
            });

            // The menu appears only on the user's own posts whose status is not "y". INVISIBLE
            // keeps the button's space in the layout, unlike GONE.
            if (!mItemList.get(position).getStatus().toLowerCase().equals("y")
                    && mItemList.get(position).getPostedbyuserid().equals(userid)) {
                forumHolder.hide_btn.setVisibility(View.VISIBLE);
            } else {
                forumHolder.hide_btn.setVisibility(View.INVISIBLE);
            }

            // A forumpermission of "6" hides the menu in all cases, overriding the ownership check
            // above.
            if (getPref(activity, "forumpermission").trim().equals("6")) {
                forumHolder.hide_btn.setVisibility(View.INVISIBLE);
            }

            // Opens a bottom sheet chosen by the post's status string.
            forumHolder.approval.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewDetail(mItemList.get(position).getStatus());
                }
            });

            // When the post is unlocked, the entry is passed whole as the parcelable "forumobj"
            // and the screen opens with the enter/stay animation. When it is locked, a
            // swipe-dismissable purchase prompt is shown instead.
            forumHolder.comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemList.get(position).getIslocked().trim().toLowerCase().equals("n")) {
                        Intent i2 = new Intent();
                        i2.setClass(activity, ForumDetailActivity.class);

                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("forumobj", mItemList.get(position));
                        i2.putExtras(mBundle);

                        activity.startActivity(i2);
                        activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                    } else {

                        final Intent intent = new Intent();

                        View dlgBody = LayoutInflater.from(forumHolder.rview.getContext())
                                .inflate(R.layout.dialog_expire_confirm, null);

                        final Button ok = dlgBody.findViewById(R.id.cntn);
                        final Button no = dlgBody.findViewById(R.id.cancel);
                        TextView msg = dlgBody.findViewById(R.id.msg);
                        msg.setText("Please purchase this package to view the content.");
                        ok.setText("PURCHASE NOW");

                        final SwipeDismissDialog swipeDialog = new SwipeDismissDialog.Builder(forumHolder.rview.getContext())
                                .setView(dlgBody).build()
                                .show();

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The event is tracked before navigation, and the target screen
                                // comes from ReturnActivity.getC().
                                TrackEvent.Tracker(activity, "expire", "purchasenow");
                                intent.setClass(forumHolder.rview.getContext(), ReturnActivity.getC());
                                forumHolder.rview.getContext().startActivity(intent);
                                swipeDialog.dismiss();
                            }
                        });

                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                swipeDialog.dismiss();
                            }
                        });


                    }
                }
            });

            // The whole row behaves exactly like the comment button, opening the detail screen or
            // the purchase prompt.
            forumHolder.rview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemList.get(position).getIslocked().trim().toLowerCase().equals("n")) {
                        Intent i2 = new Intent();
                        i2.setClass(activity, ForumDetailActivity.class);

                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("forumobj", mItemList.get(position));
                        i2.putExtras(mBundle);

                        activity.startActivity(i2);
                        activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                    } else {
                        final Intent intent = new Intent();

                        View dlgBody = LayoutInflater.from(forumHolder.rview.getContext())
                                .inflate(R.layout.dialog_expire_confirm, null);

                        final Button ok = dlgBody.findViewById(R.id.cntn);
                        final Button no = dlgBody.findViewById(R.id.cancel);
                        TextView msg = dlgBody.findViewById(R.id.msg);
                        msg.setText("Please purchase this package to view the content.");
                        ok.setText("PURCHASE NOW");

                        final SwipeDismissDialog swipeDialog = new SwipeDismissDialog.Builder(forumHolder.rview.getContext())
                                .setView(dlgBody).build()
                                .show();

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TrackEvent.Tracker(activity, "expire", "purchasenow");
                                intent.setClass(forumHolder.rview.getContext(), ReturnActivity.getC());
                                forumHolder.rview.getContext().startActivity(intent);
                                swipeDialog.dismiss();
                            }
                        });

                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                swipeDialog.dismiss();
                            }
                        });
                    }
                }
            });

            // Passes the post's id so the AskedBy screen can list the people who asked it.
            forumHolder.btnimg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent();
                    in.setClass(activity, AskedBy.class);
                    in.putExtra("id", mItemList.get(position).getQuestionsofstudentsid());
                    activity.startActivity(in);
                }
            });

            // The request goes out first, but it is asynchronous, so the local flip below happens
            // before any response arrives. For example, postliked "Y" with likescount 5 becomes
            // "N" with 4 on screen and in the entry.
            forumHolder.like.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    likePost(position);
                    if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        forumHolder.graylike();
                        mItemList.get(position).setPostliked("N");
                        forumHolder.setLikeText("" + (mItemList.get(position).getLikescount() - 1));
                        mItemList.get(position).setLikescount(mItemList.get(position).getLikescount() - 1);
                    } else {
                        forumHolder.colorlike();
                        mItemList.get(position).setPostliked("Y");
                        forumHolder.setLikeText("" + (mItemList.get(position).getLikescount() + 1));
                        mItemList.get(position).setLikescount(mItemList.get(position).getLikescount() + 1);
                    }
                }
            });


            forumHolder.answer.setVisibility(View.GONE);
            forumHolder.answer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, AnswerActivity.class));
                }
            });

            // The speaking flag decides between the pause and speaker icons, so rebinding an entry
            // is enough to refresh its button.
            if (mItemList.get(position).getSpeaking()) {
                forumHolder.setpause();
            } else {
                forumHolder.setspeaker();
            }


            // Speech is not offered when there is no text or when isnepali is "Y" in any case.
            if (forumHolder.mmsg.getText().toString().isEmpty() || mItemList.get(position).getIsnepali().toUpperCase().equals("Y")) {
                forumHolder.speak.setVisibility(View.GONE);
            }


            forumHolder.speak.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops any speech already playing. Exceptions, such as one from a null
                    // engine, are ignored.
                    try {
                        ForumActivity.t1.stop();
                    } catch (Exception e) {
                    }

                    // Speech starts only if this entry was not already speaking, so tapping a
                    // speaking post just stops it. On API 21 and later, the four-argument speak is
                    // used with no utterance id.
                    if (!mItemList.get(position).getSpeaking()) {
                        ForumActivity.cp = position;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ForumActivity.t1.speak(forumHolder.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            ForumActivity.t1.speak(forumHolder.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }


                    // only one post speaks at a time
                    for (int i = 0; i < mItemList.size(); i++) {
                        // Clearing the flag and rebinding each other speaking entry turns its
                        // pause icon back into a speaker.
                        if (mItemList.get(i).getSpeaking() && position != i) {
                            mItemList.get(i).setSpeaking(false);
                            notifyItemChanged(i);
                        }
                    }

                    // The toggle runs after the start or stop above: false becomes true once
                    // speech starts, and true becomes false once it is stopped.
                    mItemList.get(position).setSpeaking(!mItemList.get(position).getSpeaking());
                    notifyItemChanged(position);
                }
            });

            // Registers the holder for timer ticks. The contains check keeps a rebound holder from
            // being listed twice.
            synchronized (lstHolders) {
                if (!lstHolders.contains(forumHolder)) {
                    lstHolders.add(forumHolder);
                }
            }
            // getRecycle always returns true, so every holder stays recyclable.
            forumHolder.setIsRecyclable(getRecycle());
            forumHolder.rview.setTag(forumHolder);

        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);


        }
    }

    /**
     * send a like/unlike request for the forum post
     */
    private void likePost(final int position) {

        // Sends the question id and the isparent flag. Success needs no handling because the row
        // was already updated when it was tapped.
        new SetRequest().get(activity)
                .set(AppController.getService1(activity)
                        .likeQuestion(mItemList.get(position).getQuestionsofstudentsid(),
                                SharedPreferencesHelper.getisSharedPreferences(activity, "isparent", false)))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                    }

                    @Override
                    public void OnError(String errMsg, String errType, int code) {
                        // Only error code 1 shows the server message; other failures are silent
                        // and undo the local like flip.
                        if (code == 1) {
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            mItemList.get(position).toggleLike();
                            notifyItemChanged(position);
                        }
                    }
                });
    }


    /**
     * populate a bottomsheet dialouge
     *
     * @param s approval status of the post
     */
    private void viewDetail(String s) {

        // primary_detail is the default, so any status other than "P", "N" or "Y" falls back to
        // it. For example, "N" picks declined_detail. A null status throws in the switch.
        int res = R.menu.primary_detail;
        switch (s) {

            case "P":
                res = R.menu.primary_detail;
                break;

            case "N":
                res = R.menu.declined_detail;
                break;

            case "Y":
                res = R.menu.approved_detail;
                break;
        }
        new BottomSheet.Builder(activity)
                .title(null)
                .sheet(res).show();

    }


    /**
     * show the edit/delete menu for a post
     *
     * @param pos user click position
     */
    private void viewMenu(final int pos) {
        // Edit opens EditForumActivity with request code 2, passing the list position, text,
        // photo, post id and a single-space displayto. Delete asks for confirmation first.
        new BottomSheet.Builder(activity).title(null).sheet(R.menu.editmenu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.edit:
                        Intent in = new Intent();
                        in.putExtra("position", pos);
                        in.putExtra("textpost", mItemList.get(pos).getQuestiontext());
                        in.putExtra("photo", mItemList.get(pos).getQuestionimage());
                        in.putExtra("displayto", " ");
                        in.putExtra("id", mItemList.get(pos).getQuestionsofstudentsid());
                        in.setClass(activity, EditForumActivity.class);
                        activity.startActivityForResult(in, 2);
                        break;

                    case R.id.delete:
                        confirmDialog(pos);
                        break;
                }
            }
        }).show();

    }

    /**
     * show a alert dialoug before deleting the post
     *
     * @param pos used to delete a post
     */
    public void confirmDialog(final int pos) {
        // A title-less custom dialog. The OK button starts the deletion and then closes the
        // dialog, and Cancel only closes it.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView tv = (TextView) dialog.findViewById(R.id.text);
        tv.setText("Are you sure you want to delete this question?");
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deletePost(pos);
                dialog.dismiss();
            }

        });

        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }


    /**
     * show progress dialog
     * delete post on success
     *
     * @param id list position of the post
     */
    private void deletePost(final int id) {
        // A progress dialog is shown while the delete request runs, and the entry is looked up by
        // index when the request is built.
        new SetRequest().get(activity)
                .pdialog("Removing question ...", false)
                .set(AppController
                        .getService1(activity)
                        .deleteQuestion(mItemList.get(id).getQuestionsofstudentsid())).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The entry is removed only on success. notifyDataSetChanged then rebinds every
                // row, so the positions captured in click handlers shift to match.
                mItemList.remove(id);
                notifyDataSetChanged();
            }

            @Override
            public void OnError(String errMsg, String errType, int code) {
                // Code 1 shows the server's message, and any other failure shows a generic notice.
                // In both cases the list stays unchanged.
                if (code == 1) {
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Question was not deleted.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Returns false when the preference is unset.
     */
    public Boolean getisPref(String pref) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, pref, false);
    }

    /**
     * Used by both the compose row and the question rows to set recyclability.
     */
    public Boolean getRecycle() {
        return true;
    }


}
