/*
 * Shows one feed item. The title, date, image URL and id come from the launching Intent, while the
 * description is loaded by FeedDetailPresenter using that id. The image is loaded with Glide if a
 * URL was passed and hidden if not, and tapping it opens the full image view.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feeddetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.messenger.imageview.ImageViewActivity;
import com.soldedor.midasprincipal.teacherlanding.feed.SchoolFeedObject;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;

import java.util.List;

public class FeedDetailActivity extends BaseActivity implements FeedDetail.View {

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.ic_back)
    ImageView ic_back;

    @OnClick(R.id.ic_back)
    public void goBack() {
        finish();
    }

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.img_feed)
    ImageView img;

    /**
     * Both are filled from the Intent in activityCreated. img_url is what openimage passes on, and
     * news_id is the key for the detail request.
     */
    String img_url, news_id;

    @OnClick(R.id.img_feed)
    public void openimage() {
        // Sends the same URL under the "image" extra, so the viewer loads it again and receives no
        // bitmap.
        Intent intent = new Intent(getActivityContext(), ImageViewActivity.class);
        intent.putExtra("image", img_url);
        startActivity(intent);
    }

    @BindView(R.id.date_feed)
    TextView date;

    @BindView(R.id.description_feed)
    TextView description;

    FeedDetailPresenter feedDetailPresenter;

    @Override
    public void activityCreated() {
        pageTitle("", null, true);
        // Title and date show right away from the Intent, while the description waits for the
        // presenter's callback.
        title.setText(getIntent().getStringExtra("title"));
        date.setText(getIntent().getStringExtra("date"));
        img_url = getIntent().getStringExtra("img");
        news_id = getIntent().getStringExtra("id");

        feedDetailPresenter = new FeedDetailPresenter(this);
        progress.setVisibility(android.view.View.VISIBLE);
        // The progress bar is shown before the request starts, and both callbacks hide it again.
        feedDetailPresenter.requestNewsDetail(this, news_id);

        // A null URL hides the image view entirely, so no empty placeholder takes up space.
        if (img_url != null)
            setImg(img_url);
        else
            img.setVisibility(android.view.View.GONE);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_feed_school;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    public void setImg(String url) {
        Glide.with(getActivityContext())
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(img);
    }

    @Override
    public void onSuccess(List<SchoolFeedObject> news_details) {
        progress.setVisibility(android.view.View.GONE);
        // Only the first element of the list is used, for its description.
        description.setText(news_details.get(0).getDescription());
    }

    @Override
    public void onError(String error_msg, String msg_type) {
        progress.setVisibility(android.view.View.GONE);
        // The error shows in a snackbar attached to the description view, and the title, date and
        // image stay on screen.
        CustomSnackBar.showSnackBar(description, error_msg);
    }
}
