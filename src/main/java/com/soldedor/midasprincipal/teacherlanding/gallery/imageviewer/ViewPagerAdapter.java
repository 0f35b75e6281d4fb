/*
 * PagerAdapter that shows one zoomable image per URL in the list it is given, loading each with
 * Glide over a placeholder. It holds the caller's list rather than a copy, so removeData and
 * removeView change the caller's list as well, and getCount follows it. Clicks on any image are
 * forwarded to the supplied listener as a single tap.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.soldedor.midasprincipal.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<String> IMAGES;
    private Context context;
    GestureDetector.OnDoubleTapListener ltr;

    public ViewPagerAdapter(GestureDetector.OnDoubleTapListener ltr, Context context, List<String> IMAGES) {
        this.ltr=ltr;
        this.IMAGES=IMAGES;
        this.context=context;
    }

    public void setDatas(List<String> data){
        IMAGES = data;
    }
    public void removeData(int pos){
        IMAGES.remove(pos);
    }
    public List<String> getData(){
        return IMAGES;
    }
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the inflated page layout returned by instantiateItem, so this cast
        // succeeds only if that layout's root is a LinearLayout.
        return view == ((LinearLayout) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View imageLayout = inflater.inflate(R.layout.imagepager_layout, null);
        ((ViewPager) container).addView(imageLayout);

        PhotoView imageView = imageLayout.findViewById(R.id.img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ltr.onSingleTapConfirmed(null);
            }
        });
        Glide.with(context).load(IMAGES.get(position)).apply(RequestOptions.placeholderOf(R.drawable.gallery_placeholder)).into(imageView);

        return imageLayout;
    }

    public void removeView(int pos){
        IMAGES.remove(pos);
    }
    /**
     * Returning null means the pager has no adapter state to restore.
     */
    @Override public Parcelable saveState() { return null; }

    @Override public int getItemPosition(Object item) {
        // Pages are View objects, never strings, so this lookup finds nothing and every page
        // reports POSITION_NONE. notifyDataSetChanged therefore destroys and recreates all pages,
        // which is how a removed image disappears.
        int i = IMAGES.indexOf(item);
        if (i == -1)
            return POSITION_NONE;
        else
            return i;
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

}
