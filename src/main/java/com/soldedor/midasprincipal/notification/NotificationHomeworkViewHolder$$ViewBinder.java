/*
 * Binds the five views of a NotificationHomeworkViewHolder and clears them again later. bind looks
 * up each required view by its resource id in the source, casts it, writes it into the matching
 * field on the target, and returns an unbinder. That unbinder nulls the same five fields once; it
 * then drops its target reference, so a second unbind throws IllegalStateException.
 */
package com.soldedor.midasprincipal.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class NotificationHomeworkViewHolder$$ViewBinder<T extends NotificationHomeworkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field for that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.datetime, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.datetime, "field 'datetime'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.msg_img, "field 'msg_img'");
    target.msg_img = finder.castView(view, R.id.msg_img, "field 'msg_img'");
    // The img_new layout id fills the field named label_new in this holder.
    view = finder.findRequiredView(source, R.id.img_new, "field 'label_new'");
    target.label_new = finder.castView(view, R.id.img_new, "field 'label_new'");
    return unbinder;
  }

  /**
   * This factory is kept separate and protected so that a subclass binder could return an unbinder
   * that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationHomeworkViewHolder> implements Unbinder {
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
      target.title = null;
      target.datetime = null;
      target.desc = null;
      target.msg_img = null;
      target.label_new = null;
    }
  }
}
