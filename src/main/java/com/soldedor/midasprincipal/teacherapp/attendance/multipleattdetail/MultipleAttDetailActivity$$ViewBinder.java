/*
 * Binds the detail screen's four view fields after the base binder has bound its own. Each view is
 * looked up by resource id in the given source and cast to the field's type. The matching unbinder
 * clears the base fields first and then these four. findRequiredView fails with the quoted field
 * description when an id is absent, so every id here must exist in the layout the screen inflates.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class MultipleAttDetailActivity$$ViewBinder<T extends MultipleAttDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder's result is cast to this class's InnerUnbinder, which matches the type the
    // overridden createUnbinder below returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.error_view, "field 'error_view'");
    target.error_view = finder.castView(view, R.id.error_view, "field 'error_view'");
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recycler, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Overridden so that the unbinder returned for this screen clears this screen's fields as well
   * as the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleAttDetailActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base bindings first, then nulls the four fields here so the activity stops
     * referencing its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.error_view = null;
      target.swiper = null;
      target.progress = null;
      target.recyclerView = null;
    }
  }
}
