/*
 * View holder for a class-notes card in a RecyclerView, keeping bound references to its counts,
 * subject name, add and view buttons and add layout.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class ClassNotesView extends  RecyclerView.ViewHolder {
    @BindView(R.id.notes_count)
    TextView notes_count;

    @BindView(R.id.chapters_count)
    TextView chapters_count;

    @BindView(R.id.subject_name)
    TextView subject_name;

    @BindView(R.id.btn_add)
    Button add;

    @BindView(R.id.btn_view)
    Button view;

    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    View rview;
    public ClassNotesView(View itemView) {
        super(itemView);
        // rview keeps the row's root view and is set directly, so it does not depend on
        // ButterKnife.
        rview=itemView;

        // Binding runs in the constructor, so every field is usable as soon as the holder exists.
        ButterKnife.bind(this,itemView);
    }
}
