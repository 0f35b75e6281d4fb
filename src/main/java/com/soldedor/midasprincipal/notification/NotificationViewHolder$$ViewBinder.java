/*
 * Binds the four views of a NotificationViewHolder (title, datetime, image and new marker) into
 * the target's fields, and returns an unbinder that nulls them again. The unbinder works once and
 * then forgets its target, so a second unbind throws IllegalStateException.
 */
package com.soldedor.midasprincipal.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NotificationViewHolder$$ViewBinder<T extends NotificationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source; the quoted text names the
    // field for that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.datetime, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.datetime, "field 'datetime'");
    view = finder.findRequiredView(source, R.id.msg_img, "field 'msg_img'");
    target.msg_img = finder.castView(view, R.id.msg_img, "field 'msg_img'");
    // The img_new layout id fills the field named new_label.
    view = finder.findRequiredView(source, R.id.img_new, "field 'new_label'");
    target.new_label = finder.castView(view, R.id.img_new, "field 'new_label'");
    return unbinder;
  }

  /**
   * This factory is protected and separate so that a subclass binder can return an unbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind is what makes any later call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.datetime = null;
      target.msg_img = null;
      target.new_label = null;
    }
  }
}
