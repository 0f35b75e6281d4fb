/*
 * Finds the swipe layout, recycler, error view and progress bar of RequestListingsFragment in the
 * inflated layout and stores them on the fragment. The returned unbinder nulls all four again. Its
 * unbind may run only once: target is cleared afterwards, so a second call throws.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class RequestListingsFragment$$ViewBinder<T extends RequestListingsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swiper, "field 'swiper'");
    // The message names the Java field, recyclerView, instead of the id rv_recycler, so a failure
    // points at the field.
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = finder.castView(view, R.id.pd, "field 'pd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment only between bind and unbind, then drops the reference.
   */
  protected static class InnerUnbinder<T extends RequestListingsFragment> implements Unbinder {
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
      target.swiper = null;
      target.recyclerView = null;
      target.error_msg = null;
      target.pd = null;
    }
  }
}
