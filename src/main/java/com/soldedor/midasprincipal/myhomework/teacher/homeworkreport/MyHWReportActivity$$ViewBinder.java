/*
 * Binds the homework report screen's swipe-refresh layout, list and error view onto
 * MyHWReportActivity's fields, after the parent binder has run its own bind. The unbinder clears
 * them again. Each view is looked up as required and cast by its id, and the field name is passed
 * along so the finder can name the field if the lookup or cast fails.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class MyHWReportActivity$$ViewBinder<T extends MyHWReportActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.reload = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'"), R.id.swipe_refresh_layout, "field 'reload'");
    target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.err_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'"), R.id.err_msg, "field 'err_msg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyHWReportActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the parent's bindings first, then this screen's three fields, so every view reference
     * the activity holds is dropped.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.reload = null;
      target.recyclerview = null;
      target.err_msg = null;
    }
  }
}
