/*
 * Full-screen pager for browsing gallery photos and, for permitted users, deleting them.
 * activityCreated reads the start position, the image URL array and the matching
 * SubcategoryGalleryObject list from the intent. It copies the URLs into subcategory_list and
 * hands that same list to a ViewPagerAdapter, so later removals through the adapter change it too.
 * Page changes update current_position and the "n/total" counter, and deleteImage uses
 * current_position to pick both the record sent to the server and the entries removed from each
 * list. Single taps on an image toggle the top bar.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery.SubcategoryGalleryObject;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_back)
    ImageView back;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.pos_counter)
    TextView pos_counter;
    @BindView(R.id.ic_delete)
    ImageView ic_delete;

    ViewPagerAdapter viewPagerAdapter;

    int current_position;
    String[] img_list;
    List<SubcategoryGalleryObject> listings = new ArrayList<>();
    List<String> subcategory_list = new ArrayList<>();
    @Override
    public void activityCreated() {
        pageTitle("",null,false);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getActivityContext(), android.R.color.black));
        }

        // Delete is offered only when the stored TeacherIsManagement value is "y" in any letter
        // case and the isparent flag is not set. getPref must not return null here, or toLowerCase
        // throws.
        if(getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y") && !getisPref("isparent")){
            ic_delete.setVisibility(View.VISIBLE);
        }else{
            ic_delete.setVisibility(View.GONE);
        }


        // Taps on the images are handled through the adapter's tap listener
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A missing position defaults to the first page. The "imgs" array must be present, because
        // its length is read directly.
        current_position = getIntent().getIntExtra("position",0);
        img_list = getIntent().getStringArrayExtra("imgs");
        for(int x=0;x<img_list.length;x++){
            subcategory_list.add(img_list[x]);
        }
        // This list is indexed with the same current_position as the image URLs, so it must match
        // the "imgs" array in order and size.
        listings = (List<SubcategoryGalleryObject>) getIntent().getSerializableExtra("list");


        viewPagerAdapter = new ViewPagerAdapter(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // Reached through the adapter's click listener, which passes a null event. The
                // event is never read, so only the visibility toggle happens.
                if(topbar.getVisibility() == View.GONE) topbar.setVisibility(View.VISIBLE);
                else topbar.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                return false;
            }
            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return false;
            }
        },getActivityContext(),subcategory_list);
        viewpager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
        // The listener is registered after this jump, so the initial move does not reach
        // onPageSelected. The counter is therefore set directly below: for example, position 2 of
        // 5 images shows "3/5".
        viewpager.setCurrentItem(current_position);
        viewpager.setOnPageChangeListener(this);
        pos_counter.setText((current_position+1)+"/"+ viewPagerAdapter.getData().size());
    }

    @Override public int myLayout() {
        return R.layout.activity_image_viewer;
    }

    @Override public Activity getActivityContext() {
        return ImageViewerActivity.this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.img_back)
    public void goBack(){ onBackPressed();}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that deleteImage targets the page now on screen.
        current_position = position;
        pos_counter.setText((position+1)+"/"+ viewPagerAdapter.getData().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick(R.id.ic_delete)
    public void deleteImage(){
        new SmallDialog(getActivityContext(), "Are you sure you want to delete this image?",new  OnDialogSelect(){
            @Override
            public void onSuccess() {
                // Runs after the dialog is confirmed and sends a "photo" deletion for the shown
                // record. The lists change only in OnSuccess, so a failed request leaves the pager
                // as it was.
                new SetRequest().get(getActivityContext()).pdialog().set(AppController.get(getActivityContext()).getService1().deleteGallery("photo",listings.get(current_position).getGallerydetailid())).start(new OnResponse(){
                    @Override
                    public void OnSuccess(JsonObject data) {
                        // Both lists drop the same index to stay aligned. notifyDataSetChanged
                        // then rebuilds the pages, because the adapter reports every page as
                        // POSITION_NONE.
                        viewPagerAdapter.removeData(current_position);
                        listings.remove(current_position);
                        viewPagerAdapter.notifyDataSetChanged();
                        pos_counter.setText((current_position+1)+"/"+ viewPagerAdapter.getData().size());
                        // Closes the viewer once the last image is deleted, since no pages remain.
                        if(viewPagerAdapter.getData().size() == 0){
                            finish();
                        }
                    }
                    @Override
                    public void OnError(String message, String type, int code) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }
}
