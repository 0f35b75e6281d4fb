/*
 * Wires the calendar screen's views into the fragment's fields, connects the left and right arrows
 * to goleft and goRight through debouncing click listeners, and returns an Unbinder that undoes
 * all of it. The two arrow views are also kept in the unbinder so their listeners can be removed
 * later. unbind clears every field and both listeners once and throws on a second call.
 */
package com.soldedor.midasprincipal.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CalanderFragment$$ViewBinder<T extends CalanderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.compactCalendarView = (com.github.sundeepk.compactcalendarview.CompactCalendarView) finder.castView(finder.findRequiredView(source, R.id.compactcalendar_view, "field 'compactCalendarView'"), R.id.compactcalendar_view, "field 'compactCalendarView'");
    target.month = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.month, "field 'month'"), R.id.month, "field 'month'");
    target.mListView = (android.support.v7.widget.RecyclerView) finder.castView(finder.findRequiredView(source, R.id.attListView, "field 'mListView'"), R.id.attListView, "field 'mListView'");
    target.error_msg = (com.soldedor.midasprincipal.util.customView.ErrorView) finder.castView(finder.findRequiredView(source, R.id.error_msg, "field 'error_msg'"), R.id.error_msg, "field 'error_msg'");
    View view;
    // The message names both the field and the method, so a missing left arrow is reported as
    // needed for both.
    view = finder.findRequiredView(source, R.id.left_cal, "field 'left_cal' and method 'goleft'");
    target.left_cal = (android.widget.ImageView) finder.castView(view, R.id.left_cal, "field 'left_cal'");
    // Kept so unbind can detach this listener, because the matching field on the target is nulled
    // and could not be used for that.
    unbinder.view2131363377 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so near-simultaneous taps call goleft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goleft();
      }
    });
    view = finder.findRequiredView(source, R.id.right_cal, "field 'right_cal' and method 'goRight'");
    target.right_cal = (android.widget.ImageView) finder.castView(view, R.id.right_cal, "field 'right_cal'");
    unbinder.view2131364829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goRight();
      }
    });
    target.dummy = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.dummy, "field 'dummy'"), R.id.dummy, "field 'dummy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CalanderFragment> implements Unbinder {
    private T target;

    View view2131363377;

    View view2131364829;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, since the last step below nulls it.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.compactCalendarView = null;
      target.month = null;
      target.mListView = null;
      target.error_msg = null;
      // Listeners are removed along with the fields so the arrow views no longer hold a reference
      // to the target.
      view2131363377.setOnClickListener(null);
      target.left_cal = null;
      view2131364829.setOnClickListener(null);
      target.right_cal = null;
      target.dummy = null;
    }
  }
}
