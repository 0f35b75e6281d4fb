/*
 * Binds SendScreenshotActivity's views after the base activity's bindings. It looks up the
 * screenshot image, the question field, the send button and next_menu by id, failing if any is
 * absent, and routes next_menu clicks through a debouncing listener to sendScreenShot. The
 * unbinder keeps the next_menu view so that unbind can remove that listener and null every bound
 * field.
 */
package com.soldedor.midasprincipal.videoplayer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SendScreenshotActivity$$ViewBinder<T extends SendScreenshotActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind runs first and its unbinder is reused here. The cast depends on createUnbinder
    // below returning this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_screenshot, "field 'img_screenshot'");
    target.img_screenshot = finder.castView(view, R.id.img_screenshot, "field 'img_screenshot'");
    view = finder.findRequiredView(source, R.id.et_ques, "field 'et_ques'");
    target.et_ques = finder.castView(view, R.id.et_ques, "field 'et_ques'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
    view = finder.findRequiredView(source, R.id.next_menu, "field 'next_menu' and method 'sendScreenShot'");
    target.next_menu = finder.castView(view, R.id.next_menu, "field 'next_menu'");
    // Kept here because unbind clears the click listener through this reference, not through the
    // target's field.
    unbinder.nextMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendScreenShot();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendScreenshotActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View nextMenuView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.img_screenshot = null;
      target.et_ques = null;
      target.btn_send = null;
      nextMenuView.setOnClickListener(null);
      target.next_menu = null;
    }
  }
}
