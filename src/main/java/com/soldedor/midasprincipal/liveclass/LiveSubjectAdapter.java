/*
 * Shows LandingObject items in a RecyclerView, either as tappable tiles or as loading rows, and
 * picks the layout for each item from its uid. Tile clicks branch on uid: "H" starts
 * EclassChapterActivity and forwards the host activity's "Subjectid" and "title" extras, and "L"
 * shows a toast. The holder field always keeps the most recently bound tile, and callNext uses it
 * for its context.
 */
package com.soldedor.midasprincipal.liveclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterActivity;
import com.soldedor.midasprincipal.landing.LandingObject;
import com.soldedor.midasprincipal.landing.LandingView;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class LiveSubjectAdapter extends BaseAdapter<LandingObject> {
    public Activity activity;
    /**
     * getItemViewType returns these two values, and onCreateViewHolder switches on them.
     */
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;

    /**
     * Overwritten each time a tile is bound; callNext reads it.
     */
    LandingView holder;
    public Intent intent;

    public LiveSubjectAdapter(Activity mActivity, List<LandingObject> mList) {
        // The caller's list is kept by reference, not copied.
        mItemList = mList;
        activity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
            return new LandingView(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        return null;


    }

    @Override
    public int getItemViewType(int position) {

        // Compares the uid with "load" to choose the loading layout; otherwise the tile layout is
        // used.
        return mItemList.get(position).getUid() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        // Loading rows only get an indeterminate progress bar; tiles get text, an icon and a click
        // listener.
        if (holder1 instanceof LandingView) {


            holder = (LandingView) holder1;
            holder.setName(mItemList.get(position).getDescription());

           holder.seticon(mItemList.get(position).getIcon());


            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; uids other than "H" and "L" do nothing on
                    // tap.
                    switch (mItemList.get(position).getUid())
                    {
                        case "H" : callNext(); break;
                        case "L" : Toast.makeText(activity, "Please go to " + "http://liveclass.example" + " for this feature", Toast.LENGTH_SHORT).show(); break;
                    }



                }
            });


        } else if (holder1 instanceof LoadingHolder) {
            ((LoadingHolder) holder1).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Both read through SharedPreferencesHelper, passing "" and false as the defaults.
     */
    public String getPref(String preference) {
        return SharedPreferencesHelper.getSharedPreferences(activity, preference, "");
    }

    public Boolean getisPref(String preference) {
        return SharedPreferencesHelper.getisSharedPreferences(activity, preference, false);
    }


    /**
     * Opens the chapter screen with an empty chapterid and copies Subjectid and title from the
     * host activity's intent; the launch context comes from the holder field, that is, the last
     * tile bound.
     */
    private void callNext() {
        Intent intent = new Intent();
        intent.setClass(holder.rview.getContext(), EclassChapterActivity.class);
        intent.putExtra("Subjectid", activity.getIntent().getStringExtra("Subjectid"));
        intent.putExtra("chapterid", "");
        intent.putExtra("title",activity.getIntent().getStringExtra("title"));
        holder.rview.getContext().startActivity(intent);


    }

}
