/*
 * Binds each album to a row showing its title, date and photo count, with a horizontal nested list
 * of its photos. Management rights are worked out again on every bind from stored preferences.
 * They decide whether the add-photo button shows and whether a long press on the title opens the
 * delete screen. Add sends the album id and title. Delete sends the title and the row's list
 * position, which PhotoDeletePresenter later uses to index a freshly fetched album list.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.photodelete.PhotoDeleteActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryAdapter;
import com.soldedor.midasprincipal.util.SharedValue;

import java.util.List;

/**
 * One row per album: title, date, photo count and its photos. Management (not in parent mode) can
 * add photos to the album, and a long press on its title opens the multi-select delete screen.
 */
public class CategoryGalleryAdapter extends BaseAdapter<CategoryGalleryObject> {

    public CategoryGalleryAdapter(List<CategoryGalleryObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_category, parent, false);
        return new CategoryGalleryView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryGalleryView view = (CategoryGalleryView) holder;
        final CategoryGalleryObject obj = mItemList.get(position);
        view.setHeader(obj.getGallerytitle());
        view.setDate(obj.getPosteddate());
        view.setImageCount(obj.getImagecount());
        // A new layout manager and nested adapter are built on each bind, so a recycled row never
        // keeps the previous album's photos.
        view.layoutManager = new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false);
        view.recyclerView.setLayoutManager(view.layoutManager);
        view.adapter = new SubcategoryGalleryAdapter(obj.getImages(), a);
        view.recyclerView.setAdapter(view.adapter);
        // Manage is true only when TeacherIsManagement equals "y" in any letter case and the
        // isparent flag is off. For example, "Y" with isparent false gives true, while "y" with
        // isparent true gives false.
        final boolean manage = getPref(a, SharedValue.TeacherIsManagement).toLowerCase().equals("y") && !getisPref(a, "isparent");
        view.add_photo.setVisibility(manage ? View.VISIBLE : View.GONE);
        view.add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.startActivity(new Intent(a, AddGalleryActivity.class)
                        .putExtra("id", obj.getGallerymasterid())
                        .putExtra("title", obj.getGallerytitle()));
            }
        });
        view.header.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (manage) {
                    // The bound position is sent instead of an album id, because the delete screen
                    // refetches the whole list and takes the album at that index.
                    a.startActivity(new Intent(a, PhotoDeleteActivity.class)
                            .putExtra("title", obj.getGallerytitle())
                            .putExtra("pos", position));
                }
                // Returning false when the user may not manage leaves the long press unconsumed.
                return manage;
            }
        });
    }
}
