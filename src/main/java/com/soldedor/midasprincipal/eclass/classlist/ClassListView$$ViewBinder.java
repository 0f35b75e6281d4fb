/*
 * Finds the three views of a class tile by id and assigns them to the holder. The returned
 * unbinder nulls them again. The unbinder keeps its target until `unbind`, then drops it, so a
 * second `unbind` call fails.
 */
package com.soldedor.midasprincipal.eclass.classlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ClassListView$$ViewBinder<T extends com.soldedor.midasprincipal.eclass.classlist.ClassListView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is missing from the row layout, so `row_class` must contain all
    // three views.
    view = finder.findRequiredView(source, R.id.imgcnt, "field 'imgcnt'");
    target.imgcnt = finder.castView(view, R.id.imgcnt, "field 'imgcnt'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.img_course, "field 'img_course'");
    target.img_course = finder.castView(view, R.id.img_course, "field 'img_course'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.eclass.classlist.ClassListView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, which makes a repeated call throw instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is split from the final `unbind()` so a subclass can clear extra fields while the null
     * check stays in one place.
     */
    protected void unbind(T target) {
      target.imgcnt = null;
      target.mname = null;
      target.img_course = null;
    }
  }
}
