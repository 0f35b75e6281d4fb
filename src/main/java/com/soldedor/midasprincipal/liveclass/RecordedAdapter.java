/*
 * Drives a RecyclerView whose rows come from a list of ForumObject, with each row's layout chosen
 * by its uid marker: a paging spinner, a horizontal strip built from the separate mvlist, a
 * recorded-video row, or a forum question card. Tapping a recorded video opens a YouTube, Vimeo or
 * in-app player screen, and for self-hosted media it passes a comma-joined playlist of the
 * following rows. Bound question cards are kept in lstHolders, and a one-second Timer posts
 * through a Handler so their remaining times are refreshed. Card actions send like and delete
 * requests through SetRequest, open edit, detail and approval sheets, and read text aloud through
 * the static t1 and cp members of RecordedVideoActivity.
 */
package com.soldedor.midasprincipal.liveclass;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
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
import com.soldedor.midasprincipal.eclass.reference.YoutubeActivity;
import com.soldedor.midasprincipal.eclass.video.VimeoActivity;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListObject;
import com.soldedor.midasprincipal.forum.AnswerActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.forum.ForumView;
import com.soldedor.midasprincipal.forum.addnew.EditForumActivity;
import com.soldedor.midasprincipal.forum.detail.ForumDetailActivity;
import com.soldedor.midasprincipal.liveclass.videos.HorizontalView;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordedAdapter extends BaseAdapter<ForumObject> {


    /**
     * Assigned in onCreateViewHolder from the parent's context, not in the constructor, so
     * binding, preferences and requests all depend on a holder having been created first.
     */
    Activity activity;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. The numbers
     * do not follow declaration order: loading is 2 and the single video row is 3.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 2;
    private final int VIEW_TYPE_VIDEO = 1;
    private final int VIEW_TYPE_SVIDEO = 3;
    private LayoutInflater inflater;
    /**
     * The constructor stores the caller's list object itself, and every HorizontalView bind hands
     * over the whole list, so changes the caller makes to it show up on the next bind.
     */
    public ArrayList<VideoListObject> mvlist = new ArrayList<VideoListObject>();

    /**
     * Question card holders registered during bind, at most once each, so the timer can tick them.
     * Both the bind code and the tick runnable lock on this list before touching it.
     */
    private List<ForumView> lstHolders;
    /**
     * Bound to the looper of the thread that builds the adapter. The TimerTask runs on the Timer's
     * own thread and posts through this handler, so the holder updates run on that looper's
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The timer that ticks the question holders. RecordedVideoActivity cancels it at destroy.
     */
    Timer tmr;

    /**
     * Reads the clock once per tick, so every registered holder is measured against the same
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
    ProgressDialog pDialog;

    /**
     * The timer starts at once, before any row is bound. Until then each tick loops over an empty
     * holder list and does nothing.
     */
    public RecordedAdapter(Activity activity, ArrayList<VideoListObject> mvlist, List<ForumObject> mItemList) {
        this.mItemList = mItemList;
        this.mvlist = mvlist;
        lstHolders = new ArrayList<ForumView>();
        startUpdateTimer();
    }

    /**
     * The first tick comes after 1000 ms and later ticks every 1000 ms. Each call creates a new
     * Timer and overwrites tmr.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        activity = (Activity) parent.getContext();
        inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_forum, parent, false);
            viewHolder = new ForumView(view);
        } else if (viewType == VIEW_TYPE_VIDEO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_horizontal_list, parent, false);
            viewHolder = new HorizontalView(view);
        } else if (viewType == VIEW_TYPE_SVIDEO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_detail, parent, false);
            viewHolder = new Recordedholder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The uid works as a row marker and must not be null, because a switch on a null String
        // throws NullPointerException. For example, uid "svideo" gives 3, which gets a
        // Recordedholder built on row_video_detail. Any other uid gives a forum card.
        switch (mItemList.get(position).getUid()) {
            case "load":
                return VIEW_TYPE_LOADING;
            case "video":
                return VIEW_TYPE_VIDEO;
            case "svideo":
                return VIEW_TYPE_SVIDEO;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        pDialog = new ProgressDialog(activity);
        if (holder instanceof Recordedholder) {
            final Recordedholder holder1 = (Recordedholder) holder;


            // Recorded video row. The view count is turned into text by concatenating it with an
            // empty string.
            holder1.setName(mItemList.get(position).getQuestiontext());
            holder1.setDesc(mItemList.get(position).getViews() + "");
            // A null isviewed throws inside the try and the exception is swallowed, so neither eye
            // method runs for that row.
            try {
                if (mItemList.get(position).getIsviewed().toLowerCase().equals("y")) {
                    holder1.coloreye();
                } else {
                    holder1.grayeye();
                }
            } catch (Exception e) {
            }

            String dateTime = mItemList.get(position).getDataposteddatetime();
            // Drops a leading zero-hours part. For example, "00:45:10" starts with "00", so the
            // first three characters are cut and "45:10" is shown. A null value or one shorter
            // than two characters throws and is caught, and the text is shown unchanged.
            try {
                String yrs = dateTime.trim().substring(0, 2);
                if (yrs.equals("00")) {
                    dateTime = dateTime.substring(3, dateTime.length());
                }
            } catch (Exception e) {
            }
            holder1.setTime(dateTime);
            holder1.setImage(mItemList.get(position).getQuestionimage());
            // position is captured at bind time. The click records a tracking event first and then
            // sets the single-item title and url.
            holder1.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrackEvent.VideoTracker(activity, "video", mItemList.get(position).getQuestionsofstudentsid(), mItemList.get(position).getQuestiontext());
                    Intent intent = new Intent();
                    intent.putExtra("title", mItemList.get(position).getQuestiontext());
                    intent.putExtra("url", mItemList.get(position).getQuestionvideo());
                    // The media type is compared in lower case. "youtube" and "vimeo" go to their
                    // own screens, and any other value opens VideoPlayerActivity with vtype, id
                    // and type "archive".
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("youtube")) {
                        intent.setClass(holder1.rview.getContext(), YoutubeActivity.class);
                    } else if (mItemList.get(position).getMediatype().toLowerCase().equals("vimeo")) {
                        intent.setClass(holder1.rview.getContext(), VimeoActivity.class);
                    } else {
                        intent.setClass(holder1.rview.getContext(), VideoPlayerActivity.class);
                        intent.putExtra("vtype", mItemList.get(position).getVsourcetype());
                         intent.putExtra("id", mItemList.get(position).getQuestionsofstudentsid());
                         intent.putExtra("type", "archive");
						 String URL="";
						 String tp="";
						 String tt="";
						 String idd="";
						// Builds a playlist from the clicked row to the end of the list, taking
						// only "selfserver" rows and joining each field with commas (the paging
						// footer, uid "load", has no media and is passed over). If any row matches,
						// the url, vtype, title and id extras replace the single-item values put above. For
						// example, rows selfserver A, youtube B, selfserver C give url "A,C".
						for(int j=position ; j < mItemList.size();j++){
							if (!mItemList.get(j).getUid().equals("load") && mItemList.get(j).getMediatype().toLowerCase().equals("selfserver")) {
								URL = URL+mItemList.get(j).getQuestionvideo()+",";
								tp=tp+mItemList.get(j).getVsourcetype()+",";
								tt=tt+mItemList.get(j).getQuestiontext()+",";
								idd=idd+mItemList.get(j).getQuestionsofstudentsid()+",";
							}
						}
						// The substring calls strip the trailing comma. If no selfserver row lies
						// at or after the clicked one, the single-item extras set above stay as
						// they are.
						if (!URL.isEmpty()) {
							intent.putExtra("url", URL.substring(0,URL.length()-1));
							intent.putExtra("vtype", tp.substring(0,tp.length()-1));
							intent.putExtra("title", tt.substring(0,tt.length()-1));
							intent.putExtra("id", idd.substring(0,idd.length()-1));
						}
						
                    }
                    // All three destinations receive the clicked row's media type unchanged as
                    // "source".
                    intent.putExtra("source", mItemList.get(position).getMediatype());
                    holder1.rview.getContext().startActivity(intent);
                }
            });

        } else if (holder instanceof QuestionViewHolder) {
            final QuestionViewHolder holder1 = (QuestionViewHolder) holder;
            holder1.setName(mItemList.get(position).getQuestiontext());
            holder1.setDesc(mItemList.get(position).getViews() + "");
            try {
                if (mItemList.get(position).getIsviewed().toLowerCase().equals("y")) {
                    holder1.coloreye();
                } else {
                    holder1.grayeye();
                }
            } catch (Exception e) {
            }
            String dateTime = mItemList.get(position).getDataposteddatetime();
            try {
                String yrs = dateTime.trim().substring(0, 2);
                if (yrs.equals("00")) {
                    dateTime = dateTime.substring(3, dateTime.length());
                }
            } catch (Exception e) {
            }
            holder1.setTime(dateTime);
            holder1.setImage(mItemList.get(position).getQuestionimage());

            holder1.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ForumDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("forumobj", mItemList.get(position));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                }
            });

        } else if (holder instanceof HorizontalView) {
            // The title is hidden when this strip is the only row in the list. Marking the holder
            // non-recyclable keeps RecyclerView from reusing it for other rows.
            HorizontalView holder1 = (HorizontalView) holder;
            holder1.setList(mvlist);
            if (mItemList.size() == 1)
                holder1.hidetitle();
            holder1.setIsRecyclable(false);
            holder1.rview.setTag(holder1);
        } else if (holder instanceof ForumView) {
            final ForumView holder1 = (ForumView) holder;
            // Forum question card. The footer is hidden, and comment, like and view counts are
            // shown as text.
            holder1.setType(mItemList.get(position).getMediatype(), mItemList.get(position).getQuestiontext());
            holder1.setImage(mItemList.get(position).getQuestionimage());
            holder1.setMsg(mItemList.get(position).getQuestiontext());
            holder1.hidefooter();
            holder1.setCommentText(mItemList.get(position).getComments() + "");
            holder1.setDate(mItemList.get(position).getDataposteddatetime());
            holder1.setLikeText(mItemList.get(position).getLikescount() + "");
            holder1.setViewText(mItemList.get(position).getViews() + "");
            holder1.setTimes(mItemList.get(position).getLiveanstime());
            holder1.setApproval(mItemList.get(position).getStatus());
            holder1.setQueue(mItemList.get(position).getQueueno());

            try {
                if (mItemList.get(position).getIsviewed().toLowerCase().equals("y")) {
                    holder1.coloreye();
                } else {
                    holder1.grayeye();
                }
            } catch (Exception e) {
            }
            String currentuserid;
            // A parent account compares posts against the selected child's id (tempchildid) rather
            // than its own userId.
            if (getisPref("isparent")) {
                currentuserid = getPref(activity, "tempchildid");
            } else {
                currentuserid = getPref(activity, "userId");
            }

            // The approval badge and timer are hidden only when the post belongs to someone else.
            // For the user's own post, setTimes above sets the timer's visibility on each bind.
            if (!mItemList.get(position).getPostedbyuserid().equals(currentuserid)) {
                holder1.approval.setVisibility(View.GONE);
                holder1.mtimer.setVisibility(View.GONE);
            }
            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                holder1.colorlike();
            } else {
                holder1.graylike();
            }
            // Opens the edit and delete sheet for this position. When the forumpermission
            // preference, trimmed, equals "6", the button is made INVISIBLE, which keeps its space
            // in the layout.
            holder1.hide_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewMenu(position);
                }
            });
            if (getPref(activity, "forumpermission").trim().equals("6"))
                holder1.hide_btn.setVisibility(View.INVISIBLE);
            // Shows a display-only sheet chosen by the post's approval status.
            holder1.approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewDetail(mItemList.get(position).getStatus());
                }
            });
            // Changes the model on every bind, so the object later parceled to ForumDetailActivity
            // by the comment and row clicks always carries showteacher "N".
            mItemList.get(position).setShowteacher("N");
            holder1.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ForumDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("forumobj", mItemList.get(position));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                }
            });
            holder1.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ForumDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("forumobj", mItemList.get(position));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.stay);
                }
            });
            // The like state and count change locally right after the request is sent. likePost's
            // OnError undoes the local change if the server call fails (offline it only shows a toast).
            holder1.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent before the local flip and is asynchronous, so the flip
                    // below happens before any response arrives.
                    likePost(position);
                    // Example: a liked post with 5 likes turns gray, gets "N", shows 4 and stores
                    // 4. An unliked post with 5 likes goes the other way to 6.
                    if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        holder1.graylike();
                        mItemList.get(position).setPostliked("N");
                        holder1.setLikeText((mItemList.get(position).getLikescount() - 1) + "");
                        mItemList.get(position).setLikescount(mItemList.get(position).getLikescount() - 1);
                    } else {
                        holder1.colorlike();
                        mItemList.get(position).setPostliked("Y");
                        holder1.setLikeText((mItemList.get(position).getLikescount() + 1) + "");
                        mItemList.get(position).setLikescount(mItemList.get(position).getLikescount() + 1);
                    }

                }
            });
            holder1.answer.setVisibility(View.GONE);
            holder1.answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, AnswerActivity.class));
                }
            });
            // The icon follows the row's speaking flag. The speak button is set to GONE right
            // after, but its listener is still attached.
            if (mItemList.get(position).getSpeaking())
                holder1.setpause();
            else
                holder1.setspeaker();
            holder1.speak.setVisibility(View.GONE);
            holder1.speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Any speech in progress is stopped first, and an exception from stop is
                    // ignored. If this row was not speaking, its message text is spoken with
                    // QUEUE_FLUSH, and API 21 and up use the overload that takes an utterance id,
                    // passed as null.
                    try {
                        RecordedVideoActivity.t1.stop();
                    } catch (Exception e) {
                    }
                    if (!mItemList.get(position).getSpeaking()) {
                        RecordedVideoActivity.cp = position;
                        if (Build.VERSION.SDK_INT >= 21)
                            RecordedVideoActivity.t1.speak(holder1.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        else
                            RecordedVideoActivity.t1.speak(holder1.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                    // Clears the flag on every other speaking row and redraws it, then toggles
                    // this row. Example: row 2 is speaking and row 5 is tapped, so speech stops,
                    // row 5 is spoken, row 2 becomes false and row 5 becomes true. Tapping row 5
                    // again stops speech and sets it back to false.
                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getSpeaking() && position != i) {
                            mItemList.get(i).setSpeaking(false);
                            notifyItemChanged(i);
                        }
                    }
                    mItemList.get(position).setSpeaking(!mItemList.get(position).getSpeaking());
                    notifyItemChanged(position);

                }
            });
            // The contains check stops a holder that is bound again from being ticked twice.
            synchronized (lstHolders) {
                if (!lstHolders.contains(holder1))
                    lstHolders.add(holder1);
            }
            // getRecycle always returns true, so question cards stay recyclable, unlike the
            // horizontal strip.
            holder1.setIsRecyclable(getRecycle());
            holder1.rview.setTag(holder1);
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder holder1 = (LoadingHolder) holder;
            // The loading footer only needs its progress bar set to indeterminate.
            holder1.progressBar.setIndeterminate(true);
        }
    }


    /**
     * Sends the row's questionsofstudentsid together with the isparent flag, which defaults to
     * false. OnSuccess is empty because the like button handler has already updated the UI.
     */
    private void likePost(final int position) {
        new SetRequest()
                .get(activity)
                .set(
                        AppController.getService1(activity).likeQuestion(mItemList.get(position).getQuestionsofstudentsid(), SharedPreferencesHelper.getisSharedPreferences(activity, "isparent", false))

                ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
            }

            @Override
            public void OnError(String message, String tag, int status) {
                // Status 1 carries a server message worth showing. Other errors undo the local like flip.
                if (status == 1) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    // position is the index captured at bind time, and the row is redrawn after
                    // its like state changes.
                    ForumObject item = mItemList.get(position);
                    item.toggleLike();
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * "Y" gives the approved sheet, "N" the declined sheet, and any other non-null status the
     * primary sheet. No listener is set, so the sheet only displays.
     */
    private void viewDetail(final String status) {
        int menu;
        switch (status) {
            case "Y":
                menu = R.menu.approved_detail;
                break;
            case "N":
                menu = R.menu.declined_detail;
                break;
            default:
                menu = R.menu.primary_detail;
        }
        new BottomSheet.Builder(activity).title(null).sheet(menu).show();
    }

    /**
     * which is the id of the tapped menu item. Edit starts EditForumActivity for a result with
     * request code 2 and passes the row position, text, image and id. displayto is sent as a
     * single space.
     */
    private void viewMenu(final int pos) {
        new BottomSheet.Builder(activity).title(null).sheet(R.menu.editmenu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.edit:
                        Intent intent = new Intent();
                        intent.putExtra("position", pos);
                        intent.putExtra("textpost", mItemList.get(pos).getQuestiontext());
                        intent.putExtra("photo", mItemList.get(pos).getQuestionimage());
                        intent.putExtra("displayto", " ");
                        intent.putExtra("id", mItemList.get(pos).getQuestionsofstudentsid());
                        intent.setClass(activity, EditForumActivity.class);
                        activity.startActivityForResult(intent, 2);
                        break;
                    case R.id.delete:
                        // Delete asks for confirmation before any request is sent.
                        confirmDialog(pos);
                }
            }
        }).show();
    }

    /**
     * OK starts deletePost and closes the dialog at once, without waiting for the server reply.
     */
    public void confirmDialog(final int pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);

        text.setText("Are you sure you want to delete this question?");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if button is clicked, delete the question and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePost(pos);
                dialog.dismiss();
            }
        });

        Button dialogcancel = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        // if button is clicked, close the custom dialog
        dialogcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Shows a progress dialog with the text "Removing question ..." while the delete request runs.
     */
    private void deletePost(final int position) {
        new SetRequest()
                .get(activity)
                .pdialog("Removing question ...", false)
                .set(
                        AppController.getService1(activity).deleteQuestion(mItemList.get(position).getQuestionsofstudentsid())
                ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // Removes the row at the index captured when the menu was opened.
                // notifyDataSetChanged rebinds every row, so the positions captured by later rows'
                // listeners move down by one.
                mItemList.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void OnError(String message, String tag, int status) {
                // Status 1 carries a server message, which is shown as is. Any other failure shows
                // a generic message and leaves the row in place.
                if (status == 1) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Question was not deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Returns false when the key has never been stored.
     */
    public Boolean getisPref(String key) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, key, false);
    }


    /**
     * Always true. The ForumView bind uses it as the holder's recyclable flag.
     */
    public Boolean getRecycle() {
        return true;
    }


}
