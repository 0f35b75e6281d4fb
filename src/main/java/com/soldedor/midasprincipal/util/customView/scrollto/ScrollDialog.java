/*
 * Shows a fresh Dialog on each setList call, holding a RecyclerView whose ScrollAdapter lists the
 * given jump targets. The adapter gets a GoToPos wrapper, so a pick first closes this dialog and
 * then hands the position to the caller's listener.
 */
package com.soldedor.midasprincipal.util.customView.scrollto;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Dialog listing jump targets (ScrollAdapter rows); picking one closes the dialog and passes its
 * position to the GoToPos listener.
 */
public class ScrollDialog {

    Dialog dialog;

    public void setList(Activity activity, List<ScrolltoObject> list, final GoToPos listener) {
        dialog = new Dialog(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ScrollAdapter(activity, list, new GoToPos() {
            @Override
            public void trigger(int pos) {
                // Closes the dialog before the caller's trigger runs; the caller's listener is
                // called without a null check, so it must not be null.
                dialog.dismiss();
                listener.trigger(pos);
            }
        }));
        // The list fills the dialog's width and is only as tall as its rows.
        dialog.setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
