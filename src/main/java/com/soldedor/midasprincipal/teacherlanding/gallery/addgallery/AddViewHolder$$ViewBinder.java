/*
 * Binds the preview image and cancel views of one grid cell to the AddViewHolder fields. Unlike
 * the activity binders, it implements ViewBinder directly and its InnerUnbinder tracks the target
 * itself. After a first unbind the target is cleared, so a second call fails.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class AddViewHolder$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddViewHolder> implements ViewBinder<T> {

  @Override public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after every required view has been found and
    // cast.
    InnerUnbinder viewHolder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.img_gallery, "field 'img_gallery'");
    target.img_gallery = finder.castView(view, R.id.img_gallery, "field 'img_gallery'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    return viewHolder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, marking this unbinder as used.
      this.target = null;
    }

    protected void unbind(T target) {
      target.img_gallery = null;
      target.cancel = null;
    }
  }
}
