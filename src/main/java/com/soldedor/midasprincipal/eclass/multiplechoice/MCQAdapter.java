/*
 * Builds one row_mcq row per answer option, labels it by position, shows its HTML and marks it
 * from tempans. A tap clears tempans on every option, marks the tapped one, then calls the
 * fragment's checkAns and trackarray, in that order.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;

import java.util.ArrayList;

/**
 * Options of one MCQ question. A tap picks the option (tempans "y"), lets the fragment check it
 * ("c" right / "w" wrong) and records the attempt; once submitted, taps do nothing.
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
        // Letters come from the position: 0 gives A, 1 gives B and 2 gives C; past 25 the
        // characters run beyond Z.
        holder.setNumber(String.valueOf((char) ('A' + position)));
        holder.setOption(fragment.getActivityContext(), answer.getOption());
        String shown = answer.getTempans();
        // c and y both show as selected and w as not selected; any other value, null included,
        // clears the mark, and comparing from the literal avoids dereferencing null.
        if ("c".equals(shown) || "y".equals(shown)) {
            holder.setselected("y");
        } else if ("w".equals(shown)) {
            holder.setselected("n");
        } else {
            holder.setselected(null);
        }
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.TRUE.equals treats a null submited as not yet submitted.
                if (Boolean.TRUE.equals(answer.getSubmited())) {
                    return;
                }
                // Only one option may hold a mark, so every option is reset before the tapped one
                // is set to y.
                for (FITBObject.Answer a : mItemList) {
                    a.setTempans(null);
                }
                answer.setTempans("y");
                fragment.checkAns();
                // Logged as Y when iscorrect is y in either case, and as N otherwise, a null
                // iscorrect included.
                fragment.trackarray("y".equalsIgnoreCase(answer.getIscorrect()) ? "Y" : "N");
            }
        });
    }
}
