/*
 * Extends the base activity binder with this screen's views. After super.bind fills the base
 * fields, it finds the list, error text, refresh layout and school button by id and sets them on
 * the target. The button's clicks are routed to target.school(). The unbinder keeps the button
 * view so that unbinding can remove that listener before it nulls the fields.
 */
package com.soldedor.midasprincipal.teacherapp.subjectsearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity$$ViewBinder;

public class SubjectSearchActivity$$ViewBinder<T extends SubjectSearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.attListView = finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'attListView'"), R.id.attListView, "field 'attListView'");
    target.error_msg = finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    target.reload = finder.castView(finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.school, "field 'school' and method 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    // Kept on the unbinder because the target's field is nulled during unbind, and the listener
    // still has to be detached from this view.
    unbinder.schoolView = view;
    // A debouncing listener drops a repeat tap in the same frame, so a quick double tap calls
    // school() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.school();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubjectSearchActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View schoolView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then these. The click listener is removed so the view
      // no longer holds the target.
      super.unbind(target);
      target.attListView = null;
      target.error_msg = null;
      target.reload = null;
      schoolView.setOnClickListener(null);
      target.school = null;
    }
  }
}
