/*
 * Binds HomeworkStatus's list and error-message views to its fields by resource id, and returns an
 * unbinder that sets both fields back to null.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.homework;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class HomeworkStatus$$ViewBinder<T extends HomeworkStatus> implements ViewBinder<T> {
  @Override
  @CallSuper
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup throws and names the field if the layout lacks this id or the view is not a
    // RecyclerView, so the fragment never runs with a null list.
    target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    target.error_msg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkStatus> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null once the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.error_msg = null;
    }
  }
}
