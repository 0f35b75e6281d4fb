/*
 * Shows a list of gallery categories loaded through GalleryPresenter, with pull-to-refresh, an
 * error view, and a button that opens AddGalleryActivity. activityCreated builds the presenter,
 * the adapter and the refresh listener. onResume starts a load each time the screen becomes
 * visible, so coming back from AddGalleryActivity reloads the list. The presenter answers through
 * onSuccessRequest or onErrorReqeust. Each answer stops the spinner and shows either the list or
 * the error view.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.GalleryPresenter;
import com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery.CategoryGalleryAdapter;
import com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery.CategoryGalleryObject;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements Gallery.View {

    @BindView(R.id.pd)
    ProgressBar pd;

    @BindView(R.id.error_msg)
    ErrorView errorView;

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    CategoryGalleryAdapter adapter;

    GalleryPresenter galleryPresenter;

    /**
     * The adapter holds this same list instance, so results must be copied into it; reassigning
     * the field would leave the adapter drawing the old list.
     */
    List<CategoryGalleryObject> mlist = new ArrayList<>();

    @BindView(R.id.add_image)
    FloatingActionButton add_image;

    @Override
    public void activityCreated() {
        pageTitle("Gallery", null, true);
        galleryPresenter = new GalleryPresenter(this);
        setupViews();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture already shows the spinner, so it only needs the request. onResume
                // sets the spinner itself before calling requestData.
                requestData();
            }
        });


    }

    private void requestData() {
        // Hides any earlier error before each load, and onErrorReqeust shows it again if this
        // request also fails.
        errorView.setVisibility(View.GONE);
        galleryPresenter.requestGallery(getActivityContext());
    }

    private void setupViews() {


        LinearLayoutManager llm = new LinearLayoutManager(getActivityContext());
        recyclerView.setLayoutManager(llm);
        adapter = new CategoryGalleryAdapter(mlist, getActivityContext());
        recyclerView.setAdapter(adapter);


        // The button is shown only when the TeacherIsManagement preference equals "y" in any case
        // and the "isparent" flag is false. For example, "Y" with isparent false shows it, while
        // "n", or isparent true, hides it.
        if (getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y") && !getisPref("isparent")) {
            add_image.setVisibility(View.VISIBLE);
        } else {
            add_image.setVisibility(View.GONE);
        }
    }

    @Override
    public int myLayout() {
        return R.layout.activity_gallery;
    }

    @OnClick(R.id.add_image)
    public void addImage() {
        startActivity(new Intent(GalleryActivity.this, AddGalleryActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting defers the call until the layout has run, so setRefreshing actually displays the
        // spinner when the screen resumes.
        swiper.post(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(true);
                requestData();
            }
        });

    }


    @Override
    public void onSuccessRequest(List<CategoryGalleryObject> list) {

        recyclerView.setVisibility(View.VISIBLE);
        swiper.setRefreshing(false);
        // The list is cleared and refilled in place so the adapter sees the new items, and items
        // from earlier loads never pile up.
        mlist.clear();
        mlist.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onErrorReqeust(String msgCode, String message) {
        // On failure the list is hidden and the error view gets the message and the code, which
        // setType receives.
        recyclerView.setVisibility(View.GONE);
        swiper.setRefreshing(false);

        errorView.setVisibility(View.VISIBLE);
        errorView.setError(message);
        errorView.setType(msgCode);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
