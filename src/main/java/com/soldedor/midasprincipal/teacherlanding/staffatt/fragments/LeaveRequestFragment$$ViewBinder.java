/*
 * Connects a LeaveRequestFragment's four view fields to views found by id in the given source, and
 * returns an unbinder that later nulls them. bind looks up each view as required, casts it to the
 * field's type and assigns it. The unbinder keeps the target until its first unbind call.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class LeaveRequestFragment$$ViewBinder<T extends LeaveRequestFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids makes binding fail instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.pd, "field 'pd'");
    target.pd = finder.castView(view, R.id.pd, "field 'pd'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_msg, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'rv_recycler'");
    target.rv_recycler = finder.castView(view, R.id.rv_recycler, "field 'rv_recycler'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaveRequestFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first call cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are nulled so the fragment no longer holds views after its layout is released.
     */
    protected void unbind(T target) {
      target.swiper = null;
      target.pd = null;
      target.errorView = null;
      target.rv_recycler = null;
    }
  }
}
