/*
 * Binds the four views of a DetailNotificationActivity after the parent binder's views, and wires
 * the send button to call postanswer on click. The inner unbinder keeps the send button view so it
 * can remove that listener when unbinding, along with clearing the four fields.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class DetailNotificationActivity$$ViewBinder<T extends com.soldedor.midasprincipal.forum.detail.DetailNotificationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'postanswer'");
    target.send_btn = finder.castView(view, R.id.send_btn, "field 'send_btn'");
    // Kept on the unbinder because unbind must detach the click listener from this exact view.
    unbinder.sendBtnView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.postanswer();
      }
    });
    view = finder.findRequiredView(source, R.id.anstext, "field 'anstext'");
    target.anstext = finder.castView(view, R.id.anstext, "field 'anstext'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.forum.detail.DetailNotificationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View sendBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mListView = null;
      // The anonymous listener captures target, so removing it drops that reference to the
      // activity.
      sendBtnView.setOnClickListener(null);
      target.send_btn = null;
      target.anstext = null;
      target.reload = null;
    }
  }
}
