/*
 * Binds the feed detail screen's progress bar, back icon, title, image, date and description, and
 * wires the back icon and image clicks to goBack and openimage.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feeddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class FeedDetailActivity$$ViewBinder<T extends FeedDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.<ProgressBar>castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'goBack'");
    target.ic_back = finder.<ImageView>castView(view, R.id.ic_back, "field 'ic_back'");
    // The clickable views are stored on the unbinder so their listeners can be removed later.
    unbinder.icBackView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not fire goBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_feed, "field 'img' and method 'openimage'");
    target.img = finder.<ImageView>castView(view, R.id.img_feed, "field 'img'");
    unbinder.imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.openimage();
      }
    });
    view = finder.findRequiredView(source, R.id.date_feed, "field 'date'");
    target.date = finder.<TextView>castView(view, R.id.date_feed, "field 'date'");
    view = finder.findRequiredView(source, R.id.description_feed, "field 'description'");
    target.description = finder.<TextView>castView(view, R.id.description_feed, "field 'description'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Both fields are set in bind and only used in unbind to clear the click listeners.
     */
    View icBackView;

    View imgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.progress = null;

      // Clearing the listener drops the reference it holds to the activity before the fields are
      // nulled.
      icBackView.setOnClickListener(null);
      target.ic_back = null;
      target.title = null;

      imgView.setOnClickListener(null);
      target.img = null;
      target.date = null;
      target.description = null;
    }
  }
}
