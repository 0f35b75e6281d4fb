/*
 * Binds the attendance list and the error message views onto the attendance fragment's fields and
 * returns an unbinder that clears them. The unbinder holds the fragment until its first unbind and
 * then drops it, so it works only once.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class StudentAttendance$$ViewBinder<T extends StudentAttendance> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, so it holds the target that the field assignments below fill.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.attListView, "field 'attListView'");
    target.attListView = finder.castView(view, R.id.attListView, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudentAttendance> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // Dropped after clearing, so the unbinder no longer holds the fragment and the check above
      // trips on reuse.
      this.target = null;
    }

    /**
     * Subclasses can override this to clear further fields, calling this version too.
     */
    protected void unbind(T target) {
      target.attListView = null;
      target.error_msg = null;
    }
  }
}
