package com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.soldedor.midasprincipal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page count comes from the views list managed by addView/removeView, while instantiateItem loads
 * from IMAGES by position.
 */
public class MainPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> IMAGES;
    GestureDetector.OnDoubleTapListener ltr;

    private ArrayList<View> views = new ArrayList<View>();

    public MainPagerAdapter(GestureDetector.OnDoubleTapListener ltr, Context context, List<String> IMAGES) {
        this.ltr = ltr;
        this.IMAGES = IMAGES;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is identified by its inflated root view itself.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Views no longer held by the adapter are reported as removed
        int index = this.views.indexOf(object);
        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View imageLayout = inflater.inflate(R.layout.imagepager_layout, null);

        PhotoView imageView = imageLayout.findViewById(R.id.img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null because a click carries no MotionEvent, so the listener must not
                // read the event.
                ltr.onSingleTapConfirmed(null);
            }
        });
        // Shows the placeholder drawable until the image load completes.
        Glide.with(context).load(IMAGES.get(position)).apply(RequestOptions.placeholderOf(R.drawable.gallery_placeholder)).into(imageView);

        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    public int addView(View v) {
        return addView(v, this.views.size());
    }

    /**
     * Inserts at position and shifts later views right. Position must be between 0 and size, or
     * add throws.
     */
    public int addView(View v, int position) {
        this.views.add(position, v);
        return position;
    }

    public int removeView(ViewPager pager, View v) {
        // An unknown view gives -1, and removing index -1 throws.
        return removeView(pager, this.views.indexOf(v));
    }

    /**
     * @param pager    The Pager
     * @param position Position of the view to remove
     * @return the position of the removed view
     */
    public int removeView(ViewPager pager, int position) {
        // ViewPager doesn't have a delete method; the closest is to set the adapter
        // again.  When doing so, it deletes all its views.  Then we can delete the view
        // from the adapter and finally set the adapter to the pager again.  Note
        // that we set the adapter to null before removing the view from "views" - that's
        // because while ViewPager deletes all its views, it will call destroyItem which
        // will in turn cause a null pointer ref.
        pager.setAdapter(null);
        this.views.remove(position);
        pager.setAdapter(this);

        // Returns the index that was removed, not a new count.
        return position;
    }

    public View getView(int position) {
        return this.views.get(position);
    }
}
