/*
 * Binds the single-homework screen's views into its activity fields and routes taps on the save
 * button to the activity's save_btn() method. bind lets the parent binder bind its views first,
 * then looks up and casts each required view by id. The returned unbinder keeps the save button
 * view so that unbind can detach the click listener and null every field that bind set.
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

public class SingleHomeworkActivity$$ViewBinder<T extends SingleHomeworkActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent's bind result is cast to this class's InnerUnbinder, so createUnbinder below must
    // keep returning that type or this cast fails.
    SingleHomeworkActivity$$ViewBinder.InnerUnbinder unbinder = (SingleHomeworkActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    target.error_msg = finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    view = (View) finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    // The view is kept on the unbinder so unbind can still reach it and clear its listener after
    // target.save_btn has been set to null.
    unbinder.saveBtnView = view;
    // ButterKnife's debouncing listener passes each accepted tap to the activity's save_btn()
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save_btn();
      }
    });
    target.reload = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'reload'"), R.id.swipe_refresh_layout, "field 'reload'");
    return unbinder;
  }

  @Override protected SingleHomeworkActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SingleHomeworkActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SingleHomeworkActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View saveBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are cleared first; saveBtnView must already have been set by bind,
     * because it is used here without a null check.
     */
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
