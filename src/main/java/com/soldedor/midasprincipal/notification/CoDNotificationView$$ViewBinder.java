/*
 * Wires a CoD notification row holder to its layout. bind finds each of the five required views by
 * id in source, casts it to the field's type and assigns it, then returns the unbinder made by
 * createUnbinder. That unbinder keeps the target until unbind, which nulls the same five fields
 * and drops its reference, so it can run only once.
 */
package com.soldedor.midasprincipal.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CoDNotificationView$$ViewBinder<T extends CoDNotificationView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here, with the quoted
    // field name in the error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.datetime, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.datetime, "field 'datetime'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.msg_img, "field 'msg_img'");
    target.msg_img = finder.castView(view, R.id.msg_img, "field 'msg_img'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'img_new'");
    target.img_new = finder.castView(view, R.id.img_new, "field 'img_new'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CoDNotificationView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.datetime = null;
      target.desc = null;
      target.msg_img = null;
      target.img_new = null;
    }
  }
}
