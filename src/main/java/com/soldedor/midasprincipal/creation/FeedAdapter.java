/*
 * Turns a list of FeedObject items into RecyclerView rows of three kinds: a new-post prompt, a
 * loading spinner and a full post card, picked by each item's uid marker. Binding a post card
 * fills a NewsView from the item and wires its buttons. Rating opens a swipe-dismiss dialog that
 * calls rateAnswer, and like changes the local state at once and calls likePost. The owner menu
 * leads to edit, or to confirmDialog and then deletePost, and media taps open viewer activities or
 * the audio dialog. Requests go through SetRequest on AppController's service; success handlers
 * change mItemList, then call notifyDataSetChanged. Which user id counts as the viewer's own
 * depends on the isparent preference and the static CreationActivity.asparent flag.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.soldedor.midasprincipal.creation.addnew.AddNewCreationActivity;
import com.soldedor.midasprincipal.creation.addnew.EditCreationActivity;
import com.soldedor.midasprincipal.creation.comment.CommentActivity;
import com.soldedor.midasprincipal.eclass.reference.YoutubeActivity;
import com.soldedor.midasprincipal.messenger.imageview.ImageViewActivity;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import java.util.List;

import retrofit2.Call;

public class FeedAdapter extends BaseAdapter<FeedObject> {


    Activity activity;
    Call<ResponseObject<String>> like;
    Call<ResponseObject<FeedObject>> ratepost;
    Call<ResponseObject<FeedObject>> delete;

    /**
     * The three view-type codes are returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_NEW = 2;

    ProgressDialog pDialog;

    /**
     * Keeps the caller's list object itself, so removals and edits made here are seen by whoever
     * else holds that list.
     */
    public FeedAdapter(Activity activity, List<FeedObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;

    }


    /**
     * Every viewType other than loading and new, including VIEW_TYPE_ITEM, inflates the full post
     * card.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case VIEW_TYPE_LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
                viewHolder = new LoadingHolder(v2);
                break;

            case VIEW_TYPE_NEW:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_post, parent, false);
                viewHolder = new NewPostView(v0);
                break;
            default:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
                viewHolder = new NewsView(v1);
                break;
        }

        return viewHolder;

    }


    @Override
    public int getItemViewType(int position) {
        try {
            // "new" and "load" are marker uids for placeholder entries, compared without case, so
            // a uid of "LOAD" lowers to "load" and gives VIEW_TYPE_LOADING. A null uid throws from
            // toLowerCase and is caught below as an ordinary post.
            switch (mItemList.get(position).getUid().toLowerCase()) {
                case "new":
                    return VIEW_TYPE_NEW;
                case "load":
                    return VIEW_TYPE_LOADING;
                default:
                    return VIEW_TYPE_ITEM;
            }

        } catch (NullPointerException e) {
            return VIEW_TYPE_ITEM;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new ProgressDialog is built on every bind.
        pDialog = new ProgressDialog(activity);
        if (holder instanceof NewPostView) {
            final NewPostView holder1 = (NewPostView) holder;

            // Starts AddNewCreationActivity with request code 1, so the result comes back to the
            // hosting activity's onActivityResult.
            holder1.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent i = new Intent();
                    i.setClass(holder1.rview.getContext(), AddNewCreationActivity.class);
                    i.putExtra("position", 0);
                    activity.startActivityForResult(i, 1);
                }
            });
            // Holders that are not recyclable are not reused for other positions, so the listeners
            // set here stay tied to this row.
            holder.setIsRecyclable(false);
        } else if (holder instanceof NewsView) {
            final NewsView holder1 = (NewsView) holder;

            holder1.setType(mItemList.get(position).getType(), mItemList.get(position).getPosttext());

            // Video posts show their thumbnail; every other type shows postimagefile.
            if (mItemList.get(position).getType().toLowerCase().equals("video"))
                holder1.setImage(mItemList.get(position).getThumburl());
            else
                holder1.setImage(mItemList.get(position).getPostimagefile());


            // A rating string of exactly "0" means the viewer has not rated, which gives a gray
            // star; any other value colors it.
            if (!mItemList.get(position).getRating().equals("0"))
                holder1.colorStar();
            else holder1.graystar();

            holder1.setUserImage((mItemList.get(position).getProfileimage()));

            holder1.mimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, ViewProfileImage.class);
                    i.putExtra("image", mItemList.get(position).getProfileimage());
                    i.putExtra("name", mItemList.get(position).getStudentname());
                    i.putExtra("school", mItemList.get(position).getSchoolname());
                    i.putExtra("grade", mItemList.get(position).getGradeandsection());
                    activity.startActivity(i);
                }
            });
            holder1.setStar(mItemList.get(position).getAveragerating());
            holder1.setText(mItemList.get(position).getPosttext());
            holder1.setDate(mItemList.get(position).getPosteddatetime());
            holder1.setName(mItemList.get(position).getStudentname());
            holder1.setSchool(mItemList.get(position).getSchoolname());
            holder1.setGrade(mItemList.get(position).getGradeandsection());
            holder1.setComment(mItemList.get(position).getCommentcount());
            holder1.setApproval(mItemList.get(position).getApproved());


            String spref;
            // Picks the id that decides whether the post is the viewer's own. A parent viewing as
            // parent uses userId, and a parent viewing a child uses tempchildid. An exception
            // while choosing also falls back to tempchildid, and non-parent accounts always use
            // userId.
            if (getisPref("isparent")) {

                try {
                    if (CreationActivity.asparent)
                        spref = getPref(activity, "userId");
                    else
                        spref = getPref(activity, "tempchildid");
                } catch (Exception e) {
                    spref = getPref(activity, "tempchildid");
                }
            } else {
                spref = getPref(activity, "userId");
            }

            final String userId = spref;
            holder1.star_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rating is blocked when creationpermission is "6", unless the viewer is
                    // acting as a parent.
                    if (!getPref(activity, "creationpermission").trim().equals("6") || CreationActivity.asparent) {
                        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);

                        RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);

                        final TextView tcount = (TextView) dialogView.findViewById(R.id.averagerating);
                        final TextView tap = (TextView) dialogView.findViewById(R.id.avgtitle);
                        final TextView ta = (TextView) dialogView.findViewById(R.id.totaltitle);
                        final TextView tq = (TextView) dialogView.findViewById(R.id.totalrating);
                        final TextView text = (TextView) dialogView.findViewById(R.id.text_rating);
                        text.setTypeface(TypefaceHelper.getRegular(activity));
                        tq.setTypeface(TypefaceHelper.getRegular(activity));
                        tcount.setTypeface(TypefaceHelper.getRegular(activity));
                        tap.setTypeface(TypefaceHelper.getRegular(activity));
                        ta.setTypeface(TypefaceHelper.getRegular(activity));
                        text.setText("How would you like to rate it?");

                        // The dialog shows the post's total and average rating as stored on the
                        // item.
                        tq.setText(String.valueOf(mItemList.get(position).getTotalrating()));
                        tcount.setText(String.valueOf(mItemList.get(position).getAveragerating()));

                        Button sendButton = (Button) dialogView.findViewById(R.id.rating_yes);
                        Button cancelButton = (Button) dialogView.findViewById(R.id.rating_cancel);

                        // Preloads the viewer's earlier rating into the bar; a value that will not
                        // parse leaves the bar at its default.
                        try {
                            ratingBar.setRating(Float.parseFloat(mItemList.get(position).getRating().trim()));
                        } catch (Exception ex) {
                        }

                        final SwipeDismissDialog dialog = new SwipeDismissDialog.Builder(activity)
                                .setView(dialogView).build().show();

                        sendButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A zero rating is refused with a toast. A positive one colors the
                                // star at once, before the server answers, and rateAnswer later
                                // copies the server's figures into the item.
                                if (ratingBar.getRating() > 0) {
                                    holder1.colorStar();

                                    rateAnswer(position, String.valueOf(ratingBar.getRating()));
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(activity, "You cannot rate 0 to any creation.", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                }
            });
            // The approval badge stays only on the viewer's own posts; a null post userid hides
            // it.
            try {
                if (!mItemList.get(position).getUserid().equals(userId.trim()))
                    holder1.approval.setVisibility(View.GONE);

            } catch (NullPointerException e) {
                holder1.approval.setVisibility(View.GONE);
            }
            if (mItemList.get(position).getPostliked().toLowerCase().equals("y"))
                holder1.colorlike();
            else holder1.graylike();

            // The owner menu button shows only on the viewer's own post when permission is not
            // "6". INVISIBLE, unlike GONE, keeps its space in the layout.
            try {
                if ((mItemList.get(position).getUserid().equals(userId.trim())) && !getPref(activity, "creationpermission").trim().equals("6"))
                    holder1.hide_btn.setVisibility(View.VISIBLE);
                else holder1.hide_btn.setVisibility(View.INVISIBLE);
            } catch (NullPointerException e) {
                holder1.hide_btn.setVisibility(View.INVISIBLE);
            }

            holder1.msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For video, a "youtube" source opens YoutubeActivity. Any other source opens
                    // VideoPlayerActivity with the extra vtype, id and type "creation"; both get
                    // title, url and source. Image posts open ImageViewActivity, and other types
                    // do nothing on this tap.
                    if (mItemList.get(position).getType().toLowerCase().equals("video")) {
                        Intent i = new Intent();
                        i.putExtra("title", mItemList.get(position).getPosttext());
                        if (mItemList.get(position).getSource().toLowerCase().equals("youtube")) {
                            i.setClass(holder1.rview.getContext(), YoutubeActivity.class);
                        } else {
                            i.setClass(holder1.rview.getContext(), VideoPlayerActivity.class);
                            i.putExtra("vtype", mItemList.get(position).getVsourcetype());
                            i.putExtra("id", mItemList.get(position).getId());
                            i.putExtra("type", "creation");

                        }
                        i.putExtra("url", mItemList.get(position).getPostvideofile());
                        i.putExtra("source", mItemList.get(position).getSource());
                        holder1.rview.getContext().startActivity(i);
                    } else if (mItemList.get(position).getType().toLowerCase().equals("image")) {
                        Intent i = new Intent(activity, ImageViewActivity.class);
                        i.putExtra("image", mItemList.get(position).getPostimagefile());
                        activity.startActivity(i);
                    }
                }
            });

            holder1.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only audio posts react to a tap on the whole card, by opening the player
                    // dialog.
                    if (mItemList.get(position).getType().toLowerCase().equals("audio")) {
                        dialogAudioPlayer(position);
                    }
                }
            });

            holder1.setLike(mItemList.get(position).getLikes() + "");

            holder1.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent first, then the count and flag flip locally without
                    // waiting for the reply. For example, 5 likes with postliked "Y" becomes label
                    // 4, postliked "N" and likes 4; an unliked post with 5 likes becomes 6 and
                    // "Y". The same permission rule as rating applies.
                    if (!getPref(activity, "creationpermission").trim().equals("6") || CreationActivity.asparent) {
                        likePost(position);
                        if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                            holder1.graylike();
                            mItemList.get(position).setPostliked("N");
                            holder1.setLike(mItemList.get(position).getLikes() - 1 + "");
                            mItemList.get(position).setLikes(mItemList.get(position).getLikes() - 1);
                        } else {
                            holder1.colorlike();
                            mItemList.get(position).setPostliked("Y");
                            holder1.setLike(mItemList.get(position).getLikes() + 1 + "");
                            mItemList.get(position).setLikes(mItemList.get(position).getLikes() + 1);
                        }
                    }


                }


            });

            holder1.hide_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewMenu(position);
                }
            });

            holder1.approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    viewDetail(mItemList.get(position).getApproved());
                }
            });

            holder1.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Activity activity1 = (Activity) holder1.rview.getContext();
                    Intent intent = new Intent();
                    intent.setClass(holder1.rview.getContext(), CommentActivity.class);
                    intent.putExtra("creationid", mItemList.get(position).getMycreationsid());
                    intent.putExtra("asParent", CreationActivity.asparent);

                    // Builds the liked-by title for the comment screen. 2 likes including the
                    // viewer gives "You and 1 other ", 5 including the viewer gives "You and 4
                    // others ", and 3 without the viewer gives "3 people ". 1 like from the viewer
                    // gives "You ", and any other case passes no title and sets the row's count
                    // text to a space.
                    if (mItemList.get(position).getLikes() == 2 && mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        intent.putExtra("likedtitle", "You and " + (mItemList.get(position).getLikes() - 1) + " other ");

                    } else if (mItemList.get(position).getLikes() > 1 && mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        intent.putExtra("likedtitle", "You and " + (mItemList.get(position).getLikes() - 1) + " others ");
                    } else if (mItemList.get(position).getLikes() > 1) {

                        intent.putExtra("likedtitle", mItemList.get(position).getLikes() + " people ");
                    } else if (mItemList.get(position).getPostliked().toLowerCase().equals("y")) {
                        intent.putExtra("likedtitle", "You ");
                    } else {
                        holder1.setLikecount(" ");
                    }

                    holder1.rview.getContext().startActivity(intent);
                    // Called right after startActivity so the enter and stay animations replace
                    // the default transition.
                    activity1.overridePendingTransition(R.anim.enter, R.anim.stay);
                }
            });

            holder.setIsRecyclable(false);

        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);

        }

    }

    /**
     * Opens a title-less dialog whose AudioPlayerView streams the post's sound file, using a
     * custom font from assets.
     */
    public void dialogAudioPlayer(int pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_play_audio);
        final AudioPlayerView player = (AudioPlayerView) dialog.findViewById(R.id.player);
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.closeBtn);
        player.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/audio-player-view-font-custom.ttf"));
        player.withUrl(mItemList.get(pos).getPostsoundfile());


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Set after show, but it still runs on any later dismissal, whether by the close button or
        // otherwise, so the player is destroyed each time the dialog goes away.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                player.destroy();
            }
        });

    }

    /**
     * The success reply is ignored because the row was already updated when the tap was handled.
     * Errors show a toast only when the code is 1.
     */
    private void likePost(final int position) {

        new SetRequest()
                .get(activity)
                .set(AppController.getService1(activity).likepost(CreationActivity.asparent, mItemList.get(position).getMycreationsid()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                    }

                    @Override
                    public void OnError(String message, String details, int code) {
                        if (code == 1)
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Runs behind a progress dialog. On success the item at that index is removed and every row is
     * rebound. An error with code 1 shows the server's message; any other code shows a generic
     * notice.
     */
    private void deletePost(final int id) {
        new SetRequest().get(activity)
                .pdialog("Removing post ...", false)
                .set(AppController.getService1(activity).deletepost(mItemList.get(id).getMycreationsid()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        mItemList.remove(id);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String message, String details, int code) {
                        if (code == 1) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Post was not deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    private void viewMenu(final int pos) {
        // Edit opens EditCreationActivity with request code 2 and the post's position, text,
        // photo, audience, id and category. Delete goes through confirmDialog before any request
        // is sent.
        new BottomSheet.Builder(activity).title(null).sheet(R.menu.editmenu).listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.edit:
                        Intent i = new Intent();
                        i.putExtra("position", pos);
                        i.putExtra("textpost", mItemList.get(pos).getPosttext());
                        i.putExtra("photo", mItemList.get(pos).getPostimagefile());
                        i.putExtra("displayto", mItemList.get(pos).getDisplayto());
                        i.putExtra("creationid", mItemList.get(pos).getMycreationsid());
                        i.putExtra("cat", mItemList.get(pos).getCreationcategory());
                        i.setClass(activity, EditCreationActivity.class);
                        activity.startActivityForResult(i, 2);
                        break;
                    case R.id.delete:
                        confirmDialog(pos);
                        break;
                }
            }
        }).show();
    }


    /**
     * Maps the approval status in two steps: "Y" to the approved sheet, "N" to the declined sheet,
     * and "P" or any other value to the default sheet. The sheet is only informational, since its
     * listener does nothing.
     */
    private void viewDetail(final String s) {
        int i = -1;
        switch (s) {
            case "Y": {
                i = 0;
                break;
            }
            case "N": {
                i = 1;
                break;
            }
            case "P": {
                i = 2;
                break;
            }
        }

        final int id;

        switch (i) {
            case 0: {
                id = R.menu.approved_detail;
                break;
            }
            case 1: {
                id = R.menu.declined_detail;
                break;
            }
            default: {
                id = R.menu.primary_detail;
                break;
            }
        }
        new BottomSheet.Builder(activity).title(null).sheet(id).listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Deletion runs only from the OK button, which then dismisses the dialog; cancel just
     * dismisses it.
     */
    public void confirmDialog(final int pos) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deletePost(pos);
                dialog.dismiss();


            }
        });
        Button dialogCancelButton = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Sends the rating as String.valueOf of the bar's float, so 4 stars goes as "4.0", behind a
     * progress dialog. On success the reply is parsed as FeedObjectResponse, and the rating,
     * average and total are copied into the item before every row is rebound. Any error shows the
     * message as a toast.
     */
    private void rateAnswer(final int pos, String rating) {

        new SetRequest()
                .get(activity)
                .pdialog()
                .set(AppController.getService1(activity).ratepost(CreationActivity.asparent, mItemList.get(pos).getMycreationsid(), rating))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        ResponseClass.FeedObjectResponse response = AppController.get(activity).getGson().fromJson(object, ResponseClass.FeedObjectResponse.class);
                        mItemList.get(pos).setRating(response.getResponse().getRating());
                        mItemList.get(pos).setAveragerating(response.getResponse().getAveragerating());
                        mItemList.get(pos).setTotalrating(response.getResponse().getTotalrating());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String message, String details, int code) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Reads a boolean preference, which is false when the key is absent.
     */
    public Boolean getisPref(String key) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, key, false);
    }


}
