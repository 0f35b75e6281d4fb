/*
 * Feeds the notification rows into the RecyclerView. getItemViewType maps each row's lowercased
 * type string to one of seven view-type constants, onCreateViewHolder inflates the matching layout
 * and holder class, and onBindViewHolder dispatches on the holder's class to fill in text, image
 * and the new marker. Some branches also shade rows alternately and attach a click handler that
 * opens the screen for that notification type. The item list is the activity's own list, so the
 * adapter reflects whatever the activity puts in it.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.creation.SingleCreationActivity;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

import retrofit2.Call;

public class NotificationAdapter extends BaseAdapter<Offerlist> {
    //view type
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * getItemViewType returns only these seven values, 0 through 6, and onCreateViewHolder has a
     * branch for each, so the null holder it starts with is always replaced.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_ITEM1 = 2;
    private final int VIEW_TYPE_ITEM2 = 3;
    private final int VIEW_TYPE_COD = 4;
    private final int VIEW_TYPE_PERIOD = 5;
    private final int DEF = 6;
    ProgressDialog pDialog;
    NotificationActivity activity;
    Activity a;
    PermissionHelper permissionHelper;
    Call<ResponseObject<String>> call;
    //constructor
    public NotificationAdapter(List<Offerlist> mItemList, NotificationActivity activity) {
        // Keeps the caller's list reference rather than a copy, so rows the activity adds or
        // clears show up after notifyDataSetChanged.
        this.mItemList=mItemList;
        this.activity=activity;
        // The activity also serves as the context for launching screens from row clicks.
        a=activity.getActivityContext();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
            viewHolder = new NotificationViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification1, parent, false);
            viewHolder = new NotificationCreationViewHolder(view);
        }else if (viewType == VIEW_TYPE_ITEM2){
            // ITEM1, ITEM2 and COD share row_notification1 but wrap it in different holders, so
            // that layout has to carry every id each of those holders binds, including msg_img for
            // the CoD holder.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification1, parent, false);
            viewHolder = new NotificationHomeworkViewHolder(view);
        }else if (viewType == VIEW_TYPE_COD){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification1, parent, false);
            viewHolder = new CoDNotificationView(view);
        }else if (viewType == DEF){
            // Unmatched types end up here, with a holder that binds no image view.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_default_notification, parent, false);
            viewHolder = new DefaultNotificationView(view);
        }else if (viewType == VIEW_TYPE_PERIOD){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_period, parent, false);
            viewHolder = new PeriodNotificationView(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is on the lowercased type, so a null type throws. For example, "Exam-Routine"
        // becomes "exam-routine" and returns VIEW_TYPE_ITEM2 (3), "COD" returns VIEW_TYPE_COD (4),
        // and an unlisted type such as "marks" falls to DEF (6).
        switch (mItemList.get(position).getType().toLowerCase()){
            case "load":
                return VIEW_TYPE_LOADING;
            case "creation":
                return VIEW_TYPE_ITEM1;
            case "homeworkhelp":
                return VIEW_TYPE_ITEM2;
            case "exam-routine"://attendance, homework
            case "attendance":
            case "homework":
                return VIEW_TYPE_ITEM2;
            case "cod":
                return VIEW_TYPE_COD;
            // Every case from here down to period maps to the plain image row, VIEW_TYPE_ITEM (0).
            case "offers":
                return VIEW_TYPE_ITEM;
            case "bcreation":
                return VIEW_TYPE_ITEM;
            case "bhomeworkhelp":
                return VIEW_TYPE_ITEM;
            case "pvideo":
                return VIEW_TYPE_ITEM;
            case "npracticeexam":
                return VIEW_TYPE_ITEM;
            case "pmcq":
            case "ptrueorfalse":
            case "pfillintheblank":
                return VIEW_TYPE_ITEM;
            case "period":
                return VIEW_TYPE_PERIOD;
            default:
                return DEF;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        pDialog = new ProgressDialog(a);
        if (holder instanceof NotificationViewHolder) {
            final NotificationViewHolder view=(NotificationViewHolder) holder;
            view.setImage(mItemList.get(position).getImage());
            view.setTitle(mItemList.get(position).getTitle());
            view.setTime(mItemList.get(position).getDatetime());
            try {
                // If getNew returns null, the NullPointerException is swallowed and the marker
                // stays hidden; the later branches get the same result through "new".equals
                // without an exception.
                if (mItemList.get(position).getNew().equals("new")) {
                    view.labelNew();
                }
            }catch (Exception ignored){}

            view.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is read again at click time from the captured position, then
                    // lowercased and trimmed. Only offers open the detail screen, with title,
                    // description, image and post time as extras; any other type ignores the
                    // click.
                    String typeval = mItemList.get(position).getType().toLowerCase().trim();
                    //only offers open the detail page
                    switch (typeval) {
                        case "offers":
                            Intent b = new Intent(view.getContext(), NotificationDetailActivity.class);
                            b.putExtra("title", mItemList.get(position).getTitle());
                            b.putExtra("desc", mItemList.get(position).getDescription());
                            b.putExtra("image", mItemList.get(position).getImage());
                            b.putExtra("date", mItemList.get(position).getDatapostdatetime());
                            b.putExtra("from", "landing");
                            view.getContext().startActivity(b);
                            break;
                    }
                }
            });
            // Without this, a recycled holder could keep the new marker that labelNew made
            // visible, since nothing here hides it for rows that are not new.
            view.setIsRecyclable(false);
        }else if (holder instanceof LoadingHolder) {
            final LoadingHolder view=(LoadingHolder) holder;
            // Rows are shaded alternately by position: 0 gives gray, 1 white, 2 gray, and so on.
            int mod = position % 2;
            if(mod!=0)
                view.itemView.setBackgroundResource(android.R.color.white);
            else
                view.itemView.setBackgroundResource(R.color.gray);
            view.progressBar.setIndeterminate(true);
        }else if (holder instanceof NotificationHomeworkViewHolder) {
            final NotificationHomeworkViewHolder view=(NotificationHomeworkViewHolder) holder;
            int mod = position % 2;
            if(mod!=0)
                view.itemView.setBackgroundResource(android.R.color.white);
            else
                view.itemView.setBackgroundResource(R.color.gray);
            view.setImage(mItemList.get(position).getImage());
            view.setTitle(mItemList.get(position).getTitle());
            view.setTime(mItemList.get(position).getDatetime());
            view.setDesc(mItemList.get(position).getDescription());
            view.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is lowercased but not trimmed. homework and exam-routine open their
                    // screens with the enter/stay animation, while the other types routed to this
                    // holder (attendance, homeworkhelp) do nothing on click.
                    String type=mItemList.get(position).getType().toLowerCase();
                    switch (type){
                        case "marks":
                            Intent marks = new Intent(a, MarksActivity.class);
                            a.startActivity(marks);
                            a.overridePendingTransition(R.anim.enter, R.anim.stay);
                            break;
                        case "homework":
                            Intent homeworkIntent = new Intent(a, HomeworkActivity.class);
                            a.startActivity(homeworkIntent);
                            a.overridePendingTransition(R.anim.enter, R.anim.stay);
                            break;
                        case "exam-routine":
                            Intent examroutineIntent = new Intent(a, ExamRoutineActivity.class);
                            a.startActivity(examroutineIntent);
                            a.overridePendingTransition(R.anim.enter, R.anim.stay);
                            break;
                    }
                }
            });
            view.setIsRecyclable(false);
            try {
                if (mItemList.get(position).getNew().equals("new")) {
                    view.labelNew();
                }
            }catch (Exception ignored){}
        }else if (holder instanceof DefaultNotificationView){
            // Default rows get shading, text and the new marker, but no click handler.
            DefaultNotificationView view=(DefaultNotificationView) holder;
            int mod = position % 2;
            if(mod!=0)
                view.itemView.setBackgroundResource(android.R.color.white);
            else
                view.itemView.setBackgroundResource(R.color.gray);
            view.setTitle(mItemList.get(position).getTitle());
            view.setTime(mItemList.get(position).getDatetime());
            view.setDesc(mItemList.get(position).getDescription());
            view.setIsRecyclable(false);
            try {
                if (mItemList.get(position).getNew().equals("new")) {
                    view.labelNew();
                }
            }catch (Exception ignored){}
        }else if (holder instanceof NotificationCreationViewHolder){
            NotificationCreationViewHolder view=(NotificationCreationViewHolder) holder;
            // The id is read once at bind time, so the click opens the creation this row showed
            // when it was bound.
            final String creationId = mItemList.get(position).getId();
            view.rview.setOnClickListener(v -> a.startActivity(new Intent(a, SingleCreationActivity.class).putExtra("id", creationId)));
            view.setImage(mItemList.get(position).getImage());
            view.setTitle(mItemList.get(position).getTitle());
            view.setTime(mItemList.get(position).getDatetime());
            view.setDesc(mItemList.get(position).getDescription());
            view.setIsRecyclable(false);
            // This check is null-safe: a null getNew simply leaves the marker hidden.
            if ("new".equals(mItemList.get(position).getNew())) {
                view.labelNew();
            }
        }else if (holder instanceof CoDNotificationView){
            // CoD rows get text and the new marker only; there is no shading or click handler.
            CoDNotificationView view=(CoDNotificationView) holder;
            view.setTitle(mItemList.get(position).getTitle());
            view.setTime(mItemList.get(position).getDatetime());
            view.setDesc(mItemList.get(position).getDescription());
            view.setIsRecyclable(false);
            if ("new".equals(mItemList.get(position).getNew())) {
                view.labelNew();
            }
        }else if (holder instanceof PeriodNotificationView){
            // Period rows only set their text; they keep the default recyclable state and get no
            // shading or marker.
            PeriodNotificationView view=(PeriodNotificationView) holder;
            view.setPeriodText(mItemList.get(position).getTitle());//Title contains the period text
        }
    }

}
