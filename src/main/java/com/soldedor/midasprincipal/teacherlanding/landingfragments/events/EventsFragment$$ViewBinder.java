/*
 * Binds the three view fields of an EventsFragment from a view source and wires the error view's
 * click to the fragment's error_msg method. bind looks up and casts each required view and stores
 * the error view in an InnerUnbinder, which it returns. Calling unbind once nulls the fields and
 * removes the click listener; a second call throws.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments.events;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.biddu.com.adbs.Adbs;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.ErrorView;

public class EventsFragment$$ViewBinder<T extends EventsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.adbs, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.adbs, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.attListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.attListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'error_msg' and method 'error_msg'");
    target.error_msg = finder.castView(view, R.id.error_msg, "field 'error_msg'");
    // Kept on the unbinder so unbind can detach the listener without reading the target's fields.
    unbinder.errorMsgView = view;
    // The debounced click forwards to the fragment's retry method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error_msg();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventsFragment> implements Unbinder {
    private T target;

    View errorMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.calendar = null;
      target.mListView = null;
      errorMsgView.setOnClickListener(null);
      target.error_msg = null;
    }
  }
}
