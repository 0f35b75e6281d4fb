/*
 * Wires the attendance listing fragment's fields to its layout views and routes save button clicks
 * to the fragment's save_btn method, then undoes all of it on unbind. bind looks up each required
 * view by id, casts it to the field's type, and keeps the save button view in the unbinder so its
 * click listener can be removed later.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.studentlisting;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AttendanceStudentListing$$ViewBinder<T extends com.soldedor.midasprincipal.teacherapp.attendance.studentlisting.AttendanceStudentListing> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = (ErrorView) finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = (SwipyRefreshLayout) finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    target.save_btn = (FloatingActionButton) finder.castView(view, R.id.save_btn, "field 'save_btn'");
    unbinder.saveBtnView = view;
    // The debouncing listener filters rapid repeated clicks before calling save_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soldedor.midasprincipal.teacherapp.attendance.studentlisting.AttendanceStudentListing> implements Unbinder {
    private T target;

    View saveBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field and detaches the click listener, so the views no longer call into the
     * fragment.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.error_msg = null;
      target.reload = null;
      saveBtnView.setOnClickListener(null);
      target.save_btn = null;

    }
  }
}
