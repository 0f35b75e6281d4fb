/*
 * Shows the photos of one album inside its album row with their checkboxes hidden, and a tap opens
 * ImageViewerActivity on that photo. The viewer receives three extras: the tapped position, an
 * array of every image string in list order, and a copy of the photo objects.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer.ImageViewerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one album inside its album row. A tap opens the viewer on that photo.
 */
public class SubcategoryGalleryAdapter extends BaseAdapter<SubcategoryGalleryObject> {

    public SubcategoryGalleryAdapter(List<SubcategoryGalleryObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_subcategory, parent, false);
        return new SubcategoryGalleryView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubcategoryGalleryView view = (SubcategoryGalleryView) holder;
        view.setImage(mItemList.get(position).getImage());
        // The checkbox is always hidden here, since this adapter offers no selection.
        view.checkBox.setVisibility(View.GONE);
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is rebuilt from the current list on every tap, so its order matches
                // mItemList. For three photos with the second one tapped, position is 1 and imgs
                // holds all three images.
                String[] imgs = new String[mItemList.size()];
                for (int i = 0; i < mItemList.size(); i++) {
                    imgs[i] = mItemList.get(i).getImage();
                }
                Intent intent = new Intent(a, ImageViewerActivity.class);
                // This is the position captured when the row was bound.
                intent.putExtra("position", position);
                intent.putExtra("imgs", imgs);
                // Copied into an ArrayList because Intent.putExtra needs a Serializable type. The
                // List interface is not one, while ArrayList and SubcategoryGalleryObject both
                // are.
                intent.putExtra("list", new ArrayList<>(mItemList));
                a.startActivity(intent);
            }
        });
    }
}
