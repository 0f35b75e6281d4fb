/*
 * Binds the student-list screen's swipe layout, list and error view to the activity by id, and
 * routes clicks on the create button to assignbtn. bind first runs the base binder's bind. The
 * cast assumes that call returns the unbinder built by this class's createUnbinder override.
 * unbind reverses the binding: after the base unbind it nulls the three fields and removes the
 * button's click listener.
 */
package com.soldedor.midasprincipal.myhomework.teacher.assign;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class AssignStudentActivity$$ViewBinder<T extends AssignStudentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    target.reload = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'"), R.id.swipe_refresh_layout, "field 'reload'");
    target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.err_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'"), R.id.err_msg, "field 'err_msg'");
    // The button view is stored on the unbinder, not the activity, so unbind can later detach its
    // listener.
    unbinder.createbtnView = (View) finder.findRequiredView(source, R.id.createbtn, "method 'assignbtn'");
    unbinder.createbtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignbtn();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AssignStudentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View createbtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base bindings are cleared first, then this screen's fields, so the base class's own views
      // are released even if only the base part was bound.
      super.unbind(target);
        target.reload = null;
      target.recyclerview = null;
      target.err_msg = null;
      createbtnView.setOnClickListener(null);
    }
  }
}
