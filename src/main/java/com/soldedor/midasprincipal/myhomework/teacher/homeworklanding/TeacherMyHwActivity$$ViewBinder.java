/*
 * Extends the base activity binder to attach TeacherMyHwActivity's refresh layout, list, create
 * button and error view, and routes clicks on the create button to the activity's createbtn
 * method.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworklanding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class TeacherMyHwActivity$$ViewBinder<T extends TeacherMyHwActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind fills the inherited fields and, because createUnbinder is overridden below,
    // returns this class's InnerUnbinder, which the cast depends on.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.reload = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'"), R.id.swipe_refresh_layout, "field 'reload'");
    target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.createbtn, "field 'createbtn' and method 'createbtn'");
    target.createbtn = (Button) finder.castView(view, R.id.createbtn, "field 'createbtn'");
    // Kept so that unbind can detach the click listener from the same view.
    unbinder.createbtnView = view;
    // The debouncing listener drops a click that comes right after another, so one tap opens the
    // class selection screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createbtn();
      }
    });
    target.err_msg = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.err_msg, "field 'err_msg'"), R.id.err_msg, "field 'err_msg'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TeacherMyHwActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View createbtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then this class's own; removing the click listener stops
      // the view from keeping a reference to the activity after unbind.
      super.unbind(target);
      target.reload = null;
      target.recyclerview = null;

      createbtnView.setOnClickListener(null);
      target.createbtn = null;

      target.err_msg = null;
    }
  }
}
