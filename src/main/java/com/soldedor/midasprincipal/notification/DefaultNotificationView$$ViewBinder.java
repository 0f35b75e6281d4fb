/*
 * Wires a default notification row holder to its layout. bind looks up img_new, title, datetime
 * and desc by id in source, casts each to its field type and assigns it, then returns the unbinder
 * from createUnbinder. That unbinder nulls the same four fields once, and unbind throws if it is
 * called again.
 */
package com.soldedor.midasprincipal.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class DefaultNotificationView$$ViewBinder<T extends DefaultNotificationView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All four views are required, so binding this holder over a layout that lacks one of these
    // ids fails at bind time.
    view = finder.findRequiredView(source, R.id.img_new, "field 'img_new'");
    target.img_new = finder.castView(view, R.id.img_new, "field 'img_new'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.datetime, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.datetime, "field 'datetime'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DefaultNotificationView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable; the final unbind calls it before dropping target.
     */
    protected void unbind(T target) {
      target.img_new = null;
      target.title = null;
      target.datetime = null;
      target.desc = null;
    }
  }
}
