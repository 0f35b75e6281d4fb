package com.soldedor.midasprincipal.teacherlanding.troutine.routineviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for the column-title row of the exam routine table; it shows only its layout's text.
 */
public class TableHeadView extends RecyclerView.ViewHolder {

    public TableHeadView(View itemView) {
        super(itemView);
    }
}
