/*
 * Connects TeacherFragment's view fields to views in its layout and sends clicks on the error view
 * to target.error_msg(). bind finds each required view by id, casts it into its field, and returns
 * an InnerUnbinder that remembers the error view. unbind clears the fields and the click listener,
 * and it may run only once.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class TeacherFragment$$ViewBinder<T extends TeacherFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // The error view is kept here because unbind must detach its listener after target.error_msg
    // has been set to null.
    unbinder.errorMsgView = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // quick double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.error_msg();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeacherFragment> implements Unbinder {
    private T target;

    View errorMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so any second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.reload = null;

      // Removing the listener stops the view holding the fragment through the anonymous listener,
      // which captures target.
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
    }
  }
}
