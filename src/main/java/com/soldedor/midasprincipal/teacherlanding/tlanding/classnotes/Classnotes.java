/*
 * Fragment that lists per-subject class notes in a two-column grid, filled from a fixed set of
 * entries. activityCreated must run setupViews before prepareData. prepareData calls
 * notifyDataSetChanged on the adapter that setupViews creates, so the reverse order would throw
 * NullPointerException.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.classnotes;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Classnotes extends BaseFragment{

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Shared with the adapter: rows are appended here, and the adapter is notified afterwards.
     */
    List<NotesResponse> notes = new ArrayList<>();
    ClassNotesAdapter adapter;
    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        setupViews();
        prepareData();
    }

    private void prepareData() {
        // Seven fixed entries, each built from three strings; the cards appear in this insertion
        // order.
        notes.add(new NotesResponse("7","1/5","Nepali"));
        notes.add(new NotesResponse("3","1/3","Health & Population"));
        notes.add(new NotesResponse("15","1/5","Opt. Maths"));
        notes.add(new NotesResponse("4","4/10","Maths"));
        notes.add(new NotesResponse("7","3/5","Social Studies"));
        notes.add(new NotesResponse("2","4/5","English"));
        notes.add(new NotesResponse("9","13/15","Science"));
        adapter.notifyDataSetChanged();
    }

    private void setupViews() {
        // Two cards per row, so the seven entries fill four rows, with the last row holding one
        // card.
        GridLayoutManager layoutManager=new GridLayoutManager(getActivityContext(),2);

        rv_recycler.setLayoutManager(layoutManager);
        adapter = new ClassNotesAdapter(notes, getActivityContext());
        rv_recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_notes;
    }
}
