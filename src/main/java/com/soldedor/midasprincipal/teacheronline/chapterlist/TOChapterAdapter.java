/*
 * Lists EclassChapterObject rows by chapter name in a single layout. The click listener set in
 * onBindViewHolder does the work: it passes the chapter uid to setPref under "tempChapter", then
 * launches AskForumActivity for a result from the activity given to the constructor.
 */
package com.soldedor.midasprincipal.teacheronline.chapterlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.chapter.EclassChapterObject;
import com.soldedor.midasprincipal.forum.addnew.AskForumActivity;

import java.util.ArrayList;

/**
 * Chapters of the current subject. Picking one makes it the current chapter and opens the
 * question form; its result (request 11) goes back through TOChapterActivity to the forum.
 */
public class TOChapterAdapter extends BaseAdapter<EclassChapterObject> {

    /**
     * The activity is kept in a because both setPref and startActivityForResult need it at click
     * time. The list is held by reference, not copied.
     */
    public TOChapterAdapter(Activity activity, ArrayList<EclassChapterObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type, because every row uses row_chapter_pick.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_pick, parent, false);
        return new ChapterView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ChapterView holders are created, so the cast holds.
        ChapterView view = (ChapterView) holder;
        final EclassChapterObject obj = mItemList.get(position);
        view.name.setText(obj.getChaptername());
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the launch on the next line, so the chosen uid is stored by the
                // time AskForumActivity starts.
                setPref(a, "tempChapter", obj.getUid());
                // The form is started from the stored activity, not from the row's context, so its
                // result comes back to that activity's onActivityResult with request code 11.
                a.startActivityForResult(new Intent(a, AskForumActivity.class), 11);
            }
        });
    }

    static class ChapterView extends RecyclerView.ViewHolder {
        TextView name;

        ChapterView(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_chapter);
        }
    }
}
