/*
 * Connects three view fields of a ParentSchoolCalendar to views found by resource id, and returns
 * an unbinder that clears them again. bind looks up each id in the given source through the
 * Finder, casts the view and stores it on the target. The InnerUnbinder keeps the target until
 * unbind is first called, then nulls the same three fields so the fragment no longer holds those
 * views.
 */
package com.soldedor.midasprincipal.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.biddu.com.adbs.Adbs;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class ParentSchoolCalendar$$ViewBinder<T extends ParentSchoolCalendar> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The adbs view is stored in the field named calendar. The quoted text names the field in the
    // Finder's message if the required view is not found.
    view = finder.findRequiredView(source, R.id.adbs, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.adbs, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParentSchoolCalendar> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.calendar = null;
      target.error_msg = null;
      target.mListView = null;
    }
  }
}
