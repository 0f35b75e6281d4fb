/*
 * Binds the gallery screen's views to the GalleryActivity fields by resource id, routes clicks on
 * the add-image button to addImage, and clears all of it on unbind. bind lets the BaseActivity
 * binder handle its own views and build the unbinder first. It then looks up each required view,
 * casts it to the field's type and assigns it. The button view is also stored on the unbinder, so
 * unbind can detach its listener after the base unbind and after the fields are nulled.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class GalleryActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.GalleryActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {

  @Override public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the base bind obtains its unbinder through createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    com.soldedor.midasprincipal.teacherlanding.gallery.GalleryActivity$$ViewBinder.InnerUnbinder viewHolder = (com.soldedor.midasprincipal.teacherlanding.gallery.GalleryActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = finder.castView(view, R.id.pd, "field 'pd'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_msg, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.add_image, "field 'add_image' and method 'addImage'");
    target.add_image = finder.castView(view, R.id.add_image, "field 'add_image'");
    // Kept here so unbind can remove the listener even though target.add_image is set to null.
    viewHolder.addImageView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens AddGalleryActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.addImage();
      }
    });
    return viewHolder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.GalleryActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Reference to the clickable view, owned by the unbinder and used only to clear its listener.
     */
    View addImageView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.pd = null;
      target.errorView = null;
      target.swiper = null;
      target.recyclerView = null;
      addImageView.setOnClickListener(null);
      target.add_image = null;
    }
  }
}
