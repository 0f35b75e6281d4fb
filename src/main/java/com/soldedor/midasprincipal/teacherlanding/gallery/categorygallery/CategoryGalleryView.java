/*
 * Row holder for one gallery category in a RecyclerView list. The constructor binds the annotated
 * views from the item view through ButterKnife and keeps the item view in rview. The setters then
 * write the header, date and image-count text into those views.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryAdapter;

public class CategoryGalleryView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_header)
    TextView header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bg_view)
    View bg_view;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.img_count)
    TextView img_count;
    @BindView(R.id.add_photo)
    Button add_photo;

    RecyclerView.LayoutManager layoutManager;
    SubcategoryGalleryAdapter adapter;

    View rview;
    public CategoryGalleryView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        rview = itemView;
    }

    public void setHeader(String header){
        this.header.setText(header);
    }
    public void setDate(String date){ tv_date.setText(date);}
    public void setImageCount(String image_count){
        // The singular is used only for exactly "1": "1" shows "1 image", while "0" or "12" show
        // "0 images" or "12 images". A null count throws NullPointerException at equals.
        if(image_count.equals("1")){
            img_count.setText(image_count+" image");
        }else{
            img_count.setText(image_count+" images");
        }
    }
}
