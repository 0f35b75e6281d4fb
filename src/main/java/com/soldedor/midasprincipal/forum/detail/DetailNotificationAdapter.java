/*
 * Drives a RecyclerView for one forum question and its answers. The item list holds a header
 * marker "hdetail", then the answers tagged "me" or "u", then a footer marker "bdetail". The two
 * marker rows are drawn from the static DetailNotificationActivity.current rather than from their
 * own list items. Bound detail holders are kept in a locked list that a one-second Timer ticks
 * through the main-thread Handler. Row buttons open other screens, show dialogs for rating,
 * editing, deleting and audio, or send SetRequest calls; delete and edit rebuild the whole list
 * from the server reply, while a rating replaces current and redraws.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.github.andreilisun.swipedismissdialog.SwipeDismissDialog;
import com.google.gson.JsonObject;
import com.hugomatilla.audioplayerview.AudioPlayerView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.reference.YoutubeActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.forum.askedby.AskedBy;
import com.soldedor.midasprincipal.messenger.imageview.ImageViewActivity;
import com.soldedor.midasprincipal.profile.teacher.TeacherProfileActivity;
import com.soldedor.midasprincipal.util.ChapInfoFile;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class DetailNotificationAdapter extends BaseAdapter<ForumDetailObject> {

    /**
     * These are the values getItemViewType returns. The numbers do not follow declaration order:
     * OTHER is 2 and LOADING is 1.
     */
    private final int VIEW_TYPE_ME = 0;
    private final int VIEW_TYPE_OTHER = 2;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_DETAIL = 3;
    /**
     * The detail holder bound most recently. dialogRating colours its star and hides its rate
     * button, and a teacher video click starts the player from its view's context.
     */
    ForumDetilaView holder;
    Activity activity;
    ProgressDialog pDialog;
    private LayoutInflater inflater;
    Call<JsonObject> delete, edit;
    Call<ResponseObject<String>> like;
    Call<ResponseObject<ForumObject>> rate;
    /**
     * Detail holders that the timer updates. Every read and write locks on the list itself. A
     * holder joins on bind or attach and leaves on detach.
     */
    private List<ForumDetilaView> lstHolders;
    /**
     * The timer that ticks the detail holders. DetailNotificationActivity cancels it at destroy.
     */
    Timer tmr;

    /**
     * Keeps a reference to the caller's list object, so the clear-and-refill done in deletePost
     * and editPost changes that same list. The timer starts as soon as the adapter exists.
     */
    public DetailNotificationAdapter(Activity activity, ArrayList<ForumDetailObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;
        pDialog = new ProgressDialog(activity);
        this.inflater = LayoutInflater.from(activity);
        lstHolders = new ArrayList<>();
        startUpdateTimer();
    }

    /**
     * Runs on a background Timer thread, first after 1000 ms and then every 1000 ms. It only posts
     * the update, so holder views are touched only on the Handler's thread. It cancels itself
     * once the activity is finishing, and the activity cancels it when it is destroyed.
     */
    private void startUpdateTimer() {
        tmr = new Timer();
        tmr.schedule(new TimerTask() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    tmr.cancel();
                    mHandler.removeCallbacks(updateRemainingTimeRunnable);
                    return;
                }
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    /**
     * Field initializers run before the constructor body, so this Handler already exists when
     * startUpdateTimer schedules the first tick. It binds to the looper of the thread that builds
     * the adapter, which is where each tick then runs.
     */
    private Handler mHandler = new Handler();

    /**
     * Reads the clock once per tick and hands that same value to every holder. The list lock keeps
     * attach and detach from changing the list during the loop.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ForumDetilaView holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };

    /**
     * Each view type gets its own layout and holder class. Types 0 and 2 are answer rows, 3 is
     * either detail row, and 1 is the loading spinner.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ME) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_forum_teacher, parent, false);
            return new ForumTeacherView(v);

        } else if (viewType == VIEW_TYPE_OTHER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_forum_student, parent, false);
            return new ForumStudentView(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(v2);
        } else if (viewType == VIEW_TYPE_DETAIL) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_forum_detial, parent, false);
            return new ForumDetilaView(v2);
        }
        // Reached only for a type other than 0 to 3, and getItemViewType never returns one.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the uid string to a case number first and then to a view type. For example "u"
        // gives case 1 and then VIEW_TYPE_OTHER (2), and "bdetail" gives case 3 and then
        // VIEW_TYPE_DETAIL.
        byte uidCase = -1;
        String key = mItemList.get(position).getUid();
        // A switch on a String throws NullPointerException when the value is null, so every item
        // needs a uid.
        switch (key) {
            case "me":
                uidCase = 0;
                break;
            case "u":
                uidCase = 1;
                break;
            case "hdetail":
                uidCase = 2;
                break;
            case "bdetail":
                uidCase = 3;
                break;
        }

        switch (uidCase) {
            case 0:
                return VIEW_TYPE_ME;
            case 1:
                return VIEW_TYPE_OTHER;
            case 2:
                return VIEW_TYPE_DETAIL;
            case 3:
                return VIEW_TYPE_DETAIL;
            // Any uid outside the four known tags, including a case left at -1, is shown as a
            // loading row.
            default:
                return VIEW_TYPE_LOADING;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Both detail rows share one holder class and read the question from
        // DetailNotificationActivity.current, not from their list item.
        if (holder instanceof ForumDetilaView) {
            this.holder = (ForumDetilaView) holder;
            if (mItemList.get(position).getUid().equals("hdetail")) {
                // The header shows the question and a countdown fed with the live answer time, so
                // its answer area is hidden.
                this.holder.answercontent.setVisibility(View.GONE);
                this.holder.setTimes(DetailNotificationActivity.current.getLiveanstime());
            } else if (mItemList.get(position).getUid().equals("bdetail")) {
                // The footer hides the question and the timer. It shows the answer area unless the
                // question says there is no teacher answer ("n" in any case).
                if (DetailNotificationActivity.current.getHasteacheranswer().toLowerCase().equals("n")) {
                    this.holder.answercontent.setVisibility(View.GONE);
                } else {
                    this.holder.answercontent.setVisibility(View.VISIBLE);
                }
                this.holder.questioncontent.setVisibility(View.GONE);
                this.holder.timmer.setVisibility(View.GONE);
            }
            // Question fields are set on both detail rows. Counts are turned into strings for the
            // text views.
            this.holder.setType(DetailNotificationActivity.current.getMediatype(), DetailNotificationActivity.current.getQuestiontext());
            this.holder.setMsg(DetailNotificationActivity.current.getQuestiontext());
            this.holder.setImage(DetailNotificationActivity.current.getQuestionimage());
            this.holder.setDate(DetailNotificationActivity.current.getDataposteddatetime());
            this.holder.setLikeText(String.valueOf(DetailNotificationActivity.current.getLikescount()));
            this.holder.setViewText(String.valueOf(DetailNotificationActivity.current.getViews()));
            this.holder.setCommentText(String.valueOf(DetailNotificationActivity.current.getComments()));
            this.holder.setPeople(String.valueOf(DetailNotificationActivity.current.getTotalrating()));
            this.holder.setStar(String.valueOf(DetailNotificationActivity.current.getAveragerating()));
            // A rating of "0" means the user has not rated yet. Any other value colours the star
            // and removes the rate button.
            if (!DetailNotificationActivity.current.getRating().equals("0")) {
                this.holder.colorStar();
                this.holder.hideRate();
            }

            // Permission "6" hides the rate button. The click handlers below check the same flag
            // again, because the star icon can still be tapped.
            if (getPref(activity, "forumpermission").trim().equals("6")) {
                this.holder.ratethis.setVisibility(View.GONE);
            }

            this.holder.btnimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, AskedBy.class);
                    intent.putExtra("id", DetailNotificationActivity.current.getQuestionsofstudentsid());
                    activity.startActivity(intent);
                }
            });

            this.holder.ratethis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getPref(activity, "forumpermission").trim().equals("6")) {
                        dialogRating();
                    }
                }
            });

            this.holder.star_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getPref(activity, "forumpermission").trim().equals("6")) {
                        dialogRating();
                    }
                }
            });

            this.holder.msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intents = new Intent(activity, ImageViewActivity.class);
                    intents.putExtra("image", DetailNotificationActivity.current.getQuestionimage());
                    activity.startActivity(intents);
                }
            });

            // Detail holders are never recycled, so each one stays tied to its row. The contains
            // check stops a holder that is bound again from being ticked twice.
            this.holder.setIsRecyclable(false);
            synchronized (lstHolders) {
                if (!lstHolders.contains(this.holder)) {
                    lstHolders.add(this.holder);
                }
            }
        } else if (holder instanceof ForumStudentView) {
            final ForumStudentView holders = (ForumStudentView) holder;
            holders.setMsg(mItemList.get(position).getAnswertext());
            holders.setName(mItemList.get(position).getUsername());
            holders.setDate(mItemList.get(position).getDataposteddatetime());
            holders.setGrade(mItemList.get(position).getClassname());
            holders.setLikeText(String.valueOf(mItemList.get(position).getLikes()));
            holders.setSchool(mItemList.get(position).getOrganizationname());
            holders.setUserImage(mItemList.get(position).getUserimage());
            // The liked flag is compared case-insensitively, so "Y" and "y" both count as liked.
            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                holders.colorlike();
            } else {
                holders.graylike();
            }

            // A parent acts for a child, so the answer's author is matched against tempchildid
            // rather than userId. Any other author loses the edit/delete menu.
            if (getisPref("isparent")) {
                if (!mItemList.get(position).getAnswerbyid().trim().equals(getPref(activity, "tempchildid"))) {
                    holders.hidemenu();
                }
            } else {
                if (!mItemList.get(position).getAnswerbyid().trim().equals(getPref(activity, "userId"))) {
                    holders.hidemenu();
                }
            }

            // The menu stays only while the status is "p". A null status throws, and the catch
            // hides the menu as well.
            try {
                if (!mItemList.get(position).getStatus().toLowerCase().equals("p")) {
                    holders.hidemenu();
                }
            } catch (NullPointerException e) {
                holders.hidemenu();
            }

            if (getPref(activity, "forumpermission").trim().equals("6")) {
                holders.hidemenu();
            }

            holders.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request goes out before the flag flips, and likePost's error path undoes
                    // the local change. For example, a liked answer with 5 likes turns gray,
                    // becomes "N" and shows 4; liking it again shows 5.
                    likePost(position);
                    if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        holders.graylike();
                        mItemList.get(position).setPostliked("N");
                        holders.setLikeText(String.valueOf(mItemList.get(position).getLikes() - 1));
                        mItemList.get(position).setLikes(mItemList.get(position).getLikes() - 1);
                    } else {
                        holders.colorlike();
                        mItemList.get(position).setPostliked("Y");
                        holders.setLikeText(String.valueOf(mItemList.get(position).getLikes() + 1));
                        mItemList.get(position).setLikes(mItemList.get(position).getLikes() + 1);
                    }

                }
            });

            holders.hide_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewMenu(position);
                }
            });
            // The click handlers capture position, and a non-recyclable holder keeps matching the
            // row it was bound for.
            holders.setIsRecyclable(false);


        } else if (holder instanceof ForumTeacherView) {
            final ForumTeacherView holders = (ForumTeacherView) holder;
            holders.setType(mItemList.get(position).getMediatype(), mItemList.get(position).getAnswertext());
            // The topic name is filled in only for "eclass" answers. Video answers show the
            // thumbnail URL as their image, and every other type shows the answer image.
            if (mItemList.get(position).getMediatype().toLowerCase().equals("eclass")) {
                holders.setTopics(mItemList.get(position).getTopicname());
            }

            if (mItemList.get(position).getMediatype().toLowerCase().equals("video")) {
                holders.setImage(mItemList.get(position).getThumburl());
            } else {
                holders.setImage(mItemList.get(position).getAnswerimage());
            }
            try {
                // Hides the author block when the previous row has the same author after trimming,
                // so a run of answers by one teacher shows the name once. Row 0 always shows it. A
                // null id throws, and the catch leaves the visibility unchanged.
                if (position == 0) {
                    holders.userdetailc.setVisibility(View.VISIBLE);
                } else if (mItemList.get(position).getAnswerbyid().trim().equals(mItemList.get(position - 1).getAnswerbyid().trim())) {
                    holders.userdetailc.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            holders.eclasscontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands this answer's topic pattern to ChapInfoFile to write using the
                    // activity.
                    ChapInfoFile.writefile(activity,
                            mItemList.get(position).getTopicpattern());
                }
            });

            holders.setMsg(mItemList.get(position).getAnswertext());
            holders.setName(mItemList.get(position).getUsername());
            holders.setDate(mItemList.get(position).getDataposteddatetime());
            holders.setGrade(mItemList.get(position).getClassname());
            holders.setLikeText(String.valueOf(mItemList.get(position).getLikes()));
            holders.setRate(mItemList.get(position).getAveragerating(), mItemList.get(position).getTotalrating());
            holders.setUserImage(mItemList.get(position).getUserimage());
            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                holders.colorlike();
            } else {
                holders.graylike();
            }

            holders.mimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TeacherProfileActivity.class);
                    intent.putExtra("answerbyid", mItemList.get(position).getAnswerbyid());
                    intent.putExtra("teacher_image", mItemList.get(position).getUserimage());
                    intent.putExtra("teacher_name", mItemList.get(position).getUsername());
                    activity.startActivity(intent);
                }
            });

            holders.msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Video answers open YoutubeActivity when the video type is "youtube", and
                    // otherwise open VideoPlayerActivity with the source type, question id and
                    // type "answer". Both get the URL, title and source. Image answers open the
                    // image viewer; other media types do nothing.
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("video")) {
                        Intent intent = new Intent();
                        intent.putExtra("title", mItemList.get(position).getAnswertext());
                        if (mItemList.get(position).getVideotype().toLowerCase().equals("youtube")) {
                            intent.setClass(DetailNotificationAdapter.this.holder.rview.getContext(), YoutubeActivity.class);
                        } else {
                            intent.setClass(DetailNotificationAdapter.this.holder.rview.getContext(), VideoPlayerActivity.class);
                            intent.putExtra("vtype", mItemList.get(position).getVsourcetype());
                            intent.putExtra("id", mItemList.get(position).getQuestionsofstudentsid());
                            intent.putExtra("type", "answer");
                        }

                        intent.putExtra("url", mItemList.get(position).getAnswervideolink());
                        intent.putExtra("source", mItemList.get(position).getVideotype());
                        DetailNotificationAdapter.this.holder.rview.getContext().startActivity(intent);
                    } else if (mItemList.get(position).getMediatype().toLowerCase().equals("image")) {
                        Intent intents = new Intent(activity, ImageViewActivity.class);
                        intents.putExtra("image", mItemList.get(position).getAnswerimage());
                        activity.startActivity(intents);
                    }
                }
            });

            holders.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only audio answers respond to a tap on the row, by opening the audio dialog
                    // for that position.
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("audio")) {
                        dialogAudioPlayer(position);
                    }
                }
            });

            holders.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The teacher like button reuses the rating dialog layout. "Yes" only colours
                    // the like on screen and sends no request.
                    View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
                    Button yes = (Button) view2.findViewById(R.id.rating_yes);
                    Button cancel = (Button) view2.findViewById(R.id.rating_cancel);
                    final SwipeDismissDialog mRateAlert = new SwipeDismissDialog.Builder(activity)
                            .setView(view2)
                            .build()
                            .show();

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holders.colorlike();
                            mRateAlert.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRateAlert.dismiss();
                        }
                    });
                }
            });
            holders.setIsRecyclable(false);

        } else if (holder instanceof LoadingHolder) {
            // The loading row just keeps its progress bar indeterminate.
            LoadingHolder loadingViewHolder = (LoadingHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }

    /**
     * Adds a detail holder again when it scrolls back into view, since detaching removed it and
     * bind is not called again for a row that is still bound.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ForumDetilaView) {
            synchronized (lstHolders) {
                if (!lstHolders.contains(holder)) {
                    lstHolders.add((ForumDetilaView) holder);
                }
            }
        }
    }

    /**
     * Removing detached holders means the timer only ticks detail rows that are on screen.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ForumDetilaView) {
            synchronized (lstHolders) {
                lstHolders.remove(holder);
            }
        }
    }


    /**
     * Fire-and-forget like toggle. A success needs no handling because the row was already
     * updated. Among errors, codeError 1 is shown as the no-connection message; other errors undo
     * the caller's local change.
     */
    private void likePost(final int position) {
        // Keeps the item object rather than the position. If the list has been rebuilt by the time
        // the error arrives, indexOf finds the item's new row, or returns -1 when it is gone and
        // the redraw is skipped.
        final ForumDetailObject item = mItemList.get(position);
        new SetRequest().get(activity)
                .set(AppController.getService1(activity).likeAnswer(mItemList.get(position).getAnswerstoquestionsid()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                    }

                    @Override
                    public void OnError(String error, String type, int codeError) {
                        // codeError 1 keeps the optimistic change and only shows the no-connection
                        // text.
                        if (codeError == 1)
                            Toast.makeText(activity, activity.getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                        else {
                            item.toggleLike();
                            int index = mItemList.indexOf(item);
                            if (index >= 0) {
                                notifyItemChanged(index);
                            }
                        }
                    }
                });

    }

    /**
     * On success the returned question replaces DetailNotificationActivity.current. A full redraw then
     * refreshes the average, the total and the user's own rating in the detail rows.
     */
    private void rateAnswer(String rate) {
        new SetRequest().get(activity).pdialog()
                .set(AppController.getService1(activity).rateAnswer(DetailNotificationActivity.current.getQuestionsofstudentsid(), rate))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Parses the reply as a ForumObjJResponse and stores its question as the
                        // shared current, which every detail row reads when it is rebound.
                        DetailNotificationActivity.current = AppController.get(activity).getGson().fromJson(object, ResponseClass.ForumObjJResponse.class).getResponse();
                        notifyDataSetChanged();

                    }

                    @Override
                    public void OnError(String error, String type, int codeError) {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * The bottom sheet reports the chosen menu item id. Edit opens the edit dialog, and delete
     * asks for confirmation first.
     */
    private void viewMenu(final int pos) {
        new BottomSheet.Builder(activity).title(null).sheet(R.menu.editmenu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int item) {
                switch (item) {
                    case R.id.edit:
                        dialogEditAnswer(pos);
                        break;
                    case R.id.delete:
                        confirmDialog(pos);
                        break;
                }
            }
        }).show();
    }


    /**
     * Sends the answer id and the question id. The progress dialog has the flag false, and the
     * whole list is rebuilt from the server's reply.
     */
    private void deletePost(int position) {
        new SetRequest().get(activity).pdialog("Removing answer ...", false)
                .set(AppController.getService1(activity).deleteans(mItemList.get(position).getAnswerstoquestionsid(), DetailNotificationActivity.current.getQuestionsofstudentsid()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        ResponseClass.ForumDResponse rs = AppController.get(activity).getGson()
                                .fromJson(object, ResponseClass.ForumDResponse.class);
                        // current is replaced only when the reply carries a question; otherwise
                        // the detail rows keep the old one.
                        if (rs.getQuestion() != null) {
                            DetailNotificationActivity.current = rs.getQuestion();
                        }

                        // Rebuilds the list in the order getItemViewType expects. For a reply with
                        // a student answer followed by a teacher answer, the list becomes
                        // [hdetail, u, me, bdetail], which gives view types 3, 2, 0, 3.
                        mItemList.clear();
                        mItemList.add(new ForumDetailObject("hdetail"));
                        for (int i = 0; i < rs.getResponse().size(); i++) {
                            if (rs.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                                rs.getResponse().get(i).setUid("u");
                            } else {
                                rs.getResponse().get(i).setUid("me");
                            }
                            mItemList.add(rs.getResponse().get(i));
                        }
                        mItemList.add(new ForumDetailObject("bdetail"));
                        notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String error, String type, int codeError) {
                        // codeError 1 shows the server's error text; any other code shows a fixed
                        // message.
                        if (codeError == 1) {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Answer was not deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * A confirm dialog with no title and the given text. Only OK starts the delete, and Cancel
     * just closes it.
     */
    public void confirmDialog(final int pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView txt = (TextView) dialog.findViewById(R.id.text);
        txt.setText("Are you sure you want to delete this answer?");
        Button ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button cancel = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog closes, and its progress dialog then shows
                // on the activity.
                deletePost(pos);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Rating dialog for the question held in DetailNotificationActivity.current. It shows the current
     * average and total ratings.
     */
    public void dialogRating() {

        View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        final RatingBar ratingBar = (RatingBar) view2.findViewById(R.id.ratingBar);
        TextView averagerating = (TextView) view2.findViewById(R.id.averagerating);
        TextView totalrating = (TextView) view2.findViewById(R.id.totalrating);

        totalrating.setText(String.valueOf(DetailNotificationActivity.current.getTotalrating()));
        averagerating.setText(String.valueOf(DetailNotificationActivity.current.getAveragerating()));

        Button yes = (Button) view2.findViewById(R.id.rating_yes);
        Button cancel = (Button) view2.findViewById(R.id.rating_cancel);
        // Fills the bar with the user's earlier rating, for example "4.5" after trimming. A value
        // that won't parse leaves the bar at its default.
        try {
            ratingBar.setRating(Float.parseFloat(DetailNotificationActivity.current.getRating().trim()));
        } catch (Exception e) {
        }
        final SwipeDismissDialog mRateAlert = new SwipeDismissDialog.Builder(activity)
                .setView(view2)
                .build()
                .show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero rating is refused with a toast and the dialog stays open. Otherwise the
                // last bound detail holder updates before the request is sent, and the dialog
                // closes.
                if (ratingBar.getRating() > 0) {
                    holder.colorStar();
                    holder.hideRate();
                    rateAnswer(String.valueOf(ratingBar.getRating()));
                    mRateAlert.dismiss();
                } else {
                    Toast.makeText(activity, "You cannot rate 0 to any answer.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRateAlert.dismiss();
            }
        });

    }

    /**
     * Opens a dialog prefilled with the answer's current text. If reading the text throws, the
     * field is left empty.
     */
    public void dialogEditAnswer(final int pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_answer);
        final EditText ans = (EditText) dialog.findViewById(R.id.ans_area);
        try {
            ans.setText(mItemList.get(pos).getAnswertext());
        } catch (Exception e) {
        }

        Button ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button cancel = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty text is accepted, including text that is only spaces. Empty text
                // keeps the dialog open with a toast.
                if (ans.length() > 0) {
                    editPost(String.valueOf(ans.getText()), pos);
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "Answer must not be empty.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Loads the answer's audio URL into the player view with a font from the app's assets. The
     * close button only dismisses the dialog.
     */
    public void dialogAudioPlayer(int location) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_play_audio);
        final AudioPlayerView pv = (AudioPlayerView) dialog.findViewById(R.id.player);
        ImageView img = (ImageView) dialog.findViewById(R.id.closeBtn);
        pv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/audio-player-view-font-custom.ttf"));
        pv.withUrl(mItemList.get(location).getAnsweraudio());

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Dismissal by any route, whether the close button or back, destroys the player.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pv.destroy();
            }
        });


    }

    /**
     * The edit goes through addAnswer with the existing answer id, the question id, the new text
     * and the parent flag.
     */
    private void editPost(String answertext, int pos) {

        new SetRequest().get(activity).pdialog("Editing answer ...", false)
                .set(AppController.getService1(activity)
                        .addAnswer(mItemList.get(pos).getAnswerstoquestionsid(), DetailNotificationActivity.current.getQuestionsofstudentsid(),
                                answertext, getisPref("isparent")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        ResponseClass.ForumDResponse rs = AppController.get(activity).getGson()
                                .fromJson(object, ResponseClass.ForumDResponse.class);
                        // The list is rebuilt only when the reply carries a question. If it does
                        // not, the list and current are left as they were and the edited text does
                        // not appear until the next reload.
                        if (rs.getQuestion() != null) {
                            DetailNotificationActivity.current = rs.getQuestion();
                            mItemList.clear();
                            mItemList.add(new ForumDetailObject("hdetail"));
                            for (int i = 0; i < rs.getResponse().size(); i++) {
                                if (rs.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                                    rs.getResponse().get(i).setUid("u");
                                } else {
                                    rs.getResponse().get(i).setUid("me");
                                }
                                mItemList.add(rs.getResponse().get(i));
                            }
                            mItemList.add(new ForumDetailObject("bdetail"));
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int codeError) {
                        if (codeError == 1) {
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Answer was not deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Reads a boolean shared preference and returns false when the key is missing.
     */
    public Boolean getisPref(String key) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, key, false);
    }

}
