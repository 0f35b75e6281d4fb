/*
 * Wires an AnnouncementView holder's four widget fields to views looked up by id in a given
 * source, and returns an Unbinder that later clears them. bind must run before the holder's
 * setters touch those fields, and unbind may run once: a second call throws IllegalStateException.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AnnouncementView$$ViewBinder<T extends AnnouncementView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind can null the same four fields that are set
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an exception citing the field text when the id is absent from the row
    // layout, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.img_notice, "field 'img_notice'");
    target.img_notice = (ImageView) finder.castView(view, R.id.img_notice, "field 'img_notice'");
    view = finder.findRequiredView(source, R.id.notice_title, "field 'notice_title'");
    target.notice_title = (TextView) finder.castView(view, R.id.notice_title, "field 'notice_title'");
    view = finder.findRequiredView(source, R.id.notice_date, "field 'notice_date'");
    target.notice_date = (TextView) finder.castView(view, R.id.notice_date, "field 'notice_date'");
    view = finder.findRequiredView(source, R.id.notice_message, "field 'notice_message'");
    target.notice_message = (TextView) finder.castView(view, R.id.notice_message, "field 'notice_message'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_notice = null;
      target.notice_title = null;
      target.notice_date = null;
      target.notice_message = null;
    }
  }
}
