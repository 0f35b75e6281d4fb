/*
 * Edits the option list of a new MCQ question in place. Each row binds one Option. Typed text and
 * the correct tick are written straight back to that object, so the caller's list stays current
 * without a separate save step. The remove button deletes the row's Option unless it is the only
 * one left. Listeners are detached before values are set, so recycled rows never write into the
 * Option they showed before.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.myhomework.teacher.questioncreation.mcqobjects.Option;

import java.util.List;

/**
 * Option rows of a new MCQ question: the text and the "correct" tick are written back to each
 * Option as they change; the row's image button removes the row.
 */
public class McqAnsAdapter extends BaseAdapter<Option> {

    public McqAnsAdapter(Activity activity, List<Option> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new McqAnsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mcq_ans, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final McqAnsViewHolder holder = (McqAnsViewHolder) viewHolder;
        final Option item = mItemList.get(position);
        // The holder keeps these views in static fields, so this row's own views are looked up.
        EditText text = (EditText) holder.rview.findViewById(R.id.et_mcq_option);
        CheckBox correct = (CheckBox) holder.rview.findViewById(R.id.cb_correct);
        // Drops the watcher left by the previous bind. Without this, a recycled field would keep
        // writing edits into its earlier Option, and the setText below would overwrite that
        // Option's text with this one's.
        if (text.getTag() instanceof TextWatcher)
            text.removeTextChangedListener((TextWatcher) text.getTag());
        // Cleared for the same reason: the setChecked below must not reach the previous Option's
        // listener.
        correct.setOnCheckedChangeListener(null);
        text.setText(item.getOption());
        // Only "Y" ticks the box; "N", null or any other value shows unticked.
        correct.setChecked("Y".equals(item.getIscorrect()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the field's full current text, so the Option always holds
                // what is on screen.
                item.setOption(s.toString());
            }
        };
        text.addTextChangedListener(watcher);
        // The tag is where the next bind finds this watcher so it can remove it.
        text.setTag(watcher);
        correct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as the "Y"/"N" strings that Option uses.
                item.setIscorrect(isChecked ? "Y" : "N");
            }
        });
        holder.img_mcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one row left the tap does nothing, so at least one option remains. Removal
                // is by object, and the whole list then redraws so later rows take their new
                // positions.
                if (mItemList.size() > 1) {
                    mItemList.remove(item);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
