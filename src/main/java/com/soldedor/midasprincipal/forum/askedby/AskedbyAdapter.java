/*
 * Lists the students who asked a question, reusing the LikeView holder and row_like layout from
 * creation likes. Each row gets the student's name, school, class, time posted and image from an
 * AskedbyObj. There is one view type, and the list is kept as passed in.
 */
package com.soldedor.midasprincipal.forum.askedby;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.creation.like.LikeView;

import java.util.List;

/**
 * Rows of the students who asked a question; same row as the creation likers.
 */
public class AskedbyAdapter extends BaseAdapter<AskedbyObj> {

    /**
     * The only view type, so every row is built as a LikeView.
     */
    private final int VIEW_TYPE_ITEM = 0;

    /**
     * Takes any List, not only an ArrayList, and keeps that same list.
     */
    public AskedbyAdapter(List<AskedbyObj> mlist) {
        this.mItemList = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_like, parent, false);
        return new LikeView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LikeView holder = (LikeView) holder1;
        AskedbyObj item = mItemList.get(position);
        holder.setName(item.getStudentname());
        // The organisation name fills the school line and the class name fills the grade line.
        holder.setSchool(item.getOrganizationname());
        holder.setGrade(item.getClassname());
        holder.setTime(item.getDataposteddatetime());
        holder.setUserImage(item.getStudentimage());
    }
}
