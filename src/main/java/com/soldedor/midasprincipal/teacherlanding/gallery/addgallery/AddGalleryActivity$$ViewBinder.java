/*
 * Binds the add-photo screen's grid, title field and error view to the AddGalleryActivity fields,
 * and routes clicks on the add-new control to addNew. The base BaseActivity binder runs first and
 * supplies the unbinder, which this class's createUnbinder makes an InnerUnbinder. unbind clears
 * the base bindings, then the three fields, then the click listener.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;

public class AddGalleryActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {

  @Override public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder below being what the base bind uses to build the unbinder.
    com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity$$ViewBinder.InnerUnbinder viewHolder = (com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Only a click method is bound to this view and no field, so its reference is kept solely on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.addnew, "method 'addNew'");
    viewHolder.addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.addNew();
      }
    });
    return viewHolder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * The add-new view, held so its listener can be removed on unbind.
     */
    View addNewView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.recyclerView = null;
      target.et_title = null;
      target.error_msg = null;
      // The listener holds the activity through target, so clearing it drops that reference from
      // the view.
      addNewView.setOnClickListener(null);
    }
  }
}
