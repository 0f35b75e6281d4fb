/*
 * Displays the options of one homework MCQ and records the student's choice. Each Answer's tempans
 * sets the row's mark. A tap clears every option's tempans and sets "y" on the tapped one. It then
 * writes that option's id into PlayHomework.alltrack at the question index held in the fragment's
 * "postion" argument, and redraws the list.
 */
package com.soldedor.midasprincipal.myhomework.play.mcq;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.myhomework.play.PlayHomework;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Options of one homework MCQ question. A tap marks the student's pick (shown as "d") and stores
 * its option id on the question's track entry; the answer is scored when the homework is
 * submitted.
 */
public class MCQAdapter extends BaseAdapter<FITBObject.Answer> {
    MultipleChoiceFragment fragment;

    public MCQAdapter(ArrayList<FITBObject.Answer> mItemList, MultipleChoiceFragment fragment) {
        this.mItemList = mItemList;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MCQView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mcq, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MCQView holder = (MCQView) viewHolder;
        final FITBObject.Answer answer = mItemList.get(position);
        // Letters come from the row position: 0 gives "A" and 2 gives "C".
        holder.setNumber(String.valueOf((char) ('A' + position)));
        holder.setOption(fragment.getActivityContext(), answer.getOption());
        // Maps the stored state to the holder's marks: "c" becomes "y", "w" becomes "n", "y"
        // becomes "d", and null or any other value gives no mark.
        String shown = answer.getTempans();
        if ("c".equals(shown)) {
            holder.setselected("y");
        } else if ("w".equals(shown)) {
            holder.setselected("n");
        } else if ("y".equals(shown)) {
            holder.setselected("d");
        } else {
            holder.setselected("");
        }
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the answer is marked submitted, taps no longer change the choice.
                if (Boolean.TRUE.equals(answer.getSubmited())) {
                    return;
                }
                // Clearing every option first leaves a single pick. For example, tapping B after A
                // leaves only B set to "y".
                for (FITBObject.Answer a : mItemList) {
                    a.setTempans(null);
                }
                answer.setTempans("y");
                Bundle bundle = fragment.getArguments();
                // Replaces the track entry's answer with a one-element list, so the last tap wins.
                // The fragment needs an int "postion" argument equal to the entry's index.
                PlayHomework.alltrack.get(bundle.getInt("postion")).setMcqanswer(Collections.singletonList(answer.getOptionid()));
                notifyDataSetChanged();
            }
        });
    }
}
