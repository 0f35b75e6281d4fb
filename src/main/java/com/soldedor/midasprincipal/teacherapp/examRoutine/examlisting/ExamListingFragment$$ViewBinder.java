/*
 * Binds four views in the exam listing fragment's layout to its fields and returns an unbinder
 * that clears them again. bind looks up each required view by resource id through the Finder,
 * casts it to the field's type and assigns it. createUnbinder supplies the InnerUnbinder, which
 * keeps the target until unbind is called. unbind may run only once.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine.examlisting;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class ExamListingFragment$$ViewBinder<T extends ExamListingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that failure; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.add_subject, "field 'add_subject'");
    target.add_subject = finder.castView(view, R.id.add_subject, "field 'add_subject'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder carrying extra state for its
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExamListingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call reaches this throw
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the fragment holds no views once it is unbound.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.error_msg = null;
      target.add_subject = null;
      target.reload = null;
    }
  }
}
