/*
 * Binds the six views of a gallery category row to the fields of a CategoryGalleryView and returns
 * an Unbinder that later clears them. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. The InnerUnbinder made by createUnbinder keeps the
 * target until unbind is called, and then nulls the same six fields.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CategoryGalleryView$$ViewBinder<T extends CategoryGalleryView> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws with an exception naming the field from its description
   * string when the id is absent. A layout missing any of the six views therefore stops binding at
   * that view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_header, "field 'header'");
    target.header = finder.castView(view, R.id.tv_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
    // No cast is needed because bg_view is declared as a plain View.
    target.bg_view = view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.img_count, "field 'img_count'");
    target.img_count = finder.castView(view, R.id.img_count, "field 'img_count'");
    view = finder.findRequiredView(source, R.id.add_photo, "field 'add_photo'");
    target.add_photo = finder.castView(view, R.id.add_photo, "field 'add_photo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CategoryGalleryView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.header = null;
      target.recyclerView = null;
      target.bg_view = null;
      target.tv_date = null;
      target.img_count = null;
      target.add_photo = null;
    }
  }
}
