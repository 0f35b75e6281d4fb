/*
 * Screen that lists a gallery's photos in a three-column grid and lets a management user select
 * and delete some of them. It asks PhotoDeletePresenter for the listings, then shows the result or
 * an error. Two lists are kept: mlist is what the adapter draws, and permanent_list is the copy
 * that survives a delete. On a successful delete the chosen ids are removed from permanent_list,
 * and cancelDeletion rebuilds mlist from it and leaves selection mode.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.photodelete;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class PhotoDeleteActivity extends BaseActivity implements PhotoDelete.View {

    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.selectall)
    LinearLayout selectall;
    @BindView(R.id.bottom_control)
    CardView bottom_control;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PhotoDeletePresenter photoDeletePresenter;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.error_msg)
    ErrorView errorView;

    PhotoDeleteAdapter adapter;
    /**
     * Snapshot of the ids sent with the last delete request, used to prune permanent_list once the
     * server confirms.
     */
    List<String> delete_ids = new ArrayList<>();
    int pos;
    /**
     * Copy of the loaded photos that cancelDeletion restores mlist from; it is only appended to on
     * load and only shrunk after a confirmed delete.
     */
    List<SubcategoryGalleryObject> permanent_list = new ArrayList<>();
    /**
     * Same list object the adapter draws from, so changing it plus notifyDataSetChanged is how the
     * grid is refreshed.
     */
    List<SubcategoryGalleryObject> mlist = new ArrayList<>();


    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        photoDeletePresenter = new PhotoDeletePresenter(this);
        // Gallery position passed by the caller, defaulting to 0, and forwarded to the presenter
        // to pick which listing to load.
        pos = getIntent().getIntExtra("pos", 0);
        // The adapter must exist before the request starts, because onSuccessRequest calls
        // adapter.notifyDataSetChanged.
        setupViews();
        photoDeletePresenter.getPhotoListings(getActivityContext(), pos);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDeletion();
            }
        });
        selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.selectAll();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's list is copied rather than kept, since disableDelete clears that
                // same list and onDeleteSuccess still needs the ids.
                delete_ids.clear();
                delete_ids.addAll(adapter.getDeleteList());
                // getids sends the selection as one comma-joined string, for example "4,9",
                // alongside the list copy.
                photoDeletePresenter.deleteImages(getActivityContext(), "photo", adapter.getids(), delete_ids);
            }
        });
    }

    private void setupViews() {
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 3);
        recyclerView.setLayoutManager(manager);
        // The callback shows the bottom bar when the adapter enters delete mode on a long press.
        adapter = new PhotoDeleteAdapter(mlist, getActivityContext(), new PhotoDelete.BottomControl() {
            @Override
            public void show() {
                bottom_control.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_photo_delete;
    }

    @Override
    public void onErrorRequest(String msg) {
        errorView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorView.setError(msg);
    }

    @Override
    public void onSuccessRequest(List<SubcategoryGalleryObject> list) {
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mlist.clear();
        mlist.addAll(list);
        // Added without clearing, so permanent_list grows by every loaded batch.
        permanent_list.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDeleteSuccess() {
        // Drop the deleted photos from the kept list, then leave selection mode
        for (int i = 0; i < delete_ids.size(); i++) {
            for (int j = 0; j < permanent_list.size(); j++) {
                // Photos are matched by gallery detail id, the same value the adapter collects
                // when an item is tapped.
                if (delete_ids.get(i).equals(permanent_list.get(j).getGallerydetailid())) {
                    permanent_list.remove(j);
                }
            }
        }
        cancelDeletion();
    }

    @Override
    public void onDeleteError(String msg) {
        CustomSnackBar.showSnackBar(recyclerView, msg);
    }

    /**
     * Also called from the cancel button; it restores the unfiltered list, clears the adapter's
     * selection and hides the bottom bar.
     */
    public void cancelDeletion() {
        mlist.clear();
        mlist.addAll(permanent_list);
        adapter.disableDelete();
        adapter.notifyDataSetChanged();
        bottom_control.setVisibility(View.GONE);
    }
}
