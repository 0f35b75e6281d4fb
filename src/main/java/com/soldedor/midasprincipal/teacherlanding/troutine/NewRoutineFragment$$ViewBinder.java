/*
 * Looks up NewRoutineFragment's progress bar, swipe refresh layout, error view and routine list by
 * id through ButterKnife's Finder and stores them on the fragment's fields. It returns an unbinder
 * that sets those four fields back to null.
 */
package com.soldedor.midasprincipal.teacherlanding.troutine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class NewRoutineFragment$$ViewBinder<T extends NewRoutineFragment> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // The field names differ from the ids here: swipe_refresh_layout goes into swiper and
    // rv_routines into recyclerView. The quoted text names the field in the error findRequiredView
    // throws when an id is absent.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swipe_refresh_layout, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'error_view'");
    target.error_view = finder.castView(view, R.id.error_view, "field 'error_view'");
    view = finder.findRequiredView(source, R.id.rv_routines, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_routines, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewRoutineFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is one-shot: after the fields are cleared the target reference is dropped, so a
     * second call throws instead of touching a released fragment.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progress = null;
      target.swiper = null;
      target.error_view = null;
      target.recyclerView = null;
    }
  }
}
