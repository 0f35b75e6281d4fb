/*
 * Fills NewLandingView's four view fields from a row and clears them again. bind looks up each
 * view by id, casts it to its field's type and stores it on the target, then returns an unbinder
 * holding that target. unbind nulls the same four fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.soldedor.midasprincipal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NewLandingView$$ViewBinder<T extends NewLandingView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when a required id is absent from
    // the row.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.rcontainer, "field 'rcontainer'");
    target.rcontainer = finder.castView(view, R.id.rcontainer, "field 'rcontainer'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewLandingView> implements Unbinder {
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
     * Clears exactly the four fields that bind set, so the row's views are no longer held through
     * the holder.
     */
    protected void unbind(T target) {
      target.name = null;
      target.img = null;
      target.rcontainer = null;
      target.description = null;
    }
  }
}
