/*
 * Binds a list of forum questions into a RecyclerView, showing a spinner row for placeholder
 * items. Each question row is wired to its actions: opening the detail screen, showing who asked,
 * liking, and an edit or delete menu on the poster's own unapproved questions. Which parts of a
 * row are visible depends on the item's answer, approval and poster fields, compared with a user
 * id read from shared preferences. Likes update the item and row as soon as they are clicked,
 * while deletes change the list only after the server succeeds. Bound rows are kept in a locked
 * holder list, which a timer task started by startUpdateTimer walks every second to refresh each
 * row's countdown.
 */
package com.soldedor.midasprincipal.forum;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.forum.addnew.EditForumActivity;
import com.soldedor.midasprincipal.forum.askedby.AskedBy;
import com.soldedor.midasprincipal.forum.detail.ForumDetailActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class ForumSearchAdapter extends BaseAdapter<ForumObject> {
    ProgressDialog pDialog;
    Activity activity;
    /**
     * These are the only two values getItemViewType returns, and onCreateViewHolder branches on
     * them.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    Call<ResponseObject<String>> like, delete;
    private LayoutInflater layoutInflater;
    /**
     * Guarded by synchronizing on the list itself in onBindViewHolder, onViewDetachedFromWindow
     * and the tick runnable, so it is never changed while a tick is iterating it.
     */
    private List<ForumView> lstHolders;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * adapter.
     */
    private Handler mHandler = new Handler();

    public ForumSearchAdapter(Activity activity, List<ForumObject> mItemList) {
        super();
        // The caller's list is kept by reference, so removals and like changes made here also
        // change the caller's list.
        this.mItemList = mItemList;
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        lstHolders = new ArrayList<>();
    }

    /**
     * The Timer runs on its own background thread, so each tick only posts the runnable to
     * mHandler. The row updates then run on the handler's thread, first after one second and then
     * every second.
     */
    private void startUpdateTimer() {
        Timer tmrTemp = new Timer();
        tmrTemp.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                // One timestamp is taken per tick, so every row computes its remaining time from
                // the same instant.
                long currentTime = System.currentTimeMillis();
                for (ForumView holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_forum, parent, false);
            return new ForumView(rowView);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(rowView);
        }
        return null;

    }

    @Override
    public int getItemViewType(int position) {
        // The switch on a String is case-sensitive. An item with uid "load" gives 1 and inflates
        // the spinner layout, while "Load" or any other uid gives 0 and a question row.
        switch (mItemList.get(position).getUid()) {
            case "load":
                return VIEW_TYPE_LOADING;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        pDialog = new ProgressDialog(activity);


        if (holder instanceof ForumView) {
            final ForumView forumView = (ForumView) holder;

            // Both the media type and the question text are passed, so the row can choose its
            // layout from the pair.
            forumView.setType(mItemList.get(position).getMediatype(), mItemList.get(position).getQuestiontext());


            forumView.setImage(mItemList.get(position).getQuestionimage());

            forumView.setMsg(mItemList.get(position).getQuestiontext());

            forumView.setCommentText(mItemList.get(position).getComments() + "");
            forumView.setDate(mItemList.get(position).getDataposteddatetime());
            forumView.setLikeText(mItemList.get(position).getLikescount() + "");
            forumView.setViewText(mItemList.get(position).getViews() + "");
            forumView.settimer(mItemList.get(position).getLiveanstime());
            forumView.setApproval(mItemList.get(position).getStatus());
            forumView.setQueue(mItemList.get(position).getQueueno());


            // An answered question shows the answered badge and hides the approval badge, whatever
            // its status.
            if (mItemList.get(position).getHasanswer().toLowerCase().equals("y")) {
                forumView.answered.setVisibility(View.VISIBLE);
                forumView.approval.setVisibility(View.GONE);
            } else {
                forumView.answered.setVisibility(View.GONE);
            }

            // When the isparent flag is set, ownership is checked against the stored child id
            // instead of the user's own id.
            String pid = "";
            if (getisPref("isparent")) {
                pid = getPref(activity, "tempchildid");
            } else {
                pid = getPref(activity, "userId");
            }

            // Rows posted by someone else never show the approval badge or the countdown, even if
            // they are unanswered.
            if (!mItemList.get(position).getPostedbyuserid().equals(pid)) {
                forumView.approval.setVisibility(View.GONE);
                forumView.mtimer.setVisibility(View.GONE);
            }


            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                forumView.colorlike();
            } else {
                forumView.graylike();
            }

            forumView.hide_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewMenu(position);
                }
            });
            // The menu button shows only for the poster's own questions that are not yet approved.
            // For example, status "P" posted by pid is visible, while status "Y" or another
            // poster's question is invisible.
            if (!mItemList.get(position).getStatus().toLowerCase().equals("y") && mItemList.get(position).getPostedbyuserid().equals(pid)) {
                forumView.hide_btn.setVisibility(View.VISIBLE);
            } else {
                forumView.hide_btn.setVisibility(View.INVISIBLE);
            }

            // A forumpermission value of "6" hides the menu button even on the poster's own
            // pending questions, overriding the rule above.
            if (getPref(activity, "forumpermission").trim().equals("6"))
                forumView.hide_btn.setVisibility(View.INVISIBLE);

            // The item's status chooses which bottom-sheet menu viewDetail shows.
            forumView.approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewDetail(mItemList.get(position).getStatus());
                }
            });
            // The comment button and the whole row open the same detail screen, passing the item
            // as a parcelable under "forumobj".
            forumView.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inext = new Intent();
                    inext.setClass(activity, ForumDetailActivity.class);

                    Bundle extras = new Bundle();
                    extras.putParcelable("forumobj", mItemList.get(position));
                    inext.putExtras(extras);

                    activity.startActivity(inext);
                    activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                }
            });
            forumView.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inext = new Intent();
                    inext.setClass(activity, ForumDetailActivity.class);

                    Bundle extras = new Bundle();
                    extras.putParcelable("forumobj", mItemList.get(position));
                    inext.putExtras(extras);

                    activity.startActivity(inext);
                    activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                }
            });

            // Opens the asked-by screen for this question's id.
            forumView.btnimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent inext = new Intent();
                    inext.setClass(activity, AskedBy.class);
                    inext.putExtra("id", mItemList.get(position).getQuestionsofstudentsid());
                    activity.startActivity(inext);
                }
            });


            forumView.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The request is started before the local flip. For example, a liked item
                    // ("Y") with 5 likes becomes "N" and shows 4, and a second tap restores "Y"
                    // and 5.
                    likePost(position);


                    if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        forumView.graylike();
                        mItemList.get(position).setPostliked("N");
                        forumView.setLikeText((mItemList.get(position).getLikescount() - 1) + "");
                        mItemList.get(position).setLikescount(mItemList.get(position).getLikescount() - 1);
                    } else {
                        forumView.colorlike();
                        mItemList.get(position).setPostliked("Y");
                        forumView.setLikeText((mItemList.get(position).getLikescount() + 1) + "");
                        mItemList.get(position).setLikescount(mItemList.get(position).getLikescount() + 1);
                    }
                }
            });


            // Rows register here on every bind so the once-a-second runnable can update their
            // countdowns. Entries are removed when their views detach from the window.
            synchronized (lstHolders) {
                if (!lstHolders.contains(forumView)) {
                    lstHolders.add(forumView);
                }
            }
            // Holders are not reused for other positions, so each entry in lstHolders stays tied
            // to the one item it was bound to.
            forumView.setIsRecyclable(false);
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingViewHolder = (LoadingHolder) holder;
            // Placeholder rows only need their progress bar spinning, with no data to bind.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        synchronized (lstHolders) {
            // Uses the same lock as the bind step and the tick runnable, so detached rows stop
            // receiving countdown updates.
            lstHolders.remove(holder);
        }
    }

    private void likePost(final int pos) {

        // Sends the question id and the isparent flag. The server decides whether this like or
        // unlike applies, based on its own state.
        new SetRequest().get(activity).set(AppController.getService1(activity).likeQuestion(mItemList.get(pos).getQuestionsofstudentsid(), SharedPreferencesHelper.getisSharedPreferences(activity, "isparent", false)))

                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject serverResponse) {

                    }

                    @Override
                    public void OnError(String errorMessage, String errorType, int code) {

                        // Only code 1 shows the server's message. Every other code undoes
                        // the local like flip.
                        switch (code) {

                            case 1:



                                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                // toggleLike reverts the item, and notifyItemChanged rebinds the
                                // row so the icon and count match it again.
                                mItemList.get(pos).toggleLike();
                                notifyItemChanged(pos);
                                break;

                        }

                    }
                });

    }

    /**
     * Only exact "Y", "N" and "P" pick their own menu. Any other status, including lowercase "y",
     * keeps primary_detail.
     */
    private void viewDetail(String type) {
        int menu = R.menu.primary_detail;
        switch (type) {
            case "Y":
                menu = R.menu.approved_detail;
                break;
            case "N":
                menu = R.menu.declined_detail;
                break;
            case "P":
                menu = R.menu.primary_detail;
                break;
        }
        new BottomSheet.Builder(activity).title(null).sheet(menu).show();

    }

    private void viewMenu(final int pos) {
        // The which value is matched against menu item ids, so only edit and delete act, and any
        // other item does nothing.
        BottomSheet.Builder builder = new BottomSheet.Builder(activity).title(null).sheet(R.menu.editmenu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                switch (which) {

                    case R.id.edit:
                        Intent inext = new Intent();
                        inext.putExtra("position", pos);
                        inext.putExtra("textpost", mItemList.get(pos).getQuestiontext());
                        inext.putExtra("photo", mItemList.get(pos).getQuestionimage());
                        inext.putExtra("displayto", " ");
                        inext.putExtra("id", mItemList.get(pos).getQuestionsofstudentsid());
                        inext.setClass(activity, EditForumActivity.class);
                        // The position and the question's text, photo and id are sent, and the
                        // activity receives the result under request code 2.
                        activity.startActivityForResult(inext, 2);
                        break;
                    case R.id.delete:

                        confirmDialog(pos);


                        break;

                }
            }
        });

        builder.show();
    }


    /**
     * Deleting always goes through this custom dialog. Only the OK button calls deletePost, and
     * both buttons dismiss the dialog.
     */
    public void confirmDialog(final int pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);

        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Are you sure you want to delete this question?");

        Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog is dismissed right away, while the request goes on with its own
                // progress dialog.
                deletePost(pos);

                dialog.dismiss();
            }
        });
        Button dialogButtonCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void deletePost(final int pos) {

        // The list changes only in OnSuccess, so a failed delete leaves the row in place.
        new SetRequest().get(activity).pdialog("Removing question ...", false).set(AppController.getService1(activity).deleteQuestion(mItemList.get(pos).getQuestionsofstudentsid())).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject serverResponse) {


                // Removes the item at the position captured when the menu opened.
                // notifyDataSetChanged then rebinds every row, which also registers each rebound
                // holder in lstHolders again.
                mItemList.remove(pos);
                notifyDataSetChanged();
            }

            @Override
            public void OnError(String errorMessage, String errorType, int code) {

                switch (code) {
                    case 1:

                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        // Any code other than 1 shows this fixed message instead of the
                        // server's.
                        Toast.makeText(activity, "Question was not deleted.", Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    /**
     * Reads a boolean preference, passing false as the default.
     */
    public Boolean getisPref(String pref) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, pref, false);
    }
}
