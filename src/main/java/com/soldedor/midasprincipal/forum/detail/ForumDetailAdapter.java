/*
 * A RecyclerView adapter that shows one forum question thread as a list: a question header row,
 * teacher answer rows, student answer rows, a closing footer row, and a loading row for any other
 * item. Each item's uid picks its view type. Header and footer rows read the question from the
 * static ForumDetailActivity.current, while answer rows read their own ForumDetailObject. A Timer
 * posts to a Handler every second to refresh the remaining time on the detail holders kept in
 * lstHolders. Row taps open dialogs or activities or send requests; edit and delete replies
 * rebuild the whole list as header, answers, footer, and the rating reply replaces
 * ForumDetailActivity.current.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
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
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.ChapInfoFile;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.TypefaceHelper;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ForumDetailAdapter extends BaseAdapter<ForumDetailObject> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * equality is compared, so the values just have to be distinct.
     */
    private final int VIEW_TYPE_ME = 0;
    private final int VIEW_TYPE_OTHER = 2;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_DETAIL = 3;
    Activity activity;
    /**
     * Created once in the constructor and reused by the direct Retrofit call in editPost.
     */
    ProgressDialog pDialog;
    /**
     * Holds the most recently bound header or footer holder, and each such bind overwrites it.
     * dialogRating reads it later, as do the student and teacher branches for their speaker check
     * and the teacher video click for a Context.
     */
    ForumDetilaView holder;
    /**
     * edit keeps the call that editPost enqueues.
     */
    Call<JsonObject> edit,delete;
    Call<ResponseObject<ForumObject>> rate;
    Call<ResponseObject<String>> like;
    private LayoutInflater inflater;
    /**
     * Serves both as the set of detail holders the timer refreshes and as the monitor for every
     * access to it in this adapter.
     */
    private List<ForumDetilaView> lstHolders;
    /**
     * The timer that ticks the detail holders. ForumDetailActivity cancels it at destroy.
     */
    Timer tmr;
    /**
     * It is built without a Looper argument, so it posts to the looper of the thread that
     * constructs the adapter. The timer thread uses it to hand each refresh to that thread.
     */
    private Handler mHandler = new Handler();
    // Refreshes the remaining-time display of every bound detail holder
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                // Takes one timestamp per pass, so every holder in the pass is compared against
                // the same instant.
                long currentTime = System.currentTimeMillis();
                // A detail holder is listed once while its view is attached.
                for (ForumDetilaView holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };


    public ForumDetailAdapter(Activity activity, ArrayList<ForumDetailObject> cdata) {
        // The caller's list is kept by reference, not copied, so rebuilding or changing mItemList
        // here also changes the caller's list.
        this.mItemList = cdata;
        this.activity = activity;
        pDialog = new ProgressDialog(activity);
        inflater = LayoutInflater.from(activity);
        lstHolders = new ArrayList<>();
        // The timer starts before any holder is bound; until then each tick refreshes an empty
        // list.
        startUpdateTimer();
    }

    /**
     * Fires first after 1000 ms and then every 1000 ms. The timer cancels itself once the activity
     * is finishing, and the activity cancels it when it is destroyed.
     */
    private void startUpdateTimer() {
        // A new Timer is created on each call, and the task cancels itself through the field,
        // which refers to the latest one.
        tmr = new Timer();
        tmr.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer thread before every post. Once the activity is finishing,
                // the timer stops and any refresh still queued on the Handler is removed.
                if (activity.isFinishing()) {
                    tmr.cancel();
                    mHandler.removeCallbacks(updateRemainingTimeRunnable);
                    return;
                }
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Teacher answers ("me") use row_forum_teacher, and student answers ("u") use
        // row_forum_student.
        if (viewType == VIEW_TYPE_ME) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_forum_teacher, parent, false);
            return new ForumTeacherView(view);
        } else if (viewType == VIEW_TYPE_OTHER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_forum_student, parent, false);
            return new ForumStudentView(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        } else if (viewType == VIEW_TYPE_DETAIL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_forum_detial, parent, false);
            return new ForumDetilaView(view);
        } else {
            // getItemViewType only ever returns the four codes above, so this branch is not
            // reached through it.
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on a String dereferences the value, so a null uid throws NullPointerException
        // here. Any other unmatched uid falls through to the loading type.
        switch (mItemList.get(position).getUid()) {
            case "me":
                return VIEW_TYPE_ME;
            case "u":
                return VIEW_TYPE_OTHER;
            case "hdetail":
                return VIEW_TYPE_DETAIL;
            case "bdetail":
                return VIEW_TYPE_DETAIL;
        }

        return VIEW_TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Header and footer take their content from ForumDetailActivity.current, not from the
        // row's item, so both rows show the same question data.
        if (holder instanceof ForumDetilaView) {
            this.holder = (ForumDetilaView) holder;

            if (mItemList.get(position).getUid().equals("hdetail")) {
                this.holder.answercontent.setVisibility(View.GONE);
                this.holder.questioncontent.setVisibility(View.VISIBLE);
                // Only the header gets live answer times; the footer hides its timer view below.
                this.holder.setTimes(ForumDetailActivity.current.getLiveanstime());
            } else if (mItemList.get(position).getUid().equals("bdetail")) {
                // The footer hides the answer area when hasteacheranswer is "n" in any letter case
                // and shows it otherwise.
                if (ForumDetailActivity.current.getHasteacheranswer().toLowerCase().equals("n")) {
                    this.holder.answercontent.setVisibility(View.GONE);
                } else {
                    this.holder.answercontent.setVisibility(View.VISIBLE);
                }
                this.holder.questioncontent.setVisibility(View.GONE);
                this.holder.timmer.setVisibility(View.GONE);
            }
            this.holder.setType(ForumDetailActivity.current.getMediatype(), ForumDetailActivity.current.getQuestiontext());
            this.holder.setMsg(ForumDetailActivity.current.getQuestiontext());
            this.holder.setImage(ForumDetailActivity.current.getQuestionimage());
            this.holder.setDate(ForumDetailActivity.current.getDataposteddatetime());
            this.holder.setLikeText("" + ForumDetailActivity.current.getLikescount());
            this.holder.setViewText("" + ForumDetailActivity.current.getViews());
            this.holder.setCommentText("" + ForumDetailActivity.current.getComments());
            this.holder.setPeople("" + ForumDetailActivity.current.getTotalrating());
            this.holder.setStar("" + ForumDetailActivity.current.getAveragerating());
            // A rating string other than "0" colours the star and hides the rate control. "0"
            // leaves both as they are.
            if (!ForumDetailActivity.current.getRating().equals("0")) {
                this.holder.colorStar();
                this.holder.hideRate();
            }

            // Permission value "6" hides the rate control. The two click handlers below check the
            // same value again before opening the rating dialog.
            if (getPref(activity, "forumpermission").trim().equals("6")) {
                this.holder.ratethis.setVisibility(View.GONE);
            }

            this.holder.btnimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens AskedBy with the question id only when showteacher is exactly "Y";
                    // otherwise the tap does nothing.
                    if (ForumDetailActivity.current.getShowteacher().equals("Y")) {
                        Intent intent = new Intent();
                        intent.setClass(activity, AskedBy.class);
                        intent.putExtra("id", ForumDetailActivity.current.getQuestionsofstudentsid());
                        activity.startActivity(intent);
                    }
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
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ImageViewActivity.class);
                    intent.putExtra("image", ForumDetailActivity.current.getQuestionimage());
                    activity.startActivity(intent);
                }
            });

            // If reading the speaking flag throws, the flag is reset to false and the speaker icon
            // is shown, so the row always ends in one of the two states.
            try {
                if (mItemList.get(position).getSpeaking()) {
                    this.holder.setpause();
                } else {
                    this.holder.setspeaker();
                }
            } catch (Exception e) {
                mItemList.get(position).setSpeaking(false);
                this.holder.setspeaker();
            }

            if (this.holder.mmsg.getText().toString().isEmpty()) {
                this.holder.speak.setVisibility(View.GONE);
            } else {
                this.holder.speak.setVisibility(View.VISIBLE);
            }

            // showteacher "Y" shows the speaker button and the date; any other value hides both.
            if (ForumDetailActivity.current.getShowteacher().equals("Y")) {
                this.holder.speak.setVisibility(View.VISIBLE);
                this.holder.showdate();
            } else {
                this.holder.speak.setVisibility(View.GONE);
                this.holder.hidedate();
            }

            // Stops t1 first and ignores any exception from that. If this row was not speaking, it
            // stores position in cp and passes the text of the holder field's message view to
            // t1.speak with QUEUE_FLUSH. It uses the four-argument overload on API 21 and above
            // and the three-argument one below.
            this.holder.speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ForumDetailActivity.t1.stop();
                    } catch (Exception e) {

                    }
                    if (!mItemList.get(position).getSpeaking()) {
                        ForumDetailActivity.cp = position;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ForumDetailActivity.t1.speak(ForumDetailAdapter.this.holder.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            ForumDetailActivity.t1.speak(ForumDetailAdapter.this.holder.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                    // Clears and redraws every other flagged row, then flips this row's flag.
                    // After a click, at most this row is flagged, and a second tap on a speaking
                    // row only clears it.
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

            // getRecycle is constant false, so RecyclerView does not recycle this holder into
            // another position.
            this.holder.setIsRecyclable(getRecycle());
            synchronized (lstHolders) {
                // Holders are also added on attach, so contains keeps each holder listed once.
                if (!lstHolders.contains(this.holder)) {
                    lstHolders.add(this.holder);
                }
            }
        } else if (holder instanceof ForumStudentView) {
            final ForumStudentView holder1 = (ForumStudentView) holder;
            holder1.setMsg(mItemList.get(position).getAnswertext());
            holder1.setName(mItemList.get(position).getUsername());
            holder1.setDate(mItemList.get(position).getDataposteddatetime());
            holder1.setGrade(mItemList.get(position).getClassname());
            holder1.setLikeText("" + mItemList.get(position).getLikes());
            holder1.setSchool(mItemList.get(position).getOrganizationname());
            holder1.setUserImage(mItemList.get(position).getUserimage());
            // "y" in any letter case colours the like icon; anything else greys it.
            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                holder1.colorlike();
            } else {
                holder1.graylike();
            }
            // The edit and delete menu survives only if the answer author's trimmed id matches the
            // current child id (for a parent login) or the user id (otherwise). Its status must
            // also be "p" in any case, and the permission must not be "6". Each failed check hides
            // it.
            if (getisPref("isparent")) {
                if (!mItemList.get(position).getAnswerbyid().trim().equals(getPref(activity, "tempchildid"))) {
                    holder1.hidemenu();
                }
            } else {
                if (!mItemList.get(position).getAnswerbyid().trim().equals(getPref(activity, "userId"))) {
                    holder1.hidemenu();
                }
            }
            try {
                if (!mItemList.get(position).getStatus().toLowerCase().equals("p")) {
                    holder1.hidemenu();
                }
            } catch (NullPointerException e) {
                holder1.hidemenu();
            }
            if (getPref(activity, "forumpermission").trim().equals("6")) {
                holder1.hidemenu();
            }
            holder1.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request goes first, then the row flips locally at once. A liked row
                    // turns "N" and loses one like; otherwise it turns "Y" and gains one, e.g. 5
                    // likes not yet liked shows 6. The label and the stored count get the same
                    // number.
                    likePost(position);
                    if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        holder1.graylike();
                        mItemList.get(position).setPostliked("N");
                        holder1.setLikeText("" + (mItemList.get(position).getLikes() - 1));
                        mItemList.get(position).setLikes(mItemList.get(position).getLikes() - 1);
                    } else {
                        holder1.colorlike();
                        mItemList.get(position).setPostliked("Y");
                        holder1.setLikeText("" + (mItemList.get(position).getLikes() + 1));
                        mItemList.get(position).setLikes(mItemList.get(position).getLikes() + 1);
                    }
                }
            });
            holder1.hide_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is passed on to the menu, the confirm
                    // dialog and the edit dialog.
                    viewMenu(position);
                }
            });

            try {
                if (mItemList.get(position).getSpeaking()) {
                    holder1.setpause();
                } else {
                    holder1.setspeaker();
                }
            } catch (Exception e) {
                mItemList.get(position).setSpeaking(false);
                holder1.setspeaker();
            }

            if (this.holder.mmsg.getText().toString().isEmpty()) {
                holder1.speak.setVisibility(View.GONE);
            } else {
                holder1.speak.setVisibility(View.VISIBLE);
            }

            holder1.speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ForumDetailActivity.t1.stop();
                    } catch (Exception e) {

                    }
                    // Same toggle as the detail row, but the text comes from this student holder's
                    // own message view.
                    if (!mItemList.get(position).getSpeaking()) {
                        ForumDetailActivity.cp = position;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ForumDetailActivity.t1.speak(holder1.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            ForumDetailActivity.t1.speak(holder1.mmsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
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

            holder1.setIsRecyclable(getRecycle());
        } else if (holder instanceof ForumTeacherView) {
            final ForumTeacherView holder2 = (ForumTeacherView) holder;

            // setType gets the media type with the answer text. eclass rows also get their topic
            // name, and video rows show the thumbnail instead of the answer image.
            holder2.setType(mItemList.get(position).getMediatype(), mItemList.get(position).getAnswertext());
            if (mItemList.get(position).getMediatype().toLowerCase().equals("eclass")) {
                holder2.setTopics(mItemList.get(position).getTopicname());
            }
            if (mItemList.get(position).getMediatype().toLowerCase().equals("video")) {
                holder2.setImage(mItemList.get(position).getThumburl());
            } else {
                holder2.setImage(mItemList.get(position).getAnswerimage());
            }
            holder2.eclasscontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the row's topicpattern to ChapInfoFile.writefile together with the
                    // activity.
                    ChapInfoFile.writefile(activity, mItemList.get(position).getTopicpattern());
                }
            });
            holder2.setMsg(mItemList.get(position).getAnswertext());
            holder2.setName(mItemList.get(position).getUsername());
            holder2.setDate(mItemList.get(position).getDataposteddatetime());
            holder2.setGrade(mItemList.get(position).getClassname());
            holder2.setLikeText("" + mItemList.get(position).getLikes());
            holder2.setRate(mItemList.get(position).getAveragerating(), mItemList.get(position).getTotalrating());
            holder2.setUserImage(mItemList.get(position).getUserimage());
            if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                holder2.colorlike();
            } else {
                holder2.graylike();
            }

            // Opens the teacher profile, passing the answer author's id, image and name as extras.
            holder2.mimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, TeacherProfileActivity.class);
                    intent.putExtra("answerbyid", mItemList.get(position).getAnswerbyid());
                    intent.putExtra("teacher_image", mItemList.get(position).getUserimage());
                    intent.putExtra("teacher_name", mItemList.get(position).getUsername());
                    activity.startActivity(intent);
                }
            });

            holder2.msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For video, it first records a tracking event with the answer id. It then
                    // opens YoutubeActivity when videotype is "youtube" in any case, otherwise
                    // VideoPlayerActivity with vtype, id and type "answer". Both receive title,
                    // url and source, and the Context comes from the holder field's rview. Image
                    // rows open ImageViewActivity; other media types do nothing.
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("video")) {
                        TrackEvent.VideoTracker(activity, "hhanswervideo", mItemList.get(position).getAnswerstoquestionsid(), "");
                        Intent intent = new Intent();
                        intent.putExtra("title", mItemList.get(position).getAnswertext());
                        if (mItemList.get(position).getVideotype().toLowerCase().equals("youtube")) {
                            intent.setClass(ForumDetailAdapter.this.holder.rview.getContext(), YoutubeActivity.class);
                        } else {
                            intent.setClass(ForumDetailAdapter.this.holder.rview.getContext(), VideoPlayerActivity.class);
                            intent.putExtra("vtype", mItemList.get(position).getVsourcetype());
                            intent.putExtra("id", mItemList.get(position).getAnswerstoquestionsid());
                            intent.putExtra("type", "answer");
                        }
                        intent.putExtra("url", mItemList.get(position).getAnswervideolink());
                        intent.putExtra("source", mItemList.get(position).getVideotype());
                        ForumDetailAdapter.this.holder.rview.getContext().startActivity(intent);
                    } else if (mItemList.get(position).getMediatype().toLowerCase().equals("image")) {
                        Intent intent = new Intent(activity, ImageViewActivity.class);
                        intent.putExtra("image", mItemList.get(position).getAnswerimage());
                        activity.startActivity(intent);
                    }
                }
            });

            holder2.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only audio answers react to a tap on rview, opening the audio dialog for
                    // this position.
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("audio")) {
                        dialogAudioPlayer(position);
                    }
                }
            });

            holder2.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like button here opens the dialog_rating layout with styled titles.
                    // Confirming only colours the like icon and closes the dialog; no request is
                    // sent from this handler.
                    View Mview = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
                    TextView avgtitle = (TextView) Mview.findViewById(R.id.avgtitle);
                    TextView average = (TextView) Mview.findViewById(R.id.averagerating);
                    TextView totaltitle = (TextView) Mview.findViewById(R.id.totaltitle);
                    TextView total = (TextView) Mview.findViewById(R.id.totalrating);
                    TextView textr = (TextView) Mview.findViewById(R.id.text_rating);

                    avgtitle.setTypeface(TypefaceHelper.getRegular(activity));
                    average.setTypeface(TypefaceHelper.getLight(activity));
                    totaltitle.setTypeface(TypefaceHelper.getRegular(activity));
                    total.setTypeface(TypefaceHelper.getLight(activity));
                    textr.setTypeface(TypefaceHelper.getRegular(activity));

                    final Button yes = (Button) Mview.findViewById(R.id.rating_yes);
                    final Button cancel = (Button) Mview.findViewById(R.id.rating_cancel);
                    final SwipeDismissDialog dialog = new SwipeDismissDialog
                            .Builder(activity)
                            .setView(Mview)
                            .build()
                            .show();

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder2.colorlike();
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            // Uses the last bound detail holder's text: more than 2 characters shows the speaker,
            // 2 or fewer hides it. With showteacher not "Y", it is hidden again just below.
            if (this.holder.mmsg.getText().length() > 2) {
                holder2.speak.setVisibility(View.VISIBLE);
            } else {
                holder2.speak.setVisibility(View.GONE);
            }

            // showteacher "Y" shows the teacher details. Any other value hides them and the
            // speaker, overriding the length check above.
            if (ForumDetailActivity.current.getShowteacher().equals("Y")) {
                holder2.showteacher();
            } else {
                holder2.hideteacher();
                holder2.speak.setVisibility(View.GONE);
            }

            try {
                // Author details show on position 0 and are hidden when the previous row has the
                // same trimmed author id. For example, two consecutive answers by one teacher show
                // the details only on the first. A differing id leaves the visibility as inflated,
                // and any exception, such as a null id on the previous row, is swallowed.
                if (position == 0) {
                    holder2.userdetailc.setVisibility(View.VISIBLE);
                } else {
                    if (mItemList.get(position).getAnswerbyid().trim().equals(mItemList.get(position - 1).getAnswerbyid().trim())) {
                        holder2.userdetailc.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }

            try {
                if (mItemList.get(position).getSpeaking()) {
                    holder2.setpause();
                } else {
                    holder2.setspeaker();
                }
            } catch (Exception e) {
                mItemList.get(position).setSpeaking(false);
                holder2.setspeaker();
            }

            // Unlike the other rows, this speaks the item's plain-text field getQplaintext. It
            // clears other flags without per-row notifications, then redraws every row with
            // notifyDataSetChanged.
            holder2.speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ForumDetailActivity.t1.stop();
                    } catch (Exception e) {

                    }
                    if (!mItemList.get(position).getSpeaking()) {
                        ForumDetailActivity.cp = position;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ForumDetailActivity.t1.speak(mItemList.get(position).getQplaintext(), TextToSpeech.QUEUE_FLUSH, null, null);
                        } else {
                            ForumDetailActivity.t1.speak(mItemList.get(position).getQplaintext(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getSpeaking() && position != i) {
                            mItemList.get(i).setSpeaking(false);
                        }
                    }
                    mItemList.get(position).setSpeaking(!mItemList.get(position).getSpeaking());
                    notifyDataSetChanged();
                }
            });

            holder2.setIsRecyclable(getRecycle());
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder holder2 = (LoadingHolder) holder;
            // The loading row only runs an indeterminate progress bar.
            holder2.progressBar.setIndeterminate(true);
        }
    }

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
     * Only the request is sent here; the caller updates the row. The reply is ignored. Error code
     * 1 shows the no-connection toast; other errors undo the caller's local change.
     */
    private void likePost(final int position) {
        // The item is captured now so the error path can find it by identity with indexOf, even if
        // the list was rebuilt in between. An index of -1 means it is gone, and nothing is
        // redrawn.
        final ForumDetailObject item = mItemList.get(position);
        new SetRequest().get(activity).set(
                AppController.getService1(activity).likeAnswer(mItemList.get(position).getAnswerstoquestionsid())
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {

            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (code == 1) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                } else {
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
     * Sends the question id with the rating string, e.g. a bar value of 4 becomes "4.0" through
     * String.valueOf. On success, the reply's response replaces ForumDetailActivity.current and
     * all rows rebind, so header and footer show the new totals. Errors only show the message.
     */
    private void rateAnswer(String rate) {
        new SetRequest().get(activity).pdialog().set(
                AppController.getService1(activity).rateAnswer(ForumDetailActivity.current.getQuestionsofstudentsid(), rate)
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                ForumDetailActivity.current = AppController.get(activity).getGson().fromJson(object,
                        ResponseClass.ForumObjJResponse.class).getResponse();
                notifyDataSetChanged();
            }

            @Override
            public void OnError(String message, String detail, int code) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads a boolean preference, passing false as the default.
     */
    public Boolean getisPref(String key) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, key, false);
    }

    /**
     * Returned to setIsRecyclable for every detail, student and teacher holder.
     */
    public Boolean getRecycle() {
        return false;
    }

    private void viewMenu(int pos) {
        // Shows the editmenu sheet with no title. Delete asks for confirmation first, edit opens
        // the editor directly, and any other item id does nothing.
        new BottomSheet.Builder(activity)
                .title(null)
                .sheet(R.menu.editmenu)
                .listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.delete:
                                confirmDialog(pos);
                                break;
                            case R.id.edit:
                                dialogEditAnswer(pos);
                                break;
                        }
                    }
                }).show();
    }

    private void deletePost(int pos) {
        // Sends the answer id together with the current question id. A progress dialog with the
        // given text is requested and cannot be cancelled.
        new SetRequest().get(activity).pdialog("Removing answer ...", false).set(
                AppController.getService1(activity).deleteans(mItemList.get(pos).getAnswerstoquestionsid(),
                        ForumDetailActivity.current.getQuestionsofstudentsid())
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                ResponseClass.ForumDResponse response = AppController.get(activity).getGson().fromJson(object, ResponseClass.ForumDResponse.class);

                // The question is replaced only when the reply carries one; otherwise
                // ForumDetailActivity.current stays as it was.
                if (response.getQuestion() != null) {
                    ForumDetailActivity.current = response.getQuestion();
                }
                // The rebuild follows the order getItemViewType expects: header, answers, footer.
                // answerbytype "student" in any case becomes "u", and anything else becomes "me".
                // For example, a reply of [teacher, student] gives hdetail, me, u, bdetail.
                mItemList.clear();
                mItemList.add(new ForumDetailObject("hdetail"));
                for (int i = 0; i < response.getResponse().size(); i++) {
                    if (response.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                        response.getResponse().get(i).setUid("u");
                    } else {
                        response.getResponse().get(i).setUid("me");
                    }
                    mItemList.add(response.getResponse().get(i));
                }
                mItemList.add(new ForumDetailObject("bdetail"));
                notifyDataSetChanged();
            }

            @Override
            public void OnError(String message, String detail, int code) {
                // Error code 1 shows the reply's message; any other code shows a fixed text.
                if (code == 1) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Answer was not deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void confirmDialog(int pos) {
        // A title-less dialog. OK sends the delete and then dismisses, while cancel only
        // dismisses.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Are you sure you want to delete this answer?");
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void dialogRating() {
        View Mview = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        final RatingBar ratingBar = (RatingBar) Mview.findViewById(R.id.ratingBar);
        TextView average = (TextView) Mview.findViewById(R.id.averagerating);
        TextView total = (TextView) Mview.findViewById(R.id.totalrating);
        TextView textr = (TextView) Mview.findViewById(R.id.text_rating);
        // The prompt is addressed to the teacher login name when AppType is "T", otherwise to the
        // stored child name.
        if (AppType.getType().equals("T")) {
            textr.setText(getPref(activity, SharedValue.TeacherLoginUser) + ", do you find this answer helpful?");
        } else {
            textr.setText(getPref(activity, "childname") + ", do you find this answer helpful?");
        }

        total.setText("" + ForumDetailActivity.current.getTotalrating());
        average.setText("" + ForumDetailActivity.current.getAveragerating());
        final Button yes = (Button) Mview.findViewById(R.id.rating_yes);
        final Button cancel = (Button) Mview.findViewById(R.id.rating_cancel);

        // A rating that is null or does not parse as a float leaves the bar at its layout default.
        try {
            ratingBar.setRating(Float.parseFloat(ForumDetailActivity.current.getRating().trim()));
        } catch (Exception e) {

        }

        final SwipeDismissDialog dialog = new SwipeDismissDialog.Builder(activity)
                .setView(Mview).build().show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating is refused with a toast. A positive one colours the holder field's
                // star and hides its rate control before the request is sent. The error path of
                // rateAnswer only shows a toast, so those changes stay even if the request fails.
                if (ratingBar.getRating() > 0) {
                    holder.colorStar();
                    holder.hideRate();
                    rateAnswer(String.valueOf(ratingBar.getRating()));
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "You cannot rate 0 to any answer.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void dialogEditAnswer(int pos) {
        // A title-less dialog prefilled with the answer text; any exception while filling it
        // leaves the field empty.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_answer);
        final EditText ans_area = (EditText) dialog.findViewById(R.id.ans_area);
        try {
            ans_area.setText(mItemList.get(pos).getAnswertext());
        } catch (Exception e) {

        }
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length counts characters, so a text of only spaces passes this check and is
                // sent.
                if (ans_area.length() > 0) {
                    editPost(String.valueOf(ans_area.getText()), pos);
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "Answer must not be empty.", Toast.LENGTH_SHORT).show();
                }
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

    public void dialogAudioPlayer(int pos) {
        // A title-less dialog that streams the answer's audio URL, using a font loaded from the
        // app assets.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_play_audio);
        final AudioPlayerView player = (AudioPlayerView) dialog.findViewById(R.id.player);
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.closeBtn);
        player.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/audio-player-view-font-custom.ttf"));
        player.withUrl(mItemList.get(pos).getAnsweraudio());
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Registered after show, but it still runs on every later dismissal, whether by the close
        // button or by the back key. That way the player is always destroyed with the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                player.destroy();
            }
        });
    }

    private void editPost(String message, int pos) {

        // Sends the answer id, question id, new text and the parent flag. On success, it rebuilds
        // the list exactly as deletePost does.
        new SetRequest().get(activity).
                pdialog("Editing answer ...", false).
                set(
                        AppController.getService1(activity).addAnswer(mItemList.get(pos).getAnswerstoquestionsid(),
                                ForumDetailActivity.current.getQuestionsofstudentsid(), message, getisPref("isparent"))
                ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                ResponseClass.ForumDResponse response = AppController.get(activity).getGson().fromJson(object, ResponseClass.ForumDResponse.class);

                if (response.getQuestion() != null) {
                    ForumDetailActivity.current = response.getQuestion();
                }
                mItemList.clear();
                mItemList.add(new ForumDetailObject("hdetail"));
                // answerbytype "student" in any case becomes "u", anything else becomes "me", and
                // the list is framed by header and footer items.
                for (int i = 0; i < response.getResponse().size(); i++) {
                    if (response.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                        response.getResponse().get(i).setUid("u");
                    } else {
                        response.getResponse().get(i).setUid("me");
                    }
                    mItemList.add(response.getResponse().get(i));
                }
                mItemList.add(new ForumDetailObject("bdetail"));
                notifyDataSetChanged();
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (code == 1) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Answer was not deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Without a connection, only the no-connection toast is shown here.
        if (NetworkChecker.isAvailable(activity)) {
            pDialog.setMessage("Editing ...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            edit = AppController.get(activity).getService().addAnswer(mItemList.get(pos).getAnswerstoquestionsid(), ForumDetailActivity.current.getQuestionsofstudentsid(), message, getisPref("isparent"));
            edit.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Dismissed before parsing, so the dialog also closes when the body cannot be
                    // read.
                    pDialog.dismiss();

                    ForumDetailActivity.ForumDResponse rjson = AppController.get(activity).getGson().fromJson(response.body(), ForumDetailActivity.ForumDResponse.class);
                    // A missing body parses to null and ends with a toast, before getType could be
                    // called on null.
                    if (rjson == null) {
                        Toast.makeText(activity, "Answer was not deleted.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // type is compared to "success" in any letter case; any other type shows the
                    // server's message instead.
                    if (rjson.getType().toLowerCase().equals("success")) {

                        if (rjson.getQuestion() != null) {
                            ForumDetailActivity.current = rjson.getQuestion();
                        }
                        mItemList.clear();

                        mItemList.add(new ForumDetailObject("hdetail"));

                        for (int i = 0; i < rjson.getResponse().size(); i++) {
                            if (rjson.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                                rjson.getResponse().get(i).setUid("u");
                            } else {
                                rjson.getResponse().get(i).setUid("me");
                            }
                            mItemList.add(rjson.getResponse().get(i));
                        }

                        mItemList.add(new ForumDetailObject("bdetail"));

                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(activity, rjson.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A transport failure closes the progress dialog and shows a fixed toast; the
                    // list is left unchanged.
                    pDialog.dismiss();
                    Toast.makeText(activity, "Answer was not deleted.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
