/*
 * Grid adapter for the photo delete screen that draws each photo and toggles between viewing and
 * selection. A long press by a management user sets the delete flag and calls the BottomControl
 * callback so the activity can show its bar. While that flag is set, taps add or remove a photo's
 * gallery detail id in ids; otherwise a tap opens ImageViewerActivity at that photo. ids is handed
 * to the activity by getids and getDeleteList, and disableDelete and selectAll reset or fill it.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.photodelete;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer.ImageViewerActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryObject;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryView;
import com.soldedor.midasprincipal.util.SharedValue;

import java.util.ArrayList;
import java.util.List;

public class PhotoDeleteAdapter extends BaseAdapter<SubcategoryGalleryObject> {
    Activity activity;
    PhotoDelete.BottomControl bc;
    /**
     * Selection-mode flag; while true, taps select photos instead of opening the viewer.
     */
    Boolean delete = false;
    /**
     * Gallery detail ids of the selected photos, in tap order, with no duplicates since a second
     * tap removes the id.
     */
    List<String> ids = new ArrayList<>();

    public PhotoDeleteAdapter(List<SubcategoryGalleryObject> mItemList, Activity activity, PhotoDelete.BottomControl bc) {
        this.bc = bc;
        // The list is kept by reference, so changes the activity makes show up after it calls
        // notifyDataSetChanged.
        this.mItemList = mItemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_subcategory, parent, false);
        return new SubcategoryGalleryView(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SubcategoryGalleryView) {
            final SubcategoryGalleryView subcategoryGalleryView = (SubcategoryGalleryView) holder;

            subcategoryGalleryView.setImage(mItemList.get(position).getImage());

            if (!delete) {
                subcategoryGalleryView.checkBox.setVisibility(View.GONE);
            }

            subcategoryGalleryView.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only management users may enter delete mode
                    if (!delete) {
                        // Delete mode opens only when the stored management flag equals "y" in any
                        // letter case; for other users the long press does nothing here.
                        if (getPref(activity, SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {
                            delete = true;
                            bc.show();
                            subcategoryGalleryView.checkBox.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning false leaves the long press unconsumed, so on release the platform
                    // still delivers the click below, which with delete now true selects the
                    // pressed photo.
                    return false;
                }
            });

            subcategoryGalleryView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (delete) {
                        // position is the value captured at bind time; for example, with ids
                        // ["7"], tapping photo 7 removes it and hides its check box.
                        if (ids.contains(mItemList.get(position).getGallerydetailid())) {
                            ids.remove(mItemList.get(position).getGallerydetailid());
                            subcategoryGalleryView.checkBox.setChecked(false);
                            subcategoryGalleryView.checkBox.setVisibility(View.GONE);
                        } else {
                            ids.add(mItemList.get(position).getGallerydetailid());
                            subcategoryGalleryView.checkBox.setVisibility(View.VISIBLE);
                            subcategoryGalleryView.checkBox.setChecked(true);
                        }
                    } else {
                        // Outside delete mode the viewer gets every image of the current list plus
                        // the tapped index, so it can page through all of them.
                        String[] strings = new String[mItemList.size()];
                        for (int i = 0; i < mItemList.size(); i++) {
                            strings[i] = mItemList.get(i).getImage();
                        }
                        Intent intent = new Intent(activity, ImageViewerActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("imgs", strings);
                        intent.putExtra("list", new ArrayList<>(mItemList));
                        activity.startActivity(intent);
                    }
                }
            });
            // Recycled holders must be reset from ids, so the check box shows only for photos
            // still selected, and this overrides the earlier hide.
            if (ids.contains(mItemList.get(position).getGallerydetailid())) {
                subcategoryGalleryView.checkBox.setVisibility(View.VISIBLE);
                subcategoryGalleryView.checkBox.setChecked(true);
            } else {
                subcategoryGalleryView.checkBox.setVisibility(View.GONE);
                subcategoryGalleryView.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Leaves selection mode and forgets every selected id, then redraws so all check boxes are
     * hidden.
     */
    public void disableDelete() {
        delete = false;
        ids.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with every photo now in the list; for example, with three photos a, b
     * and c, ids becomes [a, b, c].
     */
    public void selectAll() {
        ids.clear();
        for (SubcategoryGalleryObject subcategoryGalleryObject : mItemList) {
            ids.add(subcategoryGalleryObject.getGallerydetailid());
        }
        notifyDataSetChanged();

    }

    /**
     * Joins the selected ids with commas, for example ["4", "9"] becomes "4,9".
     */
    public String getids() {
        return TextUtils.join(",", ids);
    }

    /**
     * Returns the live list, not a copy, which is why the activity copies it before a delete.
     */
    public List<String> getDeleteList(){
        return ids;
    }
}
