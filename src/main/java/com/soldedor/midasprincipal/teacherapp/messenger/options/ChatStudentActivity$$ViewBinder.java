/*
 * Connects ChatStudentActivity's view fields to the views with matching ids after the base
 * activity binder has bound its own, and routes clicks on all_btn to the activity's all_btn
 * method. Its unbinder reverses this by clearing the click listener and setting every bound field
 * back to null.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ChatStudentActivity$$ViewBinder<T extends ChatStudentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Calls the base binder first so its views are bound too; the cast holds because
    // createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.all_btn, "field 'all_btn' and method 'all_btn'");
    target.all_btn = finder.castView(view, R.id.all_btn, "field 'all_btn'");
    // Kept so unbind can detach the click listener later.
    unbinder.allBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.all_btn();
      }
    });
    view = finder.findRequiredView(source, R.id.title_of, "field 'title_of'");
    target.title_of = finder.castView(view, R.id.title_of, "field 'title_of'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatStudentActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View allBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Lets the base unbinder clear its fields first, then detaches the listener and drops the
     * references so the views are not held after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mListView = null;
      target.error_msg = null;
      allBtnView.setOnClickListener(null);
      target.all_btn = null;
      target.title_of = null;
      target.reload = null;
    }
  }
}
