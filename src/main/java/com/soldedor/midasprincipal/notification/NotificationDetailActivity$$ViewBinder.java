/*
 * Binds the four views of NotificationDetailActivity on top of what the BaseActivity binder binds.
 * bind first lets the superclass do its binding and produce the unbinder, then sets title, desc,
 * posted_date and msg_img on the target. Unbinding clears the base fields through super.unbind and
 * then nulls these four.
 */
package com.soldedor.midasprincipal.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.messenger.chat.ZoomableImageView;

public class NotificationDetailActivity$$ViewBinder<T extends NotificationDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder made by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.posted_date, "field 'posted_date'");
    target.posted_date = finder.castView(view, R.id.posted_date, "field 'posted_date'");
    // The layout id notification_img fills the field msg_img, which the activity declares as a
    // ZoomableImageView.
    view = finder.findRequiredView(source, R.id.notification_img, "field 'msg_img'");
    target.msg_img = finder.castView(view, R.id.notification_img, "field 'msg_img'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridden so that the unbinder built for this activity also clears the four fields listed
    // in its unbind.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.title = null;
      target.desc = null;
      target.posted_date = null;
      target.msg_img = null;
    }
  }
}
