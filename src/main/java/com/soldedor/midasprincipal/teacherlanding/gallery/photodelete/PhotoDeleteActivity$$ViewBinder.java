/*
 * Binds the seven views of the photo delete screen onto the activity's fields and clears them
 * again on unbind, using ButterKnife's finder. bind lets the base activity binder attach its own
 * views first, then looks up each id in the source view and casts it to the field's declared type.
 * The unbinder it returns is the InnerUnbinder made by createUnbinder. Its unbind likewise runs
 * the base step first and then nulls these fields, so the activity drops its view references.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.photodelete;

import android.view.View;

import com.soldedor.midasprincipal.R;

public class PhotoDeleteActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.photodelete.PhotoDeleteActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The cast expects the base binder to hand back the unbinder that createUnbinder below
    // produces, which is why that method is overridden here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required lookup fails with the quoted field description when the layout lacks the id,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.selectall, "field 'selectall'");
    target.selectall = finder.castView(view, R.id.selectall, "field 'selectall'");
    view = finder.findRequiredView(source, R.id.bottom_control, "field 'bottom_control'");
    target.bottom_control = finder.castView(view, R.id.bottom_control, "field 'bottom_control'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // The layout id is error_msg but the field is errorView, so the description names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.error_msg, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_msg, "field 'errorView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherlanding.gallery.photodelete.PhotoDeleteActivity> extends com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared before this class's own, mirroring the order used in bind.
      super.unbind(target);

      target.delete = null;
      target.cancel = null;
      target.selectall = null;
      target.bottom_control = null;
      target.recyclerView = null;
      target.progress = null;
      target.errorView = null;
    }
  }
}
