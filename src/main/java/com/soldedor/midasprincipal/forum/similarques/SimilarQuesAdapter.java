/*
 * Shows the similar questions as checkbox rows and keeps at most one of them checked through each
 * item's checked flag. A tap on either the row or the box goes to select. select flips the tapped
 * item and clears all the others. If something ends up checked, it also unchecks the host
 * SimilarQuestionActivity's check_boxs box. Every change redraws the whole list from the model.
 */
package com.soldedor.midasprincipal.forum.similarques;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.forum.ForumObject;

import java.util.List;

/**
 * Similar questions found for a draft. Checking one unchecks the others and the draft's own box,
 * so next() merges into exactly that question.
 */
public class SimilarQuesAdapter extends BaseAdapter<ForumObject> {

    private final int VIEW_TYPE_ITEM = 0;

    public SimilarQuesAdapter(Activity activity, List<ForumObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_similar_question, parent, false);
        return new SimilarView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SimilarView holder = (SimilarView) viewHolder;
        ForumObject item = mItemList.get(position);
        holder.setMsg(item.getQuestiontext());
        holder.setType(item.getMediatype(), item.getQuestiontext());
        // Only image questions load a picture. The media type is compared ignoring case, so
        // "IMAGE" also counts.
        if ("image".equalsIgnoreCase(item.getMediatype()))
            holder.setImage(item.getQuestionimage());
        // Any checked-change listener on a recycled box is removed before the state is set from
        // the item, so setting it fires no leftover callback.
        holder.check_box.setOnCheckedChangeListener(null);
        holder.check_box.setChecked(item.getChecked());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(position);
            }
        });
        // Clicks on the box also route through select. The box's own toggle is then overwritten
        // when notifyDataSetChanged rebinds it from the model.
        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Worked example: with flags [false, true, false], tapping 1 gives checked false, so all
        // three become false. Tapping 2 instead gives [false, false, true].
        boolean checked = !mItemList.get(position).getChecked();
        for (int i = 0; i < mItemList.size(); i++) {
            mItemList.get(i).setChecked(i == position && checked);
        }
        // The draft's box is cleared only when an item becomes checked and the host is
        // SimilarQuestionActivity. Unchecking an item leaves the draft's box alone.
        if (checked && a instanceof SimilarQuestionActivity)
            ((SimilarQuestionActivity) a).check_boxs.setChecked(false);
        notifyDataSetChanged();
    }
}
