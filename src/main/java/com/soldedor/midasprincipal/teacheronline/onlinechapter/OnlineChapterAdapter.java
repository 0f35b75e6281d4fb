/*
 * A chapter picker that closes its own screen. Each row shows a chapter name, and a tap sets the
 * activity's result to code 1, with the chapter's uid and name as extras, then finishes the
 * activity. It uses the same row layout and tv_chapter holder as the other chapter picker.
 */
package com.soldedor.midasprincipal.teacheronline.onlinechapter;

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

import java.util.ArrayList;

/**
 * Chapters to chat about; a tap returns the chapter to the chat (result code 1).
 */
public class OnlineChapterAdapter extends BaseAdapter<EclassChapterObject> {

    /**
     * The activity is kept because a click has to set its result and finish it.
     */
    public OnlineChapterAdapter(Activity activity, ArrayList<EclassChapterObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_pick, parent, false);
        return new ChapterView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterView view = (ChapterView) holder;
        final EclassChapterObject obj = mItemList.get(position);
        view.name.setText(obj.getChaptername());
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result must be set before finish() for the caller to receive it. The caller
                // reads the extras "chapterid" and "chaptername".
                a.setResult(1, new Intent().putExtra("chapterid", obj.getUid()).putExtra("chaptername", obj.getChaptername()));
                a.finish();
            }
        });
    }

    /**
     * Finds the name TextView once per inflated row, so rebinding a recycled row needs no lookup.
     */
    static class ChapterView extends RecyclerView.ViewHolder {
        TextView name;

        ChapterView(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_chapter);
        }
    }
}
