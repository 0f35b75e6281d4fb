/*
 * Wires a SubcategoryGalleryView's image and checkbox fields to views found in its row layout, and
 * returns an unbinder that clears them again. bind must run before the holder touches either
 * field, and the unbinder works once: a second unbind call throws because the target reference is
 * nulled after the first.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.subcategorygallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class SubcategoryGalleryView$$ViewBinder<T extends SubcategoryGalleryView>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Each lookup throws with the field's name if the id is missing from the layout, so a layout
    // without img_gallery or checkbox fails here rather than later.
    target.img_gallery = finder.castView(finder.findRequiredView(source, R.id.img_gallery, "field 'img_gallery'"), R.id.img_gallery, "field 'img_gallery'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubcategoryGalleryView>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_gallery = null;
      target.checkBox = null;
    }
  }
}
