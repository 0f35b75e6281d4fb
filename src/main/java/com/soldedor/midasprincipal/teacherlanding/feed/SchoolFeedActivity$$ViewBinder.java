/*
 * Binds the feed screen's swipe layout, progress bar, error view and list to the activity's
 * fields, then clears them again when unbinding.
 */
package com.soldedor.midasprincipal.teacherlanding.feed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class SchoolFeedActivity$$ViewBinder<T extends SchoolFeedActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's views are in place, and the unbinder it
    // returns is one made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error. castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.<SwipeRefreshLayout>castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = finder.<ProgressBar>castView(view, R.id.pd, "field 'pd'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.<ErrorView>castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Overriding this makes the parent's bind return this subclass's InnerUnbinder, which is why the
   * cast in bind is safe.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolFeedActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The fields are nulled after the parent unbinds, so the activity keeps no views alive once
      // the binding ends.
      target.swiper = null;
      target.pd = null;
      target.error_msg = null;
      target.recyclerView = null;
    }
  }
}
