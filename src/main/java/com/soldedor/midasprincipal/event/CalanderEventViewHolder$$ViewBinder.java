/*
 * Binds the three text views of a calendar event row, looked up in the source through the Finder,
 * into the holder's fields, and returns an Unbinder that nulls them again. bind must run before
 * the holder's fields are used, and the returned unbinder works once: a second unbind call throws.
 */
package com.soldedor.midasprincipal.event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soldedor.midasprincipal.R;

public class CalanderEventViewHolder$$ViewBinder<T extends CalanderEventViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each findRequiredView call fails if its id is absent from the source, so the row layout must
    // contain all three ids.
    target.date = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    target.event_title = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.event_title, "field 'event_title'"), R.id.event_title, "field 'event_title'");
    target.event_desc = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.event_desc, "field 'event_desc'"), R.id.event_desc, "field 'event_desc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CalanderEventViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.date = null;
      target.event_title = null;
      target.event_desc = null;
    }
  }
}
