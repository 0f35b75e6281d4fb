/*
 * Adapter for the subject list. It shows an item row, or a spinner row for an entry whose uid is
 * "load". Binding fills name, image, grade and progress, and in "LC" mode it swaps the progress
 * views for a live marker or a tagline. A tap stores the subject's paid flags. For subject type
 * "0" it checks the subscriptions whose type matches the stored "tempSel" against the current
 * time, then shows an expired or near-expiry dialog or moves on through callNext. callNext chooses
 * the next screen from the subject type and "tempSel", saves the subject and class to preferences,
 * and starts that screen.
 */
package com.soldedor.midasprincipal.eclass.subject;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.andreilisun.swipedismissdialog.SwipeDismissDialog;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.download.chapter.DownloadChapterActivity;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.eclass.eclassterms.EclassTermsActivity;
import com.soldedor.midasprincipal.forum.searchland.SearchLandActivity;
import com.soldedor.midasprincipal.liveclass.LiveSubjectActivity;
import com.soldedor.midasprincipal.practiceexam.list.PracticeListActivity;
import com.soldedor.midasprincipal.teacheronline.TeacheOnlineSearchActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SubjectPermission;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class EclassSubjectAdapter extends BaseAdapter<EclassSubjectObject> {

    /**
     * Overwritten on every item bind, so it holds the last bound row. callNext only uses its
     * view's context to build and start intents.
     */
    EsubjectViewHolder holder;
    Activity activity;
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public EclassSubjectAdapter(Activity activity, List<EclassSubjectObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_eclass_subject, parent, false);
            vh = new EsubjectViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new LoadingHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // The literal's equals is called, so a null uid gives an item row rather than an
        // exception.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof EsubjectViewHolder) {
            holder = (EsubjectViewHolder) holder1;
            holder.setName(mItemList.get(position).getSubjectname());
            holder.setImage(mItemList.get(position).getImage());
            SharedPreferencesHelper.getSharedPreferences(holder.rview.getContext(), "className", "");
            holder.setGrade(mItemList.get(position).getQaprogress());
            holder.setProgress(mItemList.get(position).getProgress());
            // In "LC" mode name, progress bar, tagline and progress text are hidden. Then either
            // the live marker or a tagline holding qaprogress is shown, depending on whether
            // islive is "y" in any case.
            if (SharedPreferencesHelper.getSharedPreferences(holder.rview.getContext(), "tempSel", "").equals("LC")) {
                holder.msubname.setVisibility(View.GONE);
                holder.progress_bar.setVisibility(View.GONE);
                holder.tagline.setVisibility(View.GONE);
                holder.progress_txt.setVisibility(View.GONE);
                try {
                    if (mItemList.get(position).getIslive().toLowerCase().equals("y"))
                        holder.mlive.setVisibility(View.VISIBLE);
                    else {
                        holder.mlive.setVisibility(View.GONE);
                        holder.tagline.setVisibility(View.VISIBLE);
                        holder.tagline.setText(mItemList.get(position).getQaprogress());
                    }
                } catch (Exception e) {
                    // Reached when anything in the try throws, for example a null islive failing
                    // on toLowerCase. Both the marker and the tagline then stay hidden.
                    holder.mlive.setVisibility(View.GONE);
                    holder.tagline.setVisibility(View.GONE);
                }
            } else
                holder.mlive.setVisibility(View.GONE);

            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    synchronized (activity) {
                        SubjectPermission exipredSubject;
                        // The paid flags are written before any dialog or navigation so that the
                        // next screens can read them from preferences.
                        SharedPreferencesHelper.setSharedPreferences(activity, "isPaidUser", mItemList.get(position).getIspaiduser());
                        SharedPreferencesHelper.setSharedPreferences(activity, "isfullPaidUser", mItemList.get(position).getFullpaid());
                        // stays true when no subscription matches the current selection
                        boolean isFree = true;
                        String mSelect = SharedPreferencesHelper.getSharedPreferences(activity, "tempSel", "");
                        long timeStamp = System.currentTimeMillis();
                        // Only subject type "0" goes through the subscription check. Every other
                        // type goes straight to callNext and is not treated as free.
                        if (mItemList.get(position).getSubjecttype().equals("0")) {
                            for (int i = 0; i < mItemList.get(position).getSubscription().size(); i++) {
                                // Both sides are trimmed before comparing, and every subscription
                                // whose type matches is handled in turn.
                                if (mSelect.trim().equals(((SubjectPermission) mItemList.get(position).getSubscription().get(i)).getSubscriptiontype().trim())) {
                                    isFree = false;

                                    exipredSubject = (SubjectPermission) mItemList.get(position).getSubscription().get(i);
                                    // Times are compared with the current milliseconds, and 0
                                    // means no date is set. Expiry takes precedence over
                                    // near-expiry. With now = 1000: expiry 900 opens Expire;
                                    // expiry 0 and near-expiry 900 opens nearExpire; both 0 calls
                                    // callNext.
                                    if (exipredSubject.getExpirydate() < timeStamp && exipredSubject.getExpirydate() != 0) {
                                        Expire(exipredSubject.getExpirydatemsg(), position);
                                    } else if (exipredSubject.getNearexpirydate() < timeStamp && exipredSubject.getNearexpirydate() != 0) {
                                        nearExpire(exipredSubject.getNearexpirydatemsg(), position);
                                    } else {
                                        callNext(position);
                                    }
                                }
                            }
                        } else {
                            callNext(position);
                            isFree = false;
                        }
                        if (isFree) {
                            // If no subscription matched, the type is changed to "-1" on the item
                            // itself, so callNext opens ReturnActivity.getC(). Later taps on this
                            // item skip the check because its type is no longer "0".
                            mItemList.get(position).setSubjecttype("-1");
                            callNext(position);
                        }
                    }
                }
            });
        } else if (holder1 instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder1;
            // The loading row only shows an indeterminate spinner.
            loadingHolder.progressBar.setIndeterminate(true);
        }

    }

    /**
     * Shows the expiry message in a swipe-dismiss dialog. "PURCHASE NOW" opens the
     * ReturnActivity.getC() screen with the subject's details, and cancel only closes the dialog
     * without navigating.
     */
    private void Expire(String msg, int pos) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_expire_confirm, null);
        Button cntn = (Button) view.findViewById(R.id.cntn);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        TextView mtxt = (TextView) view.findViewById(R.id.msg);
        // The flags overload of Html.fromHtml exists from API 24, which is why the check is
        // SDK_INT > 23. Older devices use the three-argument form with no image getter or tag
        // handler.
        if (Build.VERSION.SDK_INT > 23)
            mtxt.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
        else
            mtxt.setText(Html.fromHtml(msg, null, null));
        // The dialog is shown before the button listeners are set. The listeners capture mDialog
        // so they can dismiss it.
        SwipeDismissDialog mDialog = new SwipeDismissDialog.Builder(activity)
                .setView(view)
                .build()
                .show();
        cntn.setText("PURCHASE NOW");
        cntn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackEvent.Tracker(activity, "lockedChapter", "purchasenow");
                Intent intent = new Intent();
                intent.setClass(activity, ReturnActivity.getC());
                intent.putExtra("Subjectid", mItemList.get(pos).getSubjectid());
                intent.putExtra("chapterid", "");
                intent.putExtra("title", mItemList.get(pos).getSubjectname());
                // If reading the message throws NullPointerException, an empty message is sent
                // instead.
                try {
                    intent.putExtra("message", mItemList.get(pos).getMessage());
                } catch (NullPointerException npe) {
                    intent.putExtra("message", "");
                }
                activity.startActivity(intent);
                mDialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as Expire, but the cancel button reads "CONTINUE TRIAL" and goes on to the
     * subject through callNext.
     */
    private void nearExpire(String msg, int pos) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_expire_confirm, null);
        Button cntn = (Button) view.findViewById(R.id.cntn);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        TextView mtxt = (TextView) view.findViewById(R.id.msg);

        if (Build.VERSION.SDK_INT > 23)
            mtxt.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
        else
            mtxt.setText(Html.fromHtml(msg, null, null));
        cntn.setText("PURCHASE NOW");
        cancel.setText("CONTINUE TRIAL");
        SwipeDismissDialog mDialog = new SwipeDismissDialog.Builder(activity)
                .setView(view)
                .build()
                .show();

        cntn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackEvent.Tracker(activity, "nearexpire", "purchasenow");
                Intent intent = new Intent();
                intent.setClass(activity, ReturnActivity.getC());
                intent.putExtra("Subjectid", mItemList.get(pos).getSubjectid());
                intent.putExtra("chapterid", "");
                intent.putExtra("title", mItemList.get(pos).getSubjectname());
                try {
                    intent.putExtra("message", mItemList.get(pos).getMessage());
                } catch (NullPointerException npe) {
                    intent.putExtra("message", "");
                }
                activity.startActivity(intent);
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuing the trial takes the normal route, as if nothing were near expiry.
                callNext(pos);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Subject type "0" picks a screen by "tempSel". Type "1" opens the terms screen. Any other
     * type, including the "-1" set for free subjects, opens ReturnActivity.getC().
     */
    private void callNext(int position) {
        Intent intent = new Intent();
        if (mItemList.get(position).getSubjecttype().equals("0")) {
            switch (SharedPreferencesHelper.getSharedPreferences(activity, "tempSel", "")) {
                case "PE":
                    intent.putExtra("minchap", mItemList.get(position).getMinpechapters());
                    intent.setClass(holder.rview.getContext(), PracticeListActivity.class);
                    break;
                case "HH":
                    intent.putExtra("paidsubject", mItemList.get(position).getPaidsubject());
                    intent.putExtra("subjectmessage", mItemList.get(position).getSubjectmessage());
                    intent.setClass(holder.rview.getContext(), SearchLandActivity.class);
                    break;
                case "TO":
                    intent.setClass(holder.rview.getContext(), TeacheOnlineSearchActivity.class);
                    break;
                case "T":
                    intent.putExtra("paidsubject", mItemList.get(position).getPaidsubject());
                    intent.putExtra("subjectmessage", mItemList.get(position).getSubjectmessage());
                    intent.setClass(holder.rview.getContext(), DownloadChapterActivity.class);
                    break;
                case "LC":
                    // islive is null-checked here, so a null value falls to the chapter screen
                    // instead of throwing.
                    if (mItemList.get(position).getIslive() != null && mItemList.get(position).getIslive().toLowerCase().equals("y")) {
                        intent.putExtra("minchap", mItemList.get(position).getMinpechapters());
                        intent.putExtra("subjecttype", mItemList.get(position).getSubjecttype());
                        intent.setClass(holder.rview.getContext(), LiveSubjectActivity.class);
                    } else {
                        intent.putExtra("paidsubject", mItemList.get(position).getPaidsubject());
                        intent.putExtra("subjectmessage", mItemList.get(position).getSubjectmessage());
                        intent.setClass(holder.rview.getContext(), EclassChapterActivity.class);
                    }
                    break;
                // Any other "tempSel" value, including an empty one, opens the chapter screen, the
                // same as a non-live "LC" subject.
                default:
                    intent.putExtra("paidsubject", mItemList.get(position).getPaidsubject());
                    intent.putExtra("subjectmessage", mItemList.get(position).getSubjectmessage());
                    intent.setClass(holder.rview.getContext(), EclassChapterActivity.class);
            }
        } else if (mItemList.get(position).getSubjecttype().equals("1")) {
            intent.putExtra("minchap", mItemList.get(position).getMinpechapters());
            intent.setClass(holder.rview.getContext(), EclassTermsActivity.class);
        } else
            intent.setClass(holder.rview.getContext(), ReturnActivity.getC());
        // The preferences are written before the screen starts so it can read the subject and
        // class. The stored chapter is reset to a single space.
        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "tempChapter", " ");
        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "tempSubject", mItemList.get(position).getSubjectid());
        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "tempclassId", mItemList.get(position).getClassid());
        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "coursetempclassid", mItemList.get(position).getClassid());
        SharedPreferencesHelper.setSharedPreferences(holder.rview.getContext(), "coursetempclassName", mItemList.get(position).getClassname());
        // These extras are added for every destination; "chapterid" is always empty here.
        intent.putExtra("Subjectid", mItemList.get(position).getSubjectid());
        intent.putExtra("chapterid", "");
        intent.putExtra("title", mItemList.get(position).getSubjectname());
        try {
            intent.putExtra("message", mItemList.get(position).getMessage());
        } catch (NullPointerException npe) {
            intent.putExtra("message", "");
        }
        holder.rview.getContext().startActivity(intent);
    }
}
