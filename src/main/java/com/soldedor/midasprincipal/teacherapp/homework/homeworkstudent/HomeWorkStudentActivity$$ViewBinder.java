/*
 * Extends the base activity binding with the student homework screen's list, error text, save
 * button and swipe-refresh layout. bind first lets the base binder attach its own views. It then
 * looks up each required view, stores it on the activity, and routes save button clicks to
 * save_btn. The returned unbinder later clears these fields and the click listener before
 * releasing the target.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class HomeWorkStudentActivity$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.HomeWorkStudentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder built by the createUnbinder override
    // below.
    HomeWorkStudentActivity$$ViewBinder.InnerUnbinder unbinder = (HomeWorkStudentActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    // The button view is kept on the unbinder so its click listener can still be removed at
    // unbind, after the target field is nulled.
    unbinder.saveBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow another before the next frame, so a
    // double tap sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'");
    target.reload = finder.castView(view, R.id.swipe_refresh_layout, "field 'reload'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.HomeWorkStudentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View saveBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mListView = null;
      target.error_msg = null;

      saveBtnView.setOnClickListener(null);
      target.save_btn = null;
      target.reload = null;
    }
  }
}
