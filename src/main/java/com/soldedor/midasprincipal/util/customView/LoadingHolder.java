/*
 * Holds the progress bar of a list's loading row; the test helper awaitHistory tells a loading row
 * from a content row by this holder type.
 */
package com.soldedor.midasprincipal.util.customView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;

/**
 * Row holder of the "loading more" row (layout_loading_item).
 */
public class LoadingHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public LoadingHolder(View itemView) {
        super(itemView);
        // Looked up once per row in the inflated layout by the id progressBar.
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
    }
}
