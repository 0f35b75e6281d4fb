/*
 * Binds each answer option of one stored MCQ question to a row lettered A, B, C and so on by its
 * position, and turns the first tap on any option into the question's single attempt. The tap
 * writes the outcome into that option's tempans and flags every option and the fragment as
 * submitted. It then reports "Y" or "N" to the fragment's trackarray, asks the fragment for the
 * hint only after a right pick, and rebinds all rows so they show the locked state.
 */
package com.soldedor.midasprincipal.offlineeclass.mcq;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;

import java.util.ArrayList;

/**
 * Options of one stored MCQ question. A tap marks the pick right ("y") or wrong ("w"), locks the
 * question and records the attempt.
 */
public class OfflineMCQAdapter extends BaseAdapter<FITBObject.Answer> {
    OfflineMCQFragment fragment;

    public OfflineMCQAdapter(ArrayList<FITBObject.Answer> mItemList, OfflineMCQFragment fragment) {
        this.mItemList = mItemList;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfflineMCQView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mcq, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final OfflineMCQView holder = (OfflineMCQView) viewHolder;
        final FITBObject.Answer answer = mItemList.get(position);
        holder.setNumber(String.valueOf((char) ('A' + position)));
        holder.setOption(fragment, answer.getOption(), answer.getSubmited());
        // A stored "w" reaches the row as "n"; any other tempans value, such as "y", is passed to
        // setselected unchanged.
        holder.setselected("w".equals(answer.getTempans()) ? "n" : answer.getTempans());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After any tap every option carries submited true, so later taps on any row
                // return here; a null submited counts as not submitted.
                if (Boolean.TRUE.equals(answer.getSubmited())) {
                    return;
                }
                // Case is ignored, so "Y" and "y" both count as right; null or any other value
                // counts as wrong.
                boolean correct = "y".equalsIgnoreCase(answer.getIscorrect());
                answer.setTempans(correct ? "y" : "w");
                fragment.submited = true;
                // Every option is locked, not only the tapped one, so the guard above also stops
                // taps on the other rows.
                for (FITBObject.Answer a : mItemList) {
                    a.setSubmited(true);
                }
                fragment.trackarray(correct ? "Y" : "N");
                if (correct) {
                    fragment.showhint();
                }
                // A full refresh is needed because the lock changes what setOption receives for
                // every row, not only for the tapped one.
                notifyDataSetChanged();
            }
        });
    }
}
