/*
 * Renders a list of CommentObject items, shared with the activity that creates the adapter, as
 * comment rows or loading rows. An item whose uid is "load", in any letter case, becomes a spinner
 * row; every other item gets a row with name, avatar, text, time, grade, school and any attached
 * media. Taps open the profile picture, a video or image viewer, or an audio dialog, depending on
 * the media type. The delete button shows only on comments whose author id matches the current
 * user. Deletion runs from a bottom sheet to a confirm dialog to a server request, and the item is
 * removed from the shared list only when the request succeeds.
 */
package com.soldedor.midasprincipal.creation.comment;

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
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.hugomatilla.audioplayerview.AudioPlayerView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.creation.ViewProfileImage;
import com.soldedor.midasprincipal.eclass.reference.YoutubeActivity;
import com.soldedor.midasprincipal.messenger.imageview.ImageViewActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import java.util.List;

public class CommentAdapter extends BaseAdapter<CommentObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Used to start activities, build dialogs and read preferences.
     */
    Activity activity;
    ProgressDialog pDialog;

    /**
     * The list reference itself is stored, not a copy, so items the activity adds to its list
     * appear here after a notify call.
     */
    public CommentAdapter(Activity activity, List<CommentObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;

        // Any view type other than VIEW_TYPE_LOADING gets a comment row.
        if (viewType != VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
            mViewHolder = new CommentView(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            mViewHolder = new LoadingHolder(v);
        }
        return mViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparison is case-insensitive, so "load" and "LOAD" both produce a loading row.
        switch (mItemList.get(position).getUid().toLowerCase()) {
            case "load":
                return VIEW_TYPE_LOADING;
            default:
                return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        pDialog = new ProgressDialog(activity);
        if (holder1 instanceof CommentView) {
            final CommentView holder = (CommentView) holder1;
            holder.setName(mItemList.get(position).getUsername());
            holder.setUserImage(mItemList.get(position).getUserimage());
            holder.mimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(activity, ViewProfileImage.class);
                    i.putExtra("image", mItemList.get(position).getUserimage());
                    i.putExtra("name", mItemList.get(position).getUsername());
                    i.putExtra("school", mItemList.get(position).getSchool());
                    i.putExtra("grade", mItemList.get(position).getUsertype());
                    activity.startActivity(i);

                }
            });
            holder.setComment(mItemList.get(position).getComment());
            holder.setTime(mItemList.get(position).getCommenteddatetime());
            holder.setGrade(mItemList.get(position).getUsertype());
            holder.setSchool(mItemList.get(position).getSchool());
            holder.setType(mItemList.get(position).getMediatype(), mItemList.get(position).getComment());

            // Video comments show their thumbnail; all other types show postimagefile.
            if (mItemList.get(position).getMediatype().toLowerCase().equals("video")) {
                holder.setImage(mItemList.get(position).getThumburl());
            } else {
                holder.setImage(mItemList.get(position).getPostimagefile());
            }


            // Chooses the id that counts as the current user. If the "isparent" preference is set,
            // CommentActivity.asparent picks "userId" when true and "tempchildid" when false;
            // without it, "userId" is always used.
            String user = getisPref("isparent")?(CommentActivity.asparent?getPref(activity,"userId"):getPref(activity,"tempchildid")):getPref(activity,"userId");
            // A comment with no author id throws NullPointerException, which hides the button.
            // INVISIBLE still keeps the button's space in the row.
            try {
                if (mItemList.get(position).getCommentedbyuserid().equals(user.trim())) {
                    holder.hide_btn.setVisibility(View.VISIBLE);
                } else {
                    holder.hide_btn.setVisibility(View.INVISIBLE);
                }
            } catch (NullPointerException e) {
                holder.hide_btn.setVisibility(View.INVISIBLE);

            }

            holder.hide_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the delete menu, which leads to confirmDialog and then deletePost for
                    // this position.
                    viewMenu(position);
                }
            });

            holder.msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // YouTube sources open YoutubeActivity with title, url and source. Other video
                    // sources open VideoPlayerActivity with those plus vtype, the comment id and
                    // type "comment". Image comments open ImageViewActivity, and any other media
                    // type ignores the tap.
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("video")) {
                        Intent intent = new Intent();

                        intent.putExtra("title", mItemList.get(position).getComment());
                        if (mItemList.get(position).getSource().toLowerCase().equals("youtube"))
                            intent.setClass(holder.rview.getContext(), YoutubeActivity.class);
                        else {
                            intent.setClass(holder.rview.getContext(), VideoPlayerActivity.class);
                            intent.putExtra("vtype", mItemList.get(position).getVsourcetype());
                            intent.putExtra("id", mItemList.get(position).getCommentid());
                            intent.putExtra("type", "comment");
                        }

                        intent.putExtra("url", mItemList.get(position).getPostvideofile());
                        intent.putExtra("source", mItemList.get(position).getSource());

                        holder.rview.getContext().startActivity(intent);
                    } else if (mItemList.get(position).getMediatype().toLowerCase().equals("image")) {
                        Intent i = new Intent(activity, ImageViewActivity.class);
                        i.putExtra("image", mItemList.get(position).getPostimagefile());
                        activity.startActivity(i);
                    }

                }
            });
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Audio plays only from a tap on the whole row, not from the media image.
                    if (mItemList.get(position).getMediatype().toLowerCase().equals("audio")) {
                        dialogAudioPlayer(position);
                    }
                }
            });

            // Holders are never reused, so each bound row keeps its own views and listeners at the
            // cost of more view creation.
            holder.setIsRecyclable(false);
        } else if (holder1 instanceof LoadingHolder) {
            ((LoadingHolder) holder1).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Shows an untitled dialog whose player loads the comment's sound file and uses a custom font
     * from the app assets. The dismiss listener destroys the player whenever the dialog closes,
     * whether by the close button or another dismissal; it is attached after show and still runs
     * on any later dismiss.
     */
    public void dialogAudioPlayer(int postion) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_play_audio);
        final AudioPlayerView player = (AudioPlayerView) dialog.findViewById(R.id.player);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.closeBtn);

        player.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/audio-player-view-font-custom.ttf"));

        player.withUrl(mItemList.get(postion).getPostsoundfile());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                player.destroy();
            }
        });
    }
    /**
     * Returns false when the key is not stored.
     */
    public Boolean getisPref(String key) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, key,false);
    }

    /**
     * which is the id of the tapped menu item; only R.id.delete does anything, and it leads on to
     * confirmation.
     */
    private void viewMenu(final int pos) {
        new BottomSheet.Builder(activity).title(null).sheet(R.menu.deletemenu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.delete:
                        confirmDialog(pos);
                        break;
                }
            }
        }).show();
    }
    /**
     * OK starts the delete and then closes the dialog; cancel only closes it, so nothing is sent.
     */
    public void confirmDialog(final int pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Are you sure you want to delete this comment?");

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
     * The comment id is read from the list when the request is built. On success the item at pos
     * is removed and the whole list refreshed. On error, code 1 shows the server's message and any
     * other code shows a fixed message, with the list left unchanged.
     */
    private void deletePost(final int pos) {
        new SetRequest()
                .get(activity)
                .pdialog()
                .set(AppController.getService1(activity).deleteCreationComment(mItemList.get(pos).getCommentid()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        mItemList.remove(pos);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String errorMsg, String msgType, int code) {
                        if (code == 1) {
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Comment was not deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


}
