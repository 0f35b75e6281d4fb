/*
 * Extends the base activity binding for the class list screen with a swipe-refresh layout and a
 * recycler view. Unbinding clears the base fields first, then these two.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class ClassListActivity$$ViewBinder<T extends ClassListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder made by the createUnbinder override
    // below, so the two must stay in step.
    ClassListActivity$$ViewBinder.InnerUnbinder unbinder = (ClassListActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.swiper, "field 'swiper'");
    target.swiper = (SwipeRefreshLayout) finder.castView(view, R.id.swiper, "field 'swiper'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  @Override
  protected ClassListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ClassListActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Clears the base activity's bound fields before nulling this screen's two.
      super.unbind(target);

      target.swiper = null;
      target.recyclerView = null;
    }
  }
}
