/*
 * Shows one card per subject for the class notes, with the note count, chapter count and subject
 * name. Each card has two buttons that start other screens. Neither intent carries the card's
 * data.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.tlanding.AddNotesActivity;
import com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist.TeacherSubjectList;

import java.util.List;

/**
 * Subject cards of the class notes: "Add" opens the note editor, "View" the subject list.
 */
public class ClassNotesAdapter extends BaseAdapter<NotesResponse> {

    /**
     * Keeps the caller's list by reference and stores the activity used to start screens.
     */
    public ClassNotesAdapter(List<NotesResponse> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_class_notes, parent, false);
        return new ClassNotesView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassNotesView view = (ClassNotesView) holder;
        NotesResponse obj = mItemList.get(position);
        // The counts are strings and go straight into setText, so they are shown exactly as built,
        // for example "1/5" for chapters.
        view.notes_count.setText(obj.getNotes_count());
        view.chapters_count.setText(obj.getChapters());
        view.subject_name.setText(obj.getSubject());
        view.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached, so the editor opens the same way whichever card was
                // tapped.
                a.startActivity(new Intent(a, AddNotesActivity.class));
            }
        });
        view.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also starts without extras, so the subject list does not know which card was
                // tapped.
                a.startActivity(new Intent(a, TeacherSubjectList.class));
            }
        });
    }
}
